package com.welvezo.tvplayer.core.designsystem

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colour palette.
 */
object AromaColors {
    /**
     * Also the default fallback of parseHexColor and the default accent of AromaTheme.
     */
    val AromaOrange = Color(0xFFD85A30)
    val Background = Color(0xFF141414)
    val Sidebar = Color(0xFF1C1C1B)
    val Surface = Color(0xFF1F1F1E)
    val SurfaceRaised = Color(0xFF262624)
    val Text = Color(0xFFF1EFE8)
    val TextMuted = Color(0xFFB4B2A9)
    val TextFaint = Color(0xFF888780)
    val Star = Color(0xFFFAC775)
    val Live = Color(0xFFA32D2D)
    val Focus = Color.White
}
