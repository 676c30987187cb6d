/*
 * Draws the desktop Live tab as three columns: the categories, the channels of the selected
 * category, and a preview beside the focused channel's guide. `LiveScreen` collects the view-model
 * flows and the shared `LivePlayer` state. It hands several of them on as `State` objects, so that
 * the row builders can read current values when they run. A click goes through `openChannel`,
 * which tunes the shared player and decides whether to go full screen. The guide column resolves
 * catch-up windows from each channel's archive depth and reports picks through `onCatchup`.
 * Category move mode and the PIN prompt live as local remembered state.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.EpgProgrammeEntity
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.PinDialog
import com.welvezo.tvplayer.core.designsystem.component.channelLabel
import com.welvezo.tvplayer.core.network.xtream.XtreamEpgEntry
import com.welvezo.tvplayer.desktop.player.BackHandler
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.desktop.player.VideoView
import com.welvezo.tvplayer.desktop.player.VlcEngine
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.live_badge
import com.welvezo.tvplayer.desktop.res.live_categories
import com.welvezo.tvplayer.desktop.res.live_channels
import com.welvezo.tvplayer.desktop.res.live_empty
import com.welvezo.tvplayer.desktop.res.live_epg_loading
import com.welvezo.tvplayer.desktop.res.live_epg_none
import com.welvezo.tvplayer.desktop.res.live_locked_title
import com.welvezo.tvplayer.desktop.res.live_move_hint
import com.welvezo.tvplayer.desktop.res.live_now
import com.welvezo.tvplayer.desktop.res.live_watch_catchup
import com.welvezo.tvplayer.desktop.res.nav_guide
import com.welvezo.tvplayer.desktop.res.nav_live_short
import com.welvezo.tvplayer.desktop.res.nav_search
import com.welvezo.tvplayer.feature.live.GuideViewModel
import com.welvezo.tvplayer.feature.live.LiveCategory
import com.welvezo.tvplayer.feature.live.LiveViewModel
import com.welvezo.tvplayer.feature.player.PlayerUiState
import com.welvezo.tvplayer.feature.player.PlayerViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import org.jetbrains.compose.resources.stringResource

/**
 * Opens [channel] from the live list. With previews on, the first click tunes the shared preview
 * and a click on the channel already playing goes full screen; with previews off every click plays
 * full screen.
 */
internal fun openChannel(
    viewModel: LiveViewModel,
    playing: PlayerViewModel?,
    playingId: Long?,
    playingState: PlayerUiState?,
    player: LivePlayer,
    previews: Boolean,
    request: (LiveChannelEntity) -> PlayRequest,
    channel: LiveChannelEntity,
) {
    // The channel is focused before playback starts, so the guide column follows the click even
    // when the player ends up full screen.
    viewModel.focusChannel(channel)
    // The click counts as a second click on what is already on screen only if all of these hold:
    // the same stream is playing, it has no error, and it is not a catch-up request. Example:
    // previews on, channel 3 playing, a click on channel 5 gives `showing == false`, so channel 5
    // plays in the preview; clicking channel 5 again gives `showing == true` and goes full screen.
    val showing = playing != null && playingId == channel.streamId &&
        playingState?.error == false && !playingState.request.isCatchup
    // The request is passed as a lambda, so it is built only if the player asks for it.
    player.play(channel) { request(channel) }
    // With previews off, every click goes full screen; with previews on, only a repeat click on
    // the healthy live stream does.
    if (!previews || showing) player.fullscreen = true
}

/** One channel of the live list: logo, number and name, the programme on now and its progress. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ChannelRow(
    ch: LiveChannelEntity,
    programme: EpgProgrammeEntity?,
    now: Long,
    fav: Boolean,
    isNowPlaying: Boolean,
    isFocused: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A long click goes to `onLongClick` and a short one to `onClick`; the focused row is marked
    // only by the raised background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isFocused) AromaColors.surfaceRaised else Color.Transparent)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChannelLogo(ch.icon, Modifier.size(width = 56.dp, height = 42.dp))
        // The weighted column takes the width left over after the fixed-size logo and the trailing
        // icons.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(
                channelLabel(ch.number, ch.name),
                color = if (isNowPlaying) MaterialTheme.colorScheme.primary else AromaColors.text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Without a current programme the row shows only its label, with no title and no
            // progress bar.
            if (programme != null) {
                Text(programme.title, color = AromaColors.textMuted, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Progress is the share of the programme's span that has elapsed, clamped to 0..1.
                // Example: start 1000, end 4600, now 2800 gives 1800 / 3600 = 0.5. A `now` before
                // the start shows 0, and one after the end shows 1.
                LinearProgressIndicator(
                    progress = { ((now - programme.start).toFloat() / (programme.end - programme.start)).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                )
            }
        }
        if (fav) Icon(Icons.Filled.Favorite, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
        // The live badge appears only on the row whose stream the shared player is playing,
        // matching the primary-coloured label above.
        if (isNowPlaying) {
            Text(
                stringResource(Res.string.live_badge),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 8.dp).background(AromaColors.live).padding(horizontal = 6.dp, vertical = 2.dp),
            )
        }
    }
}

/**
 * The Live tab: categories, the channels of the selected one with the programme on now, and the
 * preview with the focused channel's guide, where an aired programme plays from the archive.
 * [onCatchup] takes the channel, the programme's start (epoch seconds), its length in minutes and
 * its title.
 */
