/*
 * Shows the programme guide for one live category and a bottom sheet with the programmes of a
 * channel. The view model's flows are collected as state, and a locked category chip goes through
 * a PIN dialog before it is selected. As the channel list scrolls, the indices in view go to
 * VisibleGuideCollector so it can load programmes for those rows. Rows set `opened` to a channel,
 * which shows the sheet. The sheet's programme rows use the click and icon helpers in this file.
 * The play helpers close the sheet by clearing a shared `open` flag, while the schedule helpers
 * only toggle an entry and show a toast.
 */
package com.welvezo.tvplayer.desktop

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.data.epg.EpgStatus
import com.welvezo.tvplayer.core.data.schedule.ScheduleKind
import com.welvezo.tvplayer.core.database.EpgProgrammeEntity
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.BrandButton
import com.welvezo.tvplayer.core.designsystem.component.PinDialog
import com.welvezo.tvplayer.core.designsystem.component.channelLabel
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.guide_action_from_start
import com.welvezo.tvplayer.desktop.res.guide_action_watch
import com.welvezo.tvplayer.desktop.res.guide_failed
import com.welvezo.tvplayer.desktop.res.guide_legend_recording
import com.welvezo.tvplayer.desktop.res.guide_legend_reminder
import com.welvezo.tvplayer.desktop.res.guide_no_data
import com.welvezo.tvplayer.desktop.res.guide_recording_off
import com.welvezo.tvplayer.desktop.res.guide_recording_on
import com.welvezo.tvplayer.desktop.res.guide_refreshing
import com.welvezo.tvplayer.desktop.res.guide_reminder_off
import com.welvezo.tvplayer.desktop.res.guide_reminder_on
import com.welvezo.tvplayer.desktop.res.live_all
import com.welvezo.tvplayer.desktop.res.live_empty
import com.welvezo.tvplayer.desktop.res.live_favorites
import com.welvezo.tvplayer.desktop.res.live_locked_title
import com.welvezo.tvplayer.desktop.res.nav_guide
import com.welvezo.tvplayer.feature.live.GuideViewModel
import com.welvezo.tvplayer.feature.live.LiveCategory
import com.welvezo.tvplayer.feature.live.LiveViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import org.jetbrains.compose.resources.stringResource

/** A click on a programme: the live one plays the channel, an aired one its catch-up; the sheet closes. */
internal fun programmeClick(
    isNow: Boolean,
    onPlay: (LiveChannelEntity) -> Unit,
    channel: LiveChannelEntity,
    onPlayCatchup: (LiveChannelEntity, EpgProgrammeEntity, Long, Long) -> Unit,
    p: EpgProgrammeEntity,
    open: MutableState<Boolean>,
): () -> Unit = {
    if (isNow) onPlay(channel) else onPlayCatchup(channel, p, p.start, p.end)
    open.value = false
}

/** Watches the programme on now from its start, through the archive. */
internal fun catchupClick(
    onPlayCatchup: (LiveChannelEntity, EpgProgrammeEntity, Long, Long) -> Unit,
    channel: LiveChannelEntity,
    p: EpgProgrammeEntity,
    open: MutableState<Boolean>,
): () -> Unit = {
    onPlayCatchup(channel, p, p.start, p.end)
    open.value = false
}

/** Sets or clears a [kind] entry for the programme and says which in a toast. */
private fun scheduleClick(
    kind: ScheduleKind,
    viewModel: GuideViewModel,
    channel: LiveChannelEntity,
    p: EpgProgrammeEntity,
    context: Context,
    on: String,
    off: String,
): () -> Unit = {
    Toast.makeText(context, if (viewModel.toggle(kind, channel, p)) on else off, Toast.LENGTH_SHORT).show()
}

/**
 * Binds the Reminder kind to scheduleClick. The toast shows `on` when toggle returns true and
 * `off` otherwise.
 */
internal fun reminderClick(viewModel: GuideViewModel, channel: LiveChannelEntity, p: EpgProgrammeEntity, context: Context, on: String, off: String) =
    scheduleClick(ScheduleKind.Reminder, viewModel, channel, p, context, on, off)

/**
 * Same as reminderClick, but for the Recording kind.
 */
