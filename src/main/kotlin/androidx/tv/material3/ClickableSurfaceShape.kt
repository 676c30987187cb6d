/*
 * Wraps one shape for a clickable surface, as the defaults builders produce.
 */
package androidx.tv.material3

import androidx.compose.ui.graphics.Shape

class ClickableSurfaceShape(
    val shape: Shape
)
