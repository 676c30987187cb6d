package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.epg.EpgStatus
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Guide section: EPG status, last update time, programme count and a time-offset selector.
@Composable
fun GuideSection(
    epg: EpgRepository,
    onRefresh: () -> Unit,
    onSetOffset: (Int) -> Unit,
) {
    val status by epg.status.collectAsState()
    // Until the first emission the offset reads as 0, so the step buttons compute from 0.
    val offset by epg.offsetMinutes.collectAsState(initial = 0)
    var lastUpdated by remember { mutableLongStateOf(0L) }
    var programmeCount by remember { mutableIntStateOf(0) }

    // Refresh the stats whenever the EPG status or the offset changes.
    LaunchedEffect(status, offset) {
        lastUpdated = epg.lastUpdated()
        programmeCount = epg.count()
    }

    // Minutes value shown in the refresh row instead of the status text, when set.
    var recentElapsedMinutes by remember { mutableStateOf<Long?>(null) }

    // A running import always shows its live programme count, taking precedence over any
    // elapsed-minutes value.
    val refreshLabel = when (val s = status) {
        is EpgStatus.Running -> stringResource(R.string.guide_refreshing, s.programmes)
        else -> {
            // When set, the elapsed minutes replace the Done or Failed text; any other status
            // shows an empty label.
            val elapsed = recentElapsedMinutes
            if (elapsed != null) {
                stringResource(R.string.settings_recently_updated, elapsed)
            } else when (s) {
                is EpgStatus.Done -> stringResource(R.string.settings_refreshed)
                EpgStatus.Failed  -> stringResource(R.string.settings_refresh_failed)
                else              -> ""
            }
        }
    }
    ValueRow(stringResource(R.string.guide_refresh), refreshLabel, onClick = {
        val before = lastUpdated
        onRefresh()
        recentElapsedMinutes = null  // clear stale value while running
        lastUpdated = before
    })
    InfoRow(
        stringResource(R.string.guide_last_update),
        if (lastUpdated > 0) {
            SimpleDateFormat("d MMM HH:mm", Locale.getDefault()).format(Date(lastUpdated))
        } else stringResource(R.string.guide_never)
    )
    InfoRow(stringResource(R.string.guide_programmes), programmeCount.toString())
    InfoRow(
        stringResource(R.string.guide_offset),
        formatOffset(offset),
        valueHighlight = true,
    )
    Row(verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each press moves the offset by 30 minutes with no bound here: from 0, two presses give
        // −60.
        SelectableItem("−30 ${stringResource(R.string.guide_minutes)}", false,
            onClick = { onSetOffset(offset - 30) })
        SelectableItem("+30 ${stringResource(R.string.guide_minutes)}", false,
            onClick = { onSetOffset(offset + 30) })
        // Reset appears only when an offset is applied.
        if (offset != 0) {
            SelectableItem(stringResource(R.string.guide_offset_reset), false,
                onClick = { onSetOffset(0) })
        }
    }
    Text(
        stringResource(R.string.guide_offset_hint),
        color = AromaColors.textFaint,
        fontSize = 12.sp,
        modifier = Modifier.padding(top = 6.dp)
    )
}
