/*
 * Renders one clickable row of the live guide for the channel at `index`, with its logo, label and
 * up to two programme lines. The programme lines come from a shared map keyed by EPG channel id.
 * That channel's list is scanned against the `reference` time to find what is airing and what
 * follows. Clicking the row writes the channel into the caller-owned `opened` state. A loading
 * line replaces the programmes while no list is available, and a no-data line appears when neither
 * programme is found.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvezo.tvplayer.core.database.EpgProgrammeEntity
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.channelLabel
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.guide_loading
import com.welvezo.tvplayer.desktop.res.guide_no_data

import org.jetbrains.compose.resources.stringResource

// One guide row: channel logo and label with the current and next programme.
@Composable
internal fun LazyItemScope.GuideChannelItem(
    items: List<LiveChannelEntity>,
    index: Int,
    programmesState: State<Map<String, List<EpgProgrammeEntity>>>,
    reference: Long,
    opened: MutableState<LiveChannelEntity?>,
) {
    val channel = items[index]
        // The result is null when the channel has no EPG id or the map has no entry for it yet,
        // and both cases show the loading text below.
        val programmes: List<EpgProgrammeEntity>? = channel.epgChannelId?.let {
            programmesState.value[it]
        }
        // Finds the first programme ending after `reference`, and gives -1 when the list is empty
        // or every programme has ended.
        val currentIndex = programmes?.indexOfFirst { reference < it.end } ?: -1
        // That programme is current only if it has already started; with reference 100 and
        // programmes 50–90 and 120–180, index 1 is found but its start 120 is after 100, so
        // current stays null.
        val current = programmes?.getOrNull(currentIndex)?.takeIf { reference >= it.start }
        // With a current programme, the next one is the following entry; otherwise the found entry
        // itself is upcoming (120–180 in the example above). An index of -1 makes getOrNull return
        // null, leaving both empty.
        val next = programmes?.getOrNull(if (current != null) currentIndex + 1 else currentIndex)
        // Keyed on the channel, so the click lambda is rebuilt only when this row's channel
        // changes.
        val onClick = remember(channel) { { opened.value = channel } }
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ChannelLogo(
                channel.icon,
                Modifier.size(width = 56.dp, height = 42.dp)
            )
            Column(
                modifier = Modifier.weight(1f).padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    text = channelLabel(channel.number, channel.name),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (programmes == null) {
                    Text(
                        text = stringResource(Res.string.guide_loading),
                        color = AromaColors.textFaint,
                        fontSize = 12.sp
                    )
                } else {
                    // Reached when the list exists but is empty or fully in the past.
                    if (current == null && next == null) {
                        Text(
                            text = stringResource(
                                Res.string.guide_no_data
                            ),
                            color = AromaColors.textFaint,
                            fontSize = 12.sp
                        )
                    } else {
                        // The airing programme uses the normal text colour, and the upcoming one
                        // below uses the faint colour; each is cut to one line.
                        current?.let { now ->
                            Text(
                                text = "${clock(now.start)}  ${now.title}",
                                color = AromaColors.text,
                                fontSize = 13.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        next?.let { upcoming ->
                            Text(
                                text = "${clock(upcoming.start)}  ${upcoming.title}",
                                color = AromaColors.textFaint,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
}
