package com.welvezo.tvplayer.feature.player

import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.network.xtream.XtreamEpgEntry

/**
 * Snapshot of player screen state; every field but request has a default, so a new state starts as
 * buffering and not yet playing. canSkipIntro is false when introEndMs is null; with introEndMs
 * 90_000 it holds only while positionMs is below 87_000, so the skip offer ends three seconds
 * before the intro does.
 */
data class PlayerUiState(
    val request: PlayRequest,
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = true,
    val positionMs: Long = 0,
    val durationMs: Long = 0,
    val bufferedMs: Long = 0,
    val speed: Float = 1f,
    val resizeMode: Int = 0,
    val reconnecting: Boolean = false,
    val error: Boolean = false,
    val audioTracks: List<TrackOption> = emptyList(),
    val textTracks: List<TrackOption> = emptyList(),
    val videoTracks: List<TrackOption> = emptyList(),
    val autoQuality: Boolean = true,
    val subtitleStyle: SubtitleStyle = SubtitleStyle(),
    val epg: List<XtreamEpgEntry> = emptyList(),
    val nextEpisode: PlayRequest? = null,
    val showNextCard: Boolean = false,
    val zapChannels: List<LiveChannelEntity> = emptyList(),
    val previousChannel: PlayRequest? = null,
    val lockedOut: Boolean = false,
    val typedNumber: String = "",
    val introEndMs: Long? = null,
    val routeImproved: Boolean = false,
    val videoLabel: String? = null,
    val audioChannels: String? = null,
    val audioLanguage: String? = null,
    /** Episodes of the current season. */
    val seasonEpisodes: List<PlayRequest> = emptyList(),
    /** This live channel is saved as a favourite. */
    val isFavorite: Boolean = false,
    /** Live channel id -> the title airing right now. */
    val channelNow: Map<Long, String> = emptyMap(),
    /** Manual subtitle timing offset in ms. */
    val subtitleDelayMs: Long = 0,
) {
    /** True while the intro can still be skipped (with a small guard band). */
    val canSkipIntro: Boolean
        get() = introEndMs?.let { positionMs < it - 3_000 } ?: false
}
