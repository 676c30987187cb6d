/*
 * Plays several live channels side by side, in the layout chosen in the top bar, with one tile per
 * screen slot of the view model. A single StreamProxy is shared by all tiles, and each playing
 * tile creates its own VlcEngine on it, released when that tile's channel or the proxy changes.
 * Tiles whose index reaches the connection limit draw the limit message and take no clicks.
 * Tapping a tile focuses it, which makes it the only one with sound; long-pressing a tile, or
 * tapping an empty one, opens a channel picker for it. The picker writes the chosen channel and
 * focus back into the view model, then closes.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Fullscreen
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.ViewColumn
import androidx.compose.material.icons.outlined.ViewQuilt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.channelLabel
import com.welvezo.tvplayer.desktop.player.StreamProxy
import com.welvezo.tvplayer.desktop.player.VideoView
import com.welvezo.tvplayer.desktop.player.VlcEngine
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.multi_big_three
import com.welvezo.tvplayer.desktop.res.multi_hint
import com.welvezo.tvplayer.desktop.res.multi_limit
import com.welvezo.tvplayer.desktop.res.multi_pick
import com.welvezo.tvplayer.desktop.res.nav_multi
import com.welvezo.tvplayer.feature.live.MultiLayout
import com.welvezo.tvplayer.feature.live.MultiViewModel
import com.welvezo.tvplayer.feature.player.PlayerEngine
import com.welvezo.tvplayer.feature.player.PlayerError
import com.welvezo.tvplayer.feature.player.PlayerNetwork
import com.welvezo.tvplayer.feature.player.TrackInfo
import org.jetbrains.compose.resources.stringResource

/**
 * Multi-view: up to four live channels at once in one of the [MultiLayout]s, each tile playing
 * through its own engine over a proxy on [network]. Only the focused tile is heard; tiles past the
 * account's [maxConnections] (0 means no limit) stay off. [onOpen] plays the focused channel full
 * screen.
 */
