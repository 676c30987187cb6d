/*
 * Composable building blocks for the TV screens: a channel card, a focusable option row, a section
 * heading, a centred empty-state message, and two modifiers for touch taps and for focus gain.
 * SelectableItem sends remote-control clicks through the Surface and touch taps through touchClick
 * to the same callbacks, and can report focus through onFocusGained. Colours come from
 * AromaColors, except the selected marker, which uses the theme's primary colour. None of these
 * elements hold state across recompositions, so what they show follows only from their parameters.
 */
package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.welvezo.tvplayer.core.designsystem.AromaColors

/** Channel tile with an optional logo and subtitle under the name. */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun ChannelCard(
    name: String,
    logoUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 170.dp,
    height: Dp = 96.dp,
    subtitle: String? = null,
    onLongClick: (() -> Unit)? = null,
) {
    // When focused, the card grows to 105% and draws a 2dp focus border whose 8dp radius matches
    // the card shape, so the outline follows the rounded corners.
    Card(
        onClick = onClick,
        modifier = modifier.width(width).height(height),
        onLongClick = onLongClick,
        shape = CardDefaults.shape(shape = RoundedCornerShape(8.dp)),
        colors = CardDefaults.colors(containerColor = AromaColors.surfaceRaised),
        scale = CardDefaults.scale(focusedScale = 1.05f),
        border = CardDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, AromaColors.focus),
                shape = RoundedCornerShape(8.dp),
            ),
        ),
    ) {
        // Contents are centred on both axes inside 8dp of padding, so a card without a logo or
        // subtitle shows only its name in the middle.
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Without a logo the spacer is skipped too, so no gap sits above the name.
            if (logoUrl != null) {
                // The logo asks for 45% of the card height (43.2dp at the default 96dp).
                // weight(1f, fill = false) lets it shrink once the unweighted text rows have taken
                // their space, without stretching it to fill the column.
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier.weight(1f, fill = false).height(height * 0.45f),
                    contentScale = ContentScale.Fit,
                )
                // A 4dp gap separates the logo from the name.
                Spacer(Modifier.height(4.dp))
            }
            Text(
                text = name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = AromaColors.text,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            // Only null hides the subtitle; unlike SelectableItem, a blank string still adds a
            // text line.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = AromaColors.textMuted,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Focusable row used for option pickers and lists.
 *
 * A non-blank [subtitle] is shown dimmed below the label. When the row width is
 * bounded, the label takes the remaining space and [value] is capped to part
 * of the row width.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun SelectableItem(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    value: String? = null,
    leadingIcon: ImageVector? = null,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    onFocused: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    maxLines: Int = 1,
    subtitle: String? = null,
) {
    // Taps and long presses from touch input also go through touchClick.
    Surface(
        onClick = onClick,
        modifier = modifier
            .touchClick(onClick, onLongClick)
            .let { m -> if (onFocused != null) m.onFocusGained(onFocused) else m },
        onLongClick = onLongClick,
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) AromaColors.surfaceRaised else Color.Transparent,
            contentColor = if (selected) AromaColors.text else AromaColors.textMuted,
            // Focused: the text colour fills the row and the label takes the background colour.
            focusedContainerColor = AromaColors.text,
            focusedContentColor = AromaColors.background,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        // Measure the width the parent actually granted this row so a trailing
        // value can be capped relative to it.
        BoxWithConstraints {
            // The width is unbounded, for example inside a horizontally scrolling parent. In that
            // case maxWidth is infinite, so no weight or width cap is applied.
            val bounded = constraints.hasBoundedWidth
            val rowWidth = maxWidth
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                if (leadingIcon != null) {
                    Icon(
                        imageVector = leadingIcon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                }
                // In a Row, weighted children are measured after the unweighted ones, so the value
                // and marker get their width first and a long label is ellipsized into what
                // remains. With fill = false, a short label keeps its natural width, so the value
                // sits right after it (Arrangement.Start) rather than at the far edge.
                val labelModifier = if (bounded) Modifier.weight(1f, fill = false) else Modifier
                // A blank subtitle is treated the same as a missing one.
                if (subtitle.isNullOrBlank()) {
                    Text(
                        text = label,
                        modifier = labelModifier,
                        fontSize = 13.sp,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                    )
                } else {
                    // Label above a dimmed subtitle; the column takes the label's weight.
                    Column(
                        modifier = labelModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Only the label follows maxLines; the subtitle below stays at one line.
                        Text(
                            text = label,
                            fontSize = 13.sp,
                            maxLines = maxLines,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = subtitle,
                            fontSize = 11.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.alpha(0.75f),
                        )
                    }
                }
                // With a bounded 400dp row, the value is capped at 180dp. rowWidth is the
                // BoxWithConstraints width, which includes the row's 24dp of horizontal padding.
                if (value != null) {
                    Spacer(Modifier.width(10.dp))
                    // Cap the trailing value at 45% of the row when the width is bounded.
                    val trailingModifier = if (bounded) {
                        Modifier.widthIn(max = rowWidth * 0.45f)
                    } else {
                        Modifier
                    }
                    Text(
                        text = value,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = trailingModifier,
                    )
                }
                // Selected marker: a small bar in the primary colour.
                if (selected) {
                    // The marker comes after any value and is a 3dp by 14dp bar, so selected rows
                    // are marked even while focused.
                    Spacer(Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .size(width = 3.dp, height = 14.dp)
                            .background(MaterialTheme.colorScheme.primary),
                    )
                }
            }
        }
    }
}

/**
 * Tap and long-press handling through pointer input, without the press
 * indication of [androidx.compose.foundation.clickable].
 */
fun Modifier.touchClick(
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
): Modifier = pointerInput(onClick, onLongClick) {
    // pointerInput is keyed on both lambdas, so gesture detection restarts with the new callbacks
    // when either instance changes. With a null onLongClick, onLongPress is null and long presses
    // are not reported as such.
    detectTapGestures(
        onTap = { onClick() },
        onLongPress = onLongClick?.let { longClick -> { _: Offset -> longClick() } },
    )
}

/** Calls [action] whenever the focus state changes and the element is focused. */
fun Modifier.onFocusGained(action: () -> Unit): Modifier =
    onFocusChanged { if (it.isFocused) action() }

/**
 * The padding is applied after the caller's modifier, so it sits inside any size or background
 * that the caller sets.
 */
@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    // The heading is larger (16sp) than row and card text and uses the full text colour.
    Text(
        text = title,
        modifier = modifier.padding(vertical = 6.dp),
        color = AromaColors.text,
        fontSize = 16.sp,
    )
}

/**
 * A centred message for when a list or screen has nothing to show.
 */
@Composable
fun EmptyState(message: String, modifier: Modifier = Modifier) {
    // fillMaxSize has no effect on an axis where the parent is unbounded, such as a scrolling
    // column; there the message is centred only across the bounded axis.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The message may wrap over several lines, which are centred; it has no line limit or
        // ellipsis.
        Text(message, color = AromaColors.textMuted, fontSize = 16.sp, textAlign = TextAlign.Center)
    }
}
