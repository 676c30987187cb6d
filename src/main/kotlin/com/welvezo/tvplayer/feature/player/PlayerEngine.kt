package com.welvezo.tvplayer.feature.player

import kotlin.math.min

/**
 * A thin engine abstraction that decouples the player screen from the underlying player
 * implementation.
 */
interface PlayerEngine {
    enum class State { Idle, Buffering, Ready, Ended }

    interface Listener {
        fun onStateChanged(state: State)
        fun onPlaybackChanged()
        fun onTracksChanged(tracks: TrackInfo)
        fun onError(error: PlayerError)
    }

    fun setSource(url: String, live: Boolean, positionMs: Long)
    fun prepare()
    fun play()
    fun pause()
    fun stop()
    fun seekTo(positionMs: Long)
    fun seekToLiveEdge()
    fun setSpeed(speed: Float)
    fun selectTrack(type: Int, option: TrackOption?)
    fun setPreferredLanguages(audio: String?, text: String?)
    /** Sets the engine's output volume. The default does nothing. */
    fun setVolume(volume: Float) {}
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun release()

    val state: State
    val isPlaying: Boolean
    var playWhenReady: Boolean
    val currentPosition: Long
    val duration: Long
    val bufferedPosition: Long
}

/** Derives a broad quality label from the shorter side of the resolution. */
fun qualityLabel(width: Int, height: Int): String? {
    // Uses the shorter side, so portrait and landscape match: 3840x2160 and 2160x3840 both give
    // 2160, "4K". A non-positive side falls back to height, and a negative result clamps to 0
    // (null).
    val h = (min(width, height).takeIf { it > 0 } ?: height).coerceAtLeast(0)
    return when {
        h >= 2000 -> "4K"
        h >= 1000 -> "FHD"
        h >= 700 -> "HD"
        h > 0 -> "SD"
        else -> null
    }
}

/** Derives a surround label from the channel count. */
fun surroundLabel(channels: Int): String? = when {
    // Eight or more channels give "7.1", six or seven give "5.1", fewer give no label.
    channels >= 8 -> "7.1"
    channels >= 6 -> "5.1"
    else -> null
}
