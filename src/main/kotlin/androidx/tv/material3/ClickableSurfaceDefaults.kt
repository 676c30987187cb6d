/*
 * Builds default shape, color, scale and border holders for a clickable surface; only colors reads
 * the theme, so only it must run in composition.
 */
package androidx.tv.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ClickableSurfaceDefaults {
    /**
     * focusedShape and pressedShape default to shape; the returned holder wraps shape.
     */
    fun shape(
        shape: Shape = RoundedCornerShape(8.dp),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
    ): ClickableSurfaceShape = ClickableSurfaceShape(shape)

    /**
     * By default the container is transparent at rest and onSurface when focused, with
     * surface-colored content; pressed colors default to the focused ones.
     */
    @Composable
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = LocalContentColor.current,
        focusedContainerColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
    ): ClickableSurfaceColors {
        return ClickableSurfaceColors(
            containerColor,
            contentColor,
            focusedContainerColor,
            focusedContentColor,
        )
    }

    /**
     * Wraps focusedScale, 1.1f by default; pressedScale defaults to the resting scale.
     */
    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
    ): ClickableSurfaceScale = ClickableSurfaceScale(focusedScale)

    /**
     * Both borders default to null, and pressedBorder falls back to focusedBorder.
     */
    fun border(
        border: Border? = null,
        focusedBorder: Border? = null,
        pressedBorder: Border? = focusedBorder,
    ): ClickableSurfaceBorder = ClickableSurfaceBorder(border, focusedBorder)
}
