/*
 * Draws the player over PlayerViewModel's state: the video, controls that hide on their own,
 * notices, the maintenance screen, side panels, and the PIN and speed-test dialogs. The main
 * composable collects the view-model state once and keeps a few pieces of local UI state: which
 * Sheet is open, whether the controls show, and a touch counter that restarts their hide timer. It
 * routes keys, taps and clicks into view-model calls. Controls builds the top bar and the
 * transport row. SidePanel switches on the open Sheet to fill its list, and choice cycles through
 * the option tables below. The shell overload only renames onExit and drops the item id from
 * unlock.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Forward10
import androidx.compose.material.icons.outlined.Replay10
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.data.remote.SpeedResult
import com.welvezo.tvplayer.core.data.remote.SpeedStage
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.PinDialog
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import com.welvezo.tvplayer.core.designsystem.component.SpeedTestDialog
import com.welvezo.tvplayer.core.designsystem.component.digitOf
import com.welvezo.tvplayer.desktop.PlayerScreenContent.backIcon
import com.welvezo.tvplayer.desktop.PlayerScreenContent.nextEpisodeContent
import com.welvezo.tvplayer.desktop.PlayerScreenContent.noSubtitlesRow
import com.welvezo.tvplayer.desktop.PlayerScreenContent.noTracksRow
import com.welvezo.tvplayer.desktop.PlayerScreenContent.settingsIcon
import com.welvezo.tvplayer.desktop.PlayerScreenContent.skipIntroContent
import com.welvezo.tvplayer.desktop.player.BackHandler
import com.welvezo.tvplayer.desktop.player.VideoView
import com.welvezo.tvplayer.desktop.player.VlcEngine
import com.welvezo.tvplayer.desktop.res.*
import com.welvezo.tvplayer.feature.player.MaintenanceScreen
import com.welvezo.tvplayer.feature.player.PlayerViewModel
import com.welvezo.tvplayer.feature.player.TrackType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The Speed row steps through these in order and wraps from 2f back to 0.5f. A speed missing from
 * the list counts as index 0, so the next press picks 0.75f.
 */
private val SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
/**
 * A list position is the value passed to setResize and read back from resizeMode, so reordering
 * changes which label an index shows.
 */
private val RESIZE = listOf(Res.string.player_resize_fit, Res.string.player_resize_fill, Res.string.player_resize_zoom, Res.string.player_resize_16_9, Res.string.player_resize_4_3)
/**
 * Indexed by subtitleStyle.size through choice; the two lists below work the same way for color
 * and background.
 */
private val SUB_SIZES = listOf(Res.string.player_sub_small, Res.string.player_sub_medium, Res.string.player_sub_large, Res.string.player_sub_xlarge)
private val SUB_COLORS = listOf(Res.string.player_sub_white, Res.string.player_sub_yellow, Res.string.player_sub_cyan)
private val SUB_BACKGROUNDS = listOf(Res.string.player_sub_bg_none, Res.string.player_sub_bg_shaded, Res.string.player_sub_bg_black)

/** The shell's full-screen live player: the same screen under the shell's names. */
@Composable
fun PlayerScreen(
    viewModel: PlayerViewModel,
    onExit: () -> Unit,
    runSpeedTest: (suspend (Long?, (SpeedStage, SpeedResult) -> Unit) -> SpeedResult?)? = null,
    unlock: suspend (String) -> PinResult,
) = PlayerScreen(viewModel = viewModel, onBack = onExit, runSpeedTest = runSpeedTest, unlock = { _, pin -> unlock(pin) })

/**
 * The player over [viewModel]: the video, its controls, the side panels (channels, episodes,
 * tracks, subtitles, settings), the maintenance screen when the stream fails, the speed test and
 * the parent PIN when the stream is locked ([unlock] gets the item id and the PIN).
 */
