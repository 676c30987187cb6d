package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.data.settings.PlayerSettings
import com.welvezo.tvplayer.core.designsystem.BrandButton
import com.welvezo.tvplayer.core.designsystem.BrandSizes
import com.welvezo.tvplayer.core.designsystem.ButtonVariant
import com.welvezo.tvplayer.core.designsystem.GlassPanel
import com.welvezo.tvplayer.core.designsystem.PanelTitle
import com.welvezo.tvplayer.core.designsystem.formatDate

@Composable
fun SettingsSectionContent(
    section: SettingsSection,
    account: SavedAccount,
    catalog: CatalogRepository,
    playerSettings: PlayerSettings,
    profiles: ProfileRepository,
    parental: ParentalRepository,
    epg: EpgRepository,
    versionName: String,
    supportWhatsapp: String?,
    onSpeedTest: () -> Unit,
    onClearHistory: () -> Unit,
    onRefreshEpg: () -> Unit,
    onSetEpgOffset: (Int) -> Unit,
    onSwitchProfile: () -> Unit,
    onLogout: () -> Unit,
) {
    // Each section receives only the repositories and callbacks it reads. Adding a SettingsSection
    // value needs a branch here.
    when (section) {
        SettingsSection.Account -> AccountSection(account, parental, profiles, onLogout)
        SettingsSection.Profiles -> ProfilesSection(profiles, parental, onSwitchProfile)
        SettingsSection.Player -> PlayerSection(playerSettings)
        SettingsSection.SubtitlesAudio -> SubtitlesAudioSection(playerSettings)
        SettingsSection.SmartRoute -> SmartRouteSection(playerSettings)
        SettingsSection.Guide -> GuideSection(epg, onRefreshEpg, onSetEpgOffset)
        SettingsSection.Parental -> ParentalSection(parental, profiles, catalog)
        SettingsSection.Interface -> InterfaceSection(playerSettings)
        SettingsSection.Data -> DataSection(catalog, onClearHistory)
        SettingsSection.About -> AboutSection(versionName, supportWhatsapp, onSpeedTest)
    }
}

@Composable
private fun AccountSection(
    account: SavedAccount,
    parental: ParentalRepository,
    profiles: ProfileRepository,
    onLogout: () -> Unit,
) {
    // Logout takes two taps: the first button only sets this flag, and onLogout is wired solely to
    // the confirm button below. The flag lives only in composition, so leaving this section resets
    // it.
    var confirm by remember { mutableStateOf(false) }
    InfoRow(stringResource(R.string.settings_username), account.username)
    // A null expiresAt means no expiry, shown as the unlimited label rather than a date.
    InfoRow(
        stringResource(R.string.settings_expires),
        account.expiresAt?.let { formatDate(it) } ?: stringResource(R.string.settings_unlimited),
    )
    InfoRow(stringResource(R.string.settings_connections), account.maxConnections.toString())
    // Cambiar / Cerrar sesión son acciones de gestión del proveedor: requieren el PIN (si está
    // fijado).
    ParentalGate(parental, profiles) {
        BrandButton(
            text = stringResource(R.string.settings_logout),
            onClick = { confirm = true },
            variant = ButtonVariant.Destructive,
            height = BrandSizes.ButtonH,
            modifier = Modifier.fillMaxWidth(),
        )
        // The confirmation sits inside the same gated content as the first button, so it is drawn
        // only where that button is.
        if (confirm) {
            GlassPanel {
                PanelTitle(stringResource(R.string.settings_logout_confirm))
            }
            Row {
                BrandButton(
                    text = stringResource(R.string.settings_logout),
                    onClick = onLogout,
                    variant = ButtonVariant.Destructive,
                    height = BrandSizes.ButtonH,
                    modifier = Modifier.weight(1f),
                )
                // Cancel clears the flag and hides the panel without calling onLogout.
                BrandButton(
                    text = stringResource(R.string.profiles_cancel),
                    onClick = { confirm = false },
                    variant = ButtonVariant.Ghost,
                    height = BrandSizes.ButtonH,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
    // The switch button appears only when LocalProviderSwitch supplies a non-null value. It is
    // gated by the same parental check as logout.
    LocalProviderSwitch.current?.let { ps ->
        var confirmSwitch by remember { mutableStateOf(false) }
        ParentalGate(parental, profiles) {
            BrandButton(
                text = stringResource(R.string.settings_switch),
                onClick = {
                    ps.requestSwitch {
                        confirmSwitch = true
                    }
                },
                variant = ButtonVariant.Ghost,
                height = BrandSizes.ButtonH,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
