package com.welvezo.tvplayer.core.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app-wide theme wrapper. It composes [content] directly; [accent] is
 * accepted but not applied.
 */
@Composable
fun AromaTheme(
    accent: Color = AromaColors.AromaOrange,
    content: @Composable () -> Unit,
) {
    // content inherits only the composition locals the caller already provides.
    content()
}
