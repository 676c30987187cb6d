/*
 * Holds the app's fixed palette; each literal is packed 0xAARRGGBB with full alpha, so none is
 * translucent.
 */
package com.welvezo.tvplayer.core.designsystem

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colour palette.
 */
object AromaColors {
    /**
     * Default accent: parseHexColor's fallback and AromaTheme's accent parameter.
     */
    val AromaOrange = Color(0xFFD85A30)
    val background = Color(0xFF141414)
    val sidebar = Color(0xFF1C1C1B)
    val surface = Color(0xFF1F1F1E)
    val surfaceRaised = Color(0xFF262624)
    val text = Color(0xFFF1EFE8)
    val textMuted = Color(0xFFB4B2A9)
    val textFaint = Color(0xFF888780)
    val star = Color(0xFFFAC775)
    val live = Color(0xFFA32D2D)
    val focus = Color.White
}
