package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.Index

/** One resume/history row per (profile, content item). */
@Entity(
    tableName = "watch_history",
    primaryKeys = ["profileId", "type", "itemId"],
    indices = [Index("watchedAt")],
)
/**
 * A repeat viewing must update the row, since the key allows one per profile, type and item.
 */
data class WatchHistoryEntity(
    val profileId: Long,
    val type: ContentType,
    val itemId: Long,
    val title: String,
    val image: String?,
    /** Parent series id for episodes; else null. */
    val seriesId: Long?,
    val positionMs: Long,
    val durationMs: Long,
    val watchedAt: Long,
)
