/*
 * Room row for a category, keyed by content type and id together.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.Entity

@Entity(tableName = "categories", primaryKeys = ["type", "id"])
public data class CategoryEntity(public val type: ContentType, public val id: String, public val name: String, public val position: Int)
