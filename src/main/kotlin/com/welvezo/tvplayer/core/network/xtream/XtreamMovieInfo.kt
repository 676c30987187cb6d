/*
 * Holds the details of one Xtream movie, keyed by streamId; every field except streamId is
 * nullable, so missing details are left as null.
 */
package com.welvezo.tvplayer.core.network.xtream

/**
 * As a data class, equality and copy() cover all fourteen fields, including extension.
 */
data class XtreamMovieInfo(
    val streamId: Long,
    val name: String?,
    val plot: String?,
    val genre: String?,
    val director: String?,
    val cast: String?,
    val releaseDate: String?,
    val durationSeconds: Long?,
    val rating: Float?,
    val poster: String?,
    val backdrop: String?,
    val tmdbId: Long?,
    val youtubeTrailer: String?,
    /** Container extension of the movie file. */
    val extension: String?,
)
