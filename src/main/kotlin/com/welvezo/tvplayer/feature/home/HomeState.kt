/*
 * Holds the home screen's data as one immutable value: a loading flag, watch history for resuming
 * and recent channels, and the latest series and movies.
 */
package com.welvezo.tvplayer.feature.home

import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.core.database.SeriesEntity
import com.welvezo.tvplayer.core.database.WatchHistoryEntity

/**
 * With every field defaulted, HomeState() starts loading with all collections empty;
 * seriesWithNewEpisodes is a Set, so repeated values collapse.
 */
data class HomeState(
    val loading: Boolean = true,
    val continueWatching: List<WatchHistoryEntity> = emptyList(),
    val latestSeries: List<SeriesEntity> = emptyList(),
    val seriesWithNewEpisodes: Set<Long> = emptySet(),
    val latestMovies: List<MovieEntity> = emptyList(),
    val recentChannels: List<WatchHistoryEntity> = emptyList(), // live channels watched most recently
)
