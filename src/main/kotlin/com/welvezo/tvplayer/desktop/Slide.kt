package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.remote.RemoteBanner
import com.welvezo.tvplayer.core.database.MovieEntity

/**
 * One slide: a remote banner or a film.
 */
internal sealed interface Slide {
    /**
     * Because Slide is sealed, a when over it is exhaustive with Banner and Movie.
     */
    data class Banner(val banner: RemoteBanner) : Slide

    data class Movie(val movie: MovieEntity) : Slide
}
