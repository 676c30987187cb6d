@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.settings.PlayerSettings
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// This file holds one part of the settings screen's top-level functions: the state
// accessors, click handlers and restart helpers for the player, subtitle, smart route,
// interface, data, about and row sections. The following members are declared elsewhere
// in the file and are used here:
//
// fun PlayerSection(settings: PlayerSettings, composer: Composer?, changed: Int)
// fun SubtitlesAudioSection(settings: PlayerSettings, composer: Composer?, changed: Int)
// fun SmartRouteSection(settings: PlayerSettings, composer: Composer?, changed: Int)
// fun InterfaceSection(settings: PlayerSettings, composer: Composer?, changed: Int)
// fun recentlyUpdatedMinutes(lastSuccess: Long): Long?
// fun DataSection(catalog: CatalogRepository, onClearHistory: () -> Unit, composer: Composer?, changed: Int)
// fun AboutSection(versionName: String, supportWhatsapp: String, onSpeedTest: () -> Unit, composer: Composer?, changed: Int)
// fun InfoRow(label: String, value: String, ltrValue: Boolean, composer: Composer?, changed: Int, i: Int)
// fun ValueRow(label: String, value: String, modifier: Modifier?, onClick: () -> Unit, composer: Composer?, changed: Int, i: Int)
// fun currentLiveExtension(liveExtensionState: MutableState<String>): String
// fun setLiveExtension(liveExtensionState: MutableState<String>, value: String)
// fun currentAutoplay(autoplayState: MutableState<Boolean>): Boolean
// fun setAutoplay(autoplayState: MutableState<Boolean>, enabled: Boolean)
// fun currentResizeMode(resizeModeState: MutableState<Int>): Int
// fun setResizeMode(resizeModeState: MutableState<Int>, mode: Int)
// fun currentDecoder(decoderState: MutableState<String>): String
// fun setDecoder(decoderState: MutableState<String>, value: String)
// fun currentBufferLevel(bufferLevelState: MutableState<Int>): Int
// fun setBufferLevel(bufferLevelState: MutableState<Int>, level: Int)
// fun currentAutoFrameRate(autoFrameRateState: MutableState<Boolean>): Boolean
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
 * Any value other than "sw", including an unexpected one, becomes "sw". Only an exact "sw" turns
 * into "hw".
 */
private fun toggleDecoder(settings: PlayerSettings, decoderState: MutableState<String>) {
    setDecoder(decoderState, if (currentDecoder(decoderState) == "sw") "hw" else "sw")
    // Persisted from the state after it was set, so the stored setting always matches what the row
    // shows.
    settings.decoder = currentDecoder(decoderState)
}

private fun cycleBufferLevel(settings: PlayerSettings, bufferLevelState: MutableState<Int>) {
    // Levels run 0, 1, 2. From 2 the next click gives (2 + 1) % 3 = 0.
    setBufferLevel(bufferLevelState, (currentBufferLevel(bufferLevelState) + 1) % 3)
    settings.bufferLevel = currentBufferLevel(bufferLevelState)
}

private fun toggleAutoFrameRate(settings: PlayerSettings, autoFrameRateState: MutableState<Boolean>) {
    setAutoFrameRate(autoFrameRateState, !currentAutoFrameRate(autoFrameRateState))
    settings.autoFrameRate = currentAutoFrameRate(autoFrameRateState)
}

private fun toggleAutoReconnect(settings: PlayerSettings, autoReconnectState: MutableState<Boolean>) {
    setAutoReconnect(autoReconnectState, !currentAutoReconnect(autoReconnectState))
    settings.autoReconnect = currentAutoReconnect(autoReconnectState)
}

private fun cycleUserAgent(settings: PlayerSettings, userAgentState: MutableState<Int>) {
    // Wraps through every index of USER_AGENTS, so the stored index always points at an existing
    // entry as long as the list is not empty.
    setUserAgentIndex(userAgentState, (currentUserAgentIndex(userAgentState) + 1) % PlayerSettings.USER_AGENTS.size)
    settings.userAgentIndex = currentUserAgentIndex(userAgentState)
}

