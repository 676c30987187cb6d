package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.welvezo.tvplayer.core.designsystem.component.NewPinDialog
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import kotlinx.coroutines.launch

// The ProfileEditor composable lays out the rows of a profile's settings and their dialogs.
@Composable
private fun ProfileEditor(
    profile: ProfileEntity,
    canDelete: Boolean,
    profiles: ProfileRepository,
    parental: ParentalRepository,
    onDone: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Each flag controls whether one dialog at the bottom is shown.
    val rename = remember { mutableStateOf(false) }
    val newPin = remember { mutableStateOf(false) }
    val parentalPinForKids = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }

    Text(profile.name, color = AromaColors.text, fontSize = 16.sp, modifier = Modifier.padding(bottom = 4.dp))

    // Remembered so the modifier on the name row and the effect above it share one requester
    // across recompositions.
    val firstRow = remember { FocusRequester() }
    // Runs once on entering composition. requestFocus throws if the requester is not yet attached
    // to a node, so a failure is ignored and the first row is simply left unfocused.
    LaunchedEffect(Unit) { runCatching { firstRow.requestFocus() } }

    ValueRow(stringResource(R.string.profiles_name), profile.name, Modifier.focusRequester(firstRow)) { rename.value = true }
    // The launched helper is handed the parentalPinForKids flag, which is what shows the parental
    // PIN dialog below.
    ValueRow(
        label = stringResource(R.string.profiles_type_kids),
        value = stringResource(if (profile.kids) R.string.settings_on else R.string.settings_off),
        onClick = {
            scope.launch { ProfileEditorPinForKids(profile, parental, profiles, parentalPinForKids) }
        },
    )
    ValueRow(stringResource(R.string.profiles_pin), stringResource(if (profile.pinHash != null) R.string.settings_on else R.string.settings_off)) { newPin.value = true }
    // The remove row appears only while a PIN hash exists.
    if (profile.pinHash != null) {
        ValueRow(stringResource(R.string.profiles_pin_remove), "") {
            scope.launch { ProfileEditorRemovePin(profiles, profile) }
        }
    }
    // The label and highlight follow confirmDelete, so once it is true the same row shows the
    // confirmation text.
    if (canDelete) {
        SelectableItem(
            label = stringResource(if (confirmDelete.value) R.string.profiles_delete_confirm else R.string.profiles_delete),
            selected = confirmDelete.value,
        ) {
            deleteProfileOrConfirm(scope, confirmDelete, profiles, profile, onDone)
        }
    }
    ValueRow(stringResource(R.string.profiles_back), "") { onDone() }

    if (rename.value) {
        NameDialog(stringResource(R.string.profiles_name), profile.name, onConfirm = { renameProfile(scope, rename, profiles, profile, it) }, onDismiss = { rename.value = false })
    }
    if (parentalPinForKids.value) {
        NewPinDialog(stringResource(R.string.parental_pin_title), onDismiss = { parentalPinForKids.value = false }) {
            setParentalPinForKids(scope, parentalPinForKids, parental, profiles, profile, it)
        }
    }
    if (newPin.value) {
        NewPinDialog(stringResource(R.string.profiles_pin_for, profile.name), onDismiss = { newPin.value = false }) { pin -> setProfilePin(scope, newPin, profiles, profile, pin) }
    }
}
