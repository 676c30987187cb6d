/*
 * Converts one page of Xtream live channels into entities and stages them through CatalogDao.
 * Reusing one position counter across pages, in order, keeps row positions continuous.
 */
package com.welvezo.tvplayer.core.data.catalog

import com.welvezo.tvplayer.core.database.CatalogDao
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.network.xtream.XtreamChannel
import kotlin.jvm.internal.Ref

/** Maps one Xtream live page to staged entities, bumping [position] across pages. */
internal suspend fun stageLiveBatch(
    catalog: CatalogDao,
    batch: List<XtreamChannel>,
    position: Ref.IntRef,
) = catalog.stageChannels(
    batch.map {
        // Post-increment assigns then bumps, so position 100 with three channels yields 100, 101,
        // 102 and leaves 103.
        LiveChannelEntity(it.streamId, it.number, it.name, it.icon, it.categoryId, it.epgChannelId,
            it.archiveDays, it.added, position.element++)
    },
)
