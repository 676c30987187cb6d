/*
 * Turns a channel, a recorded programme or a movie into a PlayRequest and hands it to the open
 * callback. Each play method first asks the container's parental check, then looks the item up in
 * the catalog, and returns quietly if either fails, so open is never called for a blocked or
 * unknown item. Stream URLs are built from the current account's credentials, so an account must
 * be signed in by then.
 */
package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import com.welvezo.tvplayer.core.network.xtream.XtreamCredentials

/**
 * Builds a [PlayRequest] from something picked in the shared UI and hands it to the
 * app's player launcher.
 */
class PlaybackLauncher(
    private val container: SharedContainer,
    private val open: (PlayRequest) -> Unit
) {
    /**
     * A getter, so it re-reads the current account on every request; with no account, checkNotNull
     * throws IllegalStateException.
     */
    private val credentials: XtreamCredentials
        get() = checkNotNull(container.accounts.currentAccount()).credentials

    /** The channel's live stream. */
    fun channelRequest(channel: LiveChannelEntity) = PlayRequest(
        type = ContentType.Live,
        itemId = channel.streamId,
        title = channel.name,
        url = XtreamClient.liveUrl(
            credentials,
            channel.streamId,
            container.playerSettings.liveExtension,
        ),
        image = channel.icon,
        channelCategoryId = channel.categoryId
    )

    /** A programme that has already aired, played through the provider's catch-up. */
    fun catchupRequest(
        channel: LiveChannelEntity,
        startEpochSeconds: Long,
        minutes: Int,
        title: String
    ) = PlayRequest(
        type = ContentType.Live,
        itemId = channel.streamId,
        title = "${channel.name} · $title",
        url = XtreamClient.catchupUrl(
            credentials,
            channel.streamId,
            startEpochSeconds,
            minutes,
            container.accounts.currentAccount()?.serverTimezone,
        ),
        image = channel.icon,
        isCatchup = true,
    )

    /** A recording plays by the programme's own window, not by the channel's "now". */
    suspend fun playRecording(item: ScheduledProgramme) {
        // Recordings are checked as Live content under the channel's stream id, the same rule
        // playChannel uses.
        if (!container.parental.allows(ContentType.Live, item.streamId)) return
        val channel = container.catalog.catalog.channel(item.streamId) ?: return
        // Integer division of the epoch-second window: start 1000 and end 4630 give 3630 / 60 = 60
        // minutes, and the leftover 30 seconds are dropped.
        val minutes = ((item.end - item.start) / 60).toInt()
        open(catchupRequest(channel, item.start, minutes, item.title))
    }

    suspend fun playChannel(streamId: Long) {
        if (!container.parental.allows(ContentType.Live, streamId)) return
        val channel = container.catalog.catalog.channel(streamId) ?: return
        open(channelRequest(channel))
    }

    suspend fun playMovie(streamId: Long) {
        if (!container.parental.allows(ContentType.Movie, streamId)) return
        val movie = container.catalog.catalog.movie(streamId) ?: return
        // The movie resumes from the library's saved position, or from 0 when there is none.
        open(
            PlayRequest(
                type = ContentType.Movie,
                itemId = movie.streamId,
                title = movie.name,
                url = XtreamClient.movieUrl(credentials, movie.streamId, movie.extension),
                image = movie.icon,
                startPositionMs = container.library.resumePosition(ContentType.Movie, movie.streamId) ?: 0L
            )
        )
    }
}
