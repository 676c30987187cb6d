package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.data.settings.PlayerSettings
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem

// Places the content of the selected settings section into a single list item.
private fun LazyListScope.addSettingsItems(
    account: SavedAccount?,
    catalog: CatalogRepository?,
    playerSettings: PlayerSettings,
    profiles: ProfileRepository,
    parental: ParentalRepository,
    epg: EpgRepository,
    versionName: String,
    supportWhatsapp: String,
    onSpeedTest: () -> Unit,
    onClearHistory: () -> Unit,
    onRefreshEpg: () -> Unit,
    onSetEpgOffset: (Int) -> Unit,
    onSwitchProfile: () -> Unit,
    onLogout: () -> Unit,
    section: MutableState<SettingsSection>,
) {
    item {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // section.value is read inside the item, so changing the section recomposes this one
            // item in place. The list always holds a single item, whatever section is shown.
            SettingsSectionContent(
                section = section.value,
                account = account, catalog = catalog, playerSettings = playerSettings,
                profiles = profiles, parental = parental, epg = epg,
                versionName = versionName, supportWhatsapp = supportWhatsapp,
                onSpeedTest = onSpeedTest, onClearHistory = onClearHistory,
                onRefreshEpg = onRefreshEpg, onSetEpgOffset = onSetEpgOffset,
                onSwitchProfile = onSwitchProfile, onLogout = onLogout)
        }
    }
}

// --- Exit / logout ---------------------------------------------------------

// The logout row confirms on the second press: the first press only arms the
// confirmation, the second one calls onLogout.
@Composable
private fun logoutItem(onLogout: () -> Unit, confirm: MutableState<Boolean>) {
    // Both the label and the selected highlight follow confirm, so an armed row stays highlighted
    // until confirm is cleared elsewhere.
    SelectableItem(
        label = stringResource(if (confirm.value) 2130706692 else 2130706691),
        selected = confirm.value,
        onClick = remember(onLogout) { { if (confirm.value) onLogout() else confirm.value = true } },
    )
}

// Provider switch row: the first press shows the confirm label, the second one
// runs the switch.
@Composable
private fun switchItem(switch: ProviderSwitch, confirm: MutableState<Boolean>) {
    SelectableItem(
        label = if (confirm.value) switch.confirmLabel else switch.label,
        selected = confirm.value,
        onClick = remember(switch) { { if (confirm.value) switch.onChange() else confirm.value = true } },
    )
}
