package com.welvezo.tvplayer.core.database

import androidx.room.Entity

/**
 * Per-profile favorites. [groupId] files a favorite into a
 * [FavoriteGroupEntity] (null = ungrouped).
 */
@Entity(tableName = "favorites", primaryKeys = ["profileId", "type", "itemId"])
data class FavoriteEntity(
    val profileId: Long,
    val type: ContentType,
    val itemId: Long,
    val addedAt: Long,
    val groupId: Long? = null,
)
