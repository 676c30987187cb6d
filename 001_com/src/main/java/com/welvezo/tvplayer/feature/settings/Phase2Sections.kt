package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.PinDialog
import kotlinx.coroutines.flow.map

// Gates the wrapped settings sections behind the parental PIN: shows a locked hint,
// a lock/unlock row and the PIN dialog, and only renders the content once unlocked.
@Composable
fun ParentalGate(parental: ParentalRepository, profiles: ProfileRepository, content: @Composable () -> Unit) {
    // Starting at null rather than false keeps the sections from flashing unguarded before the
    // repository reports whether a PIN exists.
    val hasPin by parental.hasPin.collectAsState(initial = null)
    val sessionUnlocked by parental.unlocked.collectAsState()
    // Keyed on profiles so the mapped flow is not rebuilt on every recomposition, which would
    // restart collection and fall back to the initial value.
    val kids by remember(profiles) { profiles.current.map { it.isKidsProfile() } }
        .collectAsState(initial = true) // assume the safe side while it resolves
    var unlockedHere by remember { mutableStateOf(false) }
    val relocks by parental.relocks.collectAsState()

    // Re-lock whenever the relock counter changes.
    LaunchedEffect(relocks) { unlockedHere = false }

    // Kids-mode lock is local to this screen; otherwise the shared session unlock applies.
    val unlocked = if (kids) unlockedHere else sessionUnlocked
    var ask by remember { mutableStateOf(false) }

    when (hasPin) {
        // The early return also skips the content and the PIN dialog until hasPin is known.
        null -> return // resolving; render nothing
        true -> {
            if (!unlocked) {
                Text(
                    stringResource(R.string.parental_gate),
                    color = AromaColors.textMuted,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(bottom = 6.dp),
                )
            }
            ValueRow(
                label = stringResource(if (unlocked) R.string.parental_relock else R.string.parental_enter_pin),
                value = "",
            ) {
                if (unlocked) {
                    // Kids mode clears only this screen's flag and leaves the shared session
                    // unlock untouched.
                    if (kids) unlockedHere = false else parental.lock()
                } else {
                    ask = true
                }
            }
        }
        else -> Unit // no PIN yet → sections behave as before
    }

    if (hasPin == false || unlocked) content()

    if (ask) {
        // In kids mode the PIN is only checked, so onSuccess sets the local flag; otherwise unlock
        // opens the shared session, which arrives back through sessionUnlocked.
        PinDialog(
            title = stringResource(R.string.parental_enter_pin),
            onDismiss = { ask = false },
            verify = { entered ->
                if (kids) parental.verify(entered) else parental.unlock(entered)
            },
            onUnlocked = {
                ask = false
                if (kids) unlockedHere = true
            },
        )
    }
}
