/*
 * Tests PlayerViewModel against a signed-in World, with a ScriptedEngine in place of a real
 * player. The engine records each source, seek and stop, and emit feeds listener events on the
 * main thread, as a real engine's callbacks would arrive. The tests cover live zapping,
 * reconnecting and parental lock-out; episode autoplay, intro skipping and continuing a series;
 * and resuming a movie with watch reports.
 */
package com.welvezo.tvplayer.feature.player

import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.data.playback.WatchReport
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import com.welvezo.tvplayer.feature.World
import com.welvezo.tvplayer.feature.await
import com.welvezo.tvplayer.feature.eventually
import com.welvezo.tvplayer.feature.lock
import com.welvezo.tvplayer.feature.vod.LoadState
import com.welvezo.tvplayer.feature.vod.MovieDetailsViewModel
import com.welvezo.tvplayer.feature.vod.SeriesDetailsViewModel
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.jupiter.api.io.TempDir

/** An engine that plays nothing: it records what it is told, and the test drives its events. */
class ScriptedEngine : PlayerEngine {
    /**
     * Each setSource call is recorded in order as (url, live, positionMs); lastUrl reads the last
     * one.
     */
    val sources = mutableListOf<Triple<String, Boolean, Long>>()
    val seeks = mutableListOf<Long>()
    var stops = 0
    private val listeners = mutableListOf<PlayerEngine.Listener>()
    override fun setSource(url: String, live: Boolean, positionMs: Long) { sources += Triple(url, live, positionMs) }
    override fun prepare() {}
    /**
     * play and pause only flip playWhenReady, which isPlaying mirrors.
     */
    override fun play() { playWhenReady = true }
    override fun pause() { playWhenReady = false }
    override fun stop() { stops++ }
    override fun seekTo(positionMs: Long) { seeks += positionMs }
    override fun seekToLiveEdge() {}
    override fun setSpeed(speed: Float) {}
    override fun selectTrack(type: Int, option: TrackOption?) {}
    override fun setPreferredLanguages(audio: String?, text: String?) {}
    override fun addListener(listener: PlayerEngine.Listener) { listeners += listener }
    override fun removeListener(listener: PlayerEngine.Listener) { listeners -= listener }
    override fun release() {}
    override var state = PlayerEngine.State.Idle
    override val isPlaying get() = playWhenReady
    override var playWhenReady = false
    override var currentPosition = 0L
    override var duration = 0L
    override val bufferedPosition = 0L

    /**
     * Runs the event on every listener on Main and waits for it to finish, so state changes it
     * causes are visible on the next line.
     */
    suspend fun emit(event: PlayerEngine.Listener.() -> Unit) = withContext(Dispatchers.Main) { listeners.forEach(event) }
}

class PlayerViewModelTest {
    @TempDir
    lateinit var dir: File

    /** The view model is driven from the main (Swing) thread, as the screens drive it. */
    private fun world(block: suspend World.() -> Unit) = World(dir).use { runBlocking(Dispatchers.Main) { it.signIn().block() } }

    /**
     * Episode labels come out as "S1E2". Reports are appended under the list's lock because they
     * may arrive from other threads.
     */
    private fun World.player(engine: ScriptedEngine, request: PlayRequest, reports: MutableList<WatchReport>? = null) = PlayerViewModel(
        engine, { s, e -> "S${s}E$e" }, request, container.catalog, container.library, container.playerSettings,
        container.parental, container.epg, reportWatch = reports?.let { { r: WatchReport -> synchronized(it) { it += r } } },
    )

    private val ScriptedEngine.lastUrl get() = sources.last().first

