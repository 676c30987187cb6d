/*
 * Key extractor returning a movie's nullable categoryId, which MoviesCollector passes to
 * CategoryFilter.
 */
package com.welvezo.tvplayer.core.database

internal object MovieCategoryId : Function1<MovieEntity, String?> {
    override fun invoke(m: MovieEntity): String? = m.categoryId
}
