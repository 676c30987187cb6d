package com.welvezo.tvplayer.core.data.catalog

/**
 * Movie drill-down details. Apart from the id, title, genres and cast, every field is optional and
 * stays null when unknown.
 */
data class MovieDetails(
    val streamId: Long,
    val title: String,
    val plot: String?,
    val genres: List<String>,
    val director: String?,
    val cast: List<Person>,
    val rating: Float?,
    val year: String?,
    val durationMinutes: Long?,
    val poster: String?,
    val backdrop: String?,
    val trailerYoutubeKey: String?,
    val extension: String?,
    /** Minimum viewer age; null when unknown. */
    val minAge: Int? = null,
    /** Resolution tag; null when unknown. */
    val quality: String? = null,
    /** Category name; null when unknown. */
    val category: String? = null,
)
