package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ProfileEntity

/** Kids toggle. Turning kids on needs a parental PIN; if none is set yet, this asks for one
 *  instead of changing the profile. Turning kids off needs no gate. */
suspend fun profileEditorKidsToggle(profile: ProfileEntity, parental: ParentalRepository, profiles: ProfileRepository, parentalPinForKids: MutableState<Boolean>) {
    // Only turning kids on is gated. With no PIN yet, the flag opens the PIN prompt and the
    // profile stays unchanged.
    if (!profile.kids && !parental.hasPinNow()) parentalPinForKids.value = true
    else profiles.setKids(profile.id, !profile.kids)
}
