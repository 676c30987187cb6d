/*
 * Encodes the text into a zxing QR bit matrix, once per distinct string, and paints each set
 * module as a black square on a padded white rounded card. The cell size comes from the canvas
 * width, so the code fills the inner area.
 */
package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** Draws the QR code for a string on a [Canvas]; if encoding fails, the field stays blank. */
@Composable
fun QrCode(text: String, modifier: Modifier = Modifier, size: Dp = 170.dp) {
    // Keyed on text, so encoding reruns only when the string changes; any exception from the
    // writer becomes null.
    val matrix: BitMatrix? = remember(text) {
        runCatching {
            // A zero width and height with margin 0 yield one matrix cell per module; the padding
            // supplies the white quiet zone instead.
            QRCodeWriter().encode(
                text, BarcodeFormat.QR_CODE, 0, 0,
                mapOf(
                    EncodeHintType.MARGIN to 0,
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
                    EncodeHintType.CHARACTER_SET to "UTF-8",
                )
            )
        }.getOrNull()
    }
    // Black modules on a white field with padding.
    Canvas(
        modifier
            .size(size)
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(10.dp)
    ) {
        if (matrix == null) return@Canvas
        // E.g. a 150 px inner width and 25 modules give 6 px cells.
        val cell = this.size.width / matrix.width
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix[x, y]) {
                // Half a pixel of overlap keeps fractional cell edges from leaving seams between
                // neighbours.
                drawRect(Color.Black, topLeft = Offset(x * cell, y * cell), size = Size(cell + 0.5f, cell + 0.5f))
            }
        }
    }
}
