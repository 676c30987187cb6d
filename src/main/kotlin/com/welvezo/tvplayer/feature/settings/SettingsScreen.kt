/*
 * Builds the content of a TV settings screen with Compose, one composable per settings section,
 * chosen by SettingsSectionContent from the selected SettingsSection. Most sections copy their
 * values from PlayerSettings into remembered Compose state when they first compose. Each click
 * then changes that local state and writes the new value back through the matching PlayerSettings
 * property or setter, so the row label and the stored setting change together. Rows come in two
 * forms: InfoRow shows a label and a fixed value, and ValueRow is a selectable row whose click
 * cycles or toggles a value. Logout, provider switch and clear history all need two presses. The
 * small top-level helpers at the end pair a MutableState with a PlayerSettings write, and the
 * decoder, frame-rate and background-trailer rows call them.
 */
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
import android.app.Activity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.welvezo.tvplayer.core.designsystem.AppLocale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches on the selected section and forwards only the dependencies that section needs; for
 * example, account and onLogout reach only the Account section, and the EPG callbacks reach only
 * the Guide section. Changing section composes a different function, so state remembered inside
 * the previous section is discarded, and it is seeded again from its source when that section is
 * shown again.
 */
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
    // Arms the inline logout confirmation. It starts false on each entry to this section, so
    // logging out always needs the first button press and then the confirm button.
    var confirm by remember { mutableStateOf(false) }
    InfoRow(stringResource(R.string.settings_username), account.username)
    InfoRow(
        stringResource(R.string.settings_expires),
        account.expiresAt?.let { formatDate(it) } ?: stringResource(R.string.settings_unlimited),
    )
    // maxConnections is shown as a plain number with no formatting or localisation.
    InfoRow(stringResource(R.string.settings_connections), account.maxConnections.toString())
    // Switching provider and logging out manage the provider account: they need the PIN (if one
    // is set).
    ParentalGate(parental, profiles) {
        BrandButton(
            text = stringResource(R.string.settings_logout),
            onClick = { confirm = true },
            variant = ButtonVariant.Destructive,
            height = BrandSizes.ButtonH,
            modifier = Modifier.fillMaxWidth(),
        )
        // While armed, a prompt panel and a row of two equal-width buttons appear; only the
        // Destructive one calls onLogout, and Cancel disarms without leaving.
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
    // The provider switch row exists only when a ProviderSwitch is provided through the
    // composition local; a null value hides it entirely.
    LocalProviderSwitch.current?.let { ps ->
        var confirmSwitch by remember { mutableStateOf(false) }
        ParentalGate(parental, profiles) {
            BrandButton(
                text = if (confirmSwitch) ps.confirmLabel else stringResource(R.string.settings_switch),
                onClick = {
                    if (confirmSwitch) ps.onChange() else {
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

/**
 * Each row keeps a local copy of one PlayerSettings value, read once when the section first
 * composes, and each click writes the changed value straight back. Values changed in
 * PlayerSettings elsewhere while this section stays composed are not picked up.
 */
@Composable
private fun PlayerSection(settings: PlayerSettings) {
    var liveExt by remember { mutableStateOf(settings.liveExtension) }
    var autoplay by remember { mutableStateOf(settings.autoplayNextEpisode) }
    var resizeMode by remember { mutableStateOf(settings.resizeMode) }
    // Decoder and frame-rate matching are held as MutableState objects rather than delegated vars,
    // so they can be passed to toggleDecoder and toggleAutoFrameRate, which update both the state
    // and settings.
    val decoder = remember { mutableStateOf(settings.decoder) }
    // Used as an index into a three-entry label list, so the stored level must be 0, 1 or 2.
    var bufferLevel by remember { mutableStateOf(settings.bufferLevel) }
    val autoFrameRate = remember { mutableStateOf(settings.autoFrameRate) }
    var autoReconnect by remember { mutableStateOf(settings.autoReconnect) }
    // Must be a valid index into PlayerSettings.USER_AGENTS; the first component of that entry is
    // shown as the row value.
    var userAgentIndex by remember { mutableStateOf(settings.userAgentIndex) }

    // Engine — read-only
    ValueRow(
        label = stringResource(R.string.settings_default_player),
        value = "VLC",
        onClick = { },
    )

    // Decoder
    ValueRow(
        label = stringResource(R.string.settings_decoder),
        value = stringResource(if (decoder.value == "sw") R.string.settings_decoder_sw else R.string.settings_decoder_hw),
        onClick = { toggleDecoder(settings, decoder) },
    )

    // Buffer
    ValueRow(
        label = stringResource(R.string.settings_buffer),
        value = stringResource(
            listOf(
                R.string.settings_buffer_small,
                R.string.settings_buffer_medium,
                R.string.settings_buffer_large,
            )[bufferLevel],
        ),
        onClick = {
            bufferLevel = (bufferLevel + 1) % 3
            settings.bufferLevel = bufferLevel
        },
    )

    // Match frame rate
    ValueRow(
        label = stringResource(R.string.settings_afr),
        value = stringResource(if (autoFrameRate.value) R.string.settings_on else R.string.settings_off),
        onClick = { toggleAutoFrameRate(settings, autoFrameRate) },
    )

    // Auto Reconnect
    ValueRow(
        label = stringResource(R.string.settings_reconnect),
        value = stringResource(
            if (autoReconnect) R.string.settings_on else R.string.settings_off,
        ),
        onClick = {
            autoReconnect = !autoReconnect
            settings.setAutoReconnect(autoReconnect)
        },
    )

    // User Agent
    ValueRow(
        label = stringResource(R.string.settings_user_agent),
        value = PlayerSettings.USER_AGENTS[userAgentIndex].first,
        onClick = {
            userAgentIndex = (userAgentIndex + 1) % PlayerSettings.USER_AGENTS.size
            settings.setUserAgentIndex(userAgentIndex)
        },
    )

    // Live Extension
    ValueRow(
        label = stringResource(R.string.settings_live_format),
        value = if (liveExt == "ts") "MPEG-TS" else "HLS",
        onClick = {
            liveExt = if (liveExt == "ts") "m3u8" else "ts"
            settings.setLiveExtension(liveExt)
        },
    )

    // Autoplay
    ValueRow(
        label = stringResource(R.string.settings_autoplay),
        value = stringResource(
            if (autoplay) R.string.settings_on else R.string.settings_off,
        ),
        onClick = {
            autoplay = !autoplay
            settings.setAutoplayNextEpisode(autoplay)
        },
    )

    // Resize Mode
    ValueRow(
        label = stringResource(R.string.settings_resize),
        value = stringResource(
            when (resizeMode) {
                // Mode numbers cycle 0 to 4; 0 and any value outside 1..4 are shown as fit. For
                // example, from 4 a click gives (4 + 1) % 5 = 0, back to fit.
                1 -> R.string.settings_resize_fill
                2 -> R.string.settings_resize_zoom
                3 -> R.string.settings_resize_16_9
                4 -> R.string.settings_resize_4_3
                else -> R.string.settings_resize_fit
            },
        ),
        onClick = {
            resizeMode = (resizeMode + 1) % 5
            settings.setResizeMode(resizeMode)
        },
    )
}

@Composable
private fun InterfaceSection(settings: PlayerSettings) {
    // The context is needed both to read and store the app language and to recreate the activity.
    val context = LocalContext.current

    // Language: one button switches between Arabic and English, applied at once by recreating
    // the activity.
    val currentLang = AppLocale.language(context)
    val languageLabel = stringResource(R.string.settings_language)
    // Any language other than "ar" is shown as English, and a click from it selects Arabic.
    val languageValue = if (currentLang == "ar") "العربية" else "English"
    // setLanguage runs before recreate so the new activity starts with the chosen locale. If the
    // context is not an Activity, the cast yields null and nothing is recreated, though the choice
    // is still stored.
    ValueRow(languageLabel, languageValue, onClick = {
        val next = if (currentLang == "ar") "en" else "ar"
        AppLocale.setLanguage(context, next)
        (context as? Activity)?.recreate()
    })

    var preview by remember { mutableStateOf(settings.channelPreview) }
    ValueRow(
        label = stringResource(R.string.settings_channel_preview),
        value = stringResource(if (preview) R.string.settings_on else R.string.settings_off),
        onClick = {
            preview = !preview
            settings.setChannelPreview(preview)
        },
    )

    // Kept as a MutableState so toggleBackgroundTrailers can flip it and write the same value to
    // settings.
    val trailers = remember { mutableStateOf(settings.backgroundTrailers) }
    ValueRow(
        label = stringResource(R.string.settings_background_trailers),
        value = stringResource(if (trailers.value) R.string.settings_on else R.string.settings_off),
        onClick = { toggleBackgroundTrailers(settings, trailers) },
    )
}

/**
 * Minutes since the last update if it was within the last thirty minutes, otherwise null.
 */
fun recentlyUpdatedMinutes(lastSuccess: Long): Long? {
    // Zero or negative means no successful update was ever recorded.
    if (lastSuccess <= 0L) return null
    val age = System.currentTimeMillis() - lastSuccess
    // Rejects timestamps in the future (negative age) and anything 30 minutes old or older. For
    // example, 29 min 59 s gives 1,799,000 ms, which is inside the range.
    if (age !in 0 until 30 * 60_000L) return null
    // Integer division floors the age. The lower bound of one stops a very fresh update from
    // reading as 0 minutes: 45 s gives 0 and becomes 1, and 90 s gives 1.
    return (age / 60_000L).coerceAtLeast(1)
}

// ---------- Data section ----------

@Composable
private fun DataSection(catalog: CatalogRepository, onClearHistory: () -> Unit) {
    // The scope belongs to this composition, so a sync started here is cancelled if the section
    // leaves composition.
    val scope = rememberCoroutineScope()
    var refreshing by remember { mutableStateOf(false) }
    var result by remember { mutableStateOf<Boolean?>(null) }
    var recentMinutes by remember { mutableStateOf<Long?>(null) }

    // The value shown follows a priority order: refreshing, then recently updated, then success,
    // then failure, else blank. Because a successful sync usually has a recent lastSync, "updated
    // N minutes ago" (normally 1) tends to replace the plain success text.
    ValueRow(
        label = stringResource(R.string.settings_refresh),
        value = if (refreshing) {
            stringResource(R.string.settings_refreshing)
        } else if (recentMinutes != null) {
            // The !! is needed because a delegated state property cannot be smart-cast. This
            // branch is taken only after the check above found it non-null.
            stringResource(R.string.settings_recently_updated, recentMinutes!!)
        } else if (result == true) {
            stringResource(R.string.settings_refreshed)
        } else if (result == false) {
            stringResource(R.string.settings_refresh_failed)
        } else {
            ""
        },
        onClick = {
            refreshing = true
            result = null
            recentMinutes = null
            scope.launch {
                // The minutes are computed only on success; after a failure the row falls through
                // to the failure text.
                val ok = catalog.sync()
                result = ok
                recentMinutes = if (ok) {
                    recentlyUpdatedMinutes(catalog.lastSync())
                } else {
                    null
                }
                // refreshing is cleared last, after result and minutes are set, so the label never
                // shows a stale idle value between them.
                refreshing = false
            }
        },
    )

    // The clear state returns to idle after ten seconds.
    var clearState by remember { mutableStateOf(0) } // 0 idle, 1 waiting for confirmation, 2 done
    // The key is clearState, so every change restarts the effect. After entering 1 or 2, the state
    // falls back to 0 ten seconds after the latest change, and a new press cancels the pending
    // reset.
    LaunchedEffect(clearState) {
        if (clearState != 0) {
            delay(10_000)
            clearState = 0
        }
    }
    ValueRow(
        label = stringResource(R.string.settings_clear_history),
        value = when (clearState) {
            // 1 means armed and 2 means just cleared. Pressing while in state 2 arms again rather
            // than clearing twice.
            1 -> stringResource(R.string.settings_clear_confirm)
            2 -> stringResource(R.string.settings_cleared)
            else -> ""
        },
        onClick = {
            if (clearState == 1) {
                // History is cleared only on the second press while armed; the first press only
                // shows the confirmation text.
                onClearHistory()
                clearState = 2
            } else {
                clearState = 1
            }
        },
    )
}

@Composable
private fun AboutSection(versionName: String, supportWhatsapp: String?, onSpeedTest: () -> Unit) {
    // The speed test label comes from the design system module's own resources, and the row has no
    // value text.
    ValueRow(stringResource(com.welvezo.tvplayer.core.designsystem.R.string.speed_button), "", onClick = { onSpeedTest() })
    InfoRow(stringResource(R.string.settings_version), versionName)
    // The support row appears only when a contact is configured. Its value is forced left-to-right
    // so it reads correctly in an Arabic layout.
    supportWhatsapp?.let { InfoRow(stringResource(R.string.settings_support), it, ltrValue = true) }
    Text(stringResource(R.string.settings_tmdb_notice), color = AromaColors.textFaint, fontSize = 12.sp, modifier = Modifier.padding(top = 12.dp))
}

/**
 * Read-only label and value row. The weighted Spacer pushes the value to the far edge, whichever
 * layout direction is active.
 */
@Composable
fun InfoRow(label: String, value: String, ltrValue: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth().background(AromaColors.surface, RoundedCornerShape(6.dp)).padding(horizontal = 14.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = AromaColors.text, fontSize = 13.sp)
        Spacer(Modifier.weight(1f))
        Text(
            value,
            color = AromaColors.textMuted,
            fontSize = 13.sp,
            style = if (ltrValue) androidx.compose.ui.text.TextStyle(textDirection = androidx.compose.ui.text.style.TextDirection.Ltr) else androidx.compose.ui.text.TextStyle.Default,
        )
    }
}

/**
 * A clickable row that is never shown as selected. It adds fillMaxWidth to the caller's modifier
 * and passes the value text to SelectableItem.
 */
@Composable
fun ValueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = SelectableItem(label, false, onClick, modifier = modifier.fillMaxWidth(), value = value)

// Places the content of the selected settings section into a single list item.
private fun LazyListScope.addSettingsItems(
    account: SavedAccount,
    catalog: CatalogRepository,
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
    // All section content goes into one lazy item. Reading section.value inside it means a section
    // change recomposes this item, not the list structure.
    item {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The non-null supportWhatsapp is passed where a nullable one is accepted, so the
            // support row always appears through this path.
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
    // selected mirrors the armed flag, so the row is highlighted while it waits for the confirming
    // press.
    SelectableItem(
        label = stringResource(if (confirm.value) R.string.settings_logout_confirm else R.string.settings_logout),
        selected = confirm.value,
        onClick = remember(onLogout) { { if (confirm.value) onLogout() else confirm.value = true } },
    )
}

// Provider switch row: the first press shows the confirm label, the second one
// runs the switch.
@Composable
private fun switchItem(switch: ProviderSwitch, confirm: MutableState<Boolean>) {
    // Shows switch.label until armed, then switch.confirmLabel; the ProviderSwitch supplies both
    // labels and the action.
    SelectableItem(
        label = if (confirm.value) switch.confirmLabel else switch.label,
        selected = confirm.value,
        onClick = remember(switch) { { if (confirm.value) switch.onChange() else confirm.value = true } },
    )
}

/**
 * The order of this list is the order in which the language rows cycle. The leading null means no
 * explicit choice: audio shows it as automatic, and subtitles show it as off.
 */
val langs = listOf(null, "ar", "en", "fr", "tr", "es", "hi")

@Composable
private fun SubtitlesAudioSection(settings: PlayerSettings) {
    // Display name for a language code; null means no explicit choice.
    fun label(code: String?): String? = code?.let { Locale(it).displayLanguage }

    var audio by remember { mutableStateOf(settings.preferredAudioLanguage) }
    var subs by remember { mutableStateOf(settings.preferredSubtitleLanguage) }
    var size by remember { mutableStateOf(settings.subtitleSize) }
    var color by remember { mutableStateOf(settings.subtitleColor) }
    var background by remember { mutableStateOf(settings.subtitleBackground) }

    val auto = stringResource(R.string.settings_lang_auto)
    // Remembered per settings object. The lambda reads audio through its state delegate, so each
    // click sees the latest value, not the one from when the lambda was made.
    val pickAudio = remember(settings) {
        {
            // A stored code missing from langs gives -1, which is raised to 0, so the next click
            // picks index 1 ("ar"). From "hi" (index 6), (6 + 1) % 7 = 0 returns to null.
            val cur = langs.indexOf(audio).coerceAtLeast(0)
            audio = langs[(cur + 1) % langs.size]
            settings.setPreferredAudioLanguage(audio)
        }
    }
    ValueRow(
        stringResource(R.string.settings_audio_lang),
        label(audio) ?: auto,
        onClick = pickAudio,
    )

    val pickSub = remember(settings) {
        {
            // Same cycling as audio. A stored code missing from langs also jumps to "ar" on the
            // first click.
            val cur = langs.indexOf(subs).coerceAtLeast(0)
            subs = langs[(cur + 1) % langs.size]
            settings.setPreferredSubtitleLanguage(subs)
        }
    }
    ValueRow(
        stringResource(R.string.settings_sub_lang),
        label(subs) ?: stringResource(R.string.settings_sub_off),
        onClick = pickSub,
    )

    // Four size labels, so the stored subtitle size must be 0 to 3. Any other value fails when
    // indexing.
    val sizes = listOf(
        R.string.settings_sub_small,
        R.string.settings_sub_medium,
        R.string.settings_sub_large,
        R.string.settings_sub_xlarge,
    )
    val pickSize = remember(settings) {
        {
            // 3 wraps to 0, so the sizes cycle small, medium, large, extra large and back.
            size = (size + 1) % 4
            settings.setSubtitleSize(size)
        }
    }
    ValueRow(
        stringResource(R.string.settings_sub_size),
        stringResource(sizes[size]),
        onClick = pickSize,
    )

    // Three colour labels; the stored index must stay in 0..2.
    val colors = listOf(
        R.string.settings_sub_white,
        R.string.settings_sub_yellow,
        R.string.settings_sub_cyan,
    )
    val pickColor = remember(settings) {
        {
            color = (color + 1) % 3
            settings.setSubtitleColor(color)
        }
    }
    ValueRow(
        stringResource(R.string.settings_sub_color),
        stringResource(colors[color]),
        onClick = pickColor,
    )

    // Three background styles; indexes wrap the same way as colours, 2 going back to 0.
    val backgrounds = listOf(
        R.string.settings_sub_bg_none,
        R.string.settings_sub_bg_shaded,
        R.string.settings_sub_bg_black,
    )
    val pickBackground = remember(settings) {
        {
            background = (background + 1) % 3
            settings.setSubtitleBackground(background)
        }
    }
    ValueRow(
        stringResource(R.string.settings_sub_background),
        stringResource(backgrounds[background]),
        onClick = pickBackground,
    )
}

@Composable
private fun SmartRouteSection(settings: PlayerSettings) {
    // Only "auto" is treated as automatic; any other stored string is shown as direct.
    var route by remember { mutableStateOf(settings.smartRouteMode) }

    val toggle = remember(settings) {
        {
            // Any value other than "auto" counts as direct, so a click from it always sets "auto".
            route = if (route == "auto") "direct" else "auto"
            // Assigned through a property, unlike the setter calls used by most other rows.
            settings.smartRouteMode = route
        }
    }
    ValueRow(
        stringResource(R.string.settings_smart_route),
        stringResource(
            if (route == "auto") R.string.settings_smart_auto
            else R.string.settings_smart_direct
        ),
        onClick = toggle,
    )
    Text(
        stringResource(R.string.settings_smart_route_note),
        modifier = Modifier.padding(top = 8.dp),
        color = AromaColors.textMuted,
        fontSize = 13.sp,
    )
}

// State accessors and click handlers for the player, subtitle, smart route, interface and data
// sections.
private fun currentLiveExtension(liveExtensionState: MutableState<String>): String = liveExtensionState.value

/**
 * Like the other current/set pairs below, this only reads or writes the given MutableState. The
 * toggle and cycle functions combine such a pair with one PlayerSettings write.
 */
private fun setLiveExtension(liveExtensionState: MutableState<String>, value: String) {
    liveExtensionState.value = value
}

private fun currentAutoplay(autoplayState: MutableState<Boolean>): Boolean = autoplayState.value

private fun setAutoplay(autoplayState: MutableState<Boolean>, enabled: Boolean) {
    autoplayState.value = enabled
}

private fun currentResizeMode(resizeModeState: MutableState<Int>): Int = resizeModeState.value

private fun setResizeMode(resizeModeState: MutableState<Int>, mode: Int) {
    resizeModeState.value = mode
}

private fun currentDecoder(decoderState: MutableState<String>): String = decoderState.value

private fun setDecoder(decoderState: MutableState<String>, value: String) {
    decoderState.value = value
}

private fun currentBufferLevel(bufferLevelState: MutableState<Int>): Int = bufferLevelState.value

private fun setBufferLevel(bufferLevelState: MutableState<Int>, level: Int) {
    bufferLevelState.value = level
}

private fun currentAutoFrameRate(autoFrameRateState: MutableState<Boolean>): Boolean = autoFrameRateState.value

private fun setAutoFrameRate(autoFrameRateState: MutableState<Boolean>, enabled: Boolean) {
    autoFrameRateState.value = enabled
}

private fun currentAutoReconnect(autoReconnectState: MutableState<Boolean>): Boolean = autoReconnectState.value

private fun setAutoReconnect(autoReconnectState: MutableState<Boolean>, enabled: Boolean) {
    autoReconnectState.value = enabled
}

private fun currentUserAgentIndex(userAgentState: MutableState<Int>): Int = userAgentState.value

private fun setUserAgentIndex(userAgentState: MutableState<Int>, index: Int) {
    userAgentState.value = index
}

/**
 * Flips between "sw" and "hw". Any value other than "sw" counts as hardware, so the first click
 * from it selects software. The settings write reads back the new state value so both agree.
 */
private fun toggleDecoder(settings: PlayerSettings, decoderState: MutableState<String>) {
    setDecoder(decoderState, if (currentDecoder(decoderState) == "sw") "hw" else "sw")
    settings.decoder = currentDecoder(decoderState)
}

/**
 * Same wrap-around as the inline buffer row: 2 goes to (2 + 1) % 3 = 0.
 */
private fun cycleBufferLevel(settings: PlayerSettings, bufferLevelState: MutableState<Int>) {
    setBufferLevel(bufferLevelState, (currentBufferLevel(bufferLevelState) + 1) % 3)
    settings.bufferLevel = currentBufferLevel(bufferLevelState)
}

/**
 * The state is flipped first, and the stored value is read back from it for
 * settings.autoFrameRate.
 */
private fun toggleAutoFrameRate(settings: PlayerSettings, autoFrameRateState: MutableState<Boolean>) {
    setAutoFrameRate(autoFrameRateState, !currentAutoFrameRate(autoFrameRateState))
    settings.autoFrameRate = currentAutoFrameRate(autoFrameRateState)
}

/**
 * Mirrors the inline auto-reconnect row, but goes through the setter with the state's new value.
 */
private fun toggleAutoReconnect(settings: PlayerSettings, autoReconnectState: MutableState<Boolean>) {
    setAutoReconnect(autoReconnectState, !currentAutoReconnect(autoReconnectState))
    settings.setAutoReconnect(currentAutoReconnect(autoReconnectState))
}

/**
 * Steps to the next user agent entry and wraps to 0 after the last one, whatever the size of
 * USER_AGENTS.
 */
private fun cycleUserAgent(settings: PlayerSettings, userAgentState: MutableState<Int>) {
    setUserAgentIndex(userAgentState, (currentUserAgentIndex(userAgentState) + 1) % PlayerSettings.USER_AGENTS.size)
    settings.setUserAgentIndex(currentUserAgentIndex(userAgentState))
}

/**
 * Anything other than "ts" counts as HLS, so the next value is "ts". Only "ts" switches to "m3u8".
 */
private fun toggleLiveExtension(settings: PlayerSettings, liveExtensionState: MutableState<String>) {
    setLiveExtension(liveExtensionState, if (currentLiveExtension(liveExtensionState) == "ts") "m3u8" else "ts")
    settings.setLiveExtension(currentLiveExtension(liveExtensionState))
}

/**
 * Writes the flipped value through setAutoplayNextEpisode.
 */
private fun toggleAutoplay(settings: PlayerSettings, autoplayState: MutableState<Boolean>) {
    setAutoplay(autoplayState, !currentAutoplay(autoplayState))
    settings.setAutoplayNextEpisode(currentAutoplay(autoplayState))
}

/**
 * Cycles the five resize modes 0 to 4, the same way the inline resize row does.
 */
private fun cycleResizeMode(settings: PlayerSettings, resizeModeState: MutableState<Int>) {
    setResizeMode(resizeModeState, (currentResizeMode(resizeModeState) + 1) % 5)
    settings.setResizeMode(currentResizeMode(resizeModeState))
}


// Display name of a language tag in the device's locale.
private fun languageLabel(code: String?): String? =
    code?.let { Locale.forLanguageTag(it).getDisplayLanguage(Locale.getDefault()) }

private fun currentAudioLanguage(audioState: MutableState<String>): String = audioState.value

private fun setAudioLanguage(audioState: MutableState<String>, language: String) {
    audioState.value = language
}

private fun currentSubtitleLanguage(subtitleState: MutableState<String>): String = subtitleState.value

private fun setSubtitleLanguage(subtitleState: MutableState<String>, language: String) {
    subtitleState.value = language
}

private fun currentSubtitleSize(sizeState: MutableState<Int>): Int = sizeState.value

private fun setSubtitleSize(sizeState: MutableState<Int>, size: Int) {
    sizeState.value = size
}

private fun currentSubtitleColor(colorState: MutableState<Int>): Int = colorState.value

private fun setSubtitleColor(colorState: MutableState<Int>, color: Int) {
    colorState.value = color
}

private fun currentSubtitleBackground(backgroundState: MutableState<Int>): Int = backgroundState.value

private fun setSubtitleBackground(backgroundState: MutableState<Int>, background: Int) {
    backgroundState.value = background
}

/**
 * Unlike pickAudio, a value missing from languages gives -1, and (-1 + 1) % size = 0, so it moves
 * to the first entry. An empty list would fail on the modulo by zero.
 */
private fun cycleAudioLanguage(languages: List<String>, settings: PlayerSettings, audioState: MutableState<String>) {
    setAudioLanguage(
        audioState,
        languages[(languages.indexOf(currentAudioLanguage(audioState)) + 1) % languages.size],
    )
    settings.setPreferredAudioLanguage(currentAudioLanguage(audioState))
}

/**
 * Same index rule as cycleAudioLanguage. Both work on non-null strings, so the null "no choice"
 * entry used by langs cannot appear here.
 */
private fun cycleSubtitleLanguage(languages: List<String>, settings: PlayerSettings, subtitleState: MutableState<String>) {
    setSubtitleLanguage(
        subtitleState,
        languages[(languages.indexOf(currentSubtitleLanguage(subtitleState)) + 1) % languages.size],
    )
    settings.setPreferredSubtitleLanguage(currentSubtitleLanguage(subtitleState))
}

/**
 * Four subtitle sizes wrap 3 to 0, matching the four labels in SubtitlesAudioSection.
 */
private fun cycleSubtitleSize(settings: PlayerSettings, sizeState: MutableState<Int>) {
    setSubtitleSize(sizeState, (currentSubtitleSize(sizeState) + 1) % 4)
    settings.setSubtitleSize(currentSubtitleSize(sizeState))
}

/**
 * Three colours; 2 wraps to 0.
 */
private fun cycleSubtitleColor(settings: PlayerSettings, colorState: MutableState<Int>) {
    setSubtitleColor(colorState, (currentSubtitleColor(colorState) + 1) % 3)
    settings.setSubtitleColor(currentSubtitleColor(colorState))
}

/**
 * Three background styles; 2 wraps to 0.
 */
private fun cycleSubtitleBackground(settings: PlayerSettings, backgroundState: MutableState<Int>) {
    setSubtitleBackground(backgroundState, (currentSubtitleBackground(backgroundState) + 1) % 3)
    settings.setSubtitleBackground(currentSubtitleBackground(backgroundState))
}


private fun currentRoute(routeState: MutableState<String>): String = routeState.value

private fun setRoute(routeState: MutableState<String>, route: String) {
    routeState.value = route
}

/**
 * Same rule as the inline toggle: only "auto" turns into "direct", and any other value becomes
 * "auto".
 */
private fun toggleSmartRoute(settings: PlayerSettings, routeState: MutableState<String>) {
    setRoute(routeState, if (currentRoute(routeState) == "auto") "direct" else "auto")
    settings.smartRouteMode = currentRoute(routeState)
}


private fun currentChannelPreview(previewState: MutableState<Boolean>): Boolean = previewState.value

private fun setChannelPreview(previewState: MutableState<Boolean>, enabled: Boolean) {
    previewState.value = enabled
}

/**
 * Flips the preview flag and stores it through setChannelPreview.
 */
private fun toggleChannelPreview(settings: PlayerSettings, previewState: MutableState<Boolean>) {
    setChannelPreview(previewState, !currentChannelPreview(previewState))
    settings.setChannelPreview(currentChannelPreview(previewState))
}

private fun currentBackgroundTrailers(trailersState: MutableState<Boolean>): Boolean = trailersState.value

private fun setBackgroundTrailers(trailersState: MutableState<Boolean>, enabled: Boolean) {
    trailersState.value = enabled
}

/**
 * Used by the trailers row in InterfaceSection. It flips the state and then stores the new value,
 * so the label and setting stay in step.
 */
private fun toggleBackgroundTrailers(settings: PlayerSettings, trailersState: MutableState<Boolean>) {
    setBackgroundTrailers(trailersState, !currentBackgroundTrailers(trailersState))
    settings.setBackgroundTrailers(currentBackgroundTrailers(trailersState))
}


private fun isRefreshing(refreshingState: MutableState<Boolean>): Boolean = refreshingState.value

/**
 * Internal rather than private, so code elsewhere in the module can also set this flag.
 */
internal fun setRefreshing(refreshingState: MutableState<Boolean>, refreshing: Boolean) {
    refreshingState.value = refreshing
}

private fun currentSyncResult(syncResultState: MutableState<Boolean?>): Boolean? = syncResultState.value

/**
 * Null means no sync result yet, true a successful sync, and false a failed one, matching how
 * DataSection picks its text.
 */
internal fun setSyncResult(syncResultState: MutableState<Boolean?>, result: Boolean?) {
    syncResultState.value = result
}

private fun currentRecentMinutes(recentMinutesState: MutableState<Long?>): Long? = recentMinutesState.value

private fun setRecentMinutes(recentMinutesState: MutableState<Long?>, minutes: Long?) {
    recentMinutesState.value = minutes
}

// Starts a catalog sync unless one is running or the catalog was updated recently.
private fun refreshRecentMinutes(
    catalog: CatalogRepository,
    scope: CoroutineScope,
    recentMinutesState: MutableState<Long?>,
    refreshingState: MutableState<Boolean>,
    syncResultState: MutableState<Boolean?>,
) {
    // Recomputed before the check, so a recent lastSync shows as "updated N minutes ago" even when
    // no sync starts.
    setRecentMinutes(recentMinutesState, recentlyUpdatedMinutes(catalog.lastSync()))
    // A sync starts only when none is running and the last success is missing or at least 30
    // minutes old.
    if (!isRefreshing(refreshingState) && currentRecentMinutes(recentMinutesState) == null) {
        // Set before launching, so a second call that comes before the coroutine runs does not
        // start another sync.
        setRefreshing(refreshingState, true)
        scope.launch {
            refreshCatalog(catalog, syncResultState, refreshingState)
        }
    }
}

private fun currentClearState(clearStateState: MutableState<Int>): Int = clearStateState.value

private fun setClearState(clearStateState: MutableState<Int>, state: Int) {
    clearStateState.value = state
}

// First click asks for confirmation, the second clears the history.
private fun cycleClearState(onClearHistory: () -> Unit, clearStateState: MutableState<Int>) {
    // From state 0 or 2 a click arms (1); only a click while armed clears and moves to 2. This is
    // the same rule as the inline clear-history row.
    if (currentClearState(clearStateState) == 1) {
        onClearHistory()
        setClearState(clearStateState, 2)
    } else {
        setClearState(clearStateState, 1)
    }
}
