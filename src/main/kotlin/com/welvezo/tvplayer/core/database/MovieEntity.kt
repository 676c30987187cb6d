/*
 * Defines the Room row for the `movies` table, with indexes on categoryId and added. searchName,
 * year and quality default to values derived from name, so building an entity from just the title
 * fills them the same way V4_V5 backfills older rows.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.welvezo.tvplayer.core.network.SearchText

@Entity(
    tableName = "movies",
    indices = [Index("categoryId"), Index("added")],
)
data class MovieEntity(
    @PrimaryKey val streamId: Long,
    val name: String,
    val icon: String?,
    val categoryId: String?,
    val rating: Float?,
    val added: Long,
    val extension: String?,
    val position: Int,
    /** Normalized `name` used for search. */
    val searchName: String = SearchText.normalize(name),
    val year: Int? = TitleInfo.yearOf(name),
    val quality: String? = TitleInfo.qualityOf(name),
)
