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
 * Each content lambda is stored once in this object, so callers get the same instance on every
 * recomposition instead of building a new one each time. The labels are looked up with
 * stringResource inside the lambdas, not when the object is created, so they are resolved during
 * composition from the current resource environment. The empty-state rows pass an empty click
 * handler, so tapping them does nothing.
 */
object ComposableSingletonsPlayerScreenKt {
    // Skip-intro button content.
    internal val `lambda$108893114`: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(Res.string.player_skip_intro))
    }

    // Next-episode button content (icon + text).
    internal val `lambda$453427299`: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Filled.SkipNext, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(stringResource(Res.string.player_next_episode))
    }

    // White "Back" icon.
    internal val `lambda$1192075348`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(Res.string.player_back),
            tint = Color.White
        )
    }

    // White "Settings" icon.
    internal val `lambda$575681820`: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Settings,
            contentDescription = stringResource(Res.string.player_settings),
            tint = Color.White
        )
    }

    // Empty-state row of the track list; clicking does nothing.
    internal val `lambda$_356896311`: @Composable (LazyItemScope.() -> Unit) = {
        PanelRow(stringResource(Res.string.player_no_tracks), false) {}
    }

    // Empty-state row of the subtitle list; clicking does nothing.
    internal val `lambda$897885706`: @Composable (LazyItemScope.() -> Unit) = {
        PanelRow(stringResource(Res.string.player_no_subtitles), false) {}
    }
}
