/*
 * Shows a full-screen notice when playback fails or a live stream ends, with an animated amber
 * emblem, status text and a row of action buttons. MaintenanceScreen owns one infinite transition,
 * and its five animated floats drive the gear, the wrench, the ring, the status dots and the
 * hazard stripes. The private Stripes composable only draws from the progress value it is handed.
 * The live flag picks the heading and body texts, and the channel and speed-test buttons appear
 * only when their callbacks are non-null.
 */
package com.welvezo.tvplayer.feature.player

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import com.welvezo.tvplayer.core.designsystem.component.bidiLine

/**
 * Shared accent for the ring, gear, title, active dot and stripe bands; the tinted variants are
 * alpha copies of it.
 */
private val AMBER = Color(0xFFF2B33D)

/**
 * Full-screen *maintenance / error* interstitial with an animated emblem
 * (spinning gear + tilting wrench, pulsing ring) and action buttons to
 * retry / switch channel / open the speed test / exit.
 */
@Composable
fun MaintenanceScreen(
    title: String,
    /** `true` shows the "live stream ended" texts; `false` the playback error texts. */
    live: Boolean,
    onRetry: () -> Unit,
    onExit: () -> Unit,
    /** Channel list button, only shown when non-null. */
    onChannels: (() -> Unit)?,
    onSpeedTest: (() -> Unit)?,
    focusKey: Any?,
    modifier: Modifier = Modifier,
) {
    // Only the retry button is attached to this requester, so it is the button that receives
    // initial focus.
    val retryFocus = remember { FocusRequester() }
    // The effect reruns each time focusKey changes, so a caller can pull focus back to retry by
    // passing a new key; a null key skips the request. runCatching discards any exception from
    // requestFocus, such as when the requester is not yet attached.
    LaunchedEffect(focusKey) {
        if (focusKey != null) runCatching { retryFocus.requestFocus() }
    }

    // One transition gives all five animations a shared clock, and they stop together when the
    // screen leaves composition.
    val inf = rememberInfiniteTransition(label = "maintenance")
    // Spinning gear, tilting wrench, pulsing ring, scrolling hazard stripes
    // and sequenced status dots — all infinite so it never goes static.
    val gearAngle by inf.animateFloat(
        0f, 360f,
        infiniteRepeatable(tween(6000, easing = LinearEasing)), label = "gear",
    )
    // With RepeatMode.Reverse the wrench swings from -18 to 18 degrees and back, so a full rock
    // takes 1400 ms and never jumps.
    val wrenchTilt by inf.animateFloat(
        -18f, 18f,
        infiniteRepeatable(tween(700, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "wrench",
    )
    // Each cycle the ring scales from 0.55 up to 1.0 while its alpha falls from 1 to 0. The
    // restart to 0 therefore happens while the ring is fully transparent.
    val pulse by inf.animateFloat(
        0f, 1f,
        infiniteRepeatable(tween(2000, easing = LinearEasing)), label = "pulse",
    )
    // Stripes multiplies this by 2 * stripeW, so the bands move by one full pattern period per
    // cycle and the restart is seamless, to the left when reversed.
    val stripeShift by inf.animateFloat(
        0f, 1f,
        infiniteRepeatable(tween(1600, easing = LinearEasing)), label = "stripes",
    )
    // toInt turns this into dot index 0, 1 or 2, each held for 500 ms. The value 3 is reached only
    // at the cycle's end, where no dot matches.
    val dotPhase by inf.animateFloat(
        0f, 3f,
        infiniteRepeatable(tween(1500, easing = LinearEasing)), label = "dots",
    )

    // contentAlignment centers the Column, while the two Stripes override it with their own top
    // and bottom alignment.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF0D0F14), Color(0xFF1A1610), Color(0xFF0D0F14)),
                ),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Moving hazard stripes along the top and bottom edges.
        Stripes(stripeShift, Modifier.align(Alignment.TopCenter))
        // reverse runs the bottom strip in the opposite direction and moves its rule to the top
        // edge.
        Stripes(stripeShift, Modifier.align(Alignment.BottomCenter), reverse = true)

        // The width cap keeps the text and buttons compact on wide TV screens; the padding applies
        // inside that cap.
        Column(
            modifier = Modifier
                .widthIn(max = 760.dp)
                .padding(horizontal = 48.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Animated maintenance emblem: spinning gear + tilting wrench
            // over a pulsing ring.
            Box(modifier = Modifier.size(170.dp), contentAlignment = Alignment.Center) {
                // Pulsing ring.
                Box(
                    modifier = Modifier
                        .size(170.dp)
                        .scale(0.55f + 0.45f * pulse)
                        .alpha(1f - pulse)
                        .background(AMBER.copy(alpha = 0.25f), CircleShape),
                )
                // Static inner disc that stays behind the gear while the outer ring pulses.
                Box(
                    modifier = Modifier
                        .size(118.dp)
                        .background(AMBER.copy(alpha = 0.12f), CircleShape),
                )
                // Gear.
                Icon(
                    imageVector = Icons.Outlined.Settings,
                    contentDescription = null,
                    modifier = Modifier.size(96.dp).rotate(gearAngle),
                    tint = AMBER,
                )
                // Wrench over the gear, tilting.
                Icon(
                    imageVector = Icons.Outlined.Build,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .offset(38.dp, 38.dp)
                        .rotate(wrenchTilt),
                    tint = Color.White,
                )
            }

            // Heading for the "live stream ended" case when live is true, and for the playback
            // error case otherwise.
            Text(
                text = stringResource(if (live) R.string.player_maintenance_live else R.string.player_maintenance_vod),
                color = AromaColors.text,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            // A blank title is skipped entirely, so it takes no row and no 14 dp spacing in the
            // column.
            if (title.isNotBlank()) {
                Text(
                    text = bidiLine(title),
                    color = AMBER,
                    fontSize = 17.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Text(
                text = stringResource(
                    if (live) R.string.player_maintenance_body else R.string.player_maintenance_body_vod,
                ),
                color = AromaColors.textMuted,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
            )

            // Animated status line — three dots lighting up in sequence.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (i in 0..2) {
                    // For example, dotPhase 1.7 gives toInt 1, so the middle dot is lit in amber
                    // and grows from 8 to 10 dp.
                    val on = dotPhase.toInt() == i
                    Box(
                        modifier = Modifier
                            .size(if (on) 10.dp else 8.dp)
                            .background(if (on) AMBER else AromaColors.textFaint, CircleShape),
                    )
                }
                // Small extra gap so the label sits a little apart from the dots, beyond the row's
                // 8 dp spacing.
                Spacer(Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.player_maintenance_checking),
                    color = AromaColors.textFaint,
                    fontSize = 14.sp,
                )
            }

            // Adds 6 dp to the column's 14 dp spacing to separate the buttons from the status
            // line.
            Spacer(Modifier.height(6.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Retry and back are always present; the two optional buttons sit between them
                // when supplied.
                SelectableItem(
                    label = stringResource(R.string.player_retry),
                    selected = false,
                    onClick = onRetry,
                    modifier = Modifier.focusRequester(retryFocus),
                )
                // The channel list button is composed only when a callback exists, so there are no
                // dead buttons.
                if (onChannels != null) {
                    SelectableItem(
                        label = stringResource(R.string.player_channels),
                        selected = false,
                        onClick = onChannels,
                    )
                }
                // The speed-test label comes from the design-system module's resources rather than
                // this feature's own.
                if (onSpeedTest != null) {
                    SelectableItem(
                        label = stringResource(com.welvezo.tvplayer.core.designsystem.R.string.speed_button),
                        selected = false,
                        onClick = onSpeedTest,
                        leadingIcon = Icons.Outlined.Speed,
                    )
                }
                SelectableItem(
                    label = stringResource(R.string.player_back),
                    selected = false,
                    onClick = onExit,
                )
            }
        }
    }
}

/** Animated amber/dark hazard stripes sliding horizontally — an industrial
 *  "work in progress" band, capped + clipped so it reads as a decorative
 *  strip rather than a full-screen wallpaper. */
@Composable
private fun Stripes(progress: Float, modifier: Modifier, reverse: Boolean = false) {
    // clipToBounds stops slanted bands that start left of zero or run past the right edge from
    // drawing outside the 18 dp strip.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(18.dp)
            .clipToBounds(),
    ) {
        // With h as the strip height, stripeW is 2h and the pattern period is 2 * stripeW = 4h. At
        // 18 dp that is a 72 dp period.
        val stripeW = size.height * 2
        // progress 0 to 1 maps to a shift of 0 to 4h, which is one period, so frame 1 matches
        // frame 0. For example, progress 0.5 shifts the pattern by 2h, negated when reverse is
        // set.
        val shift = (if (reverse) -progress else progress) * stripeW * 2
        // The base is painted first so the bands are drawn over it.
        drawRect(Color(0xFF15120C)) // dark base
        // Paint amber diagonal bands sliding across the dark base.
        var x = -stripeW * 2 + shift
        // The start x = -4h + shift always lies at or left of 0 (from -4h to 0 forward, -8h to -4h
        // reversed), so the left edge is covered at any progress. Bands continue until one would
        // begin past width + stripeW.
        while (x < size.width + stripeW) {
            // The shape is a parallelogram h wide at every height, with its bottom edge from x to
            // x+h and its top edge from x+h to x+2h. This leaves a 3h dark gap before the next
            // band.
            val band = Path().apply {
                moveTo(x, size.height)
                lineTo(x + size.height, 0f)
                lineTo(x + size.height * 2, 0f)
                lineTo(x + size.height, size.height)
                close()
            }
            drawPath(band, AMBER.copy(alpha = 0.85f))
            // Advances by one full period of 4h, matching the shift range so motion and spacing
            // line up.
            x += stripeW * 2
        }
        // Thin amber rule on the edge facing the content.
        val lineY = if (reverse) 0f else size.height
        // The rule is drawn after the bands so it stays visible on top of them.
        drawLine(AMBER.copy(alpha = 0.4f), Offset(0f, lineY), Offset(size.width, lineY))
    }
}
