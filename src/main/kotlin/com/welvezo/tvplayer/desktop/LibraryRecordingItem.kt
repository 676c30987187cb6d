/*
 * Renders one row of a lazy list of scheduled recordings, taken by index from the list given at
 * construction. A recording counts as playable once its end is at or before the `now` value passed
 * in. Only then is the row clickable and the dot tinted red; otherwise a pending label follows the
 * date. The delete button calls the remove callback in either state. Because `invoke` extends
 * `LazyItemScope`, it can only be called from inside a lazy list item.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.library_recording_pending

import java.text.SimpleDateFormat
import java.util.Date

import org.jetbrains.compose.resources.stringResource

// Row content for one scheduled recording in the library list; only aired recordings can be played.
internal class LibraryRecordingItem(
    private val items: List<ScheduledProgramme>,
    private val now: Long,
    private val onPlayRecording: (ScheduledProgramme) -> Unit,
    private val onRemoveRecording: (ScheduledProgramme) -> Unit,
    private val format: SimpleDateFormat,
) {
    /**
     * Called once per list slot, so `index` should come from the same `items` list; an index out
     * of range throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val recording = items[index]
        // `now` must use the same unit as `end`; a recording whose end equals `now` already counts
        // as playable.
        val playable = recording.end <= now
        // For playable rows the suffix is empty, so the subtitle ends at the date; pending rows
        // get " · " plus the localized pending text.
        val status = if (playable) "" else " · ${stringResource(Res.string.library_recording_pending)}"
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = playable) { onPlayRecording(recording) }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.FiberManualRecord,
                contentDescription = null,
                tint = if (playable) Color(0xFFE24B4A) else AromaColors.textFaint,
                modifier = Modifier.size(14.dp),
            )
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            ) {
                Text(
                    text = recording.title,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = "${recording.channelName} · ${format.format(Date(recording.start * 1000))}$status",
                    color = AromaColors.textMuted,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // Removal is offered whether or not the recording has aired.
            IconButton(onClick = { onRemoveRecording(recording) }) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                )
            }
        }
    }
}
