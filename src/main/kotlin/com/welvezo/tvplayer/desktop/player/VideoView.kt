package com.welvezo.tvplayer.desktop.player

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Draws LibVLC frames on a Compose Canvas. Scaling modes (resizeMode):
 * 0 FIT (fit inside, with bars), 1 FILL (stretch), 2 ZOOM (fill, cropping the edges),
 * 3 FIXED_16_9, 4 FIXED_4_3.
 */
@Composable
fun VideoView(engine: VlcEngine, resizeMode: Int, modifier: Modifier = Modifier) {
    val fq = FilterQuality.Low
    Box(modifier.background(Color.Black).clipToBounds()) {
        // without a frame nothing is drawn and the black background stays
        val img = engine.frame ?: return@Box
        Canvas(Modifier.matchParentSize()) {
            val cw = size.width
            val ch = size.height
            val stream = img.width.toFloat() / img.height
            val target = when (resizeMode) {
                1 -> cw to ch
                // ZOOM takes the larger width so the image covers both sides of the box, and
                // clipToBounds cuts the overflow. For a 1000x500 box and a 4:3 stream the width is
                // 1000 and the height 750.
                2 -> { val f = maxOf(cw, ch * stream); f to f / stream }
                // Fixed modes ignore the stream's own ratio and letterbox the frame to 16:9 or
                // 4:3.
                3 -> { val f = minOf(cw, ch * (16f / 9f)); f to f / (16f / 9f) }
                4 -> { val f = minOf(cw, ch * (4f / 3f)); f to f / (4f / 3f) }
                else -> { val f = minOf(cw, ch * stream); f to f / stream } // FIT
            }
            val (tw, th) = target
            // Offsets turn negative when the target is larger than the box, which centers the
            // cropped part.
            val x = ((cw - tw) / 2).roundToInt()
            val y = ((ch - th) / 2).roundToInt()
            drawImage(img, dstOffset = IntOffset(x, y), dstSize = IntSize(tw.roundToInt(), th.roundToInt()), filterQuality = fq)
        }
    }
}
