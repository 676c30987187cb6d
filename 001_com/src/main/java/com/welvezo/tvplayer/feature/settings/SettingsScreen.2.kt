package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.welvezo.tvplayer.core.data.settings.PlayerSettings

@Composable
private fun PlayerSection(settings: PlayerSettings) {
    // Each value is read from settings once and remembered, so later changes made to settings
    // outside this row are not shown until the section is recomposed from scratch. Each click
    // updates the local state first and then writes it back to settings.
    var liveExt by remember { mutableStateOf(settings.liveExtension) }
    var autoplay by remember { mutableStateOf(settings.autoplayNextEpisode) }
    var resizeMode by remember { mutableStateOf(settings.resizeMode) }
    var decoder by remember { mutableStateOf(settings.decoder) }
    // Must stay in 0..2, because it indexes a three-entry label list. Clicking cycles 0→1→2→0.
    var bufferLevel by remember { mutableStateOf(settings.bufferLevel) }
    var autoFrameRate by remember { mutableStateOf(settings.autoFrameRate) }
    var autoReconnect by remember { mutableStateOf(settings.autoReconnect) }
    // Must be a valid index into PlayerSettings.USER_AGENTS. Clicking wraps around using that
    // list's size.
    var userAgentIndex by remember { mutableStateOf(settings.userAgentIndex) }

    // Engine — read-only
    ValueRow(
        label = stringResource(R.string.settings_default_player),
        value = "VLC",
        onClick = { },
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

    // Auto Reconnect
    ValueRow(
        label = stringResource(R.string.settings_reconnect),
        value = stringResource(
            if (autoReconnect) R.string.settings_on else R.string.settings_off,
        ),
        onClick = {
            autoReconnect = !autoReconnect
            settings.autoReconnect = autoReconnect
        },
    )

    // User Agent
    ValueRow(
        label = stringResource(R.string.settings_user_agent),
        value = PlayerSettings.USER_AGENTS[userAgentIndex].first,
        onClick = {
            userAgentIndex = (userAgentIndex + 1) % PlayerSettings.USER_AGENTS.size
            settings.userAgentIndex = userAgentIndex
        },
    )

    // Live Extension
    ValueRow(
        label = stringResource(R.string.settings_live_format),
        value = if (liveExt == "ts") "MPEG-TS" else "HLS",
        onClick = {
            liveExt = if (liveExt == "ts") "m3u8" else "ts"
            settings.liveExtension = liveExt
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
            settings.autoplayNextEpisode = autoplay
        },
    )

    // Resize Mode
    ValueRow(
        label = stringResource(R.string.settings_resize),
        value = stringResource(
            when (resizeMode) {
                // Mode 0 and any unlisted value show Fit. Clicking cycles 0..4, so 4 wraps back to
                // 0 because (4 + 1) % 5 = 0.
                1 -> R.string.settings_resize_fill
                2 -> R.string.settings_resize_zoom
                3 -> R.string.settings_resize_16_9
                4 -> R.string.settings_resize_4_3
                else -> R.string.settings_resize_fit
            },
        ),
        onClick = {
            resizeMode = (resizeMode + 1) % 5
            settings.resizeMode = resizeMode
        },
    )
}
