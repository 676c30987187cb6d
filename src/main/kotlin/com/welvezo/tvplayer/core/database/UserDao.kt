/*
 * Room data access for profiles, locked categories, per-series intro marks and key/value account
 * settings. Queries returning Flow emit again whenever their table changes, while the suspend ones
 * read or write once. Lock, intro and setting writes use REPLACE, so writing a row that clashes on
 * a key overwrites it instead of failing.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    /**
     * Sorting by id after createdAt keeps the order stable when two profiles share a creation
     * time.
     */
    @Query("SELECT * FROM profiles ORDER BY createdAt, id")
    fun profiles(): Flow<List<ProfileEntity>>

    /**
     * Same order as profiles(), read once instead of observed.
     */
    @Query("SELECT * FROM profiles ORDER BY createdAt, id")
    suspend fun profileList(): List<ProfileEntity>

    /**
     * Null when no profile has this id.
     */
    @Query("SELECT * FROM profiles WHERE id = :id")
    suspend fun profile(id: Long): ProfileEntity?

    @Insert
    suspend fun insertProfile(profile: ProfileEntity): Long

    /**
     * Matches the row by primary key; if no row matches, nothing changes.
     */
    @Update
    suspend fun updateProfile(profile: ProfileEntity)

    @Query("DELETE FROM profiles WHERE id = :id")
    suspend fun deleteProfile(id: Long)

    @Query("SELECT * FROM locked_categories")
    fun lockedCategories(): Flow<List<LockedCategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun lock(category: LockedCategoryEntity)

    /**
     * Both columns must match, so the same categoryId under another type stays locked.
     */
    @Query("DELETE FROM locked_categories WHERE type = :type AND categoryId = :categoryId")
    suspend fun unlock(type: ContentType, categoryId: String)

    @Query("DELETE FROM locked_categories")
    suspend fun clearLocks()

    /**
     * Null when the series has no stored intro mark.
     */
    @Query("SELECT introEndMs FROM intro_marks WHERE seriesId = :seriesId")
    suspend fun introEnd(seriesId: Long): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setIntro(mark: IntroMarkEntity)

    @Query("DELETE FROM intro_marks WHERE seriesId = :seriesId")
    suspend fun clearIntro(seriesId: Long)

    /**
     * The key column is backquoted so SQL reads it as a column name, not a keyword; null when the
     * key is absent.
     */
    @Query("SELECT value FROM account_settings WHERE `key` = :key")
    suspend fun setting(key: String): String?

    @Query("SELECT value FROM account_settings WHERE `key` = :key")
    fun settingFlow(key: String): Flow<String?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putSetting(setting: AccountSettingEntity)

    /**
     * Deleting a key that isn't stored does nothing.
     */
    @Query("DELETE FROM account_settings WHERE `key` = :key")
    suspend fun removeSetting(key: String)
}
