/*
 * Holds the scale factor for a clickable surface's focused state.
 */
package androidx.tv.material3

class ClickableSurfaceScale(
    val focused: Float
)
