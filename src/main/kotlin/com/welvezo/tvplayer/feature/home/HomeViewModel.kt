package com.welvezo.tvplayer.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.core.database.SeriesEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/** The home screen data: continue-watching, latest series/movies and recent channels rows. */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    catalog: CatalogRepository,
    library: LibraryRepository,
    parental: ParentalRepository,
) : ViewModel() {

    /**
     * Latest rows use the parental filter of their content type and are
     * re-queried whenever that filter changes.
     */
    private val latestSeries: Flow<List<SeriesEntity>> = parental.filter(ContentType.Series).transformLatest { f ->
        emitAll(catalog.catalog.latestSeries(ROW_SIZE, f.blocked, f.restricted, f.allowed))
    }

    /**
     * transformLatest cancels the query for the previous filter, so rows built under a replaced
     * filter are never emitted after a change.
     */
    private val latestMovies: Flow<List<MovieEntity>> = parental.filter(ContentType.Movie).transformLatest { f ->
        emitAll(catalog.catalog.latestMovies(ROW_SIZE, f.blocked, f.restricted, f.allowed))
    }

    /**
     * combine waits until all five sources have emitted once. Until then subscribers see the
     * initial HomeState().
     */
    val state: StateFlow<HomeState> = combine(
        // "Continue watching" and recent channels hide what the parental
        // settings hide.
        parental.visible(library.continueWatching()),
        latestSeries,
        latestMovies,
        parental.visible(library.recentChannels()),
        library.history(500),
    ) { cont, series, movies, channels, history ->
        // Last-watched ms per series (most recent episode watched), from view history.
        val lastWatchedBySeries = history.filter { it.seriesId != null }
            .groupBy { it.seriesId!! }
            .mapValues { (_, eps) -> eps.maxOf { it.watchedAt } }
        // A series is "updated" when some episode is newer than what you last
        // watched in it (lastModified is provider seconds, lastWatched is ms).
        val updated = series.filter { s ->
            val last = lastWatchedBySeries[s.seriesId] ?: return@filter false
            // Seconds are scaled to ms before comparing. For example, lastModified 1_700_000_000
            // becomes 1_700_000_000_000, which is newer than a watch at 1_699_999_999_000. Series
            // with no history entry are never flagged.
            s.lastModified * 1000 > last
        }
        HomeState(
            loading = false,
            continueWatching = cont,
            latestSeries = series,
            seriesWithNewEpisodes = updated.map { it.seriesId }.toSet(),
            latestMovies = movies,
            recentChannels = channels,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HomeState())

    /**
     * This caps both latest rows, so update flags are only computed for these 20 series.
     */
    private companion object { const val ROW_SIZE = 20 }
}
