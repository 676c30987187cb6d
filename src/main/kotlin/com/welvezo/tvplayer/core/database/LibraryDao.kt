/*
 * Room DAO for one profile's library: favorites keyed by profile, type and item, optional folders
 * that favorites point to through a nullable groupId, and watch history behind the resume and
 * recent-channel rows. The Flow-returning queries re-emit whenever their tables change, while the
 * suspend calls run once. Favorite lists are joined to the catalog tables, so a favorite whose
 * item is no longer in the catalog is dropped from them. Groups and favorites are linked only by
 * that id, so removing a group needs a matching ungroup call.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Per-profile library state: favorites, favorite groups and watch history.
 */
@Dao
interface LibraryDao {
    /**
     * Replacing on the (profileId, type, itemId) key swaps the whole row, so re-adding an existing
     * favorite resets its groupId to the value passed in, null by default.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavorite(favorite: FavoriteEntity)

    @Query("DELETE FROM favorites WHERE profileId = :profileId AND type = :type AND itemId = :itemId")
    suspend fun removeFavorite(
        profileId: Long,
        type: ContentType,
        itemId: Long,
    )

    /**
     * Returns a Flow, so a favorite toggle stays current as addFavorite and removeFavorite change
     * the table.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = :profileId AND type = :type AND itemId = :itemId)")
    fun isFavorite(
        profileId: Long,
        type: ContentType,
        itemId: Long,
    ): Flow<Boolean>

    /**
     * [groupId] filters to one favorites group (-1 = all).
     */
    @Query(
        "SELECT c.* FROM live_channels c " +
            "JOIN favorites f ON f.profileId = :profileId AND f.type = 'Live' AND f.itemId = c.streamId " +
            "AND (:groupId = -1 OR f.groupId = :groupId) " +
            "ORDER BY f.addedAt DESC",
    )
    /**
     * A specific groupId leaves out ungrouped favorites, because SQL comparison with NULL never
     * matches; newest additions come first.
     */
    fun favoriteChannels(
        profileId: Long,
        groupId: Long = -1,
    ): Flow<List<LiveChannelEntity>>

    /**
     * Same grouping filter and ordering as the channel list, joined on the movie's streamId.
     */
    @Query(
        "SELECT m.* FROM movies m " +
            "JOIN favorites f ON f.profileId = :profileId AND f.type = 'Movie' AND f.itemId = m.streamId " +
            "AND (:groupId = -1 OR f.groupId = :groupId) " +
            "ORDER BY f.addedAt DESC",
    )
    fun favoriteMovies(
        profileId: Long,
        groupId: Long = -1,
    ): Flow<List<MovieEntity>>

    /**
     * Series favorites join on seriesId instead of streamId.
     */
    @Query(
        "SELECT s.* FROM series s " +
            "JOIN favorites f ON f.profileId = :profileId AND f.type = 'Series' AND f.itemId = s.seriesId " +
            "AND (:groupId = -1 OR f.groupId = :groupId) " +
            "ORDER BY f.addedAt DESC",
    )
    fun favoriteSeries(
        profileId: Long,
        groupId: Long = -1,
    ): Flow<List<SeriesEntity>>

    @Query("SELECT * FROM favorite_groups WHERE profileId = :profileId ORDER BY createdAt")
    fun favoriteGroups(profileId: Long): Flow<List<FavoriteGroupEntity>>

    /** How many favorites each group holds. */
    @Query(
        "SELECT groupId AS groupId, COUNT(*) AS count FROM favorites " +
            "WHERE profileId = :profileId AND groupId IS NOT NULL GROUP BY groupId",
    )
    /**
     * Only non-empty groups appear, and ungrouped favorites are not counted, so a group missing
     * here holds zero.
     */
    fun favoriteGroupCounts(profileId: Long): Flow<List<GroupCount>>

    /** Returns the new group's id. */
    @Insert
    suspend fun insertGroup(group: FavoriteGroupEntity): Long

    /**
     * Deletes only the folder row; favorites still carrying this id keep it unless ungroup runs
     * for the same id.
     */
    @Query("DELETE FROM favorite_groups WHERE id = :id AND profileId = :profileId")
    suspend fun deleteGroup(
        profileId: Long,
        id: Long,
    )

