/*
 * Runs a network speed test inside a dialog and shows its progress and verdict. SpeedTestDialog
 * holds the dialog state: current stage, partial result, finished and rate-limited flags, and an
 * attempt counter. The run callback fills that state as each stage reports the result so far.
 * Incrementing the attempt counter restarts the measurement effect, and a second effect moves
 * focus to Close after each finish. Measure draws one row whose text and colour depend on whether
 * a value exists, the row is active, or its stage was passed. Rating turns the download figure
 * into a three-level verdict, and mbps formats speeds.
 */
package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvezo.tvplayer.core.designsystem.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.tv.material3.Text

import com.welvezo.tvplayer.core.data.remote.SpeedResult
import com.welvezo.tvplayer.core.data.remote.SpeedStage
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.desktop.NavDialog

import java.util.Locale

// Speed-test dialog. Runs the test when it opens, shows ping, download and upload as they arrive,
// then a rating with Close and Refresh.
@Composable
fun SpeedTestDialog(
    run: suspend (onStage: (SpeedStage, SpeedResult) -> Unit) -> SpeedResult?,
    onClose: () -> Unit,
) {
    // stage and res are written from inside the run callback, so each reported stage recomposes
    // the rows while the test is still running.
    var stage by remember { mutableStateOf(SpeedStage.Ping) }
    var res by remember { mutableStateOf(SpeedResult()) }
    var finished by remember { mutableStateOf(false) }
    /** Set when the run returned no result: Refresh is hidden and a note shows instead. */
    var rateLimited by remember { mutableStateOf(false) }
    // The measurement effect is keyed on this counter, so changing it cancels any running pass and
    // starts a new one; this is how Refresh reruns the test.
    var attempt by remember { mutableIntStateOf(0) }
    // Focus is moved to Close once the test has finished.
    val closeFocus = remember { FocusRequester() }

    // Runs on first composition and again for each new attempt value. previous and wasShown are
    // captured before the reset, because the reset wipes res and both flags.
    LaunchedEffect(attempt) {
        val previous = res
        // Only a result that was actually shown is worth restoring.
        val wasShown = finished && !rateLimited
        finished = false
        rateLimited = false
        stage = SpeedStage.Ping
        res = SpeedResult()
        // The callback assigns stage and res directly, so partial figures appear while run is
        // still suspended.
        val result = run { s, r -> stage = s; res = r }
        // A null return is treated as rate limiting. For example, if the last pass finished with
        // figures and this one returns null, the old figures come back together with the wait
        // note. If the last pass was itself blank, res stays the empty default.
        if (result == null) {
            rateLimited = true
            // Keep what the last completed pass showed.
            if (wasShown) res = previous
        } else {
            // The returned result replaces whatever the callback reported last.
            res = result
        }
        // Set last, so the rating, buttons and focus effect only appear after run has returned.
        finished = true
    }
    // Once finished, wait a frame so Close is laid out, then focus it.
    LaunchedEffect(finished) {
        if (finished) {
            withFrameNanos { }
            // runCatching discards any exception from requestFocus, so a failed focus request
            // leaves the dialog usable without focus.
            runCatching { closeFocus.requestFocus() }
        }
    }

    // usePlatformDefaultWidth is off, so the platform's default dialog width does not constrain
    // the fixed 720 dp column.
    NavDialog(onClose, DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .width(720.dp)
                .background(AromaColors.sidebar, RoundedCornerShape(14.dp))
                .padding(28.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                stringResource(R.string.speed_title),
                fontSize = 22.sp,
                color = AromaColors.text,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.size(4.dp))

            val running = !finished
            // Nothing measured and no result returned: rows are not marked as reached and no
            // rating is shown.
            val blank = rateLimited && res == SpeedResult()

            // A row counts as reached once the test has finished or the stage has moved past it.
            // For example, with Download as the current stage, Ping is reached, Download is active
            // and Upload is neither. This relies on SpeedStage's declaration order. Ping shows a
            // jitter of 0 when jitterMs is null.
            Measure(
                label = stringResource(R.string.speed_ping),
                active = running && stage == SpeedStage.Ping,
                reached = !blank && (finished || stage.ordinal > SpeedStage.Ping.ordinal),
                value = res.pingMs?.let { stringResource(R.string.speed_ping_value, it, res.jitterMs ?: 0) },
            )
            Measure(
                label = stringResource(R.string.speed_download),
                active = running && stage == SpeedStage.Download,
                reached = !blank && (finished || stage.ordinal > SpeedStage.Download.ordinal),
                value = res.downloadMbps?.let { mbps(it) },
                big = true,
            )
            Measure(
                label = stringResource(R.string.speed_upload),
                active = running && stage == SpeedStage.Upload,
                reached = !blank && (finished || stage.ordinal > SpeedStage.Upload.ordinal),
                value = res.uploadMbps?.let { mbps(it) },
            )
            // Link type, when known.
            res.wifi?.let { onWifi ->
                Measure(
                    label = stringResource(R.string.speed_connection),
                    active = false,
                    reached = true,
                    value = stringResource(if (onWifi) R.string.speed_wifi else R.string.speed_cable),
                )
            }

            // While still running, a closing note appears once the stage has moved to or past
            // Provider.
            if (running && stage.ordinal >= SpeedStage.Provider.ordinal) {
                Text(
                    stringResource(R.string.speed_finishing),
                    fontSize = 14.sp,
                    color = AromaColors.textMuted,
                )
            }

            // Verdict and actions, once the test has run.
            if (finished) {
                Spacer(Modifier.size(6.dp))
                // Notice shown when the run returned no result.
                if (rateLimited) {
                    Text(
                        stringResource(R.string.speed_wait),
                        fontSize = 15.sp,
                        color = AromaColors.textMuted,
                    )
                }
                // With nothing measured, the notice above stands in for the verdict.
                if (!blank) Rating(res)
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Close carries the focus requester that the finish effect targets.
                    SelectableItem(
                        label = stringResource(R.string.speed_close),
                        selected = false,
                        onClick = onClose,
                        leadingIcon = Icons.Outlined.Close,
                        modifier = Modifier.focusRequester(closeFocus),
                    )
                    if (!rateLimited) {
                        // Refresh only increments attempt; the effect keyed on it performs the
                        // reset and the rerun.
                        SelectableItem(
                            label = stringResource(R.string.speed_again),
                            selected = false,
                            onClick = { attempt++ },
                            leadingIcon = Icons.Outlined.Refresh,
                        )
                    }
                }
            }

            // The footnote shows in every state, below everything else.
            Text(
                stringResource(R.string.speed_note),
                fontSize = 11.sp,
                color = AromaColors.textFaint,
            )
        }
    }
}

