/*
 * Wraps UI content in the app's dark theme: the accent goes to AromaTheme, then into a Material 3
 * dark color scheme built from the AromaColors palette, and finally text color and text style are
 * supplied to all descendants. Those locals are provided inside MaterialTheme's content, so they
 * override the text style MaterialTheme itself provides.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.AromaTheme

/**
 * The accent fills both the primary and secondary roles. Their containers use the accent at 22%
 * alpha, so they show as translucent tints over the background.
 */
@Composable
fun MobileTheme(
    accent: Color,
    content: @Composable () -> Unit,
) {
    AromaTheme(accent = accent) {
        // Surface containers rise from background (lowest) through sidebar (low and default) and
        // surface (high) to surfaceRaised (highest). Roles not listed keep the darkColorScheme
        // defaults. Left and Right alignment are absolute, so each is picked from the layout
        // direction, while TextDirection.Content lets each string's characters decide its
        // direction.
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = accent,
                onPrimary = Color.White,
                primaryContainer = accent.copy(alpha = .22f),
                onPrimaryContainer = AromaColors.text,
                secondary = accent,
                onSecondary = Color.White,
                secondaryContainer = accent.copy(alpha = .22f),
                onSecondaryContainer = AromaColors.text,
                background = AromaColors.background,
                onBackground = AromaColors.text,
                surface = AromaColors.background,
                onSurface = AromaColors.text,
                surfaceVariant = AromaColors.surfaceRaised,
                onSurfaceVariant = AromaColors.textMuted,
                outline = Color(0xFF444441),
                error = Color(0xFFE24B4A),
                outlineVariant = Color(0xFF2E2E2C),
                surfaceContainerLow = AromaColors.sidebar,
                surfaceContainer = AromaColors.sidebar,
                surfaceContainerHigh = AromaColors.surface,
                surfaceContainerHighest = AromaColors.surfaceRaised,
                surfaceContainerLowest = AromaColors.background,
            ),
            content = {
                // Align text to the start edge of the current layout direction
                val layoutDirection = LocalLayoutDirection.current
                val textStyle = LocalTextStyle.current.copy(
                    textAlign = if (layoutDirection == LayoutDirection.Rtl) TextAlign.Right else TextAlign.Left,
                    textDirection = TextDirection.Content,
                )

                CompositionLocalProvider(
                    LocalContentColor provides AromaColors.text,
                    LocalTextStyle provides textStyle,
                    content = content,
                )
            },
        )
    }
}