@Composable
fun PlayerScreen(
    viewModel: PlayerViewModel,
    onBack: () -> Unit,
    runSpeedTest: (suspend (Long?, (SpeedStage, SpeedResult) -> Unit) -> SpeedResult?)? = null,
    unlock: (suspend (Long, String) -> PinResult)? = null,
) {
    // Kept as a State so SidePanel and the row actions can read the latest value when clicked; s
    // is only this composition's snapshot.
    val state = viewModel.state.collectAsState()
    val s = state.value
    val vm = viewModel
    // Which panel is open, with Sheet.None for none. It is shared with Controls, SidePanel and the
    // row actions, which close it by setting None.
    val sheet = remember { mutableStateOf(Sheet.None) }
    val live = s.request.type == ContentType.Live
    // This is null when the engine is not a VlcEngine; then no VideoView is drawn and the subtitle
    // delay is not pushed.
    val vlc = vm.engine as? VlcEngine
    var controls by remember { mutableStateOf(true) }
    // wake bumps this so the hide timer restarts even when controls is already true, because an
    // unchanged key would not relaunch the effect.
    var touched by remember { mutableIntStateOf(0) }
    var speedTest by remember { mutableStateOf(false) }
    val focus = remember { FocusRequester() }
    val fullscreen = LocalFullscreen.current
    val minimized = LocalMinimized.current
    fun wake() { controls = true; touched++ }

    // The disposer returned here runs when the fullscreen state object changes or the screen
    // leaves composition.
    DisposableEffect(fullscreen) { FullscreenDisposer(fullscreen) }
    // Leaving the window minimised pauses (and drops a live stream); coming back resumes.
    LaunchedEffect(vm, minimized) {
        // drop(1) skips the value snapshotFlow emits when collection starts, so opening the screen
        // does not call onAppStarted; only later changes reach the view model.
        snapshotFlow { minimized.value }.drop(1).collect { if (it) vm.onAppStopped() else vm.onAppStarted() }
    }
    // Pushed again whenever the engine or the stored delay changes.
    LaunchedEffect(vlc, s.subtitleDelayMs) { vlc?.setSubtitleDelay(s.subtitleDelayMs) }
    // The controls hide after a few quiet seconds; the screen then takes the keys again.
    LaunchedEffect(controls, touched, sheet.value) {
        // Any change of controls, touched or sheet cancels this delay, so each wake gives a fresh
        // 5 s. While a panel is open, nothing hides the controls.
        if (controls && sheet.value == Sheet.None) { delay(5_000); controls = false }
    }
    // Whenever a panel, dialog or button that held the focus goes, the screen takes the keys back;
    // the maintenance screen keeps them for its own buttons.
    LaunchedEffect(controls, sheet.value, s.error, s.lockedOut, s.canSkipIntro, s.showNextCard) {
        // runCatching swallows any exception thrown by the focus request.
        if (sheet.value == Sheet.None && !s.error) runCatching { focus.requestFocus() }
    }
    // Back closes an open panel first and only exits when none is open.
    BackHandler { if (sheet.value != Sheet.None) sheet.value = Sheet.None else onBack() }

    Box(
        Modifier.fillMaxSize().background(Color.Black)
            .menuKey { sheet.value = Sheet.Settings }
            .onPreviewKeyEvent { e ->
                if (e.type != KeyEventType.KeyDown || sheet.value != Sheet.None || s.lockedOut || s.error) return@onPreviewKeyEvent false
                val digit = digitOf(e.key)
                val ok = e.key == Key.Enter || e.key == Key.NumPadEnter
                when {
                    // Digits build a channel number only for live content. On other content a
                    // digit falls through to the later branches and is not consumed.
                    digit != null && live -> vm.typeDigit(digit.digitToInt())
                    e.key == Key.Spacebar || e.key == Key.MediaPlayPause -> vm.togglePlay()
                    e.key == Key.F -> fullscreen.value = !fullscreen.value
                    e.key == Key.PageUp || e.key == Key.ChannelUp -> vm.zap(1)
                    e.key == Key.PageDown || e.key == Key.ChannelDown -> vm.zap(-1)
                    // When both the next-episode card and skip-intro show, OK plays the next
                    // episode.
                    ok && s.showNextCard -> vm.playNextEpisode()
                    ok && s.canSkipIntro -> vm.skipIntro()
                    // While the controls show, arrows and OK move between and press them.
                    controls -> { wake(); return@onPreviewKeyEvent false }
                    // A catch-up (or a live channel restarted from the start) seeks like a film.
                    e.key == Key.DirectionLeft && !s.request.isLive -> vm.seekBy(-10_000)
                    e.key == Key.DirectionRight && !s.request.isLive -> vm.seekBy(10_000)
                    e.key == Key.DirectionUp && live -> vm.zap(1)
                    e.key == Key.DirectionDown && live -> vm.zap(-1)
                    // Any other unhandled key is passed on. OK with nothing to do is still
                    // consumed and falls through to wake, so a bare OK brings the controls up.
                    !ok -> return@onPreviewKeyEvent false
                }
                // Every key handled above shows the controls and restarts their hide timer.
                wake()
                true
            }
            .focusRequester(focus).focusable()
            .pointerInput(Unit) {
                // A single tap closes a panel, else hides visible controls, else shows them. A
                // double tap toggles fullscreen.
                detectTapGestures(
                    onTap = { if (sheet.value != Sheet.None) sheet.value = Sheet.None else if (controls) controls = false else wake() },
                    onDoubleTap = { fullscreen.value = !fullscreen.value },
                )
            },
    ) {
        if (vlc != null) VideoView(vlc, s.resizeMode, Modifier.fillMaxSize())
        // The spinner is hidden while the error screen or the PIN lock covers the video.
        if (s.isBuffering && !s.error && !s.lockedOut) CircularProgressIndicator(Modifier.align(Alignment.Center))
        Column(Modifier.align(Alignment.TopCenter).padding(top = 72.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (s.reconnecting) Notice(stringResource(Res.string.player_reconnecting))
            if (s.routeImproved) Notice(stringResource(Res.string.player_route_improved))
        }
        // Digits typed so far by typeDigit, shown large in the top-right corner.
        if (s.typedNumber.isNotEmpty()) {
            Text(s.typedNumber, Modifier.align(Alignment.TopEnd).padding(32.dp), color = Color.White, fontSize = 48.sp)
        }
        if (controls) Controls(vm, s, sheet, fullscreen, onBack, Modifier.fillMaxSize())
        if (s.canSkipIntro) {
            Button(onClick = vm::skipIntro, modifier = Modifier.align(Alignment.BottomEnd).padding(32.dp, 120.dp), content = skipIntroContent)
        }
        if (s.showNextCard) {
            // Whole seconds left, truncated. For example, duration 1_800_000 and position
            // 1_785_500 leave 14_500 ms, shown as 14.
            val seconds = ((s.durationMs - s.positionMs) / 1000).toInt()
            Column(
                Modifier.align(Alignment.BottomEnd).padding(32.dp, 120.dp).background(ShellColors.panel, RoundedCornerShape(12.dp)).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(stringResource(Res.string.player_next_in, seconds), color = AromaColors.text)
                Button(onClick = vm::playNextEpisode, content = nextEpisodeContent)
                Text(stringResource(Res.string.player_next_ok), color = AromaColors.textMuted, fontSize = 12.sp)
            }
        }
        // Drawn over the video and controls. The Channels button is offered only for a live
        // channel with a zap list, and Speed test only when runSpeedTest is given.
        if (s.error) {
            MaintenanceScreen(
                title = s.request.title,
                live = s.request.isLive,
                onRetry = vm::retry,
                onExit = onBack,
                onChannels = if (live && s.zapChannels.isNotEmpty()) { { sheet.value = Sheet.Channels } } else null,
                onSpeedTest = runSpeedTest?.let { { speedTest = true } },
                focusKey = s.request,
            )
        }
        // Drawn last so the panel sits above everything else in the box.
        if (sheet.value != Sheet.None) SidePanel(vm, state, sheet, Modifier.align(Alignment.CenterEnd))
    }

    // Shown only when the stream is locked and an unlock function is given. Dismissing the dialog
    // leaves the player through onBack.
    if (s.lockedOut && unlock != null) {
        // An accepted PIN opens the guard; the player restarts the stream on its own.
        PinDialog(
            title = stringResource(Res.string.parental_enter_pin),
            onDismiss = onBack,
            verify = { pin -> unlock(s.request.itemId, pin) },
            onUnlocked = {},
        )
    }
    if (speedTest && runSpeedTest != null) {
        // Only a live channel passes its id; other content passes null.
        val channelId = s.request.itemId.takeIf { live }
        // The player is held before the test runs and resumed only when the dialog closes.
        SpeedTestDialog(
            run = { onStage -> vm.holdForTest(); runSpeedTest(channelId, onStage) },
            onClose = { speedTest = false; vm.resumeAfterTest() },
        )
    }
}

@Composable
private fun Notice(text: String) {
    // A white text pill on translucent black, used for the reconnecting and route notices.
    Text(
        text, color = Color.White, fontSize = 14.sp,
        modifier = Modifier.background(Color(0xCC000000), RoundedCornerShape(10.dp)).padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/**
 * The top bar (back, title, now and next, labels, favourite, fullscreen, settings) and the bottom
 * transport row, filling the screen over the video.
 */
@Composable
private fun Controls(
    vm: PlayerViewModel,
    s: com.welvezo.tvplayer.feature.player.PlayerUiState,
    sheet: MutableState<Sheet>,
    fullscreen: MutableState<Boolean>,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // live means the content is a channel and gates the favourite and channel buttons.
    // request.isLive means it is playing live and gates seeking, so a restarted channel has live
    // true but isLive false.
    val live = s.request.type == ContentType.Live
    Box(modifier) {
        Row(
            Modifier.fillMaxWidth().background(Color(0x99000000)).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack, content = backIcon)
            Column(Modifier.weight(1f)) {
                Text(s.request.title, color = Color.White, fontSize = 18.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The current programme is the entry covering now. The next one is the first entry
                // starting at or after its end, or at or after now if nothing is on. With entries
                // 1000–2000 and 2000–3000 and now 1500, both show.
                val now = nowSeconds()
                val current = s.epg.firstOrNull { it.start <= now && now < it.end }
                val next = s.epg.firstOrNull { it.start >= (current?.end ?: now) }
                // Entries that are null are dropped; when neither exists, no guide line is drawn.
                val guide = listOfNotNull(
                    current?.let { "${stringResource(Res.string.player_now)}: ${it.title}" },
                    next?.let { "${stringResource(Res.string.player_next)} ${clock(it.start)}: ${it.title}" },
                )
                if (guide.isNotEmpty()) Text(guide.joinToString("   "), color = AromaColors.textMuted, fontSize = 13.sp, maxLines = 1)
            }
            if (s.request.isLive) Text(stringResource(Res.string.player_live), color = AromaColors.live, fontSize = 13.sp)
            // Only the labels that are not null are shown.
            listOfNotNull(s.videoLabel, s.audioChannels).forEach { Text("  $it", color = AromaColors.textMuted, fontSize = 13.sp) }
            if (live) {
                IconButton(onClick = vm::toggleFavoriteChannel) {
                    Icon(
                        if (s.isFavorite) Icons.Filled.Star else Icons.Outlined.StarOutline,
                        contentDescription = stringResource(Res.string.player_favorite), tint = AromaColors.star,
                    )
                }
            }
            IconButton(onClick = { fullscreen.value = !fullscreen.value }) {
                Icon(if (fullscreen.value) Icons.Filled.FullscreenExit else Icons.Filled.Fullscreen, contentDescription = null, tint = Color.White)
            }
            IconButton(onClick = { sheet.value = Sheet.Settings }, content = settingsIcon)
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color(0x99000000)).padding(12.dp)) {
            // The bar needs a known duration; the check for a duration above 0 also keeps the
            // division below from dividing by zero.
            if (!s.request.isLive && s.durationMs > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(time(s.positionMs), color = Color.White, fontSize = 13.sp)
                    // The fraction is clamped to 0..1. A drag becomes a relative seek: with
                    // duration 600_000 and position 120_000, dragging to 0.5 calls
                    // seekBy(180_000).
                    Slider(
                        value = (s.positionMs.toFloat() / s.durationMs).coerceIn(0f, 1f),
                        onValueChange = { vm.seekBy((it * s.durationMs).toLong() - s.positionMs) },
                        modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                    )
                    Text(time(s.durationMs), color = Color.White, fontSize = 13.sp)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (!s.request.isLive) {
                    IconButton(onClick = { vm.seekBy(-10_000) }) { Icon(Icons.Outlined.Replay10, null, tint = Color.White) }
                }
                IconButton(onClick = vm::togglePlay) {
                    Icon(if (s.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, null, tint = Color.White)
                }
                if (!s.request.isLive) {
                    IconButton(onClick = { vm.seekBy(10_000) }) { Icon(Icons.Outlined.Forward10, null, tint = Color.White) }
                }
                // Buttons appear in this order; takeIf turns a missing condition into null, and
                // listOfNotNull drops it. Audio and Subtitles are always present.
                val buttons = listOfNotNull(
                    (Res.string.player_channels to { sheet.value = Sheet.Channels }).takeIf { live && s.zapChannels.isNotEmpty() },
                    (Res.string.player_previous_channel to vm::playPreviousChannel).takeIf { s.previousChannel != null },
                    (Res.string.player_from_start to vm::restartLive).takeIf { vm.canRestartLive() },
                    (Res.string.player_episodes to { sheet.value = Sheet.Episodes }).takeIf { s.seasonEpisodes.isNotEmpty() },
                    (Res.string.player_next_episode to vm::playNextEpisode).takeIf { s.nextEpisode != null },
                    (Res.string.player_mark_intro to vm::markIntroEnd).takeIf { s.request.seriesId != null },
                    Res.string.player_audio to { sheet.value = Sheet.Tracks },
                    Res.string.player_subtitles to { sheet.value = Sheet.Subtitles },
                )
                // Every button is drawn unselected; a pair's second member is its click action.
                buttons.forEach { (label, action) -> SelectableItem(stringResource(label), false, onClick = action) }
            }
        }
    }
}

/** The side panel of [sheet]; taps inside it stay in it. */
@Composable
private fun SidePanel(
    vm: PlayerViewModel,
    state: androidx.compose.runtime.State<com.welvezo.tvplayer.feature.player.PlayerUiState>,
    sheet: MutableState<Sheet>,
    modifier: Modifier,
) {
    // Reads the current state; the row actions built below keep the State itself and read it when
    // clicked.
    val s = state.value
    // else covers Settings. Sheet.None never gets here, because the caller only draws the panel
    // when a sheet is open.
    val title = when (sheet.value) {
        Sheet.Channels -> Res.string.player_channels
        Sheet.Episodes -> Res.string.player_episodes
        Sheet.Tracks -> Res.string.player_audio
        Sheet.Subtitles -> Res.string.player_subtitles
        else -> Res.string.player_settings
    }
    Column(modifier.width(380.dp).fillMaxHeight().background(ShellColors.panel).pointerInput(Unit, SidePanelTapHandler).padding(16.dp)) {
        Text(stringResource(title), color = AromaColors.text, fontSize = 18.sp, modifier = Modifier.padding(bottom = 12.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.focusFirst()) {
            when (sheet.value) {
                Sheet.Channels -> {
                    val channels = s.zapChannels
                    val content = PlayerChannelItemContent(channels, state, vm, sheet)
                    // Rows are keyed by streamId, so a row keeps its identity when the zap list
                    // changes order.
                    items(channels.size, ChannelItemKey({ _, ch -> (ch as LiveChannelEntity).streamId }, channels), ChannelItemType(channels)) {
                        content(this, it)
                    }
                }
                Sheet.Episodes -> {
                    val episodes = s.seasonEpisodes
                    val content = EpisodeItemContent(episodes, vm, state, sheet)
                    // Episode rows are keyed by their request's itemId.
                    items(episodes.size, EpisodeItemKey({ _, e -> (e as PlayRequest).itemId }, episodes), EpisodeItemType(episodes)) {
                        content(this, it)
                    }
                }
                Sheet.Tracks -> {
                    // With no audio tracks, only the placeholder row shows, since the loop below
                    // adds nothing.
                    if (s.audioTracks.isEmpty()) item(content = noTracksRow)
                    s.audioTracks.forEach { t -> item { PanelRow(t.label, t.selected) { vm.selectTrack(t, TrackType.AUDIO) } } }
                }
                Sheet.Subtitles -> {
                    if (s.textTracks.isEmpty()) item(content = noSubtitlesRow)
                    else item {
                        // Off counts as selected when no text track is selected, and it is shown
                        // only when tracks exist.
                        PanelRow(stringResource(Res.string.player_subtitles_off), s.textTracks.none { it.selected }) { vm.selectTrack(null, TrackType.TEXT) }
                    }
                    s.textTracks.forEach { t -> item { PanelRow(t.label, t.selected) { vm.selectTrack(t, TrackType.TEXT) } } }
                    item {
                        // The delay is shown in seconds with two decimals, so 1250 ms shows as
                        // 1.25. Each button moves it by 250 ms.
                        val seconds = "%.2f".format(s.subtitleDelayMs / 1000.0)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(stringResource(Res.string.player_sub_delay), color = AromaColors.text, modifier = Modifier.weight(1f))
                            SelectableItem("−", false, onClick = { vm.setSubtitleDelay(s.subtitleDelayMs - 250) })
                            Text(stringResource(Res.string.player_sub_delay_value, seconds), color = AromaColors.text, modifier = Modifier.padding(horizontal = 8.dp))
                            SelectableItem("+", false, onClick = { vm.setSubtitleDelay(s.subtitleDelayMs + 250) })
                        }
                    }
                    // Each row copies the style and changes a single field, so the other two
                    // settings are kept.
                    val style = s.subtitleStyle
                    choice(Res.string.player_sub_size, SUB_SIZES, style.size) { vm.setSubtitleStyle(style.copy(size = it)) }
                    choice(Res.string.player_sub_color, SUB_COLORS, style.color) { vm.setSubtitleStyle(style.copy(color = it)) }
                    choice(Res.string.player_sub_background, SUB_BACKGROUNDS, style.background) { vm.setSubtitleStyle(style.copy(background = it)) }
                }
                else -> {
                    if (!s.request.isLive) {
                        item {
                            // Playback speed is not offered while playing live.
                            val index = SPEEDS.indexOf(s.speed).coerceAtLeast(0)
                            SelectableItem(stringResource(Res.string.player_speed), false, onClick = { vm.setSpeed(SPEEDS[(index + 1) % SPEEDS.size]) }, value = "${s.speed}x")
                        }
                    }
                    choice(Res.string.player_resize, RESIZE, s.resizeMode) { vm.setResize(it) }
                    item {
                        // A track counts as current only when auto quality is off. With auto on,
                        // indexOf(null) gives -1, so a press picks the first track. Pressing on
                        // the last track passes null, since getOrNull finds nothing.
                        val current = s.videoTracks.firstOrNull { it.selected && !s.autoQuality }
                        val next = s.videoTracks.getOrNull(s.videoTracks.indexOf(current) + 1)
                        SelectableItem(
                            stringResource(Res.string.player_quality), false, onClick = { vm.selectQuality(next) },
                            value = current?.label ?: stringResource(Res.string.player_quality_auto),
                        )
                    }
                }
            }
        }
    }
}

/** A settings row that steps through [options] on each press, showing the current one. */
private fun LazyListScope.choice(label: StringResource, options: List<StringResource>, index: Int, onPick: (Int) -> Unit) = item {
    // A stored index outside the list shows the nearest end. With 3 options and index 5, the last
    // option shows and a press wraps to 0.
    val i = index.coerceIn(0, options.lastIndex)
    SelectableItem(stringResource(label), false, onClick = { onPick((i + 1) % options.size) }, value = stringResource(options[i]))
}

/** A plain row of the channel panel: the logo, number and name, and what is on now. */
@Composable
internal fun ChannelItem(channel: LiveChannelEntity, now: String?, playing: Boolean, onClick: () -> Unit) {
    // The playing channel's row is drawn selected, and what is on now is its subtitle.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ChannelLogo(channel.icon, Modifier.size(40.dp))
        SelectableItem("${channel.number}  ${channel.name}", playing, onClick = onClick, modifier = Modifier.weight(1f), subtitle = now)
    }
}

/**
 * Hours appear only when there are any. For example, 3_725_000 ms gives 1:02:05, and 125_000 ms
 * gives 2:05.
 */
private fun time(ms: Long): String {
    val total = ms / 1000
    val h = total / 3600
    return if (h > 0) "%d:%02d:%02d".format(h, total / 60 % 60, total % 60) else "%d:%02d".format(total / 60, total % 60)
}
