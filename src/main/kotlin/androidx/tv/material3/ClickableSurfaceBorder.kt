/*
 * Pairs a resting border and a focused border; either may be null.
 */
package androidx.tv.material3

class ClickableSurfaceBorder(
    val border: Border?,
    val focused : Border?
)
