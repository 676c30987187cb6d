package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.network.tmdb.TmdbClient

// Bound reference to SharedContainer.tmdbClient().
internal class SharedContainerDetails1(
    private val receiver: SharedContainer,
) : () -> TmdbClient {
    /**
     * Fetches the client on each invoke rather than holding one.
     */
    override fun invoke(): TmdbClient = receiver.tmdbClient()
}
