/*
 * Holds the details of one Xtream series by seriesId, with nullable metadata and its episodes
 * grouped into lists under Int keys.
 */
package com.welvezo.tvplayer.core.network.xtream

/**
 * Unlike the metadata fields, seasons is not nullable, so a series with no episodes has an empty
 * map.
 */
data class XtreamSeriesInfo(
    val seriesId: Long,
    val name: String?,
    val plot: String?,
    val genre: String?,
    val director: String?,
    val cast: String?,
    val releaseDate: String?,
    val rating: Float?,
    val cover: String?,
    val backdrop: String?,
    val tmdbId: Long?,
    val youtubeTrailer: String?,
    val seasons: Map<Int, List<XtreamEpisode>>,
)
