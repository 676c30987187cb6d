package com.welvezo.tvplayer.core.data.catalog

/** Фильтры выборки VOD. */
data class VodQuery(
    val categoryId: String? = null,
    val minRating: Float? = null,
    val year: Int? = null,
    val quality: String? = null,
    val addedSince: Long = 0,
    val sort: String = "added",
    val limit: Int = -1,
)
