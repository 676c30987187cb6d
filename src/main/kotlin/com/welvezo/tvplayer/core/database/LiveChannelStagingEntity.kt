package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Separate staging table for live channels, with the same columns as
 * live_channels.
 */
@Entity(tableName = "live_channels_staging")
data class LiveChannelStagingEntity(
    @PrimaryKey val streamId: Long,
    val number: Int,
    val name: String,
    val icon: String?,
    val categoryId: String?,
    val epgChannelId: String?,
    val archiveDays: Int,
    val added: Long,
    val position: Int,
    val searchName: String,
)
