package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ProfileEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import kotlin.math.absoluteValue

/**
 * Signed hours and zero-padded minutes, with a Unicode minus: -90 gives "−1:30", 5 gives "+0:05",
 * 0 gives "+0:00".
 */
private fun formatOffset(minutes: Int): String {
    val sign = if (minutes < 0) "−" else "+"
    val abs = minutes.absoluteValue
    val h = abs / 60
    val m = abs % 60
    return "$sign$h:${m.toString().padStart(2, '0')}"
}

// ─── Parental controls ───────────────────────────────────────────────────────

/**
 * Wraps the parental controls area in a PIN gate. Once unlocked, the controls stay
 * reachable for the current visit and re-lock whenever asked again.
 */
@Composable
fun ParentalGate(
    parental: ParentalRepository,
    profiles: ProfileRepository,
    content: @Composable () -> Unit,
) {
    val hasPin by parental.hasPin.collectAsState(initial = null)
    val sessionUnlocked by parental.sessionUnlocked.collectAsState(initial = false)
    val currentProfile by profiles.current.collectAsState(initial = null)
    val kids by remember { derivedStateOf { currentProfile?.kids == true } }
    // Unlocked by the PIN prompt on this screen; reset whenever the repository
    // relocks or kids mode changes.
    var unlockedHere by remember { mutableStateOf(false) }
    val relocks by parental.relocks.collectAsState(initial = 0)
    // Also runs on first composition, so the unlock starts false and is cleared again whenever
    // either key changes.
    LaunchedEffect(relocks, kids) { unlockedHere = false }

    // Asks for the PIN again from the controls row.
    var ask by remember { mutableStateOf(false) }

    // The prompt replaces the content entirely, and cancelling it does nothing, so the controls
    // stay hidden until a PIN verifies. Only a confirmed true engages the gate; null (still
    // loading) or false shows the content directly.
    if (hasPin == true && !sessionUnlocked && !unlockedHere) {
        PinPrompt(
            title = "ENTER PARENTAL PIN",
            onVerify = parental::verifyPin,
            onUnlocked = { unlockedHere = true },
            onCancel = {},
        )
        return
    }

    val unlocked = sessionUnlocked || unlockedHere
    Column {
        if (hasPin == true) {
            ValueRow(
                "Parental controls",
                "Unlocked",
                onClick = {
                    if (!unlocked) {
                        ask = true
                    } else if (kids) {
                        unlockedHere = false
                    } else {
                        parental.relock()
                    }
                },
            )
        }
        content()
    }

    if (ask) {
        // A PIN given from the controls row extends the repository session instead of setting the
        // local unlock.
        PinPrompt(
            title = "PARENT PIN REQUIRED",
            onVerify = parental::verifyPin,
            onUnlocked = { ask = false; parental.extendSession() },
            onCancel = { ask = false },
        )
    }
}

@Composable
private fun ProfilesSection(
    profiles: ProfileRepository,
    parental: ParentalRepository,
) {
    val list by profiles.profiles.collectAsState(initial = emptyList())
    val currentId by profiles.currentId.collectAsState()
    val hasParentalPin by parental.hasPin.collectAsState(initial = false)
    var editing by remember { mutableStateOf<Long?>(null) }
    // Profile awaiting its PIN before opening for edit.
    var verifyFor by remember { mutableStateOf<ProfileEntity?>(null) }
    var adding by remember { mutableStateOf(false) }

    // Return focus to a profile's own row after each editing/adding round.
    var lastEdited by remember { mutableStateOf<Long?>(null) }
    val rowFocus = remember { FocusRequester() }
    LaunchedEffect(lastEdited) {
        if (lastEdited != null) {
            // requestFocus throws if no row currently carries rowFocus, so failure is ignored; the
            // marker is cleared either way.
            runCatching { rowFocus.requestFocus() }
            lastEdited = null
        }
    }

    when {
        adding -> ProfileEditor(
            profile = null,
            canDelete = false,
            profiles = profiles,
            parental = parental,
            onDone = { adding = false },
        )
        else -> Column {
            // If the editing id no longer matches any profile, for example after a delete, the
            // list shows again.
            val profile = list.firstOrNull { it.id == editing }
            if (profile != null) {
                ProfileEditor(
                    profile = profile,
                    canDelete = list.size > 1,
                    profiles = profiles,
                    parental = parental,
                    onDone = { editing = null },
                )
            } else {
                list.forEach { p ->
                    val tag = listOfNotNull(
                        stringResource(2130706718).takeIf { p.id == currentId },
                        stringResource(2130706716).takeIf { p.kids },
                        stringResource(2130706717).takeIf { p.pinHash != null },
                    ).joinToString(" \u00b7 ")
                    ValueRow(
                        title = p.name,
                        value = tag,
                        modifier = if (lastEdited == p.id) Modifier.focusRequester(rowFocus) else Modifier,
                        onClick = {
                            // A PIN-locked profile other than the current one asks for
                            // its PIN first, then edits.
                            if (p.pinHash != null && p.id != currentId) verifyFor = p else editing = p.id
                        },
                    )
                }
                // The add row disappears once five profiles exist.
                if (list.size < 5) {
                    ValueRow(stringResource(2130706720), "", onClick = { adding = true })
                }
                if (!hasParentalPin) {
                    Text(
                        stringResource(2130706734),
                        color = AromaColors.textFaint, fontSize = 12.sp,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            }
        }
    }

    verifyFor?.let { prof ->
        PinPrompt(
            title = "${prof.name.uppercase()} \u2014 ENTER PROFILE PIN",
            onVerify = { pin -> profiles.verifyPin(prof.id, pin) },
            onUnlocked = { verifyFor = null; editing = prof.id },
            onCancel = { verifyFor = null },
        )
    }
}