    @Test
    fun liveZapReconnectAndRelock() = world {
        val launcher = PlaybackLauncher(container) {}
        val engine = ScriptedEngine()
        val vm = player(engine, launcher.channelRequest(container.catalog.catalog.channel(101)!!))
        // Expects the zap list to hold the two channels of 101's category 1, with Sport One (201,
        // category 2) left out.
        assertEquals(listOf(101L, 102L), vm.state.await { it.zapChannels.size == 2 }.zapChannels.map { it.streamId })
        // The first source is the live URL for 101 with live true and start position 0.
        assertEquals(Triple("${server.base}/live/u/p/101.ts", true, 0L), engine.sources.single())
        vm.zap(1)
        assertTrue(engine.lastUrl.endsWith("/102.ts"))
        // From 102, one step forward wraps to 101 because only two channels are in the list.
        vm.zap(1) // wraps round
        assertTrue(engine.lastUrl.endsWith("/101.ts"))
        vm.playPreviousChannel()
        // The previous channel is 102. The switch may happen asynchronously, hence the polling.
        eventually({ engine.lastUrl }) { it.endsWith("/102.ts") }
        // A drop reconnects after a short backoff; one that the server answered gives up sooner.
        engine.emit { onError(PlayerError()) }
        assertTrue(vm.state.value.reconnecting)
        val before = engine.sources.size
        eventually({ engine.sources.size }) { it == before + 1 }
        // An answered error ends in the error state instead of a retry.
        engine.emit { onError(PlayerError(answered = true)) }
        assertTrue(vm.state.value.error)
        // Locking the channel's category while it plays stops it until the PIN is given.
        container.lock(ContentType.Live, "1")
        // Locking category 1 while 102 plays must lock the player out and stop the engine;
        // unlocking with "1234" clears the lock-out.
        vm.state.await { it.lockedOut }
        assertTrue(engine.stops > 0)
        container.parental.unlock("1234")
        vm.state.await { !it.lockedOut }
    }

    @Test
    fun episodesAutoplayTheNextSkipTheIntroAndResume() = world {
        // Set before the details load, so the player can show a skip-intro point at 90 000 ms.
        container.library.setIntroEnd(3001, 90_000)
        val details = SeriesDetailsViewModel(3001, "en", container.details, container.catalog, container.library)
        val series = (details.series.await { it is LoadState.Ready } as LoadState.Ready).value
        // The first episode of season 1 is 5001, so the next episode is 5002.
        val request = details.playRequest(series.seasons.getValue(1).first())!!
        val engine = ScriptedEngine()
        val vm = player(engine, request)
        val s = vm.state.await { it.nextEpisode != null && it.introEndMs != null }
        assertEquals(5002L to 90_000L, s.nextEpisode!!.itemId to s.introEndMs)
        assertEquals(listOf(5001L, 5002L), s.seasonEpisodes.map { it.itemId })
        vm.skipIntro()
        // skipIntro seeks exactly to the intro end.
        assertEquals(listOf(90_000L), engine.seeks)
        // A position equal to the 1 200 000 ms duration makes the Ended event count as finished,
        // and the view model loads 5002 straight away with its mkv extension.
        engine.duration = 1_200_000
        engine.currentPosition = 1_200_000
        engine.emit { onStateChanged(PlayerEngine.State.Ended) }
        assertEquals("${server.base}/series/u/p/5002.mkv", engine.lastUrl)
        // The finished episode is saved as watched to its end, and the series opens on the next one.
        eventually({ container.library.episodeHistory(3001) }) { it.isNotEmpty() }
        details.refreshHistory()
        eventually<Long?>({ details.continueEpisode()?.id }) { it == 5002L }
    }

    @Test
    fun moviesResumeWhereTheyStoppedAndReportWatching() = world {
        val reports = mutableListOf<WatchReport>()
        val movie = MovieDetailsViewModel(1001, "en", container.details, container.catalog, container.library)
        movie.movie.await { it is LoadState.Ready }
        val engine = ScriptedEngine()
        val vm = player(engine, movie.playRequest(fromStart = false)!!, reports)
        eventually({ engine.sources.size }) { it == 1 }
        // Duration 6 000 000 ms, position 600 000 ms, so 10 percent has been watched.
        engine.duration = 6_000_000
        engine.currentPosition = 600_000
        // Leaving the app saves the position; coming back reports what is on, the next stop goes idle.
        vm.onAppStopped()
        vm.onAppStarted()
        vm.onAppStopped()
        // Stop reports nothing, start reports the movie, and the second stop reports idle with an
        // empty title.
        assertEquals(listOf("movie" to "Alpha 2020 4K", "idle" to ""), reports.map { it.kind to it.title })
        eventually({ container.library.resumePosition(ContentType.Movie, 1001) }) { it == 600_000L }
        movie.refreshResume()
        movie.resumeMs.await { it == 600_000L }
        assertEquals(600_000L, movie.playRequest(fromStart = false)!!.startPositionMs)
        // fromStart = true ignores the saved position and starts at 0.
        assertEquals(0L, movie.playRequest(fromStart = true)!!.startPositionMs)
        var opened: PlayRequest? = null
        // The launcher hands its request to the callback; playMovie(1001) must start at the saved
        // 600 000 ms.
        PlaybackLauncher(container) { opened = it }.playMovie(1001)
        val again = ScriptedEngine()
        player(again, opened!!)
        eventually<Long?>({ again.sources.firstOrNull()?.third }) { it == 600_000L }
    }
}
