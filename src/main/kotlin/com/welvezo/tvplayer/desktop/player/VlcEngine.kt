package com.welvezo.tvplayer.desktop.player

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asComposeImageBitmap
import com.welvezo.tvplayer.feature.player.PlayerEngine
import com.welvezo.tvplayer.feature.player.PlayerError
import com.welvezo.tvplayer.feature.player.TrackInfo
import com.welvezo.tvplayer.feature.player.TrackOption
import com.welvezo.tvplayer.feature.player.TrackType as EngineTrackType
import com.welvezo.tvplayer.feature.player.qualityLabel
import com.welvezo.tvplayer.feature.player.surroundLabel
import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.swing.SwingUtilities
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo
import uk.co.caprica.vlcj.factory.MediaPlayerFactory
import uk.co.caprica.vlcj.media.TrackType
import uk.co.caprica.vlcj.player.base.MediaPlayer
import uk.co.caprica.vlcj.player.base.MediaPlayerEventAdapter
import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer
import uk.co.caprica.vlcj.player.embedded.videosurface.callback.BufferFormat
import uk.co.caprica.vlcj.player.embedded.videosurface.callback.BufferFormatCallback
import uk.co.caprica.vlcj.player.embedded.videosurface.callback.RenderCallback
import uk.co.caprica.vlcj.player.embedded.videosurface.callback.format.RV32BufferFormat

/**
 * [PlayerEngine] backed by VLC (vlcj).
 *
 * Video is rendered with a **software video surface**: libVLC decodes a frame into a
 * native buffer and [Renderer] copies it into a Skia [org.jetbrains.skia.Bitmap] that
 * Compose draws via [frame].
 */
