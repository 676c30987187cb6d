package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.welvezo.tvplayer.core.data.epg.EpgStatus
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.database.ContentType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun onParentalPinEntered(
    scope: CoroutineScope,
    newPin: MutableState<Boolean>,
    type: MutableState<ContentType>,
    pendingLock: MutableState<String?>,
    parental: ParentalRepository,
    pin: String,
) {
    setParentalNewPin(newPin, false)
    val lockType = parentalLockType(type)
    // Read before the next line clears the pending lock; reading it afterwards would pass null to
    // the save.
    val lock = pendingLockOf(pendingLock)
    setPendingLock(pendingLock, null)
    // The save runs asynchronously, so the new-PIN flag and pending lock are already reset before
    // the PIN is stored.
    scope.launch { saveParentalPin(parental, pin, lock, lockType) }
}

private fun guideStatusOf(status: State<EpgStatus>): EpgStatus = status.value

private fun guideOffsetOf(offset: State<Int>): Int = offset.value

private fun guideLastUpdatedOf(lastUpdated: MutableLongState): Long = lastUpdated.longValue

private fun setGuideLastUpdated(lastUpdated: MutableLongState, value: Long) {
    lastUpdated.longValue = value
}

private fun guideCountOf(count: MutableIntState): Int = count.intValue

private fun setGuideCount(count: MutableIntState, value: Int) {
    count.intValue = value
}

private fun guideRecentMinutesOf(recentMinutes: MutableState<Long?>): Long? = recentMinutes.value

private fun setGuideRecentMinutes(recentMinutes: MutableState<Long?>, value: Long?) {
    recentMinutes.value = value
}

// Refreshes only when there is no recent update.
private fun onGuideTick(
    onRefresh: () -> Unit,
    lastUpdated: MutableLongState,
    recentMinutes: MutableState<Long?>,
) {
    // Recomputed on every tick from the stored timestamp, so the stored minutes and the refresh
    // check below agree.
    setGuideRecentMinutes(recentMinutes, recentlyUpdatedMinutes(guideLastUpdatedOf(lastUpdated)))
    if (guideRecentMinutesOf(recentMinutes) == null) onRefresh()
}
