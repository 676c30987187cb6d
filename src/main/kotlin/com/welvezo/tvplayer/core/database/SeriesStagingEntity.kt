package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Staging copy of [SeriesEntity], stored in its own table.
 */
@Entity(tableName = "series_staging")
data class SeriesStagingEntity(
    @PrimaryKey val seriesId: Long,
    val name: String,
    val cover: String?,
    val categoryId: String?,
    val rating: Float?,
    val lastModified: Long,
    val plot: String?,
    val position: Int,
    val searchName: String,
    val year: Int?,
    val quality: String?,
)
