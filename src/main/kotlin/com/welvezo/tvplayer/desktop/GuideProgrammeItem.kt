/*
 * Renders one row of a channel's programme guide in a lazy list, as a composable function object
 * called with the item scope and an index into items. Each row compares the programme's start and
 * end with the shared now value to decide whether it is live, finished but still inside the
 * archive window, or upcoming. That decision sets the highlight, the text colours and which action
 * buttons appear. Reminder and recording states come from the scheduled list, and taps are passed
 * to programmeClick, catchupClick, reminderClick and recordingClick together with the callbacks,
 * view model, context and on/off strings.
 */
package com.welvezo.tvplayer.desktop

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.data.schedule.ScheduleKind
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.database.EpgProgrammeEntity
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.live_now
import com.welvezo.tvplayer.desktop.res.live_watch_catchup
import com.welvezo.tvplayer.feature.live.GuideViewModel
import org.jetbrains.compose.resources.stringResource

/**
 * Everything a row needs is held in fields so one instance can be passed as the item content; open
 * is only handed on to the play and catch-up click handlers.
 */
class GuideProgrammeItem(
    private val items: List<EpgProgrammeEntity>,
    private val channel: LiveChannelEntity,
    private val onPlay: (LiveChannelEntity) -> Unit,
    private val onPlayCatchup: (LiveChannelEntity, EpgProgrammeEntity, Long, Long) -> Unit,
    private val now: MutableLongState,
    private val scheduled: State<List<ScheduledProgramme>>,
    private val open: MutableState<Boolean>,
    private val viewModel: GuideViewModel,
    private val context: Context,
    private val reminderOn: String,
    private val reminderOff: String,
    private val recordingOn: String,
    private val recordingOff: String,
) : @Composable (
    LazyItemScope,
    Int
) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, otherwise the lookup throws.
        val p = items[index]
        val start = p.start
        val end = p.end
        // The interval is half-open: with start 1000, end 2000 and now 2000 the programme is no
        // longer live. The archive check below subtracts archiveDays × 86,400 from now, so with 3
        // days it reaches back 259,200 in the same unit as start, end and now.
        val isNow = start <= now.longValue && now.longValue < end
        // Finished programmes still inside the channel's archive window can be watched as catch-up.
        val archived =
            channel.archiveDays > 0 &&
                p.end <= now.longValue &&
                p.start >= now.longValue - channel.archiveDays * 86_400L
        // A reminder is matched only by kind, channel stream id and start time, so title and end
        // play no part.
        val reminded =
            scheduled.value.any {
                it.kind == ScheduleKind.Reminder && it.streamId == channel.streamId && it.start == p.start
            }
        // Same match as for reminders; a programme can be both reminded and recorded.
        val recorded =
            scheduled.value.any {
                it.kind == ScheduleKind.Recording && it.streamId == channel.streamId && it.start == p.start
            }
        val itemModifier =
            Modifier
                .fillMaxWidth()
                .background(if (isNow) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else Color.Transparent)
                .clickable(enabled = isNow || archived, onClick = remember(isNow, onPlay, channel, onPlayCatchup, p) { programmeClick(isNow, onPlay, channel, onPlayCatchup, p, open) })
                .padding(horizontal = 20.dp, vertical = 10.dp)
        Row(
            modifier = itemModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The start time sits in a fixed 52dp column so titles line up.
            Text(
                text = clock(p.start),
                modifier = Modifier.width(52.dp),
                color = if (isNow) MaterialTheme.colorScheme.primary else AromaColors.textMuted,
                fontSize = 13.sp,
            )
            Column(modifier = Modifier.weight(1f)) {
                val liveLabel = if (isNow) "${stringResource(Res.string.live_now)} · " else ""
                // Only finished programmes outside the archive window are faded; archived ones
                // keep the normal colour because they can still be played.
                Text(
                    text = liveLabel + p.title,
                    color = if (p.end <= now.longValue && !archived) AromaColors.textFaint else AromaColors.text,
                    fontSize = 14.sp,
                    fontWeight = if (isNow) FontWeight.SemiBold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                if (archived) {
                    Text(
                        text = stringResource(Res.string.live_watch_catchup),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 12.sp,
                    )
                }
            }
            // A live programme on a channel with an archive gets a tappable catch-up button. Past
            // archived programmes show only a passive History icon, because the whole row is
            // already clickable.
            if (isNow && channel.archiveDays > 0) {
                IconButton(onClick = remember(onPlayCatchup, channel, p) { catchupClick(onPlayCatchup, channel, p, open) }) {
                    catchupIconContent()
                }
            } else if (archived) {
                Icon(
                    imageVector = Icons.Outlined.History,
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = AromaColors.textMuted,
                )
            }
            // Reminders are offered only before a programme starts; one starting exactly at now
            // gets no button.
            if (p.start > now.longValue) {
                IconButton(onClick = remember(viewModel, channel, p, context, reminderOn, reminderOff) { reminderClick(viewModel, channel, p, context, reminderOn, reminderOff) }) {
                    reminderIcon(reminded)
                }
            }
            // Recording is offered for live and upcoming programmes, and only on channels with
            // archiveDays above zero.
            if (p.end > now.longValue && channel.archiveDays > 0) {
                IconButton(onClick = remember(viewModel, channel, p, context, recordingOn, recordingOff) { recordingClick(viewModel, channel, p, context, recordingOn, recordingOff) }) {
                    recordingIcon(recorded)
                }
            }
        }
    }
}
