package com.welvezo.tvplayer.core.data.catalog

/** Cast member with an optional photo URL. */
data class Person(val name: String, val photo: String?)
