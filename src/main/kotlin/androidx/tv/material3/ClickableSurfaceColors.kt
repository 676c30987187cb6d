/*
 * Holds container and content colors for the resting and focused states.
 */
package androidx.tv.material3

import androidx.compose.ui.graphics.Color

class ClickableSurfaceColors(
    val container: Color,
    val content: Color,
    val focusedContainer: Color,
    val focusedContent: Color,
)
