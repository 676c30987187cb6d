package com.welvezo.tvplayer.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/** The stored guide window. Times are epoch seconds. */
@Dao
interface EpgDao {
    /** A programme delivered again (same channel and start) replaces the stored one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(programmes: List<EpgProgrammeEntity>)

    @Query("SELECT COUNT(*) FROM epg_programmes")
    suspend fun count(): Int

    /** Drops the rows that the refresh run [run] did not write. */
    @Query("DELETE FROM epg_programmes WHERE fetchedAt < :run")
    suspend fun deleteOlderRuns(run: Long)

    @Query("DELETE FROM epg_programmes WHERE `end` < :time")
    suspend fun deleteEndedBefore(time: Long)

    @Query("UPDATE epg_programmes SET start = start + :seconds, `end` = `end` + :seconds")
    suspend fun moveBy(seconds: Long)

    /**
     * Moves every programme by [seconds]. The rows are parked far ahead first, so no row lands on
     * another's (channelId, start) key halfway through the update.
     */
    @Transaction
    suspend fun shift(seconds: Long) {
        moveBy(PARK_SECONDS)
        moveBy(seconds - PARK_SECONDS)
    }

    /** Programmes of [channelIds] that overlap [from]..[to]. */
    @Query("SELECT * FROM epg_programmes WHERE channelId IN (:channelIds) AND `end` > :from AND start < :to ORDER BY start")
    suspend fun programmes(channelIds: List<String>, from: Long, to: Long): List<EpgProgrammeEntity>

    @Query("SELECT * FROM epg_programmes WHERE channelId = :channelId AND `end` > :from AND start < :to ORDER BY start")
    suspend fun programmesFor(channelId: String, from: Long, to: Long): List<EpgProgrammeEntity>

    /** Programmes not yet ended whose title matches the LIKE [pattern] (escaped with a backslash). */
    @Query("SELECT * FROM epg_programmes WHERE title LIKE :pattern ESCAPE '\\' AND `end` > :now ORDER BY start LIMIT :limit")
    suspend fun searchProgrammes(pattern: String, now: Long, limit: Int): List<EpgProgrammeEntity>
}

/**
 * At ten billion, this exceeds Int range (about 2.1 billion), so it must stay a Long.
 */
private const val PARK_SECONDS: Long = 10000000000L // ≈ 317 years