@Composable
fun LiveScreen(
    viewModel: LiveViewModel,
    guide: GuideViewModel,
    player: LivePlayer,
    previews: Boolean,
    request: (LiveChannelEntity) -> PlayRequest,
    onCatchup: (LiveChannelEntity, Long, Int, String) -> Unit,
    onOpenGuide: () -> Unit,
    onSearch: () -> Unit,
) {
    val categories by viewModel.categories.collectAsState()
    // These flows are kept as `State` objects rather than delegated values, so the helper classes
    // below get the holder and can read `.value` when they run instead of capturing one snapshot.
    val selected = viewModel.selectedCategory.collectAsState()
    val channelsState = viewModel.channels.collectAsState()
    val channels by channelsState
    val favoritesState = viewModel.favoriteIds.collectAsState()
    val focusedState = viewModel.focusedChannel.collectAsState()
    val epg by viewModel.epgEntries.collectAsState()
    val programmesState = guide.programmes.collectAsState()
    // Clock in seconds, shared by the progress bars and by the guide's now and archive checks.
    val nowState = rememberNowSeconds()
    // Without previews the live player only shows full screen, so coming back from it stops it.
    LaunchedEffect(previews) { if (!previews) player.stop() }
    val playing = player.viewModel
    // Without an active player view model there is no state, and `playingState` stays null;
    // `openChannel` then treats every click as a first click.
    val playingState = playing?.state?.collectAsState()?.value
    val playingId = player.playingId

    // Holds a non-null value while a category is lifted for moving; that value drives the back
    // handler, the hint text and the focus request.
    val moving = remember { mutableStateOf<String?>(null) }
    val askPinFor = remember { mutableStateOf<LiveCategory?>(null) }
    val movingFocus = remember { FocusRequester() }
    val playingFocus = remember { FocusRequester() }
    // Back is intercepted only during move mode, so at other times it reaches the outer
    // navigation.
    BackHandler(moving.value != null, LiveCategoryCancelMove(moving))
    // Waits one frame after move mode starts, so that the row carrying `movingFocus` has been
    // composed. `runCatching` absorbs the exception `requestFocus` throws when the requester is
    // not yet attached to any node.
    LaunchedEffect(moving.value) {
        if (moving.value != null) {
            withFrameNanos { }
            runCatching { movingFocus.requestFocus() }
        }
    }

    // The PIN dialog stays up while a locked category is pending. Only a successful unlock clears
    // it and selects that category; dismissing just clears it.
    askPinFor.value?.let { cat ->
        PinDialog(
            title = stringResource(Res.string.live_locked_title),
            onDismiss = { askPinFor.value = null },
            verify = viewModel::unlock,
            onUnlocked = {
                askPinFor.value = null
                viewModel.selectCategory(cat.id)
            },
        )
    }

    Column(Modifier.fillMaxSize()) {
        TopBar(
            title = stringResource(Res.string.nav_live_short),
            actions = {
                IconButton(onClick = onOpenGuide) {
                    Icon(Icons.Outlined.CalendarMonth, stringResource(Res.string.nav_guide), tint = AromaColors.text)
                }
                IconButton(onClick = onSearch) {
                    Icon(Icons.Outlined.Search, stringResource(Res.string.nav_search), tint = AromaColors.text)
                }
            },
        )
        Row(Modifier.fillMaxSize()) {
            Column(Modifier.width(240.dp).fillMaxHeight().padding(horizontal = 8.dp)) {
                SectionHeader(stringResource(Res.string.live_categories))
                if (moving.value != null) {
                    Text(
                        stringResource(Res.string.live_move_hint),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    )
                }
                // The row builder is created once per composition and receives the shared move,
                // selection and PIN states; the `LazyColumn` then calls it per index.
                val rowsItem = LiveCategoryRowsItem(categories, viewModel, movingFocus, moving, selected, askPinFor)
                LazyColumn(Modifier.navEntry()) {
                    items(
                        categories.size,
                        key = LiveCategoryRowsKey({ (it as LiveCategory).id }, categories),
                        contentType = LiveCategoryRowsContentType(LiveCategoryRowsNull, categories),
                    ) { index ->
                        val cat = categories[index]
                        // The Menu key lifts a category into move mode; the two built-in ones stay put.
                        val lift = remember(cat) { LiveCategoryMoveTarget(cat, moving) }
                        // Favourites and All never get the Menu-key handler, so they cannot enter
                        // move mode.
                        val fixed = cat.id == LiveViewModel.FAVORITES || cat.id == LiveViewModel.ALL
                        Box(if (fixed) Modifier else Modifier.menuKey(lift)) { rowsItem(this@items, index) }
                    }
                }
            }
            Column(Modifier.weight(1f).fillMaxHeight()) {
                SectionHeader(stringResource(Res.string.live_channels))
                // An empty channel list replaces the whole list, and with it the visible-range
                // loader.
                if (channels.isEmpty()) {
                    Empty(stringResource(Res.string.live_empty))
                } else {
                    val listState = rememberLazyListState()
                    // The programmes of the channels in view are loaded as they scroll in.
                    LaunchedEffect(listState, guide, channels) {
                        // Emits the indices of the rows in view and skips repeats, so the
                        // collector runs only when a different set of rows shows, not on each
                        // scroll pixel. The effect is keyed on `channels`, so a new category
                        // restarts the collection.
                        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
                            .distinctUntilChanged()
                            .collect(VisibleGuideCollector(guide, channelsState))
                    }
                    // The item builder gets the states rather than their values, so each row reads
                    // the current programmes, clock, favourites and focus.
                    val itemContent = ChannelItemContent(
                        channels, playingId, viewModel, playing, playingState, player, request, previews,
                        playingFocus, programmesState, nowState, favoritesState, focusedState,
                    )
                    LazyColumn(state = listState) {
                        items(
                            channels.size,
                            key = LiveCategoryGridKey({ (it as LiveChannelEntity).streamId }, channels),
                            contentType = LiveCategoryGridContentType(LiveCategoryGridNull, channels),
                        ) { index -> itemContent(this, index) }
                    }
                }
            }
            Column(Modifier.width(360.dp).fillMaxHeight().padding(8.dp)) {
                // The preview is drawn only when the player's engine is a `VlcEngine`; any other
                // engine leaves just the guide in this column.
                val engine = playing?.engine as? VlcEngine
                if (previews && engine != null) {
                    // The preview opens full screen on a click.
                    VideoView(
                        engine,
                        playingState?.resizeMode ?: 0,
                        Modifier.fillMaxWidth().aspectRatio(16f / 9f).clickable { player.fullscreen = true },
                    )
                }
                // The loaded guide is a pair whose first element is a stream id. When it belongs
                // to another channel, it is passed as null and shows as still loading, so a stale
                // guide never appears under a newly focused channel.
                focusedState.value?.let { channel ->
                    FocusedGuide(channel, epg?.takeIf { it.first == channel.streamId }?.second, nowState.longValue, onCatchup)
                }
            }
        }
    }
}

