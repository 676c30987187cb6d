/*
 * Implements LibraryDao over a RoomDatabase for three per-profile tables: favorites, the named
 * groups favorites can be filed in, and watch history with playback positions. Writes run through
 * performSuspending as writing calls inside a transaction, using either an insert adapter built in
 * init or a single prepared DELETE or UPDATE. One-shot reads run read-only. The Flow reads use
 * createFlow, which runs the query again whenever a table it names changes. ContentType is stored
 * as text by the private enum and string pair at the end, and the literals 'Live', 'Movie' and
 * 'Series' in several queries rely on those exact texts.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LibraryDao_Impl(
  __db: RoomDatabase,
) : LibraryDao {
  /**
   * The database every call and flow runs against.
   */
  private val __db: RoomDatabase

  /**
   * Adapter for favorites. A clash with an existing row replaces that row, so adding an item again
   * overwrites its addedAt and groupId.
   */
  private val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity>

  /**
   * Adapter for groups. Unlike the other two it aborts on a clash, and insertGroup uses it to get
   * back the new row id.
   */
  private val __insertAdapterOfFavoriteGroupEntity: EntityInsertAdapter<FavoriteGroupEntity>

  /**
   * Adapter for history. It replaces on a clash, so saving the same entry again overwrites the
   * earlier position, duration and watchedAt.
   */
  private val __insertAdapterOfWatchHistoryEntity: EntityInsertAdapter<WatchHistoryEntity>

  /**
   * Creates the three adapters once; each keeps its SQL text and binding, and every later insert
   * reuses them.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteEntity = object : EntityInsertAdapter<FavoriteEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `favorites` (`profileId`,`type`,`itemId`,`addedAt`,`groupId`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
        statement.bindLong(1, entity.profileId)
        // type is written as the text from __ContentType_enumToString, the same text the favorite
        // queries compare against.
        statement.bindText(2, __ContentType_enumToString(entity.type))
        statement.bindLong(3, entity.itemId)
        statement.bindLong(4, entity.addedAt)
        val _tmpGroupId: Long? = entity.groupId
        // A NULL groupId marks an ungrouped favorite. Such favorites show up in the favorite lists
        // only when groupId -1 is asked for.
        if (_tmpGroupId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpGroupId)
        }
      }
    }
    this.__insertAdapterOfFavoriteGroupEntity = object : EntityInsertAdapter<FavoriteGroupEntity>() {
      // nullif turns an id of 0 into NULL, so a new group passed with id 0 gets its key from the
      // database. Any other id is inserted as given. OR ABORT makes a clash throw instead of
      // replacing the existing group.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `favorite_groups` (`id`,`profileId`,`name`,`createdAt`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteGroupEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.profileId)
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.createdAt)
      }
    }
    this.__insertAdapterOfWatchHistoryEntity = object : EntityInsertAdapter<WatchHistoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `watch_history` (`profileId`,`type`,`itemId`,`title`,`image`,`seriesId`,`positionMs`,`durationMs`,`watchedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WatchHistoryEntity) {
        statement.bindLong(1, entity.profileId)
        statement.bindText(2, __ContentType_enumToString(entity.type))
        statement.bindLong(3, entity.itemId)
        statement.bindText(4, entity.title)
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImage)
        }
        // seriesId is the column episodeHistory filters on; an entry stored with NULL never
        // appears there.
        val _tmpSeriesId: Long? = entity.seriesId
        if (_tmpSeriesId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSeriesId)
        }
        statement.bindLong(7, entity.positionMs)
        statement.bindLong(8, entity.durationMs)
        statement.bindLong(9, entity.watchedAt)
      }
    }
  }

  /**
   * Inserts or replaces one favorite in its own transaction. Flows that watch favorites run their
   * query again once it commits.
   */
  public override suspend fun addFavorite(favorite: FavoriteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteEntity.insert(_connection, favorite)
  }

  /**
   * Deletes the favorite that matches all three values. If none matches, nothing changes and no
   * error is raised.
   */
  public override suspend fun removeFavorite(profileId: Long, type: ContentType, itemId: Long) {
    val _sql: String = "DELETE FROM favorites WHERE profileId = ? AND type = ? AND itemId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        _argIndex = 3
        _stmt.bindLong(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * EXISTS always returns one row holding 0 or 1, so the result is a plain Boolean. The flow emits
   * a new value each time the favorites table changes, for example after addFavorite or
   * removeFavorite.
   */
  public override fun isFavorite(profileId: Long, type: ContentType, itemId: Long): Flow<Boolean> {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = ? AND type = ? AND itemId = ?)"
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        _argIndex = 3
        _stmt.bindLong(_argIndex, itemId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the live channels the profile has favorited, newest addedAt first. groupId -1 means
   * every favorite, grouped or not; any other value keeps only favorites in that group, so
   * ungrouped (NULL) ones appear only under -1. groupId is bound twice because the SQL uses it in
   * two placeholders. The inner join drops favorites whose itemId has no matching streamId in
   * live_channels. The flow watches both tables.
   */
  public override fun favoriteChannels(profileId: Long, groupId: Long): Flow<List<LiveChannelEntity>> {
    // 'Live' must equal __ContentType_enumToString(ContentType.Live), or no favorite channel would
    // match.
    val _sql: String = "SELECT c.* FROM live_channels c JOIN favorites f ON f.profileId = ? AND f.type = 'Live' AND f.itemId = c.streamId AND (? = -1 OR f.groupId = ?) ORDER BY f.addedAt DESC"
    return createFlow(__db, false, arrayOf("live_channels", "favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, groupId)
        // Columns are looked up by name since c.* is selected. number, archiveDays and position
        // are read as Long and narrowed to Int.
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
        val _columnIndexOfArchiveDays: Int = getColumnIndexOrThrow(_stmt, "archiveDays")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSearchName: Int = getColumnIndexOrThrow(_stmt, "searchName")
        val _result: MutableList<LiveChannelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LiveChannelEntity
          val _tmpStreamId: Long
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpEpgChannelId: String?
          if (_stmt.isNull(_columnIndexOfEpgChannelId)) {
            _tmpEpgChannelId = null
          } else {
            _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
          }
          val _tmpArchiveDays: Int
          _tmpArchiveDays = _stmt.getLong(_columnIndexOfArchiveDays).toInt()
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSearchName: String
          _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
          // Arguments are positional, so their order must follow LiveChannelEntity's constructor.
          _item = LiveChannelEntity(_tmpStreamId,_tmpNumber,_tmpName,_tmpIcon,_tmpCategoryId,_tmpEpgChannelId,_tmpArchiveDays,_tmpAdded,_tmpPosition,_tmpSearchName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same group and ordering rules as favoriteChannels, for Movie favorites joined on the movie's
   * streamId; it watches movies and favorites.
   */
  public override fun favoriteMovies(profileId: Long, groupId: Long): Flow<List<MovieEntity>> {
    val _sql: String = "SELECT m.* FROM movies m JOIN favorites f ON f.profileId = ? AND f.type = 'Movie' AND f.itemId = m.streamId AND (? = -1 OR f.groupId = ?) ORDER BY f.addedAt DESC"
    return createFlow(__db, false, arrayOf("movies", "favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, groupId)
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfExtension: Int = getColumnIndexOrThrow(_stmt, "extension")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSearchName: Int = getColumnIndexOrThrow(_stmt, "searchName")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _result: MutableList<MovieEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MovieEntity
          val _tmpStreamId: Long
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            // rating is read as a double and narrowed to Float. A NULL rating stays null rather
            // than becoming 0.
            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
          }
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpExtension: String?
          if (_stmt.isNull(_columnIndexOfExtension)) {
            _tmpExtension = null
          } else {
            _tmpExtension = _stmt.getText(_columnIndexOfExtension)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSearchName: String
          _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
          val _tmpYear: Int?
          if (_stmt.isNull(_columnIndexOfYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpQuality: String?
          if (_stmt.isNull(_columnIndexOfQuality)) {
            _tmpQuality = null
          } else {
            _tmpQuality = _stmt.getText(_columnIndexOfQuality)
          }
          _item = MovieEntity(_tmpStreamId,_tmpName,_tmpIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpExtension,_tmpPosition,_tmpSearchName,_tmpYear,_tmpQuality)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same rules for Series favorites, but the favorite's itemId is matched against s.seriesId
   * rather than a streamId.
   */
  public override fun favoriteSeries(profileId: Long, groupId: Long): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT s.* FROM series s JOIN favorites f ON f.profileId = ? AND f.type = 'Series' AND f.itemId = s.seriesId AND (? = -1 OR f.groupId = ?) ORDER BY f.addedAt DESC"
    return createFlow(__db, false, arrayOf("series", "favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, groupId)
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSearchName: Int = getColumnIndexOrThrow(_stmt, "searchName")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _result: MutableList<SeriesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesEntity
          val _tmpSeriesId: Long
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
          }
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpPlot: String?
          if (_stmt.isNull(_columnIndexOfPlot)) {
            _tmpPlot = null
          } else {
            _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSearchName: String
          _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
          val _tmpYear: Int?
          if (_stmt.isNull(_columnIndexOfYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpQuality: String?
          if (_stmt.isNull(_columnIndexOfQuality)) {
            _tmpQuality = null
          } else {
            _tmpQuality = _stmt.getText(_columnIndexOfQuality)
          }
          _item = SeriesEntity(_tmpSeriesId,_tmpName,_tmpCover,_tmpCategoryId,_tmpRating,_tmpLastModified,_tmpPlot,_tmpPosition,_tmpSearchName,_tmpYear,_tmpQuality)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the profile's groups oldest first by createdAt. It watches only favorite_groups, so
   * changes to favorites do not make it emit again.
   */
  public override fun favoriteGroups(profileId: Long): Flow<List<FavoriteGroupEntity>> {
    val _sql: String = "SELECT * FROM favorite_groups WHERE profileId = ? ORDER BY createdAt"
    return createFlow(__db, false, arrayOf("favorite_groups")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<FavoriteGroupEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteGroupEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = FavoriteGroupEntity(_tmpId,_tmpProfileId,_tmpName,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts favorites per group for the profile. Favorites with no group are left out, and a group
   * with no favorites yields no row at all, so callers find no entry rather than a 0. Example:
   * groupIds 5, 5, 7 and NULL give (5, 2) and (7, 1).
   */
  public override fun favoriteGroupCounts(profileId: Long): Flow<List<GroupCount>> {
    val _sql: String = "SELECT groupId AS groupId, COUNT(*) AS count FROM favorites WHERE profileId = ? AND groupId IS NOT NULL GROUP BY groupId"
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        // These columns are read by fixed position, not by name, matching the order of the SELECT
        // list; reordering those two columns in the SQL would swap the values.
        val _columnIndexOfGroupId: Int = 0
        val _columnIndexOfCount: Int = 1
        val _result: MutableList<GroupCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: GroupCount
          val _tmpGroupId: Long
          _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          _item = GroupCount(_tmpGroupId,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row id of the inserted group; for a group passed with id 0, that is the key the
   * database chose.
   */
  public override suspend fun insertGroup(group: FavoriteGroupEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteGroupEntity.insertAndReturnId(_connection, group)
  }

  /**
   * Deletes only when the group belongs to profileId, so an id from another profile matches
   * nothing. Favorites that pointed at the group keep their groupId here; ungroup clears those.
   */
  public override suspend fun deleteGroup(profileId: Long, id: Long) {
    val _sql: String = "DELETE FROM favorite_groups WHERE id = ? AND profileId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _argIndex = 2
        _stmt.bindLong(_argIndex, profileId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes every favorite of the profile out of the given group by setting groupId to NULL; the
   * favorites themselves stay.
   */
  public override suspend fun ungroup(profileId: Long, groupId: Long) {
    val _sql: String = "UPDATE favorites SET groupId = NULL WHERE profileId = ? AND groupId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Files one favorite in groupId, or takes it out of any group when groupId is null, which binds
   * SQL NULL. If the item is not a favorite, no row changes.
   */
  public override suspend fun setFavoriteGroup(profileId: Long, type: ContentType, itemId: Long, groupId: Long?) {
    val _sql: String = "UPDATE favorites SET groupId = ? WHERE profileId = ? AND type = ? AND itemId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (groupId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, groupId)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 3
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        _argIndex = 4
        _stmt.bindLong(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null both when the item is not a favorite and when it is an ungrouped favorite, so
   * this result alone cannot tell those cases apart.
   */
  public override suspend fun favoriteGroup(profileId: Long, type: ContentType, itemId: Long): Long? {
    val _sql: String = "SELECT groupId FROM favorites WHERE profileId = ? AND type = ? AND itemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        _argIndex = 3
        _stmt.bindLong(_argIndex, itemId)
        val _result: Long?
        if (_stmt.step()) {
          // The first row's groupId is itself NULL for an ungrouped favorite.
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets addedAt to now. The favorite lists sort by addedAt descending, so the item comes first as
   * long as now exceeds every other addedAt of that profile.
   */
  public override suspend fun moveFavoriteToTop(profileId: Long, type: ContentType, itemId: Long, now: Long) {
    val _sql: String = "UPDATE favorites SET addedAt = ? WHERE profileId = ? AND type = ? AND itemId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 3
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        _argIndex = 4
        _stmt.bindLong(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes all of the profile's groups. Favorites keep their groupId values, so clearing those
   * references takes a separate call.
   */
  public override suspend fun clearGroups(profileId: Long) {
    val _sql: String = "DELETE FROM favorite_groups WHERE profileId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts or replaces one history entry in its own transaction, so recording progress again for
   * the same entry overwrites the old values.
   */
  public override suspend fun saveHistory(entry: WatchHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWatchHistoryEntity.insert(_connection, entry)
  }

  /**
   * Returns the first row for this profile, type and item, or null if there is none. A type text
   * in the row that matches no constant throws from __ContentType_stringToEnum.
   */
  public override suspend fun history(profileId: Long, type: ContentType, itemId: Long): WatchHistoryEntity? {
    val _sql: String = "SELECT * FROM watch_history WHERE profileId = ? AND type = ? AND itemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        _argIndex = 3
        _stmt.bindLong(_argIndex, itemId)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfWatchedAt: Int = getColumnIndexOrThrow(_stmt, "watchedAt")
        val _result: WatchHistoryEntity?
        if (_stmt.step()) {
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpType: ContentType
          _tmpType = __ContentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSeriesId: Long?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
          }
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpWatchedAt: Long
          _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt)
          _result = WatchHistoryEntity(_tmpProfileId,_tmpType,_tmpItemId,_tmpTitle,_tmpImage,_tmpSeriesId,_tmpPositionMs,_tmpDurationMs,_tmpWatchedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits up to limit movie and series entries that were started but not finished, newest
   * watchedAt first. durationMs > 0 drops entries with an unknown length. The position must lie
   * strictly between 2% and 95% of the duration: for a 3,600,000 ms film, that means above 72,000
   * ms and below 3,420,000 ms. The products are real numbers, so the bounds need not be whole
   * milliseconds. The flow emits again whenever watch_history changes, such as after saveHistory.
   */
  public override fun continueWatching(profileId: Long, limit: Int): Flow<List<WatchHistoryEntity>> {
    val _sql: String = "\n        SELECT * FROM watch_history\n        WHERE profileId = ? AND type != 'Live' AND durationMs > 0\n          AND positionMs > durationMs * 0.02 AND positionMs < durationMs * 0.95\n        ORDER BY watchedAt DESC LIMIT ?\n        "
    return createFlow(__db, false, arrayOf("watch_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfWatchedAt: Int = getColumnIndexOrThrow(_stmt, "watchedAt")
        val _result: MutableList<WatchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchHistoryEntity
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpType: ContentType
          // A type text that matches no constant throws IllegalArgumentException, which ends the
          // flow with that error.
          _tmpType = __ContentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSeriesId: Long?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
          }
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpWatchedAt: Long
          _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt)
          _item = WatchHistoryEntity(_tmpProfileId,_tmpType,_tmpItemId,_tmpTitle,_tmpImage,_tmpSeriesId,_tmpPositionMs,_tmpDurationMs,_tmpWatchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits only Live entries, newest first, at most limit. No progress filter applies to them,
   * unlike continueWatching.
   */
  public override fun recentChannels(profileId: Long, limit: Int): Flow<List<WatchHistoryEntity>> {
    val _sql: String = "SELECT * FROM watch_history WHERE profileId = ? AND type = 'Live' ORDER BY watchedAt DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("watch_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfWatchedAt: Int = getColumnIndexOrThrow(_stmt, "watchedAt")
        val _result: MutableList<WatchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchHistoryEntity
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpType: ContentType
          _tmpType = __ContentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSeriesId: Long?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
          }
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpWatchedAt: Long
          _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt)
          _item = WatchHistoryEntity(_tmpProfileId,_tmpType,_tmpItemId,_tmpTitle,_tmpImage,_tmpSeriesId,_tmpPositionMs,_tmpDurationMs,_tmpWatchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the profile's whole history across all types, newest first, capped at limit.
   */
  public override fun history(profileId: Long, limit: Int): Flow<List<WatchHistoryEntity>> {
    val _sql: String = "SELECT * FROM watch_history WHERE profileId = ? ORDER BY watchedAt DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("watch_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfWatchedAt: Int = getColumnIndexOrThrow(_stmt, "watchedAt")
        val _result: MutableList<WatchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchHistoryEntity
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpType: ContentType
          _tmpType = __ContentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSeriesId: Long?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
          }
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpWatchedAt: Long
          _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt)
          _item = WatchHistoryEntity(_tmpProfileId,_tmpType,_tmpItemId,_tmpTitle,_tmpImage,_tmpSeriesId,_tmpPositionMs,_tmpDurationMs,_tmpWatchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of every history row of the profile whose seriesId equals the given id. Rows
   * with a NULL seriesId never match, and without ORDER BY the row order is not defined.
   */
  public override suspend fun episodeHistory(profileId: Long, seriesId: Long): List<WatchHistoryEntity> {
    val _sql: String = "SELECT * FROM watch_history WHERE profileId = ? AND seriesId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, seriesId)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfWatchedAt: Int = getColumnIndexOrThrow(_stmt, "watchedAt")
        val _result: MutableList<WatchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchHistoryEntity
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpType: ContentType
          _tmpType = __ContentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSeriesId: Long?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
          }
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpWatchedAt: Long
          _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt)
          _item = WatchHistoryEntity(_tmpProfileId,_tmpType,_tmpItemId,_tmpTitle,_tmpImage,_tmpSeriesId,_tmpPositionMs,_tmpDurationMs,_tmpWatchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the profile's whole watch history and leaves favorites and groups alone.
   */
  public override suspend fun clearHistory(profileId: Long) {
    val _sql: String = "DELETE FROM watch_history WHERE profileId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes all favorites of the profile; its groups stay in favorite_groups until clearGroups
   * removes them.
   */
  public override suspend fun clearFavorites(profileId: Long) {
    val _sql: String = "DELETE FROM favorites WHERE profileId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when must cover every ContentType constant, so a new constant needs a branch here. These
   * texts must stay equal to the literals in the queries and to the values already stored.
   */
  private fun __ContentType_enumToString(_value: ContentType): String = when (_value) {
    ContentType.Live -> "Live"
    ContentType.Movie -> "Movie"
    ContentType.Series -> "Series"
  }

  /**
   * Reverses the mapping above. A stored text that matches no constant throws
   * IllegalArgumentException and fails the whole read.
   */
  private fun __ContentType_stringToEnum(_value: String): ContentType = when (_value) {
    "Live" -> ContentType.Live
    "Movie" -> ContentType.Movie
    "Series" -> ContentType.Series
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list: no type converters are needed, because ContentType is handled by the
     * private functions above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
