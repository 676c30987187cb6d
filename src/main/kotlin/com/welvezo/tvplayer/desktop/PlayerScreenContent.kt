/*
 * Supplies the fixed content slots of the player screen's controls as composable lambdas: button
 * bodies, white top-bar icons and placeholder rows for empty track and subtitle lists. Every label
 * and icon description is read with stringResource while composing, so the text follows the
 * current locale. The lambda receiver types limit where each piece can be used: RowScope content
 * goes into row-shaped slots such as button content, and LazyItemScope rows only inside a lazy
 * list's item block.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.player_back
import com.welvezo.tvplayer.desktop.res.player_next_episode
import com.welvezo.tvplayer.desktop.res.player_no_subtitles
import com.welvezo.tvplayer.desktop.res.player_no_tracks
import com.welvezo.tvplayer.desktop.res.player_settings
import com.welvezo.tvplayer.desktop.res.player_skip_intro

import org.jetbrains.compose.resources.stringResource

/**
 * Each val is created once with the object, so every call site receives the same lambda. The
 * next-episode icon passes a null contentDescription, which marks it as decorative because its
 * text label sits beside it; the back and settings icons stand alone, so they carry their own
 * descriptions.
 */
object PlayerScreenContent {
    // Skip-intro button content.
    internal val skipIntroContent: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(Res.string.player_skip_intro))
    }

    // Next-episode button content (icon + text).
    internal val nextEpisodeContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Filled.SkipNext, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(stringResource(Res.string.player_next_episode))
    }

    // White "Back" icon.
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(Res.string.player_back),
            tint = Color.White
        )
    }

    // White "Settings" icon.
    internal val settingsIcon: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Settings,
            contentDescription = stringResource(Res.string.player_settings),
            tint = Color.White
        )
    }

    // Empty-state row of the track list; clicking does nothing.
    internal val noTracksRow: @Composable (LazyItemScope.() -> Unit) = {
        PanelRow(stringResource(Res.string.player_no_tracks), false) {}
    }

    // Empty-state row of the subtitle list; clicking does nothing.
    internal val noSubtitlesRow: @Composable (LazyItemScope.() -> Unit) = {
        PanelRow(stringResource(Res.string.player_no_subtitles), false) {}
    }
}
