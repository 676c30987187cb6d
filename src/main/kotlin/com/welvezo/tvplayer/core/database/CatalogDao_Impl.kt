/*
 * Implements CatalogDao on Room's connection API. Each query prepares its SQL on a connection,
 * binds arguments by 1-based index, reads rows into entities, and closes the statement in a
 * finally block. Methods that return Flow go through createFlow, which runs the block again
 * whenever one of its listed tables changes; suspend methods run once through performSuspending,
 * reads read-only outside a transaction and writes inside one. List arguments expand into one
 * placeholder per element before the SQL string is fixed, so every bind index after a list is
 * shifted by that list's size.
 */
package com.welvezo.tvplayer.core.database

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CatalogDao_Impl(
  __db: RoomDatabase,
) : CatalogDao {
  /**
   * The database that every query, flow and paging source here runs against; it is set once in
   * init.
   */
  internal val __db: RoomDatabase

  /**
   * Writes CategoryEntity rows for insertCategories; it is built in init.
   */
  private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>

  /**
   * Writes LiveChannelEntity values through LiveChannelStagingInsertAdapter; stageChannels is its
   * only user in this class.
   */
  private val __insertAdapterOfLiveChannelEntityAsLiveChannelStagingEntity: EntityInsertAdapter<LiveChannelEntity>

  /**
   * Writes MovieEntity values through MovieStagingInsertAdapter; stageMovies is its only user in
   * this class.
   */
  private val __insertAdapterOfMovieEntityAsMovieStagingEntity: EntityInsertAdapter<MovieEntity>

  /**
   * Writes SeriesEntity values through SeriesStagingInsertAdapter; stageSeries is its only user in
   * this class.
   */
  private val __insertAdapterOfSeriesEntityAsSeriesStagingEntity: EntityInsertAdapter<SeriesEntity>

  init {
    this.__db = __db
    // The category adapter is defined inline: one fixed INSERT statement, with a bind step run
    // once per entity.
    this.__insertAdapterOfCategoryEntity = object : EntityInsertAdapter<CategoryEntity>() {
      // OR REPLACE means a row that clashes with an existing key replaces the old row instead of
      // failing the batch.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `categories` (`type`,`id`,`name`,`position`) VALUES (?,?,?,?)"

      // Bind positions must follow the column list above: type 1, id 2, name 3, position 4.
      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        // The enum is stored as its name text, for example ContentType.Movie as "Movie", matching
        // what the read queries bind for type.
        statement.bindText(1, __ContentType_enumToString(entity.type))
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.name)
        // position is an Int widened to Long for SQLite's integer binding.
        statement.bindLong(4, entity.position.toLong())
      }
    }
    // The three staging adapters take no arguments; they are created once and reused for every
    // staging call.
    this.__insertAdapterOfLiveChannelEntityAsLiveChannelStagingEntity = LiveChannelStagingInsertAdapter()
    this.__insertAdapterOfMovieEntityAsMovieStagingEntity = MovieStagingInsertAdapter()
    this.__insertAdapterOfSeriesEntityAsSeriesStagingEntity = SeriesStagingInsertAdapter()
  }

  /**
   * Emits the categories of one type in position order, and emits again whenever the categories
   * table changes. A type string in a row that is not one of the three enum names throws from
   * __ContentType_stringToEnum.
   */
  public override fun categories(type: ContentType): Flow<List<CategoryEntity>> {
    // SELECT * returns every column, so the columns are found by name below rather than by
    // position.
    val _sql: String = "SELECT * FROM categories WHERE type = ? ORDER BY position"
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the same name text that the insert adapter stores, so the comparison matches
        // exactly.
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        // Looking up by name keeps this read correct if the table's column order changes; a
        // missing column throws instead.
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<CategoryEntity> = mutableListOf()
        // step returns false once rows run out, so a type with no categories emits an empty list,
        // not null.
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpType: ContentType
          _tmpType = __ContentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPosition: Int
          // Read as Long and narrowed; a stored value beyond Int range would wrap.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _item = CategoryEntity(_tmpType,_tmpId,_tmpName,_tmpPosition)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally, so a throwing read still releases the statement.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one category by type and id. The arguments are read-only and no transaction is used;
   * the result is null when nothing matches.
   */
  public override suspend fun category(type: ContentType, id: String): CategoryEntity? {
    val _sql: String = "SELECT * FROM categories WHERE type = ? AND id = ?"
    // The flags ask for a read-only connection and no transaction, since only one SELECT runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        // The id takes the second slot because type already holds the first.
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: CategoryEntity?
        if (_stmt.step()) {
          val _tmpType: ContentType
          _tmpType = __ContentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _result = CategoryEntity(_tmpType,_tmpId,_tmpName,_tmpPosition)
        } else {
          // No row yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts the whole list on a writable connection inside one transaction, so a failure partway
   * leaves none of the list behind. An empty list writes nothing.
   */
  public override suspend fun insertCategories(categories: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryEntity.insert(_connection, categories)
  }

  /**
   * Deletes only the categories of the given type; the other two types keep their rows.
   */
  public override suspend fun clearCategories(type: ContentType) {
    val _sql: String = "DELETE FROM categories WHERE type = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        // step runs the DELETE; there is no row to read, and the statement is closed right after.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every live channel once; the value reflects the table at the moment of the call and is
   * not observed.
   */
  public override suspend fun channelCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM live_channels"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns one row, so the 0 fallback only guards against a step that
        // yields nothing.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches one channel by streamId, or null when no row has that id.
   */
  public override suspend fun channel(streamId: Long): LiveChannelEntity? {
    val _sql: String = "SELECT * FROM live_channels WHERE streamId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // streamId is already a Long, so it binds without conversion.
        _stmt.bindLong(_argIndex, streamId)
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
        val _result: LiveChannelEntity?
        if (_stmt.step()) {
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
          // archiveDays is stored as an integer and narrowed to Int like the other Int fields.
          _tmpArchiveDays = _stmt.getLong(_columnIndexOfArchiveDays).toInt()
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSearchName: String
          _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
          // The constructor takes its arguments by position in the order streamId, number, name,
          // icon, categoryId, epgChannelId, archiveDays, added, position, searchName; it must
          // change whenever LiveChannelEntity's parameters do.
          _result = LiveChannelEntity(_tmpStreamId,_tmpNumber,_tmpName,_tmpIcon,_tmpCategoryId,_tmpEpgChannelId,_tmpArchiveDays,_tmpAdded,_tmpPosition,_tmpSearchName)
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
   * Finds a channel by its number. Numbers may repeat, so the lowest position wins: with number 5
   * at positions 40 and 12, the row at position 12 is returned. Null when no channel has the
   * number.
   */
  public override suspend fun channelByNumber(number: Int): LiveChannelEntity? {
    val _sql: String = "SELECT * FROM live_channels WHERE number = ? ORDER BY position LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int number is widened to Long for binding.
        _stmt.bindLong(_argIndex, number.toLong())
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
        val _result: LiveChannelEntity?
        if (_stmt.step()) {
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
          _result = LiveChannelEntity(_tmpStreamId,_tmpNumber,_tmpName,_tmpIcon,_tmpCategoryId,_tmpEpgChannelId,_tmpArchiveDays,_tmpAdded,_tmpPosition,_tmpSearchName)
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
   * Returns the channel with the lowest position, or null when live_channels is empty.
   */
  public override suspend fun firstChannel(): LiveChannelEntity? {
    val _sql: String = "SELECT * FROM live_channels ORDER BY position LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        // With no WHERE clause, the only case that yields null is an empty table.
        val _result: LiveChannelEntity?
        if (_stmt.step()) {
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
          _result = LiveChannelEntity(_tmpStreamId,_tmpNumber,_tmpName,_tmpIcon,_tmpCategoryId,_tmpEpgChannelId,_tmpArchiveDays,_tmpAdded,_tmpPosition,_tmpSearchName)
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
   * Emits the channels of one category in position order, again on each live_channels change. Rows
   * with a null categoryId never match, because comparing with NULL is not true in SQL.
   */
  public override fun channelsIn(categoryId: String): Flow<List<LiveChannelEntity>> {
    val _sql: String = "SELECT * FROM live_channels WHERE categoryId = ? ORDER BY position"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The category id is bound as text and compared exactly.
        _stmt.bindText(_argIndex, categoryId)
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
   * Emits the channels that pass the category filters, in position order. A channel is dropped
   * when its category is blocked. When restricted is true, a channel is also dropped unless its
   * category is in allowed.
   */
  public override fun allowedChannels(blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<LiveChannelEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // IFNULL maps a null categoryId to '', so an uncategorised channel is excluded only when '' is
    // in blocked.
    _stringBuilder.append("SELECT * FROM live_channels WHERE IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    // One placeholder per blocked id; with none, SQLite reads NOT IN () as excluding nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    // Binding 0 makes the left side true and ignores allowed. Binding 1 lets only listed
    // categories pass, so restricted with an empty allowed list returns no rows, and uncategorised
    // channels never pass while restricted.
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")) ORDER BY position")
    // The SQL is fixed here from the list sizes; each rerun of the flow reuses it with the same
    // bound values.
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The flag sits after all blocked ids: with blocked ["x","y"] it binds at 3, and allowed
        // starts at 4.
        _argIndex = 1 + _inputSize
        // SQLite has no boolean type, so true and false go in as 1 and 0.
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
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
        // Each row is mapped the same way as in channel, with isNull checks for icon, categoryId
        // and epgChannelId.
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
   * Emits every channel in position order, with no category filtering, and emits again on any
   * live_channels change.
   */
  public override fun everyChannel(): Flow<List<LiveChannelEntity>> {
    val _sql: String = "SELECT * FROM live_channels ORDER BY position"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        // The list grows in position order because the SQL sorts by position before any row is
        // read.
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
   * Emits one count per distinct categoryId. All uncategorised channels form a single row with a
   * null id: 3 channels in "a" and 2 with no category give ("a", 3) and (null, 2). There is no
   * ORDER BY, so the row order is not fixed.
   */
  public override fun channelCountsByCategory(): Flow<List<CategoryCount>> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS count FROM live_channels GROUP BY categoryId"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fixed indexes follow the SELECT list: categoryId first, count second.
        val _columnIndexOfCategoryId: Int = 0
        val _columnIndexOfCount: Int = 1
        val _result: MutableList<CategoryCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCount
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpCount: Int
          // COUNT is read as Long and narrowed to Int.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          _item = CategoryCount(_tmpCategoryId,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns each EPG channel id once, skipping null and empty ids, as a one-off read.
   */
  public override suspend fun epgChannelIds(): List<String> {
    val _sql: String = "SELECT DISTINCT epgChannelId FROM live_channels WHERE epgChannelId IS NOT NULL AND epgChannelId != ''"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // No isNull check is made here because the WHERE clause already removes nulls.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the largest archiveDays of any channel. On an empty table MAX gives NULL and IFNULL
   * turns it into 0, so the result is never null.
   */
  public override suspend fun maxArchiveDays(): Int {
    val _sql: String = "SELECT IFNULL(MAX(archiveDays), 0) FROM live_channels"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          // Column 0 is the IFNULL expression, the only one selected.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches, in position order, the channels whose epgChannelId is in the list. An empty list
   * gives no rows, and channels with a null epgChannelId never match. The list size is bounded by
   * SQLite's limit on parameters per statement.
   */
  public override suspend fun channelsByEpgIds(epgIds: List<String>): List<LiveChannelEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM live_channels WHERE epgChannelId IN (")
    val _inputSize: Int = epgIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY position")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The ids fill slots 1 to n in list order; no other argument follows.
        for (_item: String in epgIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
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
   * Searches channels by searchName with LIKE, under the same category filters as allowedChannels,
   * in position order and capped at limit. The pattern is bound as given, so callers add any % or
   * _ wildcards and escape literal ones with a backslash.
   */
  public override suspend fun searchAllowedChannels(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<LiveChannelEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // ESCAPE names the backslash as the escape character inside the pattern; SQLite's LIKE ignores
    // case only for ASCII letters.
    _stringBuilder.append("SELECT * FROM live_channels WHERE searchName LIKE ? ESCAPE '\\' AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // LIMIT takes the last placeholder, after both lists.
    _stringBuilder.append(")) ORDER BY position LIMIT ?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pattern)
        // Blocked ids start at 2 because the pattern holds slot 1.
        _argIndex = 2
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // With blocked ["x","y"] and allowed ["a"]: pattern 1, blocked 2 and 3, flag 4.
        _argIndex = 2 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Continuing that example, allowed "a" binds at 5.
        _argIndex = 3 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Continuing that example, limit binds at 3 + 2 + 1 = 6; SQLite reads a negative limit as
        // no limit.
        _argIndex = 3 + _inputSize + _inputSize_1
        _stmt.bindLong(_argIndex, limit.toLong())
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
   * Searches every channel by searchName with the same LIKE and escape rules, with no category
   * filters and no limit, in position order.
   */
  public override suspend fun searchEveryChannel(pattern: String): List<LiveChannelEntity> {
    val _sql: String = "SELECT * FROM live_channels WHERE searchName LIKE ? ESCAPE '\\' ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The pattern is the only argument; callers supply wildcards and escapes here too.
        _stmt.bindText(_argIndex, pattern)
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
   * Counts every movie once at the time of the call; unlike the count flows, it is not observed.
   */
  public override suspend fun movieCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM movies"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches one movie by streamId, or null when no row has that id.
   */
  public override suspend fun movie(streamId: Long): MovieEntity? {
    val _sql: String = "SELECT * FROM movies WHERE streamId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, streamId)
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
        val _result: MovieEntity?
        if (_stmt.step()) {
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
          // rating is read as a REAL and narrowed to Float, so a stored 7.3 comes back as the
          // nearest Float, not the exact Double.
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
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
          // year stays null when the column is NULL, instead of becoming 0.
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
          // Positional arguments must follow MovieEntity's parameter order: streamId, name, icon,
          // categoryId, rating, added, extension, position, searchName, year, quality.
          _result = MovieEntity(_tmpStreamId,_tmpName,_tmpIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpExtension,_tmpPosition,_tmpSearchName,_tmpYear,_tmpQuality)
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
   * Emits movie counts per categoryId, with uncategorised movies grouped under a null id, and
   * emits again on any movies change.
   */
  public override fun movieCountsByCategory(): Flow<List<CategoryCount>> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS count FROM movies GROUP BY categoryId"
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCategoryId: Int = 0
        val _columnIndexOfCount: Int = 1
        val _result: MutableList<CategoryCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCount
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpCount: Int
          // The count column is the second one selected, at fixed index 1.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          _item = CategoryCount(_tmpCategoryId,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the newest movies by added, capped at limit, under the same blocked, restricted and
   * allowed rules as allowedChannels. It emits again on each movies change.
   */
  public override fun latestAllowedMovies(limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<MovieEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM movies WHERE IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // Only added orders the rows, so movies with equal added values come out in no fixed order.
    _stringBuilder.append(")) ORDER BY added DESC LIMIT ?")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The flag follows the blocked ids: with one blocked id it binds at 2.
        _argIndex = 1 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // With one blocked id and no allowed ids, limit binds at 2 + 1 + 0 = 3.
        _argIndex = 2 + _inputSize + _inputSize_1
        _stmt.bindLong(_argIndex, limit.toLong())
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
   * Emits every movie, newest added first, with no filtering and no limit.
   */
  public override fun everyMovieByAdded(): Flow<List<MovieEntity>> {
    val _sql: String = "SELECT * FROM movies ORDER BY added DESC"
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        // Every movie row is mapped into the list, so the whole table is held in memory at once.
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
   * Searches movies by searchName under the category filters, in position order and capped at
   * limit. The bind layout matches searchAllowedChannels: pattern first, then blocked, flag,
   * allowed and limit.
   */
  public override suspend fun searchAllowedMovies(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<MovieEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM movies WHERE searchName LIKE ? ESCAPE '\\' AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")) ORDER BY position LIMIT ?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The pattern is bound unchanged; escaping literal % and _ is up to the caller.
        _stmt.bindText(_argIndex, pattern)
        _argIndex = 2
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 2 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // limit binds last; with two blocked and one allowed id it lands at 6.
        _argIndex = 3 + _inputSize + _inputSize_1
        _stmt.bindLong(_argIndex, limit.toLong())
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
   * Searches all movies by searchName with no category filter and no limit, in position order.
   */
  public override suspend fun searchEveryMovie(pattern: String): List<MovieEntity> {
    val _sql: String = "SELECT * FROM movies WHERE searchName LIKE ? ESCAPE '\\' ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pattern)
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
   * Builds a paging source of movie tiles. Four optional filters each match everything when null,
   * and added must be at least addedSince; the usual category rules apply. Rows are sorted by the
   * key named in sort, then by position, and capped at limit. The arguments are captured in the
   * binder, which runs only when the raw query is bound.
   */
  public override fun movieTilesQuery(categoryId: String?, minRating: Float?, year: Int?, quality: String?, addedSince: Long, sort: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): PagingSource<Int, VodTile> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The aliases rename streamId to id and icon to image so that the rows fit VodTile. A movie
    // with a null rating fails rating >= ? whenever minRating is set.
    _stringBuilder.append("SELECT streamId AS id, name, icon AS image, categoryId, rating, added, year, quality FROM movies WHERE (? IS NULL OR categoryId = ?) AND (? IS NULL OR rating >= ?) AND (? IS NULL OR year = ?) AND (? IS NULL OR quality = ?) AND added >= ? AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // Each CASE yields NULL unless sort names it, so only one key takes effect. With sort
    // "rating", rows go by rating descending, NULL ratings last, then by position. An unknown sort
    // value leaves position as the only order, and "name" sorts case-insensitively.
    _stringBuilder.append(")) ORDER BY CASE WHEN ? = 'added' THEN added END DESC, CASE WHEN ? = 'rating' THEN rating END DESC, CASE WHEN ? = 'name' THEN name END COLLATE NOCASE ASC, position LIMIT ?")
    val _sql: String = _stringBuilder.toString()
    // RoomRawQuery pairs the SQL with this binder; nothing is bound until the raw query is used.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // categoryId fills slots 1 and 2 because the condition names it twice; null in slot 1 makes
      // the whole condition true.
      if (categoryId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, categoryId)
      }
      _argIndex = 2
      if (categoryId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, categoryId)
      }
      _argIndex = 3
      // minRating is widened to Double for slots 3 and 4, the same pairing as above.
      if (minRating == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindDouble(_argIndex, minRating.toDouble())
      }
      _argIndex = 4
      if (minRating == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindDouble(_argIndex, minRating.toDouble())
      }
      _argIndex = 5
      // year fills slots 5 and 6 and quality fills 7 and 8, each paired the same way.
      if (year == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, year.toLong())
      }
      _argIndex = 6
      if (year == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, year.toLong())
      }
      _argIndex = 7
      if (quality == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, quality)
      }
      _argIndex = 8
      if (quality == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, quality)
      }
      // addedSince takes slot 9, the first one after the four paired filters.
      _argIndex = 9
      _stmt.bindLong(_argIndex, addedSince)
      _argIndex = 10
      for (_item: String in blocked) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // With blocked ["x","y"], those ids take 10 and 11 and the flag takes 12.
      _argIndex = 10 + _inputSize
      val _tmp: Int = if (restricted) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      // Continuing that example with allowed ["a"], "a" takes 13.
      _argIndex = 11 + _inputSize
      for (_item: String in allowed) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // sort is bound three times, once per CASE: slots 14, 15 and 16 in that example.
      _argIndex = 11 + _inputSize + _inputSize_1
      _stmt.bindText(_argIndex, sort)
      _argIndex = 12 + _inputSize + _inputSize_1
      _stmt.bindText(_argIndex, sort)
      _argIndex = 13 + _inputSize + _inputSize_1
      _stmt.bindText(_argIndex, sort)
      // limit is the final slot: 17 in that example, or 14 + n + m in general.
      _argIndex = 14 + _inputSize + _inputSize_1
      _stmt.bindLong(_argIndex, limit.toLong())
    }
    // The query goes to MovieTilesPagingSource along with this DAO, the database and the movies
    // table name.
    return MovieTilesPagingSource(_rawQuery, this, __db, arrayOf("movies"))
  }

  /**
   * Emits how many tiles movieTilesQuery would return for the same filters, capped at limit: 800
   * matches with limit 500 give 500. There is no sort argument, so the slots after allowed shift
   * down by three.
   */
  public override fun movieTileCountQuery(categoryId: String?, minRating: Float?, year: Int?, quality: String?, addedSince: Long, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<Int> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM (SELECT streamId AS id, name, icon AS image, categoryId, rating, added, year, quality FROM movies WHERE (? IS NULL OR categoryId = ?) AND (? IS NULL OR rating >= ?) AND (? IS NULL OR year = ?) AND (? IS NULL OR quality = ?) AND added >= ? AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // The LIMIT sits inside the subquery, so it caps the count itself rather than the single
    // result row.
    _stringBuilder.append(")) LIMIT ?)")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (categoryId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, categoryId)
        }
        _argIndex = 2
        if (categoryId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, categoryId)
        }
        _argIndex = 3
        if (minRating == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindDouble(_argIndex, minRating.toDouble())
        }
        _argIndex = 4
        if (minRating == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindDouble(_argIndex, minRating.toDouble())
        }
        _argIndex = 5
        if (year == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, year.toLong())
        }
        _argIndex = 6
        if (year == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, year.toLong())
        }
        _argIndex = 7
        if (quality == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, quality)
        }
        _argIndex = 8
        if (quality == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, quality)
        }
        _argIndex = 9
        // Slots 1 to 9 are laid out as in movieTilesQuery, with addedSince at 9.
        _stmt.bindLong(_argIndex, addedSince)
        _argIndex = 10
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 10 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 11 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // With two blocked ids and one allowed id, limit binds at 11 + 2 + 1 = 14, three lower
        // than in the tiles query.
        _argIndex = 11 + _inputSize + _inputSize_1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits each distinct movie year, newest first, over the movies that pass the category filters.
   * NULL years are left out.
   */
  public override fun movieYearsQuery(blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<Int>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT DISTINCT year FROM movies WHERE year IS NOT NULL AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")) ORDER BY year DESC")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item: Int
          // No isNull check is made, since the WHERE clause removed NULL years.
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits tiles for the given movie ids. There is no ORDER BY, so callers that need the order of
   * ids must sort the rows themselves. Ids with no row are absent from the result, and an empty
   * list gives no rows.
   */
  public override fun movieTilesById(ids: List<Long>): Flow<List<VodTile>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT streamId AS id, name, icon AS image, categoryId, rating, added, year, quality FROM movies WHERE streamId IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Fixed indexes follow the SELECT list order: id, name, image, categoryId, rating, added,
        // year, quality.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfImage: Int = 2
        val _columnIndexOfCategoryId: Int = 3
        val _columnIndexOfRating: Int = 4
        val _columnIndexOfAdded: Int = 5
        val _columnIndexOfYear: Int = 6
        val _columnIndexOfQuality: Int = 7
        val _result: MutableList<VodTile> = mutableListOf()
        while (_stmt.step()) {
          val _item: VodTile
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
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
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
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
          // VodTile's positional order mirrors those indexes.
          _item = VodTile(_tmpId,_tmpName,_tmpImage,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpYear,_tmpQuality)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every movie as a tile in position order, unfiltered, again on each movies change.
   */
  public override fun allMovieTiles(): Flow<List<VodTile>> {
    val _sql: String = "SELECT streamId AS id, name, icon AS image, categoryId, rating, added, year, quality FROM movies ORDER BY position"
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfImage: Int = 2
        val _columnIndexOfCategoryId: Int = 3
        val _columnIndexOfRating: Int = 4
        val _columnIndexOfAdded: Int = 5
        val _columnIndexOfYear: Int = 6
        val _columnIndexOfQuality: Int = 7
        val _result: MutableList<VodTile> = mutableListOf()
        while (_stmt.step()) {
          val _item: VodTile
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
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
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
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
          _item = VodTile(_tmpId,_tmpName,_tmpImage,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpYear,_tmpQuality)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every series once at the time of the call.
   */
  public override suspend fun seriesCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM series"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches one series by seriesId, or null when there is no such row.
   */
  public override suspend fun series(seriesId: Long): SeriesEntity? {
    val _sql: String = "SELECT * FROM series WHERE seriesId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId)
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
        val _result: SeriesEntity?
        if (_stmt.step()) {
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
          // lastModified is non-null and read directly as Long; for series it plays the part that
          // added plays for movies.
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
          // Positional arguments must follow SeriesEntity's parameter order: seriesId, name,
          // cover, categoryId, rating, lastModified, plot, position, searchName, year, quality.
          _result = SeriesEntity(_tmpSeriesId,_tmpName,_tmpCover,_tmpCategoryId,_tmpRating,_tmpLastModified,_tmpPlot,_tmpPosition,_tmpSearchName,_tmpYear,_tmpQuality)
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
   * Emits series counts per categoryId, with uncategorised series under a null id, and emits again
   * on any series change.
   */
  public override fun seriesCountsByCategory(): Flow<List<CategoryCount>> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS count FROM series GROUP BY categoryId"
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCategoryId: Int = 0
        val _columnIndexOfCount: Int = 1
        val _result: MutableList<CategoryCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCount
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          _item = CategoryCount(_tmpCategoryId,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the most recently modified series, capped at limit, under the same category rules as
   * latestAllowedMovies.
   */
  public override fun latestAllowedSeries(limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<SeriesEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM series WHERE IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")) ORDER BY lastModified DESC LIMIT ?")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        // With no blocked ids the flag binds at 1, the allowed ids start at 2, and limit follows
        // them.
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 2 + _inputSize + _inputSize_1
        _stmt.bindLong(_argIndex, limit.toLong())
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
   * Emits every series, most recently modified first, with no filtering or limit.
   */
  public override fun everySeriesByModified(): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM series ORDER BY lastModified DESC"
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
   * Searches series by searchName under the category filters, in position order and capped at
   * limit. Its bind layout matches searchAllowedMovies.
   */
  public override suspend fun searchAllowedSeries(pattern: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): List<SeriesEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM series WHERE searchName LIKE ? ESCAPE '\\' AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")) ORDER BY position LIMIT ?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pattern)
        _argIndex = 2
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 2 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 3 + _inputSize + _inputSize_1
        // limit is the last slot, at 3 + n + m.
        _stmt.bindLong(_argIndex, limit.toLong())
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
   * Searches all series by searchName with no filter and no limit, in position order.
   */
  public override suspend fun searchEverySeries(pattern: String): List<SeriesEntity> {
    val _sql: String = "SELECT * FROM series WHERE searchName LIKE ? ESCAPE '\\' ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pattern)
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
   * Builds a paging source of series tiles the same way movieTilesQuery does for movies. cover is
   * aliased to image and lastModified to added, so both the addedSince filter and the "added" sort
   * use lastModified.
   */
  public override fun seriesTilesQuery(categoryId: String?, minRating: Float?, year: Int?, quality: String?, addedSince: Long, sort: String, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): PagingSource<Int, VodTile> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT seriesId AS id, name, cover AS image, categoryId, rating, lastModified AS added, year, quality FROM series WHERE (? IS NULL OR categoryId = ?) AND (? IS NULL OR rating >= ?) AND (? IS NULL OR year = ?) AND (? IS NULL OR quality = ?) AND lastModified >= ? AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // The sort keys are the same three CASEs as for movies, with lastModified standing in for
    // added.
    _stringBuilder.append(")) ORDER BY CASE WHEN ? = 'added' THEN lastModified END DESC, CASE WHEN ? = 'rating' THEN rating END DESC, CASE WHEN ? = 'name' THEN name END COLLATE NOCASE ASC, position LIMIT ?")
    val _sql: String = _stringBuilder.toString()
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      if (categoryId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, categoryId)
      }
      _argIndex = 2
      if (categoryId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, categoryId)
      }
      _argIndex = 3
      if (minRating == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindDouble(_argIndex, minRating.toDouble())
      }
      _argIndex = 4
      if (minRating == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindDouble(_argIndex, minRating.toDouble())
      }
      _argIndex = 5
      if (year == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, year.toLong())
      }
      _argIndex = 6
      if (year == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, year.toLong())
      }
      _argIndex = 7
      if (quality == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, quality)
      }
      _argIndex = 8
      if (quality == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, quality)
      }
      _argIndex = 9
      // addedSince is compared against lastModified here, not against any added column.
      _stmt.bindLong(_argIndex, addedSince)
      _argIndex = 10
      for (_item: String in blocked) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _argIndex = 10 + _inputSize
      val _tmp: Int = if (restricted) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 11 + _inputSize
      for (_item: String in allowed) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _argIndex = 11 + _inputSize + _inputSize_1
      _stmt.bindText(_argIndex, sort)
      _argIndex = 12 + _inputSize + _inputSize_1
      _stmt.bindText(_argIndex, sort)
      _argIndex = 13 + _inputSize + _inputSize_1
      _stmt.bindText(_argIndex, sort)
      _argIndex = 14 + _inputSize + _inputSize_1
      // limit ends up at 14 + n + m, after the three sort slots.
      _stmt.bindLong(_argIndex, limit.toLong())
    }
    // The query goes to SeriesTilesPagingSource along with this DAO, the database and the series
    // table name.
    return SeriesTilesPagingSource(_rawQuery, this, __db, arrayOf("series"))
  }

  /**
   * Emits the capped count of series tiles for the same filters as seriesTilesQuery; it has no
   * sort slots, so limit binds at 11 + n + m.
   */
  public override fun seriesTileCountQuery(categoryId: String?, minRating: Float?, year: Int?, quality: String?, addedSince: Long, limit: Int, blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<Int> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM (SELECT seriesId AS id, name, cover AS image, categoryId, rating, lastModified AS added, year, quality FROM series WHERE (? IS NULL OR categoryId = ?) AND (? IS NULL OR rating >= ?) AND (? IS NULL OR year = ?) AND (? IS NULL OR quality = ?) AND lastModified >= ? AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // As with movies, the LIMIT inside the subquery caps the count.
    _stringBuilder.append(")) LIMIT ?)")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (categoryId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, categoryId)
        }
        _argIndex = 2
        if (categoryId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, categoryId)
        }
        _argIndex = 3
        if (minRating == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindDouble(_argIndex, minRating.toDouble())
        }
        _argIndex = 4
        if (minRating == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindDouble(_argIndex, minRating.toDouble())
        }
        _argIndex = 5
        if (year == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, year.toLong())
        }
        _argIndex = 6
        if (year == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, year.toLong())
        }
        _argIndex = 7
        if (quality == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, quality)
        }
        _argIndex = 8
        if (quality == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, quality)
        }
        _argIndex = 9
        _stmt.bindLong(_argIndex, addedSince)
        _argIndex = 10
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 10 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 11 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 11 + _inputSize + _inputSize_1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits each distinct non-null series year, newest first, over the series that pass the category
   * filters.
   */
  public override fun seriesYearsQuery(blocked: List<String>, restricted: Boolean, allowed: List<String>): Flow<List<Int>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT DISTINCT year FROM series WHERE year IS NOT NULL AND IFNULL(categoryId, '') NOT IN (")
    val _inputSize: Int = blocked.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (? = 0 OR categoryId IN (")
    val _inputSize_1: Int = allowed.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")) ORDER BY year DESC")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in blocked) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        val _tmp: Int = if (restricted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2 + _inputSize
        for (_item: String in allowed) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item: Int
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits tiles for the given series ids, in no fixed order; unknown ids are skipped, and an empty
   * list gives no rows.
   */
  public override fun seriesTilesById(ids: List<Long>): Flow<List<VodTile>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT seriesId AS id, name, cover AS image, categoryId, rating, lastModified AS added, year, quality FROM series WHERE seriesId IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfImage: Int = 2
        val _columnIndexOfCategoryId: Int = 3
        val _columnIndexOfRating: Int = 4
        val _columnIndexOfAdded: Int = 5
        val _columnIndexOfYear: Int = 6
        val _columnIndexOfQuality: Int = 7
        val _result: MutableList<VodTile> = mutableListOf()
        while (_stmt.step()) {
          val _item: VodTile
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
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
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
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
          _item = VodTile(_tmpId,_tmpName,_tmpImage,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpYear,_tmpQuality)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every series as a tile in position order, unfiltered, again on each series change.
   */
  public override fun allSeriesTiles(): Flow<List<VodTile>> {
    val _sql: String = "SELECT seriesId AS id, name, cover AS image, categoryId, rating, lastModified AS added, year, quality FROM series ORDER BY position"
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfImage: Int = 2
        val _columnIndexOfCategoryId: Int = 3
        val _columnIndexOfRating: Int = 4
        val _columnIndexOfAdded: Int = 5
        val _columnIndexOfYear: Int = 6
        val _columnIndexOfQuality: Int = 7
        val _result: MutableList<VodTile> = mutableListOf()
        while (_stmt.step()) {
          val _item: VodTile
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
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
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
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
          _item = VodTile(_tmpId,_tmpName,_tmpImage,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpYear,_tmpQuality)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts the channels into staging inside one transaction, so a failing row leaves none of the
   * batch behind.
   */
  public override suspend fun stageChannels(channels: List<LiveChannelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLiveChannelEntityAsLiveChannelStagingEntity.insert(_connection, channels)
  }

  /**
   * Stages movies the same way, in one transaction per call.
   */
  public override suspend fun stageMovies(movies: List<MovieEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMovieEntityAsMovieStagingEntity.insert(_connection, movies)
  }

  /**
   * Stages series the same way, in one transaction per call.
   */
  public override suspend fun stageSeries(series: List<SeriesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSeriesEntityAsSeriesStagingEntity.insert(_connection, series)
  }

  /**
   * Empties live_channels_staging and leaves the live table untouched.
   */
  public override suspend fun clearStagedChannels() {
    val _sql: String = "DELETE FROM live_channels_staging"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties movies_staging and leaves the movies table untouched.
   */
  public override suspend fun clearStagedMovies() {
    val _sql: String = "DELETE FROM movies_staging"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties series_staging and leaves the series table untouched.
   */
  public override suspend fun clearStagedSeries() {
    val _sql: String = "DELETE FROM series_staging"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of live_channels; observing flows on the table then run again and see what
   * remains.
   */
  public override suspend fun deleteChannels() {
    val _sql: String = "DELETE FROM live_channels"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of movies, which reruns the movie flows.
   */
  public override suspend fun deleteMovies() {
    val _sql: String = "DELETE FROM movies"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of series, which reruns the series flows.
   */
  public override suspend fun deleteSeries() {
    val _sql: String = "DELETE FROM series"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Copies every staged channel into live_channels. The two column lists must name the same
   * columns in the same order, so a new column goes into both at the same spot.
   */
  public override suspend fun copyStagedChannels() {
    val _sql: String = "INSERT INTO live_channels (streamId, number, name, icon, categoryId, epgChannelId, archiveDays, added, position, searchName) SELECT streamId, number, name, icon, categoryId, epgChannelId, archiveDays, added, position, searchName FROM live_channels_staging"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Copies every staged movie into movies; both column lists must stay in matching order.
   */
  public override suspend fun copyStagedMovies() {
    val _sql: String = "INSERT INTO movies (streamId, name, icon, categoryId, rating, added, extension, position, searchName, year, quality) SELECT streamId, name, icon, categoryId, rating, added, extension, position, searchName, year, quality FROM movies_staging"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Copies every staged series into series; both column lists must stay in matching order.
   */
  public override suspend fun copyStagedSeries() {
    val _sql: String = "INSERT INTO series (seriesId, name, cover, categoryId, rating, lastModified, plot, position, searchName, year, quality) SELECT seriesId, name, cover, categoryId, rating, lastModified, plot, position, searchName, year, quality FROM series_staging"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs CatalogDao's own swapChannels body inside one transaction, so a failure in any of its
   * steps rolls all of them back.
   */
  public override suspend fun swapChannels(): Unit = performInTransactionSuspending(__db) {
    super@CatalogDao_Impl.swapChannels()
  }

  /**
   * Runs CatalogDao's own swapMovies body inside one transaction.
   */
  public override suspend fun swapMovies(): Unit = performInTransactionSuspending(__db) {
    super@CatalogDao_Impl.swapMovies()
  }

  /**
   * Runs CatalogDao's own swapSeries body inside one transaction.
   */
  public override suspend fun swapSeries(): Unit = performInTransactionSuspending(__db) {
    super@CatalogDao_Impl.swapSeries()
  }

  /**
   * These texts are what the type column holds, so renaming an enum constant changes the stored
   * value and breaks reads of existing rows.
   */
  private fun __ContentType_enumToString(_value: ContentType): String = when (_value) {
    ContentType.Live -> "Live"
    ContentType.Movie -> "Movie"
    ContentType.Series -> "Series"
  }

  /**
   * Matching is exact and case-sensitive: "movie" throws IllegalArgumentException, and that
   * exception leaves categories or category uncaught.
   */
  private fun __ContentType_stringToEnum(_value: String): ContentType = when (_value) {
    "Live" -> ContentType.Live
    "Movie" -> ContentType.Movie
    "Series" -> ContentType.Series
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * No type converters are needed, since the enum is handled by the two private functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
