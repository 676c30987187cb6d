package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.Index

/**
 * One guide entry; [start] and [end] are epoch seconds, [fetchedAt] marks the refresh run that
 * wrote it.
 */
@Entity(
    tableName = "epg_programmes",
    primaryKeys = ["channelId", "start"],
    indices = [Index("end"), Index("fetchedAt")],
)
data class EpgProgrammeEntity(
    val channelId: String,
    val start: Long,
    val end: Long,
    val title: String,
    val description: String?,
    val fetchedAt: Long,
)
