package com.welvezo.tvplayer.core.network.tmdb

/**
 * TMDB details consumed by the UI.
 */
data class TmdbDetails(
    val title: String?,
    val overview: String?,
    val genres: List<String>,
    val cast: List<TmdbPerson>,
    val director: String?,
    val voteAverage5: Float?,
    val backdrop: String?,
    val poster: String?,
    val trailerYoutubeKey: String?,
    /**
     * VOD "min age" indicator. Null when no rating is known.
     */
    val minAge: Int? = null,
)