    /** Moves every favorite in [groupId] back to ungrouped. */
    @Query("UPDATE favorites SET groupId = NULL WHERE profileId = :profileId AND groupId = :groupId")
    suspend fun ungroup(
        profileId: Long,
        groupId: Long,
    )

    /**
     * Passing null ungroups a single favorite; no row changes if the item is not a favorite.
     */
    @Query("UPDATE favorites SET groupId = :groupId WHERE profileId = :profileId AND type = :type AND itemId = :itemId")
    suspend fun setFavoriteGroup(
        profileId: Long,
        type: ContentType,
        itemId: Long,
        groupId: Long?,
    )

    /** The group this one favorite is currently filed into, or null if ungrouped. */
    @Query("SELECT groupId FROM favorites WHERE profileId = :profileId AND type = :type AND itemId = :itemId")
    suspend fun favoriteGroup(
        profileId: Long,
        type: ContentType,
        itemId: Long,
    ): Long?

    /** Bumps an existing favorite's addedAt to [now] without re-inserting it, which
     * moves it to the top of the list and keeps its [FavoriteEntity.groupId]. */
    @Query("UPDATE favorites SET addedAt = :now WHERE profileId = :profileId AND type = :type AND itemId = :itemId")
    suspend fun moveFavoriteToTop(
        profileId: Long,
        type: ContentType,
        itemId: Long,
        now: Long,
    )

    /**
     * As with deleteGroup, favorites' groupId values are left unchanged.
     */
    @Query("DELETE FROM favorite_groups WHERE profileId = :profileId")
    suspend fun clearGroups(profileId: Long)

    /**
     * Any row with the same primary key is replaced, so each save overwrites the previous resume
     * point.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHistory(entry: WatchHistoryEntity)

    /**
     * One-shot lookup of a single item's resume point, or null if it was never saved.
     */
    @Query("SELECT * FROM watch_history WHERE profileId = :profileId AND type = :type AND itemId = :itemId")
    suspend fun history(
        profileId: Long,
        type: ContentType,
        itemId: Long,
    ): WatchHistoryEntity?

    /** Movies/episodes worth resuming: started (>2%) but not finished (<95%). */
    @Query(
        """
        SELECT * FROM watch_history
        WHERE profileId = :profileId AND type != 'Live' AND durationMs > 0
          AND positionMs > durationMs * 0.02 AND positionMs < durationMs * 0.95
        ORDER BY watchedAt DESC LIMIT :limit
        """,
    )
    /**
     * Example: durationMs 3,600,000 keeps positions between 72,000 and 3,420,000; rows with
     * unknown length (durationMs 0) are skipped.
     */
    fun continueWatching(
        profileId: Long,
        limit: Int,
    ): Flow<List<WatchHistoryEntity>>

    /** Recently tuned channels — never position-based (live has no seek point). */
    @Query("SELECT * FROM watch_history WHERE profileId = :profileId AND type = 'Live' ORDER BY watchedAt DESC LIMIT :limit")
    fun recentChannels(
        profileId: Long,
        limit: Int,
    ): Flow<List<WatchHistoryEntity>>

    /**
     * Mixes all content types, newest first, capped at limit.
     */
    @Query("SELECT * FROM watch_history WHERE profileId = :profileId ORDER BY watchedAt DESC LIMIT :limit")
    fun history(
        profileId: Long,
        limit: Int,
    ): Flow<List<WatchHistoryEntity>>

    /** Every resume point in one series. */
    @Query("SELECT * FROM watch_history WHERE profileId = :profileId AND seriesId = :seriesId")
    suspend fun episodeHistory(
        profileId: Long,
        seriesId: Long,
    ): List<WatchHistoryEntity>

    /**
     * Removes all history rows for the profile, which also empties continueWatching and
     * recentChannels.
     */
    @Query("DELETE FROM watch_history WHERE profileId = :profileId")
    suspend fun clearHistory(profileId: Long)

    /**
     * Leaves the profile's favorite_groups rows in place; clearGroups removes them.
     */
    @Query("DELETE FROM favorites WHERE profileId = :profileId")
    suspend fun clearFavorites(profileId: Long)
}
