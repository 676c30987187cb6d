/*
 * Exposes per-profile favorites, favorite groups, watch history and resume positions, plus series
 * intro-skip marks that are shared across profiles. Read methods return flows wrapped by
 * perProfile, so they re-run their DAO query whenever the profile id changes. Write methods are
 * suspend calls that read the profile id once, when they start. Intro marks go through the user
 * DAO instead of the library DAO and ignore the profile.
 */
package com.welvezo.tvplayer.core.data.library

import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.FavoriteEntity
import com.welvezo.tvplayer.core.database.FavoriteGroupEntity
import com.welvezo.tvplayer.core.database.GroupCount
import com.welvezo.tvplayer.core.database.IntroMarkEntity
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.core.database.SeriesEntity
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.core.network.currentTimeMillis

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Profile-scoped favorites and watch history. Every query is keyed off the
 * ACTIVE profile, so switching profiles re-points the flows.
 */
class LibraryRepository(
    private val db: AromaDatabase,
    private val profileId: StateFlow<Long>,
) {
    /**
     * Resolved on every access, so each call asks the database for the library DAO again.
     */
    private val dao get() = db.library()
    /**
     * A snapshot of the current value, not a subscription; a write that reads it targets whichever
     * profile is active at that moment.
     */
    private val profile get() = profileId.value
    val currentProfile: Long get() = profileId.value

    /**
     * flatMapLatest cancels the previous profile's query when a new id arrives, so a flow never
     * mixes rows from two profiles.
     */
    private fun <T> perProfile(query: (Long) -> Flow<T>): Flow<T> =
        profileId.flatMapLatest { pid -> query(pid) }

    fun isFavorite(type: ContentType, itemId: Long): Flow<Boolean> =
        perProfile { pid -> dao.isFavorite(pid, type, itemId) }

    suspend fun toggleFavorite(type: ContentType, itemId: Long) {
        // The id is captured once so the membership check and the add or remove both use the same
        // profile, even if it switches during the call.
        val pid = profile
        // Only the first emission of the flow is taken, giving a one-off read.
        if (dao.isFavorite(pid, type, itemId).first()) {
            dao.removeFavorite(pid, type, itemId)
        } else {
            dao.addFavorite(FavoriteEntity(pid, type, itemId, currentTimeMillis()))
        }
    }

    // A groupId of -1 selects favorites from every group.
    fun favoriteChannels(groupId: Long = -1L): Flow<List<LiveChannelEntity>> =
        perProfile { pid -> dao.favoriteChannels(pid, groupId) }
    fun favoriteMovies(groupId: Long = -1L): Flow<List<MovieEntity>> =
        perProfile { pid -> dao.favoriteMovies(pid, groupId) }
    fun favoriteSeries(groupId: Long = -1L): Flow<List<SeriesEntity>> =
        perProfile { pid -> dao.favoriteSeries(pid, groupId) }

    // ── Favorite groups (profile-scoped folders) ──
    fun favoriteGroups(): Flow<List<FavoriteGroupEntity>> =
        perProfile { pid -> dao.favoriteGroups(pid) }

    fun favoriteGroupCounts(): Flow<List<GroupCount>> =
        perProfile { pid -> dao.favoriteGroupCounts(pid) }

    /**
     * The name is trimmed and cut to 30 characters, so a whitespace-only name is stored as an
     * empty string. The insert's result is returned to the caller.
     */
    suspend fun addGroup(name: String) = dao.insertGroup(
        FavoriteGroupEntity(profileId = currentProfile, name = name.trim().take(30), createdAt = currentTimeMillis())
    )
    suspend fun deleteGroup(groupId: Long) {
        val pid = currentProfile
        // Members of the group are ungrouped before the group row is deleted, using the same
        // captured profile id for both steps.
        dao.ungroup(pid, groupId)
        dao.deleteGroup(pid, groupId)
    }
    suspend fun favoriteGroup(type: ContentType, itemId: Long): Long? =
        dao.favoriteGroup(currentProfile, type, itemId)
    suspend fun setFavoriteGroup(type: ContentType, itemId: Long, groupId: Long?) {
        dao.setFavoriteGroup(currentProfile, type, itemId, groupId)
    }
    suspend fun moveFavoriteToTop(type: ContentType, itemId: Long) {
        dao.moveFavoriteToTop(currentProfile, type, itemId, currentTimeMillis())
    }

    fun continueWatching(limit: Int = 20): Flow<List<WatchHistoryEntity>> =
        perProfile { pid -> dao.continueWatching(pid, limit) }
    fun recentChannels(limit: Int = 12): Flow<List<WatchHistoryEntity>> =
        perProfile { pid -> dao.recentChannels(pid, limit) }
    fun history(limit: Int = 100): Flow<List<WatchHistoryEntity>> =
        perProfile { pid -> dao.history(pid, limit) }

    /**
     * Resume position for [itemId], or null if there's nothing worth resuming
     * (absent, without a duration, or effectively finished).
     */
    suspend fun resumePosition(type: ContentType, itemId: Long): Long? {
        val entry = dao.history(profile, type, itemId) ?: return null
        // With a duration of 100000, a position of 94000 is returned, while 95000 gives null
        // because it is not below 95000. A zero duration always gives null.
        return if (entry.durationMs > 0 && entry.positionMs < entry.durationMs * 0.95) entry.positionMs else null
    }

    /** Series-level resume metadata: the show's episode entries for this profile. */
    suspend fun episodeHistory(seriesId: Long): List<WatchHistoryEntity> =
        dao.episodeHistory(profile, seriesId)

    suspend fun record(
        type: ContentType, itemId: Long, title: String, image: String?,
        seriesId: Long? = null, positionMs: Long = 0, durationMs: Long = 0,
        profileId: Long = profile,
    ) {
        dao.saveHistory(
            WatchHistoryEntity(
                profileId = profileId,
                type = type, itemId = itemId, title = title, image = image,
                seriesId = seriesId, positionMs = positionMs, durationMs = durationMs,
                watchedAt = currentTimeMillis(),
            )
        )
    }

    suspend fun clearHistory() {
        dao.clearHistory(profile)
    }

    // ── Intro-skip marks — global per series ──

    suspend fun introEnd(seriesId: Long): Long? = db.user().introEnd(seriesId)

    suspend fun setIntroEnd(seriesId: Long, positionMs: Long?) {
        // A null position removes the series' mark instead of storing one.
        if (positionMs == null) db.user().clearIntro(seriesId)
        else db.user().setIntro(IntroMarkEntity(seriesId, positionMs))
    }

}
