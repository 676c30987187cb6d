/*
 * Zero-argument action that calls remember on the view model first, then hands the movie's
 * streamId to onOpenMovie.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.feature.search.SearchViewModel

internal class OpenMovieAction(
    private val viewModel: SearchViewModel,
    private val onOpenMovie: (Long) -> Unit,
    private val movie: MovieEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.remember()
        onOpenMovie(movie.streamId)
    }
}
