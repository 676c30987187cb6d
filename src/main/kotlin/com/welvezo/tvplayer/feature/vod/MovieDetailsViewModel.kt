/*
 * Holds the state of one movie's details screen: its details for a given language, the saved
 * resume position and a favorite flag. load runs at construction and can be run again; it sets
 * Loading, then Ready or Failed, then reads the resume position. playRequest turns the loaded
 * details into playback input.
 */
package com.welvezo.tvplayer.feature.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.catalog.DetailsRepository
import com.welvezo.tvplayer.core.data.catalog.MovieDetails
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MovieDetailsViewModel(
    private val streamId: Long,
    private val language: String,
    private val details: DetailsRepository,
    private val catalog: CatalogRepository,
    private val library: LibraryRepository,
) : ViewModel() {

    private val _movie = MutableStateFlow<LoadState<MovieDetails>>(LoadState.Loading)
    val movie: StateFlow<LoadState<MovieDetails>> = _movie

    private val _resumeMs = MutableStateFlow<Long?>(null)
    val resumeMs: StateFlow<Long?> = _resumeMs

    /**
     * The library's favorite flow is collected only while someone observes it, and for 5 seconds
     * after the last observer leaves; it reads false until the first value arrives.
     */
    val isFavorite = library.isFavorite(ContentType.Movie, streamId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init { load() }

    fun load() {
        _movie.value = LoadState.Loading
        viewModelScope.launch {
            // A null result from the repository becomes Failed.
            _movie.value = details.movie(streamId, language)?.let { LoadState.Ready(it) } ?: LoadState.Failed
            // Runs after the details step in the same coroutine, so it also runs when loading
            // failed.
            _resumeMs.value = library.resumePosition(ContentType.Movie, streamId)
        }
    }

    /** Re-reads the saved position. */
    fun refreshResume() {
        viewModelScope.launch { _resumeMs.value = library.resumePosition(ContentType.Movie, streamId) }
    }

    fun toggleFavorite() {
        viewModelScope.launch { library.toggleFavorite(ContentType.Movie, streamId) }
    }

    /**
     * Returns null until details are Ready or when there are no credentials; without fromStart, a
     * missing resume position falls back to 0.
     */
    fun playRequest(fromStart: Boolean): PlayRequest? {
        val m = (_movie.value as? LoadState.Ready<MovieDetails>)?.value ?: return null
        val creds = catalog.credentials() ?: return null
        return PlayRequest(
            type = ContentType.Movie,
            itemId = streamId,
            title = m.title,
            url = XtreamClient.movieUrl(creds, streamId, m.extension),
            image = m.poster,
            startPositionMs = if (fromStart) 0 else _resumeMs.value ?: 0,
        )
    }
}
