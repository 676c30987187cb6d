package com.welvezo.tvplayer.core.network.tmdb

/** A single episode's TMDB overview + still, keyed by season/episode number. */
data class TmdbEpisode(val season: Int, val episode: Int, val name: String?, val overview: String?, val still: String?)
