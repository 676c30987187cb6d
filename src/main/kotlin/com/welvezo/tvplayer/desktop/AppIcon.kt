package com.welvezo.tvplayer.desktop

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * The Aroma mark: a dark rounded tile with an "A"-shaped mark drawn in the given
 * accent color, scaled from a 108-unit design grid.
 */
class AppIcon(private val accent: Color) : Painter() {
    override val intrinsicSize = Size(108f, 108f)

    override fun DrawScope.onDraw() {
        // Grid-to-pixel scale from the shorter side; a 216-pixel icon gives s = 2 and a 48-pixel
        // corner radius.
        val s = size.minDimension / 108f
        drawRoundRect(Color(0xFF141414), cornerRadius = CornerRadius(24f * s))
        drawPath(
            Path().apply {
                moveTo(30f * s, 80f * s); lineTo(54f * s, 28f * s); lineTo(78f * s, 80f * s)
                // Inner edge back up to (54,52), leaving 12-unit-wide legs and no crossbar.
                lineTo(66f * s, 80f * s); lineTo(54f * s, 52f * s); lineTo(42f * s, 80f * s)
                close()
            },
            accent,
        )
    }
}
