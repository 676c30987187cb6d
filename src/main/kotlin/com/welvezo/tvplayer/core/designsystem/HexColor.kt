package com.welvezo.tvplayer.core.designsystem

import androidx.compose.ui.graphics.Color

/**
 * Parses a hex colour string (`#RRGGBB` or `#AARRGGBB`) into a [Color],
 * returning [fallback] for malformed input.
 */
fun parseHexColor(hex: String, fallback: Color = AromaColors.AromaOrange): Color {
    return try {
        val cleaned = hex.trim().removePrefix("#")
        val value = cleaned.toLong(16)
        when (cleaned.length) {
            // Six digits get an opaque alpha, so "D85A30" becomes 0xFFD85A30; eight digits keep
            // their own alpha byte.
            6 -> Color(0xFF000000L or value)
            8 -> Color(value)
            else -> fallback
        }
    } catch (t: Throwable) {
        fallback
    }
}
