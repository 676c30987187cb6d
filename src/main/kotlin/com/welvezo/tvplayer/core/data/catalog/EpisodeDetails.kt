package com.welvezo.tvplayer.core.data.catalog

/** Episode drill-down details. */
data class EpisodeDetails(
    val id: Long,
    val season: Int,
    val episode: Int,
    val title: String,
    val plot: String?,
    val image: String?,
    val durationMinutes: Long?,
    val releaseDate: String?,
    val extension: String?,
    val added: Long? = null,
)
