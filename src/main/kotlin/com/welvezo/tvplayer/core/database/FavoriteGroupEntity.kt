package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A favorites folder owned by one profile. */
@Entity(tableName = "favorite_groups", indices = [Index("profileId")])
data class FavoriteGroupEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val profileId: Long,
    val name: String,
    val createdAt: Long,
)
