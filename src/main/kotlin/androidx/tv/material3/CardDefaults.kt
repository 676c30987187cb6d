/*
 * Builds the shape, color, scale and border holders that a card passes to a clickable surface,
 * using card-style defaults.
 */
package androidx.tv.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object CardDefaults {
    /**
     * Wraps the given shape, 8dp rounded corners by default, in a ClickableSurfaceShape.
     */
    fun shape(shape: Shape = RoundedCornerShape(8.dp)): ClickableSurfaceShape = ClickableSurfaceShape(shape)

    /**
     * Must run in composition because its defaults read the theme's surfaceVariant and
     * LocalContentColor; focused colors fall back to the resting ones.
     */
    @Composable
    fun colors(
        containerColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = LocalContentColor.current,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
    ): ClickableSurfaceColors {
        return ClickableSurfaceColors(
            containerColor,
            contentColor,
            focusedContainerColor,
            focusedContentColor,
        )
    }

    /**
     * Wraps focusedScale, 1.1f by default, in a ClickableSurfaceScale.
     */
    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
    ): ClickableSurfaceScale = ClickableSurfaceScale(focusedScale)

    fun border(
        border: Border? = null,
        focusedBorder: Border? = null,
    ): ClickableSurfaceBorder = ClickableSurfaceBorder(border, focusedBorder)
}
