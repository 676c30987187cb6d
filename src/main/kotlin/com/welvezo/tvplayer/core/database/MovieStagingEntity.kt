package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Staging mirror of [MovieEntity], stored in the `movies_staging` table.
 */
@Entity(tableName = "movies_staging")
data class MovieStagingEntity(
    @PrimaryKey val streamId: Long,
    val name: String,
    val icon: String?,
    val categoryId: String?,
    val rating: Float?,
    val added: Long,
    val extension: String?,
    val position: Int,
    val searchName: String,
    val year: Int?,
    val quality: String?,
)
