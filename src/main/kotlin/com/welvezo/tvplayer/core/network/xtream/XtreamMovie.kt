package com.welvezo.tvplayer.core.network.xtream

/** A movie entry from an Xtream VOD listing. */
data class XtreamMovie(
    val streamId: Long,
    val name: String,
    val icon: String?,
    val categoryId: String?,
    val rating: Float?,
    val added: Long,
    val extension: String?,
)
