package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.data.settings.PlayerSettings
import com.welvezo.tvplayer.core.designsystem.AromaColors
import java.util.Locale

@Composable
private fun SubtitlesAudioSection(settings: PlayerSettings) {
    // The list order is the cycle order. Null comes first and shows as Auto for audio and Off for
    // subtitles.
    val langs = listOf(null, "ar", "en", "fr", "tr", "es", "hi")

    // Display name for a language code; null means no explicit choice.
    fun label(code: String?): String? = code?.let { Locale(it).displayLanguage }

    // Each value is read from settings once. Every click updates this local copy and writes it
    // back.
    var audio by remember { mutableStateOf(settings.preferredAudioLanguage) }
    var subs by remember { mutableStateOf(settings.preferredSubtitleLanguage) }
    var size by remember { mutableStateOf(settings.subtitleSize) }
    var color by remember { mutableStateOf(settings.subtitleColor) }
    var background by remember { mutableStateOf(settings.subtitleBackground) }

    val auto = stringResource(R.string.settings_lang_auto)
    val pickAudio = remember(settings) {
        {
            // A stored code missing from langs gives index -1, which is treated as 0, so the next
            // pick is "ar". From "hi" at index 6, (6 + 1) % 7 wraps back to null.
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

    // The stored size is used directly as an index into this list, so it must stay within 0..3.
    val sizes = listOf(
        R.string.settings_sub_small,
        R.string.settings_sub_medium,
        R.string.settings_sub_large,
        R.string.settings_sub_xlarge,
    )
    val pickSize = remember(settings) {
        {
            // The modulus 4 matches sizes.size, so 3 wraps to 0.
            size = (size + 1) % 4
            settings.setSubtitleSize(size)
        }
    }
    ValueRow(
        stringResource(R.string.settings_sub_size),
        stringResource(sizes[size]),
        onClick = pickSize,
    )

    // The stored color is used directly as an index, so it must stay within 0..2.
    val colors = listOf(
        R.string.settings_sub_white,
        R.string.settings_sub_yellow,
        R.string.settings_sub_cyan,
    )
    val pickColor = remember(settings) {
        {
            // The modulus 3 matches colors.size and must change with it.
            color = (color + 1) % 3
            settings.setSubtitleColor(color)
        }
    }
    ValueRow(
        stringResource(R.string.settings_sub_color),
        stringResource(colors[color]),
        onClick = pickColor,
    )

    val backgrounds = listOf(
        R.string.settings_sub_bg_none,
        R.string.settings_sub_bg_shaded,
        R.string.settings_sub_bg_black,
    )
    val pickBackground = remember(settings) {
        {
            // The modulus 3 matches backgrounds.size, so 2 wraps to 0.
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
    var route by remember { mutableStateOf(settings.smartRouteMode) }

    val toggle = remember(settings) {
        {
            // Any value other than "auto" counts as manual, so a click from it always sets "auto".
            route = if (route == "auto") "manual" else "auto"
            settings.setSmartRouteMode(route)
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
