/*
 * Draws a focus-aware clickable box. One interaction source feeds both the click handling and the
 * focus state, and that state picks the scale, border, container colour and content colour on each
 * recomposition.
 */
package androidx.tv.material3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale

/**
 * A clickable, focusable surface: it takes the focused colours, scale and border of its
 * parameters while it holds focus, and the resting ones otherwise.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered so the same source survives recomposition; combinedClickable reports focus
    // changes into it.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val edge = if (focused) border.focused else border.border
    // Modifier order matters here. Scale comes first, so border, clip and background grow
    // together. The border comes before the clip, so it is not cut off and follows its own shape.
    // No indication is drawn, so focus shows only through these values.
    Box(
        modifier = modifier
            .scale(if (focused) scale.focused else 1f)
            .then(if (edge != null) Modifier.border(edge.border, edge.shape) else Modifier)
            .clip(shape.shape)
            .background(if (focused) colors.focusedContainer else colors.container, shape.shape)
            .combinedClickable(
                interactionSource = interaction,
                indication = null,
                enabled = enabled,
                onLongClick = onLongClick,
                onClick = onClick,
            ),
        propagateMinConstraints = true,
    ) {
        // Provides the content colour, so Text and Icon defaults inside pick the focused or
        // resting colour.
        CompositionLocalProvider(
            LocalContentColor provides if (focused) colors.focusedContent else colors.content,
        ) { content() }
    }
}
