package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * "Skip intro" marker: everything up to [introEndMs] in any episode of [seriesId].
 * Keyed by series, not profile.
 */
@Entity(tableName = "intro_marks")
data class IntroMarkEntity(
    @PrimaryKey val seriesId: Long,
    val introEndMs: Long,
)