internal fun recordingClick(viewModel: GuideViewModel, channel: LiveChannelEntity, p: EpgProgrammeEntity, context: Context, on: String, off: String) =
    scheduleClick(ScheduleKind.Recording, viewModel, channel, p, context, on, off)

/**
 * The catch-up action's icon, with the from-start label as its content description.
 */
@Composable
internal fun catchupIconContent() =
    Icon(Icons.Outlined.History, stringResource(Res.string.guide_action_from_start), tint = MaterialTheme.colorScheme.primary)

/**
 * A filled bell in the primary colour when a reminder is set, otherwise a muted outline. The
 * content description does not change with the state.
 */
@Composable
internal fun reminderIcon(reminded: Boolean) = Icon(
    if (reminded) Icons.Filled.NotificationsActive else Icons.Outlined.NotificationsNone,
    stringResource(Res.string.guide_legend_reminder),
    tint = if (reminded) MaterialTheme.colorScheme.primary else AromaColors.textMuted,
)

/**
 * A filled dot in the live colour when a recording is set, otherwise a muted empty circle.
 */
@Composable
internal fun recordingIcon(recorded: Boolean) = Icon(
    if (recorded) Icons.Filled.FiberManualRecord else Icons.Outlined.RadioButtonUnchecked,
    stringResource(Res.string.guide_legend_recording),
    tint = if (recorded) AromaColors.live else AromaColors.textMuted,
)

/** A live category's chip label: its name, or the label of the built-in favourites or all-channels entry. */
@Composable
internal fun liveCategoryName(c: LiveCategory): String =
    c.name ?: stringResource(if (c.id == LiveViewModel.FAVORITES) Res.string.live_favorites else Res.string.live_all)

/**
 * The guide: the channels of a category with their programme now and next; a channel opens its
 * programmes over the loaded window, to watch, catch up, or set a reminder or a recording.
 * [onCatchup] takes the channel, the programme's start (epoch seconds), its length in minutes and
 * its title.
 */
