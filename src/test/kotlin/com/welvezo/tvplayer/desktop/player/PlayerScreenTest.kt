/*
 * Runs the desktop PlayerScreen against a real libVLC engine and against a ScriptedEngine,
 * checking zapping, reconnects, the maintenance screen, intro skipping, next-episode countdown,
 * catch-up seeking and the parental PIN. One test serves a clip over HTTP and plays it through
 * StreamProxy to its end; the others use ScriptedEngine, which records loaded sources, seeks and
 * stops and lets the test emit engine errors. View models are made through a ViewModelProvider
 * over one ViewModelStore, so clearing that store at the end of each test releases them.
 * Fullscreen and minimized are mutable states handed in as composition locals, so the test can
 * read and flip them.
 */
package com.welvezo.tvplayer.desktop.player

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.network.reply
import com.welvezo.tvplayer.core.network.serve
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import com.welvezo.tvplayer.desktop.LocalFullscreen
import com.welvezo.tvplayer.desktop.LocalMinimized
import com.welvezo.tvplayer.desktop.PlayerScreen
import com.welvezo.tvplayer.feature.NOW
import com.welvezo.tvplayer.feature.World
import com.welvezo.tvplayer.feature.await
import com.welvezo.tvplayer.feature.eventually
import com.welvezo.tvplayer.feature.lock
import com.welvezo.tvplayer.feature.player.PlayerEngine
import com.welvezo.tvplayer.feature.player.PlayerError
import com.welvezo.tvplayer.feature.player.PlayerViewModel
import com.welvezo.tvplayer.feature.player.ScriptedEngine
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir

@OptIn(ExperimentalTestApi::class)
class PlayerScreenTest {
    @TempDir
    lateinit var dir: File

    /**
     * One store per test instance; JUnit 5 creates a fresh instance for each test method by
     * default, so view models do not leak between tests.
     */
    private val store = ViewModelStore()

    /** A player kept as the app keeps it, cleared (and its engine released) when the test ends. */
    private fun World.player(request: PlayRequest, create: World.(PlayRequest) -> PlayerViewModel) =
        ViewModelProvider.create(store, viewModelFactory { initializer { create(request) } })[PlayerViewModel::class]

    /**
     * The label lambda formats season and episode, for instance 1 and 2 into "S1E2".
     */
    private fun World.scripted(engine: ScriptedEngine, request: PlayRequest) = player(request) {
        val c = container
        PlayerViewModel(engine, { s, e -> "S${s}E$e" }, it, c.catalog, c.library, c.playerSettings, c.parental, c.epg)
    }

    private fun world(block: World.() -> Unit) = World(dir).use {
        runBlocking { it.signIn() }
        // store.clear runs on Dispatchers.Main inside finally, so the player is cleared even when
        // the block fails.
        try { it.block() } finally { runBlocking(Dispatchers.Main) { store.clear() } }
    }

    private val fullscreen = mutableStateOf(false)
    private val minimized = mutableStateOf(false)

    private fun World.screen(vm: PlayerViewModel, block: ComposeUiTest.() -> Unit) = runComposeUiTest {
        setContent {
            CompositionLocalProvider(LocalFullscreen provides fullscreen, LocalMinimized provides minimized) {
                // The first argument of unlock is ignored; the typed PIN goes straight to the
                // parental store.
                PlayerScreen(vm, onBack = {}, unlock = { _, pin -> container.parental.unlock(pin) })
            }
        }
        block()
    }

