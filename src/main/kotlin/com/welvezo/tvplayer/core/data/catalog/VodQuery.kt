package com.welvezo.tvplayer.core.data.catalog

/** Filters of a VOD query. */
data class VodQuery(
    val categoryId: String? = null,
    val minRating: Float? = null,
    val year: Int? = null,
    val quality: String? = null,
    val addedSince: Long = 0,
    val sort: String = "added",
    val limit: Int = -1,
)
