/*
 * Renders Settings as either a hub list or one section's content, switching on the single saveable
 * `open` value. The hub shows a language row plus one row per `SettingsSection` entry, and tapping
 * a row stores that section in `open`. The section view registers a back handler and a top-bar
 * back action, and both clear `open` to return to the hub instead of leaving the screen.
 * `SettingsSectionContent` receives the container's stores and callbacks, and the suspending ones
 * are launched in a scope tied to this composition.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.designsystem.AppLocale
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.desktop.player.BackHandler
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.settings_title
import com.welvezo.tvplayer.desktop.res.settings_language
import com.welvezo.tvplayer.feature.settings.SettingsSection
import com.welvezo.tvplayer.feature.settings.SettingsSectionContent
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource as composeStringResource

/**
 * The categorized Settings hub. A list of categories; selecting one opens
 * that category's content in place of the list.
 */
@Composable
fun SettingsScreen(
    container: AppContainer,
    account: SavedAccount,
    versionName: String,
    onSpeedTest: () -> Unit,
    onSwitchProfile: () -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit,
) {
    // null = the categorized hub; non-null = that category's content.
    var open by rememberSaveable { mutableStateOf<SettingsSection?>(null) }
    // Collecting branding as Compose state means `supportWhatsapp` below always reflects the
    // latest value, and the screen recomposes when branding changes.
    val branding by container.branding.collectAsState()
    val context = LocalContext.current
    // This scope belongs to the composition, so the history-clearing and EPG-offset calls launched
    // from it stop once SettingsScreen leaves composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()

    // `open` is a delegated var, so Kotlin cannot smart-cast it; copying it into a local val lets
    // `current` be used as non-null after the null check.
    val current = open
    if (current == null) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(composeStringResource(Res.string.settings_title), onBack)
            LazyColumn(
                modifier = Modifier.navEntry(),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(bottom = 24.dp),
            ) {
                // Language switcher: toggles between Arabic and English and
                // recreates the activity so every string resolves in the new locale.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The language is read again on every click, and any value other
                                // than "ar" switches to "ar": "en" becomes "ar", and "ar" becomes
                                // "en".
                                val next = if (AppLocale.language(context) == "ar") "en" else "ar"
                                // The choice is saved before the recreate call, so the new
                                // activity resolves strings in the new locale. If `context` is not
                                // an Activity, the language is saved but nothing is recreated.
                                AppLocale.setLanguage(context, next)
                                (context as? android.app.Activity)?.recreate()
                            }
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        androidx.compose.material3.Icon(
                            imageVector = androidx.compose.material.icons.Icons.Outlined.Language,
                            contentDescription = null,
                            tint = AromaColors.textMuted,
                        )
                        Text(
                            text = composeStringResource(Res.string.settings_language),
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp),
                            fontSize = 16.sp,
                        )
                        // The value label uses the same "ar" check as the click handler, so it is
                        // evaluated at composition time and shows the new language once the
                        // activity has been recreated.
                        Text(
                            text = if (AppLocale.language(context) == "ar") "العربية" else "English",
                            color = AromaColors.textMuted,
                        )
                    }
                }
                // One row is shown for each enum entry, in declaration order. Assigning `open`
                // triggers a recomposition that skips this branch and shows that section's content
                // instead.
                items(SettingsSection.entries) { section ->
                    SettingsSectionItem(section) { open = section }
                }
            }
        }
        // The early return keeps the hub and section views mutually exclusive. Because BackHandler
        // sits below this point, it is registered only while a section is open, so system back on
        // the hub is not intercepted here.
        return
    }

    // System back returns to the hub instead of reaching `onBack`, matching the top-bar action on
    // the next lines.
    BackHandler { open = null }
    Column(modifier = Modifier.fillMaxSize()) {
        // The title comes from the open section's label resource, and the top-bar back action
        // clears `open` rather than calling `onBack`.
        TopBar(stringResource(current.label), { open = null })
        // Section content sits in a plain scrolling Column rather than a lazy list, so all of it
        // is composed at once. Its 6dp spacing separates the section's own controls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Clearing history and moving the guide run in the composition scope and are
            // cancelled if this screen leaves composition.
            SettingsSectionContent(
                section = current,
                account = account,
                catalog = container.catalog,
                playerSettings = container.playerSettings,
                profiles = container.profiles,
                parental = container.parental,
                epg = container.epg,
                versionName = versionName,
                supportWhatsapp = branding.supportWhatsapp,
                onSpeedTest = onSpeedTest,
                onClearHistory = { scope.launch { container.library.clearHistory() } },
                onRefreshEpg = container::refreshEpgNow,
                onSetEpgOffset = { minutes -> scope.launch { container.epg.setOffsetMinutes(minutes) } },
                onSwitchProfile = onSwitchProfile,
                onLogout = onLogout,
            )
        }
    }
}

/** One row of the Settings hub: the section's title; selecting it opens the section. */
@Composable
private fun SettingsSectionItem(section: SettingsSection, onClick: () -> Unit) {
    // Each row gets 3dp vertical padding, so adjacent rows end up 6dp apart, and a 16dp horizontal
    // inset.
    Box(Modifier.padding(horizontal = 16.dp, vertical = 3.dp)) {
        SelectableItem(stringResource(section.label), false, onClick = onClick, modifier = Modifier.fillMaxWidth())
    }
}
