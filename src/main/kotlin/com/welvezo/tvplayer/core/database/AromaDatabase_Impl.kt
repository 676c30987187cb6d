/*
 * Describes a Room database with fifteen tables and four DAOs: categories, live channels, movies,
 * series, per-profile favorites and watch history, profiles, locked categories, EPG programmes,
 * intro marks, account settings, favorite groups, and staging copies of the channel, movie and
 * series tables. The open delegate is built once per database object by createOpenDelegate. Room
 * calls it to create, drop, migrate and validate the schema. The same fifteen table names must
 * appear in createAllTables, dropAllTables, onValidateSchema and the invalidation tracker list,
 * and any mismatch between the DDL and the expected TableInfo makes validation fail on open. Each
 * DAO is built lazily on its first accessor call and then reused.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Concrete AromaDatabase that Room instantiates. It supplies the schema delegate, the invalidation
 * tracker, the converter map and the four DAO accessors. The suppressions silence cast,
 * unchecked-cast and deprecation warnings raised by the Room APIs used below.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
public class AromaDatabase_Impl : AromaDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so at most one CatalogDao_Impl exists per database
   * instance even under concurrent first calls. The DAO receives this database so its queries run
   * against the same connection pool and tracker.
   */
  private val catalogDao: Lazy<CatalogDao> = lazy {
    CatalogDao_Impl(this)
  }

  /**
   * Built on the first library() call and shared afterwards. As with catalogDao, the DAO is bound
   * to this database instance.
   */
  private val libraryDao: Lazy<LibraryDao> = lazy {
    LibraryDao_Impl(this)
  }

  /**
   * Built on the first user() call and shared afterwards. If the database object is recreated, a
   * new DAO instance comes with it.
   */
  private val userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  /**
   * Built on the first epg() call and shared afterwards. It is created with this database, like
   * the other three DAOs.
   */
  private val epgDao: Lazy<EpgDao> = lazy {
    EpgDao_Impl(this)
  }

  /**
   * Room calls this to obtain the object that creates tables on a fresh file, drops them for
   * destructive migration, and checks the schema after open or migration. Only the delegate's
   * callbacks touch the connection; this method just builds the object.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 5. The second hash is the same string written into
    // room_master_table in createAllTables, so a freshly created file carries the identity the
    // delegate expects. Changing any table definition means these values, the DDL and
    // onValidateSchema must all change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5, "90398ab6d0c11badb1e2090a0e00d591", "494d3814d00cf8967114e37cb0e589a8") {
      // Runs on an empty database. Every statement uses IF NOT EXISTS, so running it against a
      // file that already has some tables skips those tables instead of failing. Existing tables
      // keep whatever shape they had, which onValidateSchema then checks.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite key (type, id) allows the same id to appear once per type. A second insert
        // with an existing pair conflicts, and the DAO's insert strategy decides what happens.
        // position is a required integer, presumably used for ordering.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`type` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`type`, `id`))")
        // streamId alone is the key, so a channel exists at most once. icon, categoryId and
        // epgChannelId may be NULL. The other columns are NOT NULL, so inserts must supply them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `live_channels` (`streamId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `categoryId` TEXT, `epgChannelId` TEXT, `archiveDays` INTEGER NOT NULL, `added` INTEGER NOT NULL, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, PRIMARY KEY(`streamId`))")
        // Non-unique index on categoryId, so many channels may share a category and NULL
        // categoryId rows are allowed. onValidateSchema expects exactly this index name and
        // column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_live_channels_categoryId` ON `live_channels` (`categoryId`)")
        // Same key rule as live_channels: one row per streamId. rating is REAL and nullable, and
        // year and quality are nullable as well.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`streamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `categoryId` TEXT, `rating` REAL, `added` INTEGER NOT NULL, `extension` TEXT, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, `year` INTEGER, `quality` TEXT, PRIMARY KEY(`streamId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_movies_categoryId` ON `movies` (`categoryId`)")
        // Second movies index, on added. The movies table therefore carries two indices, and both
        // must be listed in validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_movies_added` ON `movies` (`added`)")
        // Keyed by seriesId rather than streamId. Apart from the key name, it has cover, plot and
        // lastModified where movies has icon, extension and added.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT, `categoryId` TEXT, `rating` REAL, `lastModified` INTEGER NOT NULL, `plot` TEXT, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, `year` INTEGER, `quality` TEXT, PRIMARY KEY(`seriesId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_series_categoryId` ON `series` (`categoryId`)")
        // Index on lastModified, mirroring the added index on movies.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_series_lastModified` ON `series` (`lastModified`)")
        // The key (profileId, type, itemId) allows one favorite per item per profile. The same
        // itemId can still appear for different types or profiles. groupId is nullable, so a
        // favorite need not belong to a favorite_groups row. No foreign key ties the two tables
        // together.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`profileId` INTEGER NOT NULL, `type` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `groupId` INTEGER, PRIMARY KEY(`profileId`, `type`, `itemId`))")
        // Same three-part key as favorites, so each profile keeps a single history row per item,
        // and a later watch of the same item must replace or update that row rather than add one.
        // positionMs and durationMs are required integers in milliseconds.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `watch_history` (`profileId` INTEGER NOT NULL, `type` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `seriesId` INTEGER, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `watchedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `type`, `itemId`))")
        // Index on watchedAt, the only index on watch_history.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_watch_history_watchedAt` ON `watch_history` (`watchedAt`)")
        // AUTOINCREMENT makes SQLite assign increasing ids that are not reused after deletes.
        // pinHash is the only nullable column here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `kids` INTEGER NOT NULL, `pinHash` TEXT, `createdAt` INTEGER NOT NULL)")
        // Only the key columns exist, so a row's presence is the whole fact it records. Inserting
        // the same (type, categoryId) twice conflicts on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locked_categories` (`type` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`type`, `categoryId`))")
        // A programme is identified by its channel and start time, so two programmes on one
        // channel cannot share a start value. end and fetchedAt get their own indices below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `epg_programmes` (`channelId` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `fetchedAt` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `start`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_programmes_end` ON `epg_programmes` (`end`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_programmes_fetchedAt` ON `epg_programmes` (`fetchedAt`)")
        // At most one intro end position, in milliseconds, per seriesId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `intro_marks` (`seriesId` INTEGER NOT NULL, `introEndMs` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))")
        // Key-value store with both columns NOT NULL. Storing a key again conflicts on the primary
        // key unless the DAO replaces it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `account_settings` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // Autoincrement id like profiles, with profileId indexed below. The index is non-unique,
        // so one profile can own many groups.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_groups_profileId` ON `favorite_groups` (`profileId`)")
        // The three staging tables copy the column lists of live_channels, movies and series
        // exactly but declare no indices. The expected index sets in onValidateSchema are empty
        // for them too. Adding an index here without adding it there, or the reverse, fails
        // validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `live_channels_staging` (`streamId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `categoryId` TEXT, `epgChannelId` TEXT, `archiveDays` INTEGER NOT NULL, `added` INTEGER NOT NULL, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, PRIMARY KEY(`streamId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `movies_staging` (`streamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `categoryId` TEXT, `rating` REAL, `added` INTEGER NOT NULL, `extension` TEXT, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, `year` INTEGER, `quality` TEXT, PRIMARY KEY(`streamId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `series_staging` (`seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT, `categoryId` TEXT, `rating` REAL, `lastModified` INTEGER NOT NULL, `plot` TEXT, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, `year` INTEGER, `quality` TEXT, PRIMARY KEY(`seriesId`))")
        // Bookkeeping table holding the schema identity. It is created here but is not in
        // dropAllTables or the tracker list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under id 42 even if this runs twice. The hash
        // written matches the one passed to the delegate constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90398ab6d0c11badb1e2090a0e00d591')")
      }

      // Drops the same fifteen tables createAllTables creates, with IF EXISTS so missing tables
      // are skipped. Indices go with their tables. room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `categories`")
        connection.execSQL("DROP TABLE IF EXISTS `live_channels`")
        connection.execSQL("DROP TABLE IF EXISTS `movies`")
        connection.execSQL("DROP TABLE IF EXISTS `series`")
        connection.execSQL("DROP TABLE IF EXISTS `favorites`")
        connection.execSQL("DROP TABLE IF EXISTS `watch_history`")
        connection.execSQL("DROP TABLE IF EXISTS `profiles`")
        connection.execSQL("DROP TABLE IF EXISTS `locked_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `epg_programmes`")
        connection.execSQL("DROP TABLE IF EXISTS `intro_marks`")
        connection.execSQL("DROP TABLE IF EXISTS `account_settings`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_groups`")
        connection.execSQL("DROP TABLE IF EXISTS `live_channels_staging`")
        connection.execSQL("DROP TABLE IF EXISTS `movies_staging`")
        connection.execSQL("DROP TABLE IF EXISTS `series_staging`")
      }

      // No extra work on first creation. createAllTables has already built the schema.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Binds the invalidation tracker to the opened connection. Without this, the tables listed
      // in createInvalidationTracker would not report changes to observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before migrations. It removes FTS sync triggers through the Room helper so that
      // migration statements do not run against leftover triggers.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Nothing to do after migration. onValidateSchema does the checking.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables one by one in a fixed order and returns on the first mismatch. A file
      // with several wrong tables therefore reports only the earliest one, categories first and
      // series_staging last. The result is valid only if all fifteen tables match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, not-null flag, primary key position, default
        // value and origin. Here type is position 1 and id is position 2, matching PRIMARY
        // KEY(`type`, `id`). A column with position 0 is not part of the key.
        _columnsCategories.put("type", TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No table declares foreign keys, so every expected foreign key set is empty. A real
        // foreign key on disk would make the comparison fail.
        val _foreignKeysCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories)
        // Reads the live table's columns, foreign keys and indices from the connection. The result
        // is compared with the expected description built just above.
        val _existingCategories: TableInfo = read(connection, "categories")
        // equals compares the expected and found table shapes, not the rows. Any difference in
        // column type, nullability, key position or index set makes the tables unequal.
        if (!_infoCategories.equals(_existingCategories)) {
          // trimMargin strips everything up to each leading bar. The message becomes the table and
          // entity name, then the Expected line followed by the expected TableInfo, then a blank
          // line, the Found line and the table read from disk.
          return RoomOpenDelegate.ValidationResult(false, """
              |categories(com.welvezo.tvplayer.core.database.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        val _columnsLiveChannels: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Single-column key, so streamId is position 1. Every other column is position 0.
        _columnsLiveChannels.put("streamId", TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannels.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannels.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // false matches the nullable icon column in the DDL. Declaring a column nullable in one
        // place and NOT NULL in the other causes a mismatch.
        _columnsLiveChannels.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannels.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannels.put("epgChannelId", TableInfo.Column("epgChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannels.put("archiveDays", TableInfo.Column("archiveDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannels.put("added", TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannels.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannels.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiveChannels: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLiveChannels: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index is described by name, a not-unique flag, its column list and one ASC order per
        // column. All four must match the CREATE INDEX statement.
        _indicesLiveChannels.add(TableInfo.Index("index_live_channels_categoryId", false, listOf("categoryId"), listOf("ASC")))
        val _infoLiveChannels: TableInfo = TableInfo("live_channels", _columnsLiveChannels, _foreignKeysLiveChannels, _indicesLiveChannels)
        val _existingLiveChannels: TableInfo = read(connection, "live_channels")
        if (!_infoLiveChannels.equals(_existingLiveChannels)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |live_channels(com.welvezo.tvplayer.core.database.LiveChannelEntity).
              | Expected:
              |""".trimMargin() + _infoLiveChannels + """
              |
              | Found:
              |""".trimMargin() + _existingLiveChannels)
        }
        val _columnsMovies: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMovies.put("streamId", TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("rating", TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("added", TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("extension", TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("quality", TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMovies: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMovies: MutableSet<TableInfo.Index> = mutableSetOf()
        // movies expects two indices, and the set must contain exactly these two.
        _indicesMovies.add(TableInfo.Index("index_movies_categoryId", false, listOf("categoryId"), listOf("ASC")))
        // If index_movies_added were missing on disk, this set would differ from the one read
        // back, and validation would stop at movies.
        _indicesMovies.add(TableInfo.Index("index_movies_added", false, listOf("added"), listOf("ASC")))
        val _infoMovies: TableInfo = TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies)
        val _existingMovies: TableInfo = read(connection, "movies")
        if (!_infoMovies.equals(_existingMovies)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |movies(com.welvezo.tvplayer.core.database.MovieEntity).
              | Expected:
              |""".trimMargin() + _infoMovies + """
              |
              | Found:
              |""".trimMargin() + _existingMovies)
        }
        val _columnsSeries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // seriesId is the sole key column, at position 1.
        _columnsSeries.put("seriesId", TableInfo.Column("seriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("cover", TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("rating", TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("plot", TableInfo.Column("plot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("quality", TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeries: MutableSet<TableInfo.Index> = mutableSetOf()
        // The series index pair mirrors the movies pair, using lastModified in place of added.
        _indicesSeries.add(TableInfo.Index("index_series_categoryId", false, listOf("categoryId"), listOf("ASC")))
        _indicesSeries.add(TableInfo.Index("index_series_lastModified", false, listOf("lastModified"), listOf("ASC")))
        val _infoSeries: TableInfo = TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries)
        val _existingSeries: TableInfo = read(connection, "series")
        if (!_infoSeries.equals(_existingSeries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |series(com.welvezo.tvplayer.core.database.SeriesEntity).
              | Expected:
              |""".trimMargin() + _infoSeries + """
              |
              | Found:
              |""".trimMargin() + _existingSeries)
        }
        val _columnsFavorites: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key positions 1, 2 and 3 follow the PRIMARY KEY(`profileId`, `type`, `itemId`) order.
        // Reordering that clause would change these positions.
        _columnsFavorites.put("profileId", TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // groupId is the only nullable favorites column, consistent with favorites that sit
        // outside any group.
        _columnsFavorites.put("groupId", TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavorites: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites)
        val _existingFavorites: TableInfo = read(connection, "favorites")
        if (!_infoFavorites.equals(_existingFavorites)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorites(com.welvezo.tvplayer.core.database.FavoriteEntity).
              | Expected:
              |""".trimMargin() + _infoFavorites + """
              |
              | Found:
              |""".trimMargin() + _existingFavorites)
        }
        val _columnsWatchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same three-part key layout as favorites, so positions 1 to 3 repeat here.
        _columnsWatchHistory.put("profileId", TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchHistory.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchHistory.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchHistory.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchHistory.put("seriesId", TableInfo.Column("seriesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchHistory.put("positionMs", TableInfo.Column("positionMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchHistory.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchHistory.put("watchedAt", TableInfo.Column("watchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWatchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWatchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        // watch_history expects exactly one index, on watchedAt.
        _indicesWatchHistory.add(TableInfo.Index("index_watch_history_watchedAt", false, listOf("watchedAt"), listOf("ASC")))
        val _infoWatchHistory: TableInfo = TableInfo("watch_history", _columnsWatchHistory, _foreignKeysWatchHistory, _indicesWatchHistory)
        val _existingWatchHistory: TableInfo = read(connection, "watch_history")
        if (!_infoWatchHistory.equals(_existingWatchHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |watch_history(com.welvezo.tvplayer.core.database.WatchHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoWatchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingWatchHistory)
        }
        val _columnsProfiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the single key column, at position 1, and is declared NOT NULL as in the DDL.
        _columnsProfiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfiles.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfiles.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfiles.put("kids", TableInfo.Column("kids", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // pinHash is nullable here and in the DDL.
        _columnsProfiles.put("pinHash", TableInfo.Column("pinHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfiles.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfiles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfiles: TableInfo = TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles)
        val _existingProfiles: TableInfo = read(connection, "profiles")
        if (!_infoProfiles.equals(_existingProfiles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |profiles(com.welvezo.tvplayer.core.database.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfiles + """
              |
              | Found:
              |""".trimMargin() + _existingProfiles)
        }
        val _columnsLockedCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Both columns form the key, at positions 1 and 2, and the table has no other columns.
        _columnsLockedCategories.put("type", TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLockedCategories.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLockedCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLockedCategories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLockedCategories: TableInfo = TableInfo("locked_categories", _columnsLockedCategories, _foreignKeysLockedCategories, _indicesLockedCategories)
        val _existingLockedCategories: TableInfo = read(connection, "locked_categories")
        if (!_infoLockedCategories.equals(_existingLockedCategories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |locked_categories(com.welvezo.tvplayer.core.database.LockedCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoLockedCategories + """
              |
              | Found:
              |""".trimMargin() + _existingLockedCategories)
        }
        val _columnsEpgProgrammes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEpgProgrammes.put("channelId", TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // start is the second key column after channelId, so a programme is unique per channel and
        // start time.
        _columnsEpgProgrammes.put("start", TableInfo.Column("start", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpgProgrammes.put("end", TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpgProgrammes.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpgProgrammes.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpgProgrammes.put("fetchedAt", TableInfo.Column("fetchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEpgProgrammes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEpgProgrammes: MutableSet<TableInfo.Index> = mutableSetOf()
        // Two indices, on end and fetchedAt, must both be present on disk.
        _indicesEpgProgrammes.add(TableInfo.Index("index_epg_programmes_end", false, listOf("end"), listOf("ASC")))
        _indicesEpgProgrammes.add(TableInfo.Index("index_epg_programmes_fetchedAt", false, listOf("fetchedAt"), listOf("ASC")))
        val _infoEpgProgrammes: TableInfo = TableInfo("epg_programmes", _columnsEpgProgrammes, _foreignKeysEpgProgrammes, _indicesEpgProgrammes)
        val _existingEpgProgrammes: TableInfo = read(connection, "epg_programmes")
        if (!_infoEpgProgrammes.equals(_existingEpgProgrammes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |epg_programmes(com.welvezo.tvplayer.core.database.EpgProgrammeEntity).
              | Expected:
              |""".trimMargin() + _infoEpgProgrammes + """
              |
              | Found:
              |""".trimMargin() + _existingEpgProgrammes)
        }
        val _columnsIntroMarks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // One key column. introEndMs is required.
        _columnsIntroMarks.put("seriesId", TableInfo.Column("seriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIntroMarks.put("introEndMs", TableInfo.Column("introEndMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIntroMarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIntroMarks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIntroMarks: TableInfo = TableInfo("intro_marks", _columnsIntroMarks, _foreignKeysIntroMarks, _indicesIntroMarks)
        val _existingIntroMarks: TableInfo = read(connection, "intro_marks")
        if (!_infoIntroMarks.equals(_existingIntroMarks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |intro_marks(com.welvezo.tvplayer.core.database.IntroMarkEntity).
              | Expected:
              |""".trimMargin() + _infoIntroMarks + """
              |
              | Found:
              |""".trimMargin() + _existingIntroMarks)
        }
        val _columnsAccountSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // key is position 1 and value is an ordinary NOT NULL column.
        _columnsAccountSettings.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountSettings.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccountSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccountSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccountSettings: TableInfo = TableInfo("account_settings", _columnsAccountSettings, _foreignKeysAccountSettings, _indicesAccountSettings)
        val _existingAccountSettings: TableInfo = read(connection, "account_settings")
        if (!_infoAccountSettings.equals(_existingAccountSettings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |account_settings(com.welvezo.tvplayer.core.database.AccountSettingEntity).
              | Expected:
              |""".trimMargin() + _infoAccountSettings + """
              |
              | Found:
              |""".trimMargin() + _existingAccountSettings)
        }
        val _columnsFavoriteGroups: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the key. profileId is not part of the key but has its own index below.
        _columnsFavoriteGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteGroups.put("profileId", TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteGroups.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteGroups.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteGroups: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index on profileId. This is the only index favorite_groups expects.
        _indicesFavoriteGroups.add(TableInfo.Index("index_favorite_groups_profileId", false, listOf("profileId"), listOf("ASC")))
        val _infoFavoriteGroups: TableInfo = TableInfo("favorite_groups", _columnsFavoriteGroups, _foreignKeysFavoriteGroups, _indicesFavoriteGroups)
        val _existingFavoriteGroups: TableInfo = read(connection, "favorite_groups")
        if (!_infoFavoriteGroups.equals(_existingFavoriteGroups)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_groups(com.welvezo.tvplayer.core.database.FavoriteGroupEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteGroups + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteGroups)
        }
        val _columnsLiveChannelsStaging: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same column set and key as live_channels, so the two expected column maps differ only in
        // table name.
        _columnsLiveChannelsStaging.put("streamId", TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("epgChannelId", TableInfo.Column("epgChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("archiveDays", TableInfo.Column("archiveDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("added", TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiveChannelsStaging.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiveChannelsStaging: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Left empty because the staging DDL creates no index for this table.
        val _indicesLiveChannelsStaging: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLiveChannelsStaging: TableInfo = TableInfo("live_channels_staging", _columnsLiveChannelsStaging, _foreignKeysLiveChannelsStaging, _indicesLiveChannelsStaging)
        val _existingLiveChannelsStaging: TableInfo = read(connection, "live_channels_staging")
        if (!_infoLiveChannelsStaging.equals(_existingLiveChannelsStaging)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |live_channels_staging(com.welvezo.tvplayer.core.database.LiveChannelStagingEntity).
              | Expected:
              |""".trimMargin() + _infoLiveChannelsStaging + """
              |
              | Found:
              |""".trimMargin() + _existingLiveChannelsStaging)
        }
        val _columnsMoviesStaging: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Columns match movies one for one, including the nullable rating, extension, year and
        // quality.
        _columnsMoviesStaging.put("streamId", TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("rating", TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("added", TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("extension", TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoviesStaging.put("quality", TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoviesStaging: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Left empty on purpose. movies_staging is created without the two movies indices.
        val _indicesMoviesStaging: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMoviesStaging: TableInfo = TableInfo("movies_staging", _columnsMoviesStaging, _foreignKeysMoviesStaging, _indicesMoviesStaging)
        val _existingMoviesStaging: TableInfo = read(connection, "movies_staging")
        if (!_infoMoviesStaging.equals(_existingMoviesStaging)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |movies_staging(com.welvezo.tvplayer.core.database.MovieStagingEntity).
              | Expected:
              |""".trimMargin() + _infoMoviesStaging + """
              |
              | Found:
              |""".trimMargin() + _existingMoviesStaging)
        }
        val _columnsSeriesStaging: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Columns match series one for one.
        _columnsSeriesStaging.put("seriesId", TableInfo.Column("seriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("cover", TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("rating", TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("plot", TableInfo.Column("plot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeriesStaging.put("quality", TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeriesStaging: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Left empty. series_staging has neither the categoryId index nor the lastModified index.
        val _indicesSeriesStaging: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSeriesStaging: TableInfo = TableInfo("series_staging", _columnsSeriesStaging, _foreignKeysSeriesStaging, _indicesSeriesStaging)
        val _existingSeriesStaging: TableInfo = read(connection, "series_staging")
        if (!_infoSeriesStaging.equals(_existingSeriesStaging)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |series_staging(com.welvezo.tvplayer.core.database.SeriesStagingEntity).
              | Expected:
              |""".trimMargin() + _infoSeriesStaging + """
              |
              | Found:
              |""".trimMargin() + _existingSeriesStaging)
        }
        // Reached only when all fifteen tables matched. No message is needed in this case.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The tracker watches changes to the named tables so that Room queries observing them can be
   * re-run.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: no table has an FTS shadow table and no view is declared.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Lists the same fifteen tables as createAllTables, without room_master_table. A new table
    // missing from this list would still be created, but writes to it would not notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories", "live_channels", "movies", "series", "favorites", "watch_history", "profiles", "locked_categories", "epg_programmes", "intro_marks", "account_settings", "favorite_groups", "live_channels_staging", "movies_staging", "series_staging")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses the map
   * to check that the required converters are available. There are four entries, one per DAO.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CatalogDao::class, CatalogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LibraryDao::class, LibraryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EpgDao::class, EpgDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec has to be provided when the database is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns an empty list, so migrations come only from whatever the database builder
       * supplies.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily created CatalogDao, the same instance on every call.
   */
  public override fun catalog(): CatalogDao = catalogDao.value

  /**
   * Returns the single LibraryDao for this database, creating it on first use.
   */
  public override fun library(): LibraryDao = libraryDao.value

  /**
   * Returns the single UserDao for this database, creating it on first use.
   */
  public override fun user(): UserDao = userDao.value

  /**
   * Returns the single EpgDao for this database, creating it on first use.
   */
  public override fun epg(): EpgDao = epgDao.value
}
