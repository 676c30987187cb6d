package com.welvezo.tvplayer.core.network.tmdb

/** A TMDB cast member (name + photo). */
data class TmdbPerson(val name: String, val photo: String?)
