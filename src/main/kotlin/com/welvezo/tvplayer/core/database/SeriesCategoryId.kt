/*
 * Key extractor returning a series' nullable categoryId for category filtering.
 */
package com.welvezo.tvplayer.core.database

internal object SeriesCategoryId : Function1<SeriesEntity, String?> {
    override fun invoke(s: SeriesEntity): String? = s.categoryId
}
