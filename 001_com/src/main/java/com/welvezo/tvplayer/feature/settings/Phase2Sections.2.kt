package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ProfileEntity
import com.welvezo.tvplayer.core.designsystem.component.PinDialog
import kotlinx.coroutines.launch

@Composable
fun ProfilesSection(profiles: ProfileRepository, parental: ParentalRepository, onSwitchProfile: () -> Unit) {
    // The switch row stays hidden until the list loads.
    val list by profiles.profiles.collectAsState(initial = emptyList())
    val currentId by profiles.currentId.collectAsState()
    // Until the flow emits, a parental PIN is assumed to exist.
    val hasParentalPin by parental.hasPin.collectAsState(initial = true)
    var editing by remember { mutableStateOf<Long?>(null) }
    var verifyFor by remember { mutableStateOf<ProfileEntity?>(null) }
    var adding by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Remember the row being edited; once editing ends, move focus back onto that row.
    var lastEdited by remember { mutableStateOf<Long?>(null) }
    val rowFocus = remember { FocusRequester() }
    // Runs again on every change of editing. lastEdited is never cleared, so it keeps the last row
    // edited.
    LaunchedEffect(editing) {
        if (editing != null) {
            lastEdited = editing
        } else if (lastEdited != null) {
            // requestFocus throws when rowFocus is not attached to a composed row, for example
            // when that row has left the composition, so the failure is ignored and focus stays
            // where it is.
            runCatching { rowFocus.requestFocus() }
        }
    }
    // Switching is only offered when there is more than one profile.
    if (list.size > 1) {
        ValueRow(stringResource(R.string.profiles_switch), "", onClick = onSwitchProfile)
    }
    ParentalGate(parental, profiles) {
        // State is passed as getter lambdas so the content reads current values.
        profilesContent(
            profiles, parental, list, editing, rowFocus, currentId, lastEdited,
            verifyFor = { verifyFor }, onVerifyFor = { verifyFor = it },
            adding = { adding }, onAdd = { adding = it }, hasParentalPin = hasParentalPin,
        )
    }

    // PIN gate for the profile awaiting verification.
    verifyFor?.let { target ->
        PinDialog(
            title = stringResource(R.string.profiles_pin_for, target.name),
            onDismiss = { verifyFor = null },
            verify = { pin -> profiles.verifyPin(target.id, pin) },
            onUnlocked = {
                verifyFor = null
                editing = target.id
            },
        )
    }

    // Add-profile name dialog.
    if (adding) {
        val title = stringResource(R.string.profiles_add)
        NameDialog(title, "", onConfirm = { name ->
            scope.launch {
                // The dialog stays open until the new profile's id is returned, then that profile
                // opens for editing.
                val newId = profiles.ensureNamed(name)
                editing = newId
                adding = false
            }
        }, onDismiss = { adding = false })
    }

}
