package com.welvezo.tvplayer.feature.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.designsystem.component.NewPinDialog
import kotlinx.coroutines.launch

@Composable
fun ParentalSection(
    parental: ParentalRepository,
    profiles: ProfileRepository,
    catalog: CatalogRepository,
) {
    val scope = rememberCoroutineScope()
    // A null initial value marks "still loading", so it stays distinct from false (no PIN set).
    val hasPin by parental.hasPin.collectAsState(initial = null)
    // Starts as true, so the row reads "Hidden" until the stored value arrives. Toggling before
    // then writes false.
    val hideAdult by parental.hideAdult.collectAsState(initial = true)
    var newPin by remember { mutableStateOf(false) }
    var confirmRemove by remember { mutableStateOf(false) }
    var type by remember { mutableStateOf(ContentType.Live) }
    // Content lock waiting on the new PIN; cleared when the PIN dialog is dismissed.
    var pendingLockContent by remember { mutableStateOf<String?>(null) }

    ParentalGate(parental, profiles) {
        // While loading, only a placeholder is shown, so no PIN row can open with the wrong label.
        when (hasPin) {
            null -> Text(
                "…",
                modifier = Modifier.semantics {
                    // Gives screen readers a label instead of the bare ellipsis.
                    contentDescription = "Parental controls, status loading"
                },
            )
            else -> {
                SettingsActionRow("Adult content", headline = if (hideAdult) "Hidden" else "Shown") {
                    scope.launch { parental.setHideAdult(!hideAdult) }
                }
                SettingsActionRow(action = { newPin = true }) { Text(if (hasPin == true) "Change PIN" else "Set PIN") }
                // Lock and remove actions are offered only once a PIN exists.
                if (hasPin == true) {
                SettingsActionRow(action = {
                        scope.launch {
                            type = ContentType.Live
                            pendingLockContent = null
                        }
                    }) { Text("Lock Live categories") }
                SettingsActionRow(action = {
                        scope.launch {
                            type = ContentType.Movie
                            pendingLockContent = null
                        }
                    }) { Text("Lock Movie categories") }
                SettingsActionRow(action = {
                        scope.launch {
                            type = ContentType.Series
                            pendingLockContent = null
                        }
                    }) { Text("Lock Series categories") }
                SettingsActionRow(action = { confirmRemove = true }) { Text("Remove PIN") }
                }
            }
        }
    }

    if (newPin) {
        NewPinDialog(
            title = stringResource(R.string.parental_pin_title),
            onDismiss = { newPin = false; pendingLockContent = null },
            onConfirm = { pin ->
                newPin = false
                scope.launch { parental.setPin(pin) }
            },
        )
    }
}