private fun toggleLiveExtension(settings: PlayerSettings, liveExtensionState: MutableState<String>) {
    // Anything other than "ts" becomes "ts". Only an exact "ts" switches to "m3u8".
    setLiveExtension(liveExtensionState, if (currentLiveExtension(liveExtensionState) == "ts") "m3u8" else "ts")
    settings.liveExtension = currentLiveExtension(liveExtensionState)
}

private fun toggleAutoplay(settings: PlayerSettings, autoplayState: MutableState<Boolean>) {
    setAutoplay(autoplayState, !currentAutoplay(autoplayState))
    settings.autoplayNextEpisode = currentAutoplay(autoplayState)
}

private fun cycleResizeMode(settings: PlayerSettings, resizeModeState: MutableState<Int>) {
    // Five modes, 0 to 4. Mode 4 wraps to (4 + 1) % 5 = 0.
    setResizeMode(resizeModeState, (currentResizeMode(resizeModeState) + 1) % 5)
    settings.resizeMode = currentResizeMode(resizeModeState)
}

private fun restartPlayerSection(settings: PlayerSettings, changed: Int, composer: Composer, force: Int) {
    // Setting the lowest bit of the changed mask tells Compose to recompose this section rather
    // than skip it.
    PlayerSection(settings, composer, updateChangedFlags(changed or 1))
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

private fun cycleAudioLanguage(languages: List<String>, settings: PlayerSettings, audioState: MutableState<String>) {
    setAudioLanguage(
        audioState,
        languages[(languages.indexOf(currentAudioLanguage(audioState)) + 1) % languages.size],
    )
    settings.preferredAudioLanguage = currentAudioLanguage(audioState)
}

private fun cycleSubtitleLanguage(languages: List<String>, settings: PlayerSettings, subtitleState: MutableState<String>) {
    setSubtitleLanguage(
        subtitleState,
        languages[(languages.indexOf(currentSubtitleLanguage(subtitleState)) + 1) % languages.size],
    )
    settings.preferredSubtitleLanguage = currentSubtitleLanguage(subtitleState)
}

private fun cycleSubtitleSize(settings: PlayerSettings, sizeState: MutableState<Int>) {
    // Four sizes, 0 to 3. Size 3 wraps to 0.
    setSubtitleSize(sizeState, (currentSubtitleSize(sizeState) + 1) % 4)
    settings.subtitleSize = currentSubtitleSize(sizeState)
}

private fun cycleSubtitleColor(settings: PlayerSettings, colorState: MutableState<Int>) {
    // Three colors, 0 to 2. Color 2 wraps to 0.
    setSubtitleColor(colorState, (currentSubtitleColor(colorState) + 1) % 3)
    settings.subtitleColor = currentSubtitleColor(colorState)
}

private fun cycleSubtitleBackground(settings: PlayerSettings, backgroundState: MutableState<Int>) {
    // Three backgrounds, 0 to 2. Background 2 wraps to 0.
    setSubtitleBackground(backgroundState, (currentSubtitleBackground(backgroundState) + 1) % 3)
    settings.subtitleBackground = currentSubtitleBackground(backgroundState)
}

private fun restartSubtitlesAudioSection(settings: PlayerSettings, changed: Int, composer: Composer, force: Int) {
    SubtitlesAudioSection(settings, composer, updateChangedFlags(changed or 1))
}

private fun currentRoute(routeState: MutableState<String>): String = routeState.value

private fun setRoute(routeState: MutableState<String>, route: String) {
    routeState.value = route
}

private fun toggleSmartRoute(settings: PlayerSettings, routeState: MutableState<String>) {
    // Anything other than "auto" becomes "auto". Only an exact "auto" switches to "direct".
    setRoute(routeState, if (currentRoute(routeState) == "auto") "direct" else "auto")
    settings.smartRouteMode = currentRoute(routeState)
}

private fun restartSmartRouteSection(settings: PlayerSettings, changed: Int, composer: Composer, force: Int) {
    SmartRouteSection(settings, composer, updateChangedFlags(changed or 1))
}

private fun currentChannelPreview(previewState: MutableState<Boolean>): Boolean = previewState.value

private fun setChannelPreview(previewState: MutableState<Boolean>, enabled: Boolean) {
    previewState.value = enabled
}

private fun toggleChannelPreview(settings: PlayerSettings, previewState: MutableState<Boolean>) {
    setChannelPreview(previewState, !currentChannelPreview(previewState))
    settings.channelPreview = currentChannelPreview(previewState)
}

private fun currentBackgroundTrailers(trailersState: MutableState<Boolean>): Boolean = trailersState.value

private fun setBackgroundTrailers(trailersState: MutableState<Boolean>, enabled: Boolean) {
    trailersState.value = enabled
}

private fun toggleBackgroundTrailers(settings: PlayerSettings, trailersState: MutableState<Boolean>) {
    setBackgroundTrailers(trailersState, !currentBackgroundTrailers(trailersState))
    settings.backgroundTrailers = currentBackgroundTrailers(trailersState)
}

private fun restartInterfaceSection(settings: PlayerSettings, changed: Int, composer: Composer, force: Int) {
    InterfaceSection(settings, composer, updateChangedFlags(changed or 1))
}

private fun isRefreshing(refreshingState: MutableState<Boolean>): Boolean = refreshingState.value

internal fun setRefreshing(refreshingState: MutableState<Boolean>, refreshing: Boolean) {
    refreshingState.value = refreshing
}

private fun currentSyncResult(syncResultState: MutableState<Boolean?>): Boolean? = syncResultState.value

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
    // Recomputed on every call, so the shown age follows the latest sync time even when no new
    // sync starts.
    setRecentMinutes(recentMinutesState, recentlyUpdatedMinutes(catalog.lastSync()))
    // A null value means the last sync is not recent. While a sync is already running, no second
    // one is started.
    if (!isRefreshing(refreshingState) && currentRecentMinutes(recentMinutesState) == null) {
        // Set before launching, so a repeated call made before the coroutine runs sees the flag
        // and does not start a second sync.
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
    // State 1 is the pending confirmation. Only a click made in that state runs the clear and
    // moves to 2.
    if (currentClearState(clearStateState) == 1) {
        onClearHistory()
        setClearState(clearStateState, 2)
    } else {
        // From any other state, 0 or the finished 2, a click asks for confirmation again instead
        // of clearing.
        setClearState(clearStateState, 1)
    }
}

private fun restartDataSection(
    catalog: CatalogRepository,
    onClearHistory: () -> Unit,
    changed: Int,
    composer: Composer,
    force: Int,
) {
    DataSection(catalog, onClearHistory, composer, updateChangedFlags(changed or 1))
}

private fun restartAboutSection(
    versionName: String,
    supportWhatsapp: String,
    onSpeedTest: () -> Unit,
    changed: Int,
    composer: Composer,
    force: Int,
) {
    AboutSection(versionName, supportWhatsapp, onSpeedTest, composer, updateChangedFlags(changed or 1))
}

private fun restartInfoRow(
    label: String,
    value: String,
    ltrValue: Boolean,
    changed: Int,
    default: Int,
    composer: Composer,
    force: Int,
) {
    // The default mask is passed through unchanged, so parameters left at their defaults keep them
    // when the row recomposes.
    InfoRow(label, value, ltrValue, composer, updateChangedFlags(changed or 1), default)
}

private fun restartValueRow(
    label: String,
    value: String,
    modifier: Modifier?,
    onClick: () -> Unit,
    changed: Int,
    default: Int,
    composer: Composer,
    force: Int,
) {
    // The default mask is passed through unchanged, as for InfoRow, so a null modifier keeps its
    // default on recomposition.
    ValueRow(label, value, modifier, onClick, composer, updateChangedFlags(changed or 1), default)
}