class VlcEngine(
    private val proxy: StreamProxy,
    private val networkCachingMs: Int = 1500,
    subtitleArgs: List<String> = emptyList(),
) : PlayerEngine {

    // libVLC instance creation is slow, so its factory is shared across engines and can
    // be pre-created with [warmUp]. Keyed by the subtitle arguments.
    private val factory = factoryFor(subtitleArgs)
    private val player: EmbeddedMediaPlayer = factory.mediaPlayers().newEmbeddedMediaPlayer()
    private val listeners = mutableListOf<PlayerEngine.Listener>()

    /**
     * The current video frame. Backed by Compose state and only written from the EDT
     * (see [main]).
     */
    private val frameState = mutableStateOf<ImageBitmap?>(null)
    val frame: ImageBitmap? get() = frameState.value

    private fun setFrame(bitmap: ImageBitmap?) {
        frameState.value = bitmap
    }

    // libVLC listener and render callbacks run on VLC's internal threads, never the
    // EDT. All listener notifications and frame updates are marshalled onto the EDT:
    // UI listeners manipulate Compose state, which is only safe there.
    private fun main(block: () -> Unit) {
        SwingUtilities.invokeLater(block)
    }

    private var url: String? = null
    private var live = false
    private var startMs = 0L
    private var preferredAudio: String? = null
    private var preferredText: String? = null

    // Playback state is tracked by hand: buffering reaching 100% while playing marks
    // the stream ready, and a dip below 100% shows buffering again.
    @Volatile private var current: PlayerEngine.State = PlayerEngine.State.Idle

    // libVLC treats "playing" and "paused" as states rather than intents, so a
    // prepared-but-not-shown player would begin playing as soon as media is set.
    // [desiredPlay] remembers the caller's intent and is applied once media is valid.
    @Volatile private var desiredPlay = false

    // libVLC momentarily reports time/length as invalid (negative) while it opens or
    // switches streams; keep the last known good values so the seek bar doesn't flicker
    // to zero.
    @Volatile private var lastTimeMs = 0L
    @Volatile private var lastLengthMs = 0L

    // Pixel format for the Skia bitmaps we copy frames into.
    @Volatile private var info: ImageInfo? = null

    // One frame waits for display ([pending]) while up to three stay alive on screen
    // ([shown]), so freeing a bitmap can never race a frame still being drawn.
    private val pending = java.util.concurrent.atomic.AtomicReference<Bitmap?>(null)
    /**
     * Only touched on the EDT, so it needs no locking.
     */
    private val shown = ArrayDeque<Bitmap>()

    // Route libVLC's events into the engine state and listener notifications.
    init {
        player.videoSurface().set(factory.videoSurfaces().newVideoSurface(BufferFormats(), Renderer(), true))
        player.events().addMediaPlayerEventListener(object : MediaPlayerEventAdapter() {
            override fun opening(mediaPlayer: MediaPlayer) = setState(PlayerEngine.State.Buffering)
            override fun buffering(mediaPlayer: MediaPlayer, newCache: Float) {
                if (newCache < 100f && current != PlayerEngine.State.Buffering) setState(PlayerEngine.State.Buffering)
                // Reaching 100% while paused keeps the Buffering state; only a playing player
                // turns Ready here.
                if (newCache >= 100f && current == PlayerEngine.State.Buffering && mediaPlayer.status().isPlaying) setState(PlayerEngine.State.Ready)
            }
            override fun playing(mediaPlayer: MediaPlayer) = setState(PlayerEngine.State.Ready)
            override fun paused(mediaPlayer: MediaPlayer) = notifyPlayback()
            // Only mark Idle if `finished` didn't already mark the stream Ended.
            override fun stopped(mediaPlayer: MediaPlayer) {
                if (current != PlayerEngine.State.Ended) setState(PlayerEngine.State.Idle)
            }
            override fun finished(mediaPlayer: MediaPlayer) = setState(PlayerEngine.State.Ended)
            override fun error(mediaPlayer: MediaPlayer) = onError()
            override fun elementaryStreamSelected(mediaPlayer: MediaPlayer, type: TrackType, id: Int) = tracksChanged()
            override fun videoOutput(mediaPlayer: MediaPlayer, newCount: Int) = tracksChanged()
        })
    }

    private fun setState(state: PlayerEngine.State) {
        current = state
        main {
            // Listeners are copied first so one can add or remove listeners from inside its
            // callback.
            listeners.toList().forEach { it.onStateChanged(state) }
            listeners.toList().forEach { it.onPlaybackChanged() }
        }
    }

    private fun notifyPlayback() = main { listeners.toList().forEach { it.onPlaybackChanged() } }

    /** Turn libVLC's generic failure signal into the richer [PlayerError] the core acts on. */
    private fun onError() {
        val url = url
        val answer = url?.let { proxy.answerFor(it) }
        val error = PlayerError(
            answer != null && answer.status >= 400,
            answer?.retryAfterMs,
            // The provider answered with a success status, but libVLC still could not play it.
            answer != null && answer.status in 200..299,
        )
        // Set directly, so listeners get onError but no onStateChanged for this Idle.
        current = PlayerEngine.State.Idle
        main { listeners.toList().forEach { it.onError(error) } }
    }

    override val state get() = current
    override val isPlaying get() = player.status().isPlaying
    override var playWhenReady: Boolean
        get() = desiredPlay
        set(value) {
            desiredPlay = value
            // Without valid media the intent is only stored; prepare applies it once media is set.
            if (player.media().isValid()) if (value) player.controls().play() else player.controls().setPause(true)
            notifyPlayback()
        }
    override val currentPosition: Long
        get() = player.status().time().takeIf { it >= 0 }?.also { lastTimeMs = it } ?: lastTimeMs
    override val duration: Long
        get() = if (live) 0L else player.status().length().takeIf { it > 0 }?.also { lastLengthMs = it } ?: lastLengthMs

    // libVLC exposes no "how far ahead it has buffered" reading, so the buffered
    // position is the current position.
    override val bufferedPosition: Long get() = currentPosition

    /** Point the player at a new stream; it is opened on the next [prepare]. */
    override fun setSource(url: String, live: Boolean, positionMs: Long) {
        this.url = url
        this.live = live
        // A live stream always opens at its edge, whatever position was passed.
        startMs = if (live) 0L else positionMs
        // Until libVLC reports a valid time, the position reads as the requested start.
        lastTimeMs = startMs
        lastLengthMs = 0L

        // Start the stream with a clean proxy state for its URL.
        proxy.clear(url)
    }

    private fun options(): Array<String> = buildList {
        add(":network-caching=$networkCachingMs")
        // The query is stripped first, so "a.m3u8?t=1" still counts as HLS; with no url the chain
        // yields null and avformat is not forced.
        if (!live && url?.substringBefore('?')?.endsWith(".m3u8", ignoreCase = true) == false) add(":demux=avformat")
        // libVLC reads start-time in seconds, so 90500 ms becomes ":start-time=90.5".
        if (startMs > 0) add(":start-time=${startMs / 1000.0}")
        preferredAudio?.let { add(":audio-language=$it") }
        preferredText?.let { add(":sub-language=$it") }
    }.toTypedArray()

    override fun prepare() {
        val url = url ?: return
        // Set without notifying; the opening event notifies listeners of Buffering.
        current = PlayerEngine.State.Buffering
        // Non-HLS streams are forced through the avformat demuxer (see [options]);
        // HLS is left to libVLC's own detection.
        player.media().prepare(proxy.local(url), *options())
        if (desiredPlay) player.controls().play()
    }

    override fun play() {
        desiredPlay = true
        // A play command while idle (never prepared, or released) means "start this
        // channel": libVLC ignores play() with no valid media.
        if (current == PlayerEngine.State.Idle && url != null && !player.media().isValid()) prepare()
        else player.controls().play()
        notifyPlayback()
    }

    override fun pause() {
        desiredPlay = false
        player.controls().setPause(true)
        notifyPlayback()
    }

    override fun stop() {
        player.controls().stop()
        current = PlayerEngine.State.Idle
    }

    override fun seekTo(positionMs: Long) {
        player.controls().setTime(positionMs)
    }

    override fun seekToLiveEdge() {
        // A fresh open joins live near the edge.
        startMs = 0L
        prepare()
    }

    override fun setSpeed(speed: Float) {
        player.controls().setRate(speed)
    }

    // Each pick is applied as one libVLC call that replaces the current track of that
    // kind, so repeated picks can never accumulate.
    override fun selectTrack(type: Int, option: TrackOption?) {
        when (type) {
            // Audio: no option leaves the current audio track in place.
            EngineTrackType.AUDIO -> option?.let { player.audio().setTrack(it.key as Int) }
            // Text: no option turns subtitles off.
            EngineTrackType.TEXT -> player.subpictures().setTrack(option?.key as Int? ?: -1)
            else -> {}
        }
        // Refresh the listeners' view of the selection.
        tracksChanged()
    }

    override fun setPreferredLanguages(audio: String?, text: String?) {
        // Applied as demux options on the next prepare.
        preferredAudio = audio
        preferredText = text
    }

    // --- Volume + subtitle sync: VLC-only knobs (not part of PlayerEngine) ---

    /** libVLC output gain, 0..100 (can exceed 100 for boost, capped at 200). */
    var volume: Int
        get() = player.audio().volume().takeIf { it >= 0 } ?: 100
        set(value) { player.audio().setVolume(value.coerceIn(0, 200)) }

    /** Subtitle delay in ms (positive shows subtitles later). libVLC's native subtitle sync. */
    fun setSubtitleDelay(ms: Long) {
        // libVLC takes the subtitle delay in microseconds: 250 ms becomes 250,000.
        player.subpictures().setDelay(ms * 1000)
    }

    private fun tracksChanged() {
        // A failed track query skips the update.
        // The query runs on the EDT: on libVLC's event thread it would wait for a stop() that waits for that thread.
        main { runCatching { trackInfo() }.getOrNull()?.let { info -> listeners.toList().forEach { it.onTracksChanged(info) } } }
    }

    /**
     * The tracks and stream facts reported to listeners. The override list stays empty.
     * The quality/surround/language/frame-rate facts are read off the elementary streams
     * libVLC demuxed.
     */
    private fun trackInfo(): TrackInfo {
        val media = player.media().info()
        val audioStreams = media?.audioTracks().orEmpty()
        val videoStreams = media?.videoTracks().orEmpty()
        val textStreams = media?.textTracks().orEmpty()
        val selectedAudio = player.audio().track()
        val selectedText = player.subpictures().track()

        fun byName(kind: TrackType): List<TrackOption> = when (kind) {
            // libVLC lists a "Disable" entry with a negative id; it is not a real track.
            TrackType.AUDIO -> player.audio().trackDescriptions().filter { it.id() >= 0 }
                .mapIndexed { index, t ->
                    val stream = audioStreams.find { it.id() == t.id() }
                    // "und" is the ISO 639 code for an undetermined language, so it counts as no
                    // language.
                    val language = stream?.language()?.takeIf { it.isNotBlank() && it != "und" }
                    // "French · 5.1" from the stream facts, VLC's own track name as the
                    // fallback, "#N" as the last resort.
                    val head = language?.let { Locale.forLanguageTag(it).getDisplayLanguage(Locale.getDefault()).ifBlank { it } }
                        ?: t.description()?.takeIf { it.isNotBlank() }
                    // Six or more channels read "5.1", three to five read "N ch", and mono or
                    // stereo add nothing.
                    val layout = stream?.channels()?.let { ch -> when { ch >= 6 -> "5.1"; ch > 2 -> "$ch ch"; else -> null } }
                    // With neither language, name nor layout the second track reads "#2".
                    val label = listOfNotNull(head, layout).joinToString(" · ").ifBlank { "#${index + 1}" }
                    TrackOption(t.id(), label, t.id() == selectedAudio, language)
                }
            TrackType.TEXT -> player.subpictures().trackDescriptions().filter { it.id() >= 0 }
                .mapIndexed { index, t ->
                    val language = textStreams.find { it.id() == t.id() }?.language()?.takeIf { it.isNotBlank() && it != "und" }
                    val label = t.description()?.takeIf { it.isNotBlank() } ?: "#${index + 1}"
                    TrackOption(t.id(), label, t.id() == selectedText, language)
                }
            else -> emptyList()
        }

        val video = videoStreams.firstOrNull()
        val selectedAudioStream = audioStreams.find { it.id() == selectedAudio }
        return TrackInfo(
            audio = byName(TrackType.AUDIO),
            text = byName(TrackType.TEXT),
            video = emptyList(),
            videoLabel = video?.let { qualityLabel(it.width(), it.height()) }
                ?: player.video().videoDimension()?.let { qualityLabel(it.width, it.height) },
            audioChannels = selectedAudioStream?.let { surroundLabel(it.channels()) },
            audioLanguage = selectedAudioStream?.language()?.takeIf { it.isNotBlank() && it != "und" },
            frameRate = video?.takeIf { it.frameRateBase() > 0 }?.let { it.frameRate().toFloat() / it.frameRateBase() } ?: 0f,
        )
    }

    override fun addListener(listener: PlayerEngine.Listener) { listeners.add(listener) }
    override fun removeListener(listener: PlayerEngine.Listener) { listeners.remove(listener) }

    override fun release() {
        // Cleared first so no listener is called while the player is torn down.
        listeners.clear()
        // controls().stop() may throw, but the native objects must still be freed.
        runCatching { player.controls().stop() }
        player.release()
        url?.let { proxy.clear(it) }
        // Bitmaps are freed on the EDT because shown is only touched there and Compose may still
        // be drawing them.
        main {
            // Taking the pending frame makes any queued display task return without showing it.
            pending.getAndSet(null)?.close()
            setFrame(null)
            shown.forEach { it.close() }
            shown.clear()
        }
    }

    // Asks libVLC for RV32 frames at the source size and records the matching Skia
    // pixel format. allocatedBuffers is a no-op.
    private inner class BufferFormats : BufferFormatCallback {
        override fun getBufferFormat(sourceWidth: Int, sourceHeight: Int): BufferFormat {
            // RV32 and BGRA_8888 both use 4 bytes per pixel, so the copied frame fills the bitmap
            // exactly.
            info = ImageInfo(sourceWidth, sourceHeight, ColorType.BGRA_8888, ColorAlphaType.OPAQUE)
            return RV32BufferFormat(sourceWidth, sourceHeight)
        }
        override fun allocatedBuffers(buffers: Array<ByteBuffer>) = Unit
    }

    // Runs on a libVLC thread: copy the frame into a fresh Skia bitmap (libVLC reuses
    // its buffer right after this returns) and hand it to the EDT for display.
    private inner class Renderer : RenderCallback {
        override fun display(mediaPlayer: MediaPlayer, nativeBuffers: Array<ByteBuffer>, bufferFormat: BufferFormat) {
            val info = info ?: return
            // The duplicate has its own position and limit, so the rewind and limit below never
            // disturb the buffer libVLC keeps using.
            val buffer = nativeBuffers[0].duplicate()
            buffer.rewind()
            val bitmap = Bitmap()
            // If Skia cannot allocate the bitmap, this frame is dropped and the next one tries
            // again.
            if (!bitmap.allocPixels(info)) {
                bitmap.close()
                return
            }
            val pixmap = bitmap.peekPixels()
            // The pixmap's native address is only valid until it is closed, so the copy
            // happens inside `use`.
            val copied = pixmap?.use { px ->
                val n = minOf(buffer.remaining(), px.computeByteSize())
                buffer.limit(n)
                Pointer(px.addr).getByteBuffer(0, n.toLong()).put(buffer)
            } != null
            if (!copied) {
                bitmap.close()
                return
            }
            // Skia is told the pixels changed behind its back so it does not reuse a cached copy.
            bitmap.notifyPixelsChanged()

            // Only one frame waits for the display pass; if the previous one hasn't been
            // shown yet, the newer replaces it and the older is freed right here.
            pending.getAndSet(bitmap)?.close() ?: main {
                // The slot can be empty here when release already took and freed the pending
                // frame.
                val frame = pending.getAndSet(null) ?: return@main
                setFrame(frame.asComposeImageBitmap())
                // Keep this frame and the two before it alive (Compose may be drawing
                // any of them); free only what has scrolled off.
                shown.addLast(frame)
                // Three frames stay alive: the one just set and the two Compose may still be
                // drawing.
                while (shown.size > 3) shown.removeFirst().close()
            }
        }
    }

    companion object {
        // Arguments every libVLC instance gets; subtitle arguments are added per factory.
        private val BASE_ARGS = listOf("--quiet", "--no-video-title-show", "--no-snapshot-preview")

        /**
         * Keyed by list equality: engines with equal subtitle arguments share one libVLC instance.
         */
        private val factories = ConcurrentHashMap<List<String>, MediaPlayerFactory>()

        private fun factoryFor(subtitleArgs: List<String>): MediaPlayerFactory =
            factories.computeIfAbsent(subtitleArgs) { MediaPlayerFactory(BASE_ARGS + it) }

        /**
         * Create the libVLC instances ahead of time on a daemon thread, so the first
         * engine doesn't pay for instance creation.
         */
        fun warmUp(subtitleArgs: List<String>) {
            Thread({
                // Default arguments first, then the requested subtitle style.
                factoryFor(emptyList())
                factoryFor(subtitleArgs)
            }, "vlc-warm-up").apply { isDaemon = true }.start()
        }
    }
}
