/*
 * Holds one series' details as immutable data, with episode lists grouped under Int keys in
 * seasons; minAge and category default to null when omitted.
 */
package com.welvezo.tvplayer.core.data.catalog

data class SeriesDetails(
    val seriesId: Long,
    val title: String,
    val plot: String?,
    val genres: List<String>,
    val director: String?,
    val cast: List<Person>,
    val rating: Float?,
    val year: String?,
    val poster: String?,
    val backdrop: String?,
    val trailerYoutubeKey: String?,
    val seasons: Map<Int, List<EpisodeDetails>>,
    val minAge: Int? = null,
    val category: String? = null,
)
