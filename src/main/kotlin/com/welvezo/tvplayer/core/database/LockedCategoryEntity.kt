package com.welvezo.tvplayer.core.database

import androidx.room.Entity

/** Locked categories. */
@Entity(tableName = "locked_categories", primaryKeys = ["type", "categoryId"])
data class LockedCategoryEntity(
    val type: ContentType,
    val categoryId: String,
)