/**
 * Draws one labelled result row. The label is bright when the row is reached or active, and faint
 * otherwise.
 */
@Composable
private fun Measure(label: String, active: Boolean, reached: Boolean, value: String?, big: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AromaColors.surface, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = if (reached || active) AromaColors.text else AromaColors.textFaint,
            fontSize = 15.sp,
        )
        // The checks run in priority order. A value always wins; an active row shows the measuring
        // text; a reached row without a value reads as failed; an untouched row shows a dash.
        val text = when {
            value != null -> value
            active -> stringResource(R.string.speed_measuring)
            reached -> stringResource(R.string.speed_failed)
            else -> "—"
        }
        // The colour follows the same priority, with failed rows in BAD. The larger size applies
        // only when a value exists, so the download placeholder stays at 15 sp.
        Text(
            ltr(text),
            color = when {
                value != null -> AromaColors.text
                active -> AromaColors.textMuted
                reached -> BAD
                else -> AromaColors.textFaint
            },
            fontSize = if (big && value != null) 20.sp else 15.sp,
            fontWeight = if (value != null) FontWeight.Medium else FontWeight.Normal,
        )
    }
}

/**
 * Picks a verdict from the download figure alone; ping and upload only decide whether the result
 * counts as offline.
 */
@Composable
private fun Rating(r: SpeedResult) {
    val dl = r.downloadMbps
    // No measurement at all: say so clearly rather than calling a broken connection "too slow".
    val offline = dl == null && r.pingMs == null && r.uploadMbps == null
    // At 25 Mbps and up the verdict is excellent, from 8 up to 25 it is good, and anything lower
    // is weak. A missing download alongside some other figure also counts as weak. For example,
    // 12.4 fails the first test and passes the second, giving good in WARN.
    val (titleRes, hintRes, color) = when {
        offline -> Triple(R.string.speed_rate_none, R.string.speed_rate_none_hint, BAD)
        dl != null && dl >= 25.0 -> Triple(R.string.speed_rate_excellent, R.string.speed_rate_excellent_hint, GOOD)
        dl != null && dl >= 8.0 -> Triple(R.string.speed_rate_good, R.string.speed_rate_good_hint, WARN)
        else -> Triple(R.string.speed_rate_weak, R.string.speed_rate_weak_hint, BAD)
    }
    // Wi-Fi caveat, only on a Wi-Fi link with a download below the "great" mark.
    val caveat = !offline && r.wifi == true && (dl == null || dl < 25.0)

    // The card background is the verdict colour at 16 percent alpha, with a solid dot of the same
    // colour beside the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color.copy(alpha = 0.16f), RoundedCornerShape(10.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(Modifier.padding(top = 8.dp).size(14.dp).background(color, CircleShape))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                stringResource(titleRes),
                fontSize = 22.sp,
                color = AromaColors.text,
                fontWeight = FontWeight.Medium,
            )
            Text(
                stringResource(hintRes),
                fontSize = 14.sp,
                color = AromaColors.textMuted,
            )
            if (caveat) {
                Text(
                    stringResource(R.string.speed_wifi_tip),
                    fontSize = 14.sp,
                    color = AromaColors.text,
                )
            }
        }
    }
}

/**
 * Keeps one decimal below 10 Mbps and none from 10 up, so 9.46 becomes 9.5 and 42.7 becomes 43.
 * Locale.US keeps the decimal separator a period whatever the device locale is.
 */
@Composable
private fun mbps(value: Double) =
    stringResource(R.string.speed_mbps, String.format(Locale.US, if (value < 10.0) "%.1f" else "%.0f", value))

/**
 * Verdict colours for the rating card; BAD also marks failed rows in Measure.
 */
private val GOOD = Color(0xFF3FA66B)
private val WARN = Color(0xFFEF9F27)
private val BAD = Color(0xFFE24B4A)