@Composable
fun GuideScreen(
    viewModel: GuideViewModel,
    onPlay: (LiveChannelEntity) -> Unit,
    onCatchup: (LiveChannelEntity, Long, Int, String) -> Unit,
    onBack: () -> Unit,
) {
    val categories by viewModel.categories.collectAsState()
    val selected by viewModel.selectedCategory.collectAsState()
    // Kept as a State object and not only delegated, so the derived state below can read it.
    val channelsState = viewModel.channels.collectAsState()
    val channelList by channelsState
    // Remembered once with no keys, yet it reads channelsState.value on each access, so it follows
    // the flow. It turns a null (not yet loaded) list into an empty one.
    val channels = remember { derivedStateOf { channelsState.value.orEmpty() } }
    // Programmes and schedule entries are passed down as State objects, and the rows and sheet
    // items read them.
    val programmes = viewModel.programmes.collectAsState()
    val scheduled = viewModel.scheduled.collectAsState()
    val status by viewModel.status.collectAsState()
    // Read as now.longValue by each channel row and handed to the sheet's programme items.
    val now = rememberNowSeconds()
    // The channel whose sheet is shown. Null means no sheet.
    val opened = remember { mutableStateOf<LiveChannelEntity?>(null) }
    // The locked category waiting for its PIN. Null hides the dialog.
    var askPinFor by remember { mutableStateOf<LiveCategory?>(null) }

    // Unlocking clears the request and then selects the category. Dismissing only clears it, so
    // the selection stays as it was.
    askPinFor?.let { cat ->
        PinDialog(
            title = stringResource(Res.string.live_locked_title),
            onDismiss = { askPinFor = null },
            verify = viewModel::unlock,
            onUnlocked = {
                askPinFor = null
                viewModel.selectCategory(cat.id)
            },
        )
    }

    Column(Modifier.fillMaxSize()) {
        TopBar(stringResource(Res.string.nav_guide), onBack) {
            // A refresh in progress shows its programme count, and a failed refresh shows a note.
            // Any other status shows nothing.
            when (val s = status) {
                is EpgStatus.Running -> Text(stringResource(Res.string.guide_refreshing, s.programmes), color = AromaColors.textMuted, fontSize = 12.sp)
                EpgStatus.Failed -> Text(stringResource(Res.string.guide_failed), color = AromaColors.textMuted, fontSize = 12.sp)
                else -> Unit
            }
        }
        ArrowRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips are keyed by category id.
            items(categories.size, key = { categories[it].id }) { index ->
                val c = categories[index]
                // A locked chip shows a lock icon, and its click asks for the PIN instead of
                // selecting it.
                Chip(
                    text = liveCategoryName(c),
                    selected = c.id == selected,
                    onClick = { if (c.locked) askPinFor = c else viewModel.selectCategory(c.id) },
                    leading = if (c.locked) { { Icon(Icons.Outlined.Lock, null, Modifier.size(16.dp)) } } else null,
                )
            }
        }
        // Only a loaded, empty list shows the empty message. A null list (not loaded yet) takes
        // the other branch and shows zero rows.
        if (channelList?.isEmpty() == true) {
            Empty(stringResource(Res.string.live_empty))
        } else {
            val listState = rememberLazyListState()
            // The programmes of the channels in view are loaded for the window from now.
            val list = channels.value
            // The effect restarts whenever the list changes, so the new list gets its visible
            // indices again. Because of distinctUntilChanged, scrolling that keeps the same
            // indices in view sends nothing.
            LaunchedEffect(listState, viewModel, list) {
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
                    .distinctUntilChanged()
                    .collect(VisibleGuideCollector(viewModel, channels))
            }
            // navEntry makes this list the first landing spot for arrow-key focus. Rows are keyed
            // by each channel's streamId.
            LazyColumn(Modifier.navEntry(), state = listState) {
                items(
                    list.size,
                    key = GuideScreenKeyAt({ (it as LiveChannelEntity).streamId }, list),
                    contentType = GuideScreenContentTypeAt(GuideScreenDefaultKey, list),
                ) { index -> GuideChannelItem(list, index, programmes, now.longValue, opened) }
            }
        }
    }

    // The sheet exists only while a channel is opened.
    opened.value?.let { channel ->
        // Closed by a click that plays something, or by dismissing the sheet.
        val open = remember(channel) { mutableStateOf(true) }
        // When a play click sets the flag to false, this clears `opened` and the sheet goes away.
        // Because of this, the click helpers only need the flag and not `opened`.
        LaunchedEffect(open.value) { if (!open.value) opened.value = null }
        val context = LocalContext.current
        // Programmes are looked up by the channel's EPG id. A missing id or a missing entry gives
        // an empty list and the no-data text.
        val items = channel.epgChannelId?.let { programmes.value[it] }.orEmpty()
        // The catch-up adapter turns the programme's start and end seconds into a length in
        // minutes, using integer division. For example, start 1000 and end 4600 gives 3600 / 60 =
        // 60.
        val item = GuideProgrammeItem(
            items, channel, { onPlay(it) },
            { ch, p, start, end -> onCatchup(ch, start, ((end - start) / 60).toInt(), p.title) },
            now, scheduled, open, viewModel, context,
            stringResource(Res.string.guide_reminder_on), stringResource(Res.string.guide_reminder_off),
            stringResource(Res.string.guide_recording_on), stringResource(Res.string.guide_recording_off),
        )
        // Dismissing the sheet clears the channel directly, without going through the flag.
        NavBottomSheet(onDismiss = { opened.value = null }) {
            Row(Modifier.padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                ChannelLogo(channel.icon, Modifier.size(width = 56.dp, height = 42.dp))
                Text(
                    channelLabel(channel.number, channel.name),
                    Modifier.weight(1f).padding(horizontal = 12.dp),
                    color = AromaColors.text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Watch closes the sheet through the flag and then plays the channel live.
                BrandButton(stringResource(Res.string.guide_action_watch), { open.value = false; onPlay(channel) })
            }
            // When the channel has no programmes, the sheet shows the no-data text instead of a
            // list.
            if (items.isEmpty()) {
                Text(stringResource(Res.string.guide_no_data), Modifier.padding(20.dp), color = AromaColors.textFaint)
            } else {
                // The channel's programmes are keyed by their start time.
                LazyColumn {
                    items(
                        items.size,
                        key = GuideScreenKeyAt({ (it as EpgProgrammeEntity).start }, items),
                        contentType = GuideScreenContentTypeAt(GuideScreenDefaultKey, items),
                    ) { index -> item(this, index) }
                }
            }
        }
    }
}
