package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.welvezo.tvplayer.core.network.SearchText

/**
 * Persisted live channel. [number] is the provider's channel number; [position]
 * is the channel's place in the provider's list.
 */
@Entity(
    tableName = "live_channels",
    indices = [Index("categoryId")],
)
/**
 * copy(name = ...) keeps the old searchName, since copy reuses current values, so pass a fresh
 * SearchText.normalize result when renaming.
 */
data class LiveChannelEntity(
    @PrimaryKey val streamId: Long,
    val number: Int,
    val name: String,
    val icon: String?,
    val categoryId: String?,
    val epgChannelId: String?,
    val archiveDays: Int,
    val added: Long,
    val position: Int,
    /**
     * Precomputed SearchText.normalize(name).
     */
    val searchName: String = SearchText.normalize(name),
)
