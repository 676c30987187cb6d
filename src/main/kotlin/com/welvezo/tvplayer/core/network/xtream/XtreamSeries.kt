package com.welvezo.tvplayer.core.network.xtream

/**
 * seriesId, name and lastModified are never null. categoryId is a String, not a number.
 */
data class XtreamSeries(
    val seriesId: Long,
    val name: String,
    val cover: String?,
    val categoryId: String?,
    val rating: Float?,
    val lastModified: Long,
    val plot: String?,
)
