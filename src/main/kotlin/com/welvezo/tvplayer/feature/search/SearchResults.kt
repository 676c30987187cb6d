package com.welvezo.tvplayer.feature.search

import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.core.database.SeriesEntity

/** The result sections the search screen can narrow to. */
enum class SearchTab { All, Channels, Programmes, Movies, Series }

/** A guide programme whose title matched, on the channel that airs it. */
data class ProgrammeHit(val channel: LiveChannelEntity, val title: String, val start: Long, val end: Long)

/** Matches for one query, each list already filtered by the parental rules. */
data class SearchResults(
    val channels: List<LiveChannelEntity>,
    val movies: List<MovieEntity>,
    val series: List<SeriesEntity>,
    val programmes: List<ProgrammeHit>,
)
