/*
 * Holds one Room row per series, keyed by seriesId, with search and title hints derived from the
 * name unless passed.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.welvezo.tvplayer.core.network.SearchText

@Entity(
    tableName = "series",
    indices = [Index("categoryId"), Index("lastModified")],
)
/**
 * Defaults are computed at construction only; copy(name = ...) keeps the earlier searchName, year
 * and quality.
 */
data class SeriesEntity(
    @PrimaryKey val seriesId: Long,
    val name: String,
    val cover: String?,
    val categoryId: String?,
    val rating: Float?,
    val lastModified: Long,
    val plot: String?,
    val position: Int,
    // Search name and year/quality hints, derived from the name by default.
    val searchName: String = SearchText.normalize(name),
    val year: Int? = TitleInfo.yearOf(name),
    val quality: String? = TitleInfo.qualityOf(name),
)
