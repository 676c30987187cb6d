package com.welvezo.tvplayer.core.data.catalog

import com.welvezo.tvplayer.core.database.CatalogDao
import com.welvezo.tvplayer.core.database.SeriesEntity
import com.welvezo.tvplayer.core.network.xtream.XtreamSeries
import kotlin.jvm.internal.Ref

/** Maps one Xtream series page to staged entities, bumping [position] across pages. */
internal suspend fun stageSeriesBatch(
    catalog: CatalogDao,
    batch: List<XtreamSeries>,
    position: Ref.IntRef,
) = catalog.stageSeries(
    batch.map {
        // An empty page stages an empty list and leaves the counter unchanged, so positions stay
        // gapless across pages.
        SeriesEntity(it.seriesId, it.name, it.cover, it.categoryId, it.rating, it.lastModified, it.plot,
            position.element++)
    },
)
