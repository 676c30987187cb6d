/*
 * Serves the provider catalog to the rest of the app as Room queries: Flows for lists that must
 * follow table changes, suspend calls for one-off lookups, and PagingSources for tile grids. Each
 * category-filtered read has two forms: a SQL one that binds the blocked and allowed ids, and an
 * unfiltered one. The default methods pick between them with fitsInQuery and hand the unfiltered
 * rows to in-memory filters. A sync first fills the staging tables through the stage methods, then
 * calls the matching swap, which replaces one live section in a single transaction.
 */
package com.welvezo.tvplayer.core.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The provider catalog: categories, live channels, movies and series, with the staging tables a
 * sync fills before it swaps a section in. Lists filtered by category take the blocked and allowed
 * ids as bind variables while they fit in one query ([fitsInQuery]) and are filtered in memory
 * otherwise.
 */
@Dao
interface CatalogDao {
    // ── Categories ───────────────────────────────────────────────────────────
    @Query("SELECT * FROM categories WHERE type = :type ORDER BY position")
    fun categories(type: ContentType): Flow<List<CategoryEntity>>

    /**
     * Looks up by both type and id, and returns null when no row matches.
     */
    @Query("SELECT * FROM categories WHERE type = :type AND id = :id")
    suspend fun category(type: ContentType, id: String): CategoryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: List<CategoryEntity>)

    /**
     * Removes only the given type's rows. insertCategories overwrites on conflict but never
     * deletes, so categories missing from a newer list stay until this runs.
     */
    @Query("DELETE FROM categories WHERE type = :type")
    suspend fun clearCategories(type: ContentType)

    // ── Live channels ────────────────────────────────────────────────────────
    @Query("SELECT COUNT(*) FROM live_channels")
    suspend fun channelCount(): Int

    /**
     * Returns null for an unknown streamId.
     */
    @Query("SELECT * FROM live_channels WHERE streamId = :streamId")
    suspend fun channel(streamId: Long): LiveChannelEntity?

    @Query("SELECT * FROM live_channels WHERE number = :number ORDER BY position LIMIT 1")
    suspend fun channelByNumber(number: Int): LiveChannelEntity?

    @Query("SELECT * FROM live_channels ORDER BY position LIMIT 1")
    suspend fun firstChannel(): LiveChannelEntity?

    @Query("SELECT * FROM live_channels WHERE categoryId = :categoryId ORDER BY position")
    fun channelsIn(categoryId: String): Flow<List<LiveChannelEntity>>

    /**
     * Room expands each list parameter into one bind variable per element. The combined size of
     * blocked and allowed is therefore what fitsInQuery checks before this query is chosen.
     */
    @Query("SELECT * FROM live_channels WHERE $TILE_ACCESS ORDER BY position")
    fun allowedChannels(blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<LiveChannelEntity>>

    /**
     * Unfiltered feed for the in-memory path. As a Room Flow it emits again whenever live_channels
     * changes.
     */
    @Query("SELECT * FROM live_channels ORDER BY position")
    fun everyChannel(): Flow<List<LiveChannelEntity>>

    /** Every channel the category filter lets through, in provider order. */
    fun allChannels(blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<LiveChannelEntity>> =
        if (fitsInQuery(blocked, allowed)) allowedChannels(blocked, restricted, allowed)
        else AllChannelsFlow(everyChannel(), blocked, restricted, allowed)

    /**
     * Gives one row per distinct categoryId. SQL groups all null categoryIds into a single row.
     */
    @Query("SELECT categoryId, COUNT(*) AS count FROM live_channels GROUP BY categoryId")
    fun channelCountsByCategory(): Flow<List<CategoryCount>>

    /**
     * Skips null and empty ids, and DISTINCT folds channels that share an EPG id into one entry.
     */
    @Query("SELECT DISTINCT epgChannelId FROM live_channels WHERE epgChannelId IS NOT NULL AND epgChannelId != ''")
    suspend fun epgChannelIds(): List<String>

    /**
     * MAX over an empty table, or over an all-null column, yields NULL. IFNULL turns that into 0.
     */
    @Query("SELECT IFNULL(MAX(archiveDays), 0) FROM live_channels")
    suspend fun maxArchiveDays(): Int

    /**
     * Each id takes one bind variable. An empty list matches no rows.
     */
    @Query("SELECT * FROM live_channels WHERE epgChannelId IN (:epgIds) ORDER BY position")
    suspend fun channelsByEpgIds(epgIds: List<String>): List<LiveChannelEntity>

    /**
     * The pattern must already be LIKE-escaped with a backslash, so a literal percent sign is
     * passed as \%. LIMIT applies after the filter and ordering, so up to limit permitted channels
     * come back.
     */
    @Query("SELECT * FROM live_channels WHERE searchName LIKE :pattern ESCAPE '\\' AND $TILE_ACCESS ORDER BY position LIMIT :limit")
    suspend fun searchAllowedChannels(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<LiveChannelEntity>

    /**
     * Has no LIMIT, because rows are dropped afterwards in memory. searchChannels passes the limit
     * to CategoryFilter instead.
     */
    @Query("SELECT * FROM live_channels WHERE searchName LIKE :pattern ESCAPE '\\' ORDER BY position")
    suspend fun searchEveryChannel(pattern: String): List<LiveChannelEntity>

    /** Channels whose search name matches the LIKE [pattern], at most [limit]. */
    suspend fun searchChannels(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<LiveChannelEntity> =
        if (fitsInQuery(blocked, allowed)) searchAllowedChannels(pattern, limit, blocked, restricted, allowed)
        else CategoryFilter(blocked, restricted, allowed).apply(searchEveryChannel(pattern), limit, ChannelCategoryId)

    // ── Movies ───────────────────────────────────────────────────────────────
    @Query("SELECT COUNT(*) FROM movies")
    suspend fun movieCount(): Int

    /**
     * Returns null for an unknown streamId.
     */
    @Query("SELECT * FROM movies WHERE streamId = :streamId")
    suspend fun movie(streamId: Long): MovieEntity?

    @Query("SELECT categoryId, COUNT(*) AS count FROM movies GROUP BY categoryId")
    fun movieCountsByCategory(): Flow<List<CategoryCount>>

    /**
     * Sorts newest first by added. The filter runs before LIMIT, so blocked movies never take one
     * of the limit slots.
     */
    @Query("SELECT * FROM movies WHERE $TILE_ACCESS ORDER BY added DESC LIMIT :limit")
    fun latestAllowedMovies(limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<MovieEntity>>

    /**
     * Returns the whole table in added order with no LIMIT. LatestMoviesFlow filters first and
     * applies the limit itself.
     */
    @Query("SELECT * FROM movies ORDER BY added DESC")
    fun everyMovieByAdded(): Flow<List<MovieEntity>>

    /** The [limit] most recently added movies the category filter lets through. */
    fun latestMovies(limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<MovieEntity>> =
        if (fitsInQuery(blocked, allowed)) latestAllowedMovies(limit, blocked, restricted, allowed)
        else LatestMoviesFlow(everyMovieByAdded(), blocked, restricted, allowed, limit)

    /**
     * Same shape as searchAllowedChannels: the pattern is backslash-escaped and the limit counts
     * only permitted movies.
     */
    @Query("SELECT * FROM movies WHERE searchName LIKE :pattern ESCAPE '\\' AND $TILE_ACCESS ORDER BY position LIMIT :limit")
    suspend fun searchAllowedMovies(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<MovieEntity>

    /**
     * Unlimited fallback that the in-memory CategoryFilter trims.
     */
    @Query("SELECT * FROM movies WHERE searchName LIKE :pattern ESCAPE '\\' ORDER BY position")
    suspend fun searchEveryMovie(pattern: String): List<MovieEntity>

    /**
     * Chooses between the SQL filter and CategoryFilter the same way searchChannels does, keyed by
     * MovieCategoryId.
     */
    suspend fun searchMovies(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<MovieEntity> =
        if (fitsInQuery(blocked, allowed)) searchAllowedMovies(pattern, limit, blocked, restricted, allowed)
        else CategoryFilter(blocked, restricted, allowed).apply(searchEveryMovie(pattern), limit, MovieCategoryId)

    /** One page source of movie tiles; see [MOVIE_TILE_WHERE] for the filters. */
    @Query(MOVIE_TILE + MOVIE_TILE_WHERE + MOVIE_TILE_ORDER)
    fun movieTilesQuery(
        categoryId: String?, minRating: Float?, year: Int?, quality: String?, addedSince: Long,
        sort: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>,
    ): PagingSource<Int, VodTile>

    /**
     * Reuses the tile select and filters but drops the sort, which cannot change a count. The
     * inner LIMIT caps the result: 5000 matching movies with limit 1000 give 1000.
     */
    @Query("SELECT COUNT(*) FROM (" + MOVIE_TILE + MOVIE_TILE_WHERE + " LIMIT :limit)")
    fun movieTileCountQuery(
        categoryId: String?, minRating: Float?, year: Int?, quality: String?, addedSince: Long,
        limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>,
    ): Flow<Int>

    /**
     * Returns the distinct non-null years of permitted movies, newest first.
     */
    @Query("SELECT DISTINCT year FROM movies WHERE year IS NOT NULL AND $TILE_ACCESS ORDER BY year DESC")
    fun movieYearsQuery(blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<Int>>

    /**
     * Has no ORDER BY, so rows need not follow the order of ids.
     */
    @Query(MOVIE_TILE + "WHERE streamId IN (:ids)")
    fun movieTilesById(ids: List<Long>): Flow<List<VodTile>>

    /**
     * Every movie tile in provider position order, with no category filter.
     */
    @Query(MOVIE_TILE + "ORDER BY position")
    fun allMovieTiles(): Flow<List<VodTile>>

    // ── Series ───────────────────────────────────────────────────────────────
    @Query("SELECT COUNT(*) FROM series")
    suspend fun seriesCount(): Int

    /**
     * Returns null for an unknown seriesId.
     */
    @Query("SELECT * FROM series WHERE seriesId = :seriesId")
    suspend fun series(seriesId: Long): SeriesEntity?

    @Query("SELECT categoryId, COUNT(*) AS count FROM series GROUP BY categoryId")
    fun seriesCountsByCategory(): Flow<List<CategoryCount>>

    /**
     * Sorts by lastModified, newest first. The filter runs before LIMIT, as in
     * latestAllowedMovies.
     */
    @Query("SELECT * FROM series WHERE $TILE_ACCESS ORDER BY lastModified DESC LIMIT :limit")
    fun latestAllowedSeries(limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<SeriesEntity>>

    /**
     * Whole table with no LIMIT, for LatestSeriesFlow to filter and trim.
     */
    @Query("SELECT * FROM series ORDER BY lastModified DESC")
    fun everySeriesByModified(): Flow<List<SeriesEntity>>

    /** The [limit] most recently updated series the category filter lets through. */
    fun latestSeries(limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<SeriesEntity>> =
        if (fitsInQuery(blocked, allowed)) latestAllowedSeries(limit, blocked, restricted, allowed)
        else LatestSeriesFlow(everySeriesByModified(), blocked, restricted, allowed, limit)

    /**
     * Backslash-escaped pattern; the limit counts only permitted series.
     */
    @Query("SELECT * FROM series WHERE searchName LIKE :pattern ESCAPE '\\' AND $TILE_ACCESS ORDER BY position LIMIT :limit")
    suspend fun searchAllowedSeries(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<SeriesEntity>

    /**
     * Unlimited fallback for CategoryFilter in searchSeries.
     */
    @Query("SELECT * FROM series WHERE searchName LIKE :pattern ESCAPE '\\' ORDER BY position")
    suspend fun searchEverySeries(pattern: String): List<SeriesEntity>

    /**
     * Mirrors searchMovies, keyed by SeriesCategoryId.
     */
    suspend fun searchSeries(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<SeriesEntity> =
        if (fitsInQuery(blocked, allowed)) searchAllowedSeries(pattern, limit, blocked, restricted, allowed)
        else CategoryFilter(blocked, restricted, allowed).apply(searchEverySeries(pattern), limit, SeriesCategoryId)

    /**
     * Takes the same parameters as movieTilesQuery, applied to the series tile select.
     */
    @Query(SERIES_TILE + SERIES_TILE_WHERE + SERIES_TILE_ORDER)
    fun seriesTilesQuery(
        categoryId: String?, minRating: Float?, year: Int?, quality: String?, addedSince: Long,
        sort: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>,
    ): PagingSource<Int, VodTile>

    /**
     * Count capped by the inner LIMIT, with the sort left out, as in movieTileCountQuery.
     */
    @Query("SELECT COUNT(*) FROM (" + SERIES_TILE + SERIES_TILE_WHERE + " LIMIT :limit)")
    fun seriesTileCountQuery(
        categoryId: String?, minRating: Float?, year: Int?, quality: String?, addedSince: Long,
        limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>,
    ): Flow<Int>

    /**
     * Distinct non-null years of permitted series, newest first.
     */
    @Query("SELECT DISTINCT year FROM series WHERE year IS NOT NULL AND $TILE_ACCESS ORDER BY year DESC")
    fun seriesYearsQuery(blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<Int>>

    /**
     * No ORDER BY, so the order of ids is not kept.
     */
    @Query(SERIES_TILE + "WHERE seriesId IN (:ids)")
    fun seriesTilesById(ids: List<Long>): Flow<List<VodTile>>

    /**
     * Every series tile by position, unfiltered.
     */
    @Query(SERIES_TILE + "ORDER BY position")
    fun allSeriesTiles(): Flow<List<VodTile>>

    // ── Staging: a sync fills these, then swaps a whole section in ───────────
    @Insert(entity = LiveChannelStagingEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun stageChannels(channels: List<LiveChannelEntity>)

    /**
     * Room writes the MovieEntity fields into movies_staging's columns. REPLACE makes a later row
     * overwrite an earlier one that conflicts on a key.
     */
    @Insert(entity = MovieStagingEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun stageMovies(movies: List<MovieEntity>)

    /**
     * Same mapping as stageMovies, into series_staging.
     */
    @Insert(entity = SeriesStagingEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun stageSeries(series: List<SeriesEntity>)

    /**
     * Empties channel staging; swapChannels calls it once the copy is done.
     */
    @Query("DELETE FROM live_channels_staging")
    suspend fun clearStagedChannels()

    /**
     * Empties movie staging; swapMovies calls it last.
     */
    @Query("DELETE FROM movies_staging")
    suspend fun clearStagedMovies()

    /**
     * Empties series staging; swapSeries calls it last.
     */
    @Query("DELETE FROM series_staging")
    suspend fun clearStagedSeries()

    /**
     * Deletes every live channel, including ones the staged set no longer has.
     */
    @Query("DELETE FROM live_channels")
    suspend fun deleteChannels()

    /**
     * Deletes every movie.
     */
    @Query("DELETE FROM movies")
    suspend fun deleteMovies()

    /**
     * Deletes every series.
     */
    @Query("DELETE FROM series")
    suspend fun deleteSeries()

    /**
     * The same column list sits on both sides, so values are copied by name and not by each
     * table's column order. A column left out of CHANNEL_COLUMNS is not copied.
     */
    @Query("INSERT INTO live_channels ($CHANNEL_COLUMNS) SELECT $CHANNEL_COLUMNS FROM live_channels_staging")
    suspend fun copyStagedChannels()

    /**
     * Copies staged movies by the MOVIE_COLUMNS names.
     */
    @Query("INSERT INTO movies ($MOVIE_COLUMNS) SELECT $MOVIE_COLUMNS FROM movies_staging")
    suspend fun copyStagedMovies()

    /**
     * Copies staged series by the SERIES_COLUMNS names.
     */
    @Query("INSERT INTO series ($SERIES_COLUMNS) SELECT $SERIES_COLUMNS FROM series_staging")
    suspend fun copyStagedSeries()

    /** Replaces every live channel with the staged ones and empties the staging table. */
    @Transaction
    suspend fun swapChannels() {
        // Deleting first means channels absent from the staged set disappear. Room Flows are
        // notified only after the transaction commits, so observers never see the empty table.
        deleteChannels()
        // If staging is empty, live_channels ends up empty.
        copyStagedChannels()
        // Clearing comes last and shares the transaction. If the copy throws, the old channels and
        // the staged rows both roll back.
        clearStagedChannels()
    }

    /**
     * Same delete, copy and clear sequence as swapChannels, for movies.
     */
    @Transaction
    suspend fun swapMovies() {
        // Removes movies the new set drops.
        deleteMovies()
        // An empty staging table leaves movies empty.
        copyStagedMovies()
        // Rolls back together with the copy on failure.
        clearStagedMovies()
    }

    /**
     * Same sequence for series.
     */
    @Transaction
    suspend fun swapSeries() {
        // Removes series the new set drops.
        deleteSeries()
        // An empty staging table leaves series empty.
        copyStagedSeries()
        // Runs only if the copy succeeded within the transaction.
        clearStagedSeries()
    }
}

/**
 * Every name here must exist in both live_channels and live_channels_staging. Their order only has
 * to match itself, which using one constant on both sides guarantees.
 */
private const val CHANNEL_COLUMNS =
    "streamId, number, name, icon, categoryId, epgChannelId, archiveDays, added, position, searchName"
/**
 * Shared by both sides of copyStagedMovies.
 */
private const val MOVIE_COLUMNS =
    "streamId, name, icon, categoryId, rating, added, extension, position, searchName, year, quality"
/**
 * Shared by both sides of copySeries' insert and select in copyStagedSeries.
 */
private const val SERIES_COLUMNS =
    "seriesId, name, cover, categoryId, rating, lastModified, plot, position, searchName, year, quality"


/**
 * Whether both category lists fit together within the bind-variable budget
 * of a single query.
 */
internal fun fitsInQuery(blocked: List<String>, allowed: List<String>): Boolean =
    blocked.size + allowed.size <= MAX_CATEGORY_VARIABLES

/**
 * Both lists share this budget: 600 blocked plus 300 allowed fits, 601 plus 300 does not.
 */
private const val MAX_CATEGORY_VARIABLES = 900
