package com.welvezo.tvplayer.core.data.playback

import com.welvezo.tvplayer.core.database.ContentType

/** All the context needed to play something and later report it to the server. */
data class PlayRequest(
    val type: ContentType,
    val itemId: Long,
    val title: String,
    val url: String,
    val image: String? = null,
    val seriesId: Long? = null,
    val startPositionMs: Long = 0,
    // The upstream category of a live channel.
    val channelCategoryId: String? = null,
    // True when this is a live channel playing through its archive (catch-up) rather than live.
    val isCatchup: Boolean = false,
) {
    /** A plain live channel, not played from its archive. */
    val isLive: Boolean get() = type == ContentType.Live && !isCatchup

    // Leaves the stream address and the other fields out.
    override fun toString(): String = "PlayRequest(type=$type, itemId=$itemId, title=$title)"
}
