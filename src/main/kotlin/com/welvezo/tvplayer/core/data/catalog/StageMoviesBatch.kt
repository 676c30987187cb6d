package com.welvezo.tvplayer.core.data.catalog

import com.welvezo.tvplayer.core.database.CatalogDao
import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.core.network.xtream.XtreamMovie
import kotlin.jvm.internal.Ref

/** Maps one Xtream movie page to staged entities, bumping [position] across pages. */
internal suspend fun stageMoviesBatch(
    catalog: CatalogDao,
    batch: List<XtreamMovie>,
    position: Ref.IntRef,
) = catalog.stageMovies(
    batch.map {
        // If the counter is at 5, a two-item page takes positions 5 and 6 and leaves the counter
        // at 7.
        MovieEntity(it.streamId, it.name, it.icon, it.categoryId, it.rating, it.added, it.extension,
            position.element++)
    },
)