    /**
     * Same substring wait as in the screen tests, ten seconds at most.
     */
    private fun ComposeUiTest.await(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The URL of the most recently loaded source, the first part of the last pair.
     */
    private val ScriptedEngine.url get() = sources.last().first

    @Test
    fun aClipPlaysThroughTheProxyOnLibVlcToItsEnd() {
        // libVLC is set up before any engine is made from it.
        VlcRuntime.init()
        val clip = File("stubs/data/media/clip.mp4").readBytes()
        // The local server answers every request with the clip as video/mp4 and status 200.
        val media = serve { reply(200, clip, "Content-Type" to "video/mp4") }
        try {
            world {
                val proxy = StreamProxy({ container.playerNetwork.callFactory }, { container.userAgent })
                val c = container
                val request = PlayRequest(ContentType.Movie, 1001, "Alpha", "${media.base}/movie/u/p/1001.mp4")
                // desktopPlayer gets the same container parts as the scripted player, plus the
                // proxy.
                val vm = player(request) { desktopPlayer(c, proxy, it, c.catalog, c.library, c.playerSettings, c.parental, c.epg) }
                val engine = vm.engine as VlcEngine
                runBlocking {
                    // Waits for real playback with a known length over 8_000 ms before checking
                    // frames.
                    vm.state.await { it.isPlaying && !it.isBuffering && it.durationMs > 8_000 }
                    // Frames reach the software surface, with no display.
                    assertEquals(320, eventually({ engine.frame }) { it != null }!!.width)
                    // Seeking 6_000 ms ahead shortens the wait for the Ended state.
                    vm.seekBy(6_000)
                    eventually({ engine.state }) { it == PlayerEngine.State.Ended }
                }
                // The proxy kept the upstream status for the film's URL.
                assertEquals(200, proxy.answerFor(request.url)?.status)
                proxy.close()
            }
        } finally {
            // Stopping the server in finally frees it even when the test fails.
            media.stop(0)
        }
    }

    @Test
    fun aLiveStreamZapsReconnectsOnceThenShowsMaintenanceAndPausesWhenMinimised() = world {
        val engine = ScriptedEngine()
        // The launcher builds the request for channel 101 from the catalog; its callback does
        // nothing here.
        val vm = scripted(engine, PlaybackLauncher(container) {}.channelRequest(runBlocking { container.catalog.catalog.channel(101)!! }))
        screen(vm) {
            // Two channels in the zap list means the category is loaded, so PageUp has somewhere
            // to go.
            waitUntil(timeoutMillis = 10_000) { vm.state.value.zapChannels.size == 2 }
            onRoot().performKeyInput { pressKey(Key.PageUp) }
            // PageUp zaps to channel 102.
            waitUntil { engine.url.endsWith("/102.ts") }
            // The channel panel moves back along the category.
            onNodeWithText("Channels").performClick()
            onNodeWithText("News One", substring = true).performClick()
            waitUntil { engine.url.endsWith("/101.ts") }
            // A stream the server answered but that failed gets one reconnect, then the maintenance screen.
            val before = engine.sources.size
            // answered = true marks a failure after the server replied, which gets one reconnect.
            runBlocking { engine.emit { onError(PlayerError(answered = true)) } }
            await("Reconnecting")
            // The reconnect loads exactly one more source.
            waitUntil(timeoutMillis = 10_000) { engine.sources.size == before + 1 }
            // A second failure no longer reconnects; the maintenance screen shows instead.
            runBlocking { engine.emit { onError(PlayerError(answered = true)) } }
            await("This channel is down")
            // The maintenance screen's own buttons take the keys: Enter presses the focused Retry.
            onRoot().performKeyInput { pressKey(Key.Enter) }
            // Retry loads a second extra source and clears the error flag.
            waitUntil { engine.sources.size == before + 2 && !vm.state.value.error }
            // F toggles fullscreen through the provided state.
            onRoot().performKeyInput { pressKey(Key.F) }
            assertTrue(fullscreen.value)
            minimized.value = true
            // Minimizing stops the engine and clears playWhenReady.
            waitUntil { engine.stops > 0 && !engine.playWhenReady }
        }
    }

    @Test
    fun anEpisodeSkipsItsIntroAndItsEndOffersTheNextOne() = world {
        // Intro of series 3001 ends at 90_000 ms.
        runBlocking { container.library.setIntroEnd(3001, 90_000) }
        val engine = ScriptedEngine()
        val vm = scripted(engine, PlayRequest(ContentType.Series, 5001, "Show A · S1E1 Pilot", "${server.base}/series/u/p/5001.mkv", seriesId = 3001))
        screen(vm) {
            await("Skip intro")
            onNodeWithText("Skip intro").performClick()
            // Skip intro seeks exactly to the stored intro end.
            assertEquals(listOf(90_000L), engine.seeks)
            engine.duration = 1_200_000
            // 1_190_000 of 1_200_000 ms leaves 10_000 ms, which brings up the next-episode
            // countdown.
            engine.currentPosition = 1_190_000
            await("Next episode in")
            onRoot().performKeyInput { pressKey(Key.Enter) }
            // Enter accepts the countdown, loading episode 5002.
            waitUntil { engine.url.endsWith("/5002.mkv") }
            // The episode panel goes back to the first.
            onNodeWithText("Episodes").performClick()
            onNodeWithText("S1E1", substring = true).performClick()
            waitUntil { engine.url.endsWith("/5001.mkv") }
        }
    }

    @Test
    fun aCatchUpSeeksWithTheArrowsOnceTheControlsHide() = world {
        val engine = ScriptedEngine()
        val channel = runBlocking { container.catalog.catalog.channel(101)!! }
        // A catch-up request for "Morning News" on channel 101, starting 1800 before NOW.
        val vm = scripted(engine, PlaybackLauncher(container) {}.catchupRequest(channel, NOW - 1800, 60, "Morning News"))
        screen(vm) {
            // Waits until the archive source is loaded before touching the screen.
            waitUntil(timeoutMillis = 10_000) { engine.sources.isNotEmpty() }
            // A tap hides the controls (and their title); the arrows then move through the archive.
            onRoot().performClick()
            waitUntil { onAllNodes(hasText("Morning News", substring = true)).fetchSemanticsNodes().isEmpty() }
            onRoot().performKeyInput { pressKey(Key.DirectionRight) }
            // One right-arrow press leaves 10_000 as the last seek.
            assertEquals(10_000L, engine.seeks.last())
        }
    }

    @Test
    fun aLockedChannelAsksForThePinAndPlaysOnceItIsGiven() = world {
        // Category "1" holds channel 101, so the channel starts locked behind PIN 1234.
        runBlocking { container.lock(ContentType.Live, "1") }
        val engine = ScriptedEngine()
        val vm = scripted(engine, PlaybackLauncher(container) {}.channelRequest(runBlocking { container.catalog.catalog.channel(101)!! }))
        screen(vm) {
            await("Enter parent PIN")
            // Nothing is loaded while the PIN prompt shows.
            assertTrue(engine.sources.isEmpty())
            "1234".forEach { onNodeWithText("$it").performClick() }
            waitUntil(timeoutMillis = 10_000) { engine.sources.isNotEmpty() }
            assertTrue(engine.url.endsWith("/101.ts"))
        }
    }
}