@Composable
fun MultiScreen(
    viewModel: MultiViewModel,
    network: PlayerNetwork,
    streamUrl: (LiveChannelEntity) -> String,
    maxConnections: Int,
    onOpen: (LiveChannelEntity) -> Unit,
    onBack: () -> Unit,
) {
    // The proxy is remembered per network and gets lambdas rather than the current values, so it
    // reads callFactory and userAgent through the network object itself.
    val proxy = remember(network) { StreamProxy({ network.callFactory }, { network.userAgent }) }
    // The proxy is closed when the screen leaves, or when a new network replaces it.
    DisposableEffect(proxy) { onDispose { proxy.close() } }
    // A lock that no longer allows a tile's category empties that tile.
    LaunchedEffect(viewModel) { viewModel.filter.collect(ChannelFilterCollector(viewModel.screens)) }
    // Holds the index of the screen whose picker is open, or null when no picker shows; the dialog
    // at the end reads it.
    val picking = remember { mutableStateOf<Int?>(null) }
    val layout = viewModel.layout
    // maxConnections 0 or less means no limit. If a layout has 4 slots and maxConnections is 2,
    // allowed is 2, so tiles 2 and 3 show the limit text.
    val allowed = if (maxConnections > 0) minOf(layout.slots, maxConnections) else layout.slots

    Column(Modifier.fillMaxSize()) {
        TopBar(stringResource(Res.string.nav_multi), onBack) {
            LayoutButton(viewModel, MultiLayout.Two, Icons.Outlined.ViewColumn, "2")
            LayoutButton(viewModel, MultiLayout.Grid, Icons.Outlined.GridView, "4")
            LayoutButton(viewModel, MultiLayout.BigThree, Icons.Outlined.ViewQuilt, stringResource(Res.string.multi_big_three))
            // The pick action is built for the screen that is focused at this composition.
            IconButton(onClick = PickScreenAction(viewModel.focusedScreen, picking)) {
                Icon(Icons.Outlined.SwapHoriz, stringResource(Res.string.multi_pick), tint = AromaColors.text)
            }
            // Full screen opens the focused screen's channel; an empty focused screen does
            // nothing.
            IconButton(onClick = { viewModel.screens[viewModel.focusedScreen]?.let(onOpen) }) {
                Icon(Icons.Outlined.Fullscreen, null, tint = AromaColors.text)
            }
        }
        Text(
            stringResource(Res.string.multi_hint),
            color = AromaColors.textMuted,
            fontSize = 12.sp,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // The limit message is formatted once with maxConnections and shared by every blocked
        // tile.
        val limit = stringResource(Res.string.multi_limit, maxConnections)
        // Only tiles whose index is at or past allowed get the limit text; the rest get null,
        // which lets them play.
        val tile: @Composable (Int, Modifier) -> Unit = { index, modifier ->
            Tile(viewModel, index, limit.takeIf { index >= allowed }, proxy, streamUrl, picking, modifier)
        }
        Box(Modifier.fillMaxSize().padding(8.dp)) {
            when (layout) {
                // Two tiles split the width equally.
                MultiLayout.Two -> Row(Modifier.fillMaxSize()) {
                    tile(0, Modifier.weight(1f).fillMaxHeight())
                    tile(1, Modifier.weight(1f).fillMaxHeight())
                }
                MultiLayout.Grid -> Column(Modifier.fillMaxSize()) {
                    // A 2 × 2 grid; row 0 holds screens 0 and 1, and row 1 holds screens 2 and 3
                    // (1 * 2 and 1 * 2 + 1).
                    for (row in 0..1) Row(Modifier.weight(1f).fillMaxWidth()) {
                        tile(row * 2, Modifier.weight(1f).fillMaxHeight())
                        tile(row * 2 + 1, Modifier.weight(1f).fillMaxHeight())
                    }
                }
                MultiLayout.BigThree -> Row(Modifier.fillMaxSize()) {
                    // Screen 0 takes two thirds of the width, and screens 1 to 3 stack in equal
                    // heights in the right third.
                    tile(0, Modifier.weight(2f).fillMaxHeight())
                    Column(Modifier.weight(1f).fillMaxHeight()) {
                        for (i in 1..3) tile(i, Modifier.weight(1f).fillMaxWidth())
                    }
                }
            }
        }
    }

    // Drawn after the column, so the picker sits above the tiles, and only while an index is being
    // picked.
    picking.value?.let { index -> ChannelPicker(viewModel, index, picking) }
}

/**
 * Switches the view model to [layout]; the icon of the layout in use is tinted with the theme's
 * primary colour, and the others are muted.
 */
@Composable
private fun LayoutButton(viewModel: MultiViewModel, layout: MultiLayout, icon: ImageVector, label: String) {
    IconButton(onClick = { viewModel.layout = layout }) {
        Icon(icon, label, tint = if (viewModel.layout == layout) MaterialTheme.colorScheme.primary else AromaColors.textMuted)
    }
}

/** One screen: its channel playing, a prompt to pick one, or the connection [limit] that keeps it off. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Tile(
    viewModel: MultiViewModel,
    index: Int,
    limit: String?,
    proxy: StreamProxy,
    streamUrl: (LiveChannelEntity) -> String,
    picking: MutableState<Int?>,
    modifier: Modifier,
) {
    // Reads the channel and focus straight from the view model, so assigning a screen or moving
    // focus redraws the tile.
    val channel = viewModel.screens[index]
    val focused = viewModel.focusedScreen == index
    // The handlers are remembered per index, so the same objects are reused while the tile keeps
    // its index.
    val pick = remember(index) { PickScreenAction(index, picking) }
    // A limited tile turns off both click and long click. Long click always opens the picker. A
    // plain click opens it on an empty screen, and otherwise focuses this screen.
    Box(
        modifier.padding(4.dp)
            .border(2.dp, if (focused) AromaColors.focus else Color.Transparent)
            .background(Color.Black)
            .combinedClickable(
                enabled = limit == null,
                onLongClick = pick,
                onClick = if (channel == null) pick else remember(index) { FocusScreenAction(viewModel, index) },
            ),
        contentAlignment = Alignment.Center,
    ) {
        when {
            // The limit is checked first, so a blocked tile never starts a player, even with a
            // channel already assigned.
            limit != null -> Text(limit, color = AromaColors.textFaint, fontSize = 13.sp)
            channel == null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(Icons.Outlined.Add, null, tint = AromaColors.textMuted)
                Text(stringResource(Res.string.multi_pick), color = AromaColors.textMuted, fontSize = 13.sp)
            }
            else -> {
                // The tile's player is keyed on this stream URL, so a new channel gives it a new
                // engine.
                TilePlayer(proxy, streamUrl(channel), focused, Modifier.fillMaxSize())
                Text(
                    channelLabel(channel.number, channel.name),
                    color = Color.White,
                    fontSize = 12.sp,
                    modifier = Modifier.align(Alignment.BottomStart).background(Color(0x99000000)).padding(6.dp),
                )
            }
        }
    }
}

/** Plays [url] live in a tile of its own; the engine goes when the tile's channel does. */
@Composable
private fun TilePlayer(proxy: StreamProxy, url: String, audible: Boolean, modifier: Modifier) {
    // One engine for each proxy and URL pair; a change to either builds a new one, and the effect
    // below releases the old.
    val engine = remember(proxy, url) { VlcEngine(proxy) }
    // The source is set and playback started once per engine, and the engine is released when it
    // leaves composition or is replaced.
    DisposableEffect(engine) {
        engine.setSource(url, true, 0)
        engine.play()
        onDispose { engine.release() }
    }
    // Only the focused tile is heard; libVLC takes a volume once the stream plays.
    DisposableEffect(engine, audible) {
        // Full volume for the focused tile and silence for all others.
        val volume = if (audible) 100 else 0
        val listener = object : PlayerEngine.Listener {
            // The volume is applied again when the state reaches Ready, to cover a stream that
            // starts after the first set.
            override fun onStateChanged(state: PlayerEngine.State) { if (state == PlayerEngine.State.Ready) engine.volume = volume }
            override fun onPlaybackChanged() {}
            override fun onTracksChanged(tracks: TrackInfo) {}
            override fun onError(error: PlayerError) {}
        }
        // The volume is also set at once, so a tile whose stream already plays changes volume
        // straight away when focus moves.
        engine.volume = volume
        engine.addListener(listener)
        // A change of focus disposes this effect, so the old listener is removed before one with
        // the new volume is added.
        onDispose { engine.removeListener(listener) }
    }
    VideoView(engine, 0, modifier)
}

/** Picks the channel for screen [index] from a category. */
@Composable
private fun ChannelPicker(viewModel: MultiViewModel, index: Int, picking: MutableState<Int?>) {
    // Categories, the selected category and its channel list are collected as Compose state, so
    // the dialog redraws as they change.
    val categories by viewModel.categories.collectAsState()
    val category by viewModel.category.collectAsState()
    val channels by viewModel.channels.collectAsState()
    // Dismissing the dialog clears picking, and the screen's channel is left as it was.
    NavDialog(onDismiss = { picking.value = null }) {
        Column(Modifier.size(640.dp, 520.dp).background(AromaColors.surface).padding(12.dp)) {
            Text(stringResource(Res.string.multi_pick), color = AromaColors.text, fontSize = 18.sp, modifier = Modifier.padding(8.dp))
            ArrowRow(contentPadding = PaddingValues(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Category chips are keyed by id; tapping one writes that id into the view model's
                // category.
                items(categories.size, key = { categories[it].id }) { i ->
                    val c = categories[i]
                    Chip(
                        text = liveCategoryName(c),
                        selected = c.id == category,
                        onClick = { viewModel.category.value = c.id },
                    )
                }
            }
            // The channel list takes first focus when the picker opens; rows are keyed by
            // streamId.
            LazyColumn(Modifier.focusFirst()) {
                items(channels.size, key = { channels[it].streamId }) { i ->
                    val ch = channels[i]
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            // The channel is assigned before this screen is focused, then the
                            // dialog closes. Focusing the screen makes the new tile the audible
                            // one.
                            viewModel.screens[index] = ch
                            viewModel.focusedScreen = index
                            picking.value = null
                        }.padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ChannelLogo(ch.icon, Modifier.size(width = 48.dp, height = 36.dp))
                        Text(channelLabel(ch.number, ch.name), Modifier.padding(start = 12.dp), color = AromaColors.text)
                    }
                }
            }
        }
    }
}