/** The focused channel's guide; aired programmes inside the channel's archive play as catch-up. */
@Composable
private fun FocusedGuide(
    channel: LiveChannelEntity,
    entries: List<XtreamEpgEntry>?,
    now: Long,
    onCatchup: (LiveChannelEntity, Long, Int, String) -> Unit,
) {
    Text(
        channelLabel(channel.number, channel.name),
        color = AromaColors.text,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(vertical = 8.dp),
    )
    // A null list means the guide has not arrived yet, which differs from an empty list, where the
    // channel has no programmes.
    when {
        entries == null -> Text(stringResource(Res.string.live_epg_loading), color = AromaColors.textFaint, fontSize = 12.sp)
        entries.isEmpty() -> Text(stringResource(Res.string.live_epg_none), color = AromaColors.textFaint, fontSize = 12.sp)
        else -> LazyColumn {
            items(entries.size) { index ->
                val e = entries[index]
                // The interval is half-open: a programme ending exactly at `now` is no longer on,
                // and its successor starting then is.
                val isNow = e.start <= now && now < e.end
                // A programme is archived when it has fully ended and started within the last
                // `archiveDays` × 86,400 seconds. Example: `archiveDays = 2` and `now = 1,000,000`
                // give a cutoff of 827,200, so a programme from 900,000 to 903,600 can be
                // replayed. A channel with zero archive days never offers catch-up.
                val archived = channel.archiveDays > 0 && e.end <= now && e.start >= now - channel.archiveDays * 86_400L
                Column(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = archived) { onCatchup(channel, e.start, ((e.end - e.start) / 60).toInt(), e.title) }
                        .padding(vertical = 6.dp),
                ) {
                    // The "now" prefix is added only to the programme on air, which is also the
                    // only one drawn in the primary colour.
                    val prefix = if (isNow) "${stringResource(Res.string.live_now)} · " else ""
                    Text(
                        "${clock(e.start)}  $prefix${e.title}",
                        color = if (isNow) MaterialTheme.colorScheme.primary else AromaColors.text,
                        fontSize = 13.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (archived) {
                        Text(stringResource(Res.string.live_watch_catchup), color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
