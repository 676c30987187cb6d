/*
 * Stores and reads programme guide rows in the epg_programmes table of a RoomDatabase. Bulk writes
 * go through one insert adapter that replaces any row with the same channelId and start. Deletions
 * and time moves are single SQL statements, each run by performSuspending as a writing call inside
 * a transaction. Reads run read-only: each prepares its statement, binds arguments by position,
 * maps rows into EpgProgrammeEntity by column name and closes the statement in finally. A replaced
 * row takes the new fetchedAt, so inserting a run and then calling deleteOlderRuns with that run's
 * fetchedAt removes only rows left from earlier runs.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EpgDao_Impl(
  __db: RoomDatabase,
) : EpgDao {
  /**
   * The database every call runs against; performSuspending takes it to get a connection.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert; it holds the INSERT OR REPLACE text and the binding
   * of one entity to its six placeholders.
   */
  private val __insertAdapterOfEpgProgrammeEntity: EntityInsertAdapter<EpgProgrammeEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfEpgProgrammeEntity = object : EntityInsertAdapter<EpgProgrammeEntity>() {
      // channelId and start form the table's primary key, so a row with the same pair as an
      // existing one overwrites it instead of failing. Fetching a programme again therefore
      // updates its end, title, description and fetchedAt.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `epg_programmes` (`channelId`,`start`,`end`,`title`,`description`,`fetchedAt`) VALUES (?,?,?,?,?,?)"

      // Placeholders are numbered from 1 in column order. description is the only nullable column,
      // so only it needs the bindNull branch.
      protected override fun bind(statement: SQLiteStatement, entity: EpgProgrammeEntity) {
        statement.bindText(1, entity.channelId)
        statement.bindLong(2, entity.start)
        statement.bindLong(3, entity.end)
        statement.bindText(4, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        statement.bindLong(6, entity.fetchedAt)
      }
    }
  }

  /**
   * Writes the whole list on one connection in one transaction, so a failure part way rolls back
   * every row of this call. An empty list writes nothing.
   */
  public override suspend fun insert(programmes: List<EpgProgrammeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpgProgrammeEntity.insert(_connection, programmes)
  }

  /**
   * COUNT(*) always yields one row, so the else branch only covers an empty result. The Long count
   * is narrowed to Int.
   */
  public override suspend fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM epg_programmes"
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
   * Deletes every row whose fetchedAt is strictly below run. Example: with rows fetched at 900 and
   * 1000, deleteOlderRuns(1000) removes the 900 rows and keeps the 1000 ones, including rows the
   * latest insert replaced.
   */
  public override suspend fun deleteOlderRuns(run: Long) {
    val _sql: String = "DELETE FROM epg_programmes WHERE fetchedAt < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, run)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The comparison is strict: with time 5000, a programme ending at 4999 is removed and one ending
   * exactly at 5000 stays. end is back-quoted because it is an SQL keyword.
   */
  public override suspend fun deleteEndedBefore(time: Long) {
    val _sql: String = "DELETE FROM epg_programmes WHERE `end` < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, time)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds seconds to both start and end of every row in the table; a negative value moves the guide
   * earlier. Both placeholders get the same value, so each programme keeps its length: 1000–1600
   * moved by 3600 becomes 4600–5200.
   */
  public override suspend fun moveBy(seconds: Long) {
    val _sql: String = "UPDATE epg_programmes SET start = start + ?, `end` = `end` + ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seconds)
        _argIndex = 2
        _stmt.bindLong(_argIndex, seconds)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the default shift body declared on the EpgDao interface inside one suspending
   * transaction. Every statement that body issues commits together, or none does if it throws.
   */
  public override suspend fun shift(seconds: Long): Unit = performInTransactionSuspending(__db) {
    super@EpgDao_Impl.shift(seconds)
  }

  /**
   * Returns programmes on any of the given channels that overlap the window from..to, sorted by
   * start. The IN list gets one placeholder per id, so the ids fill positions 1..n and from and to
   * follow at n+1 and n+2; with three ids, from binds at 4 and to at 5. A programme running across
   * the window's edge is kept: for window 1000–2000, 900–1100 is returned, but 800–1000 and
   * 2000–2100 are not.
   */
  public override suspend fun programmes(channelIds: List<String>, from: Long, to: Long): List<EpgProgrammeEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM epg_programmes WHERE channelId IN (")
    val _inputSize: Int = channelIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND `end` > ? AND start < ? ORDER BY start")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in channelIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, from)
        _argIndex = 2 + _inputSize
        _stmt.bindLong(_argIndex, to)
        // Columns are found by name because the query selects *, so the mapping does not depend on
        // the table's column order. A missing column throws.
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFetchedAt: Int = getColumnIndexOrThrow(_stmt, "fetchedAt")
        val _result: MutableList<EpgProgrammeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EpgProgrammeEntity
          val _tmpChannelId: String
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          val _tmpStart: Long
          _tmpStart = _stmt.getLong(_columnIndexOfStart)
          val _tmpEnd: Long
          _tmpEnd = _stmt.getLong(_columnIndexOfEnd)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpFetchedAt: Long
          _tmpFetchedAt = _stmt.getLong(_columnIndexOfFetchedAt)
          _item = EpgProgrammeEntity(_tmpChannelId,_tmpStart,_tmpEnd,_tmpTitle,_tmpDescription,_tmpFetchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same overlap test and start ordering as programmes, but for one channel, whose id
   * fills the first placeholder.
   */
  public override suspend fun programmesFor(channelId: String, from: Long, to: Long): List<EpgProgrammeEntity> {
    val _sql: String = "SELECT * FROM epg_programmes WHERE channelId = ? AND `end` > ? AND start < ? ORDER BY start"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, channelId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, from)
        _argIndex = 3
        _stmt.bindLong(_argIndex, to)
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFetchedAt: Int = getColumnIndexOrThrow(_stmt, "fetchedAt")
        val _result: MutableList<EpgProgrammeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EpgProgrammeEntity
          val _tmpChannelId: String
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          val _tmpStart: Long
          _tmpStart = _stmt.getLong(_columnIndexOfStart)
          val _tmpEnd: Long
          _tmpEnd = _stmt.getLong(_columnIndexOfEnd)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpFetchedAt: Long
          _tmpFetchedAt = _stmt.getLong(_columnIndexOfFetchedAt)
          _item = EpgProgrammeEntity(_tmpChannelId,_tmpStart,_tmpEnd,_tmpTitle,_tmpDescription,_tmpFetchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns programmes whose title matches pattern and that have not ended by now, earliest start
   * first, at most limit rows. pattern is bound as given, so the caller supplies the % or _
   * wildcards. Because of ESCAPE, a backslash before a wildcard makes it literal. The Kotlin text
   * holds two backslashes so that SQL sees one.
   */
  public override suspend fun searchProgrammes(pattern: String, now: Long, limit: Int): List<EpgProgrammeEntity> {
    val _sql: String = "SELECT * FROM epg_programmes WHERE title LIKE ? ESCAPE '\\' AND `end` > ? ORDER BY start LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pattern)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        // SQLite treats a negative LIMIT as no upper bound.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFetchedAt: Int = getColumnIndexOrThrow(_stmt, "fetchedAt")
        val _result: MutableList<EpgProgrammeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EpgProgrammeEntity
          val _tmpChannelId: String
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          val _tmpStart: Long
          _tmpStart = _stmt.getLong(_columnIndexOfStart)
          val _tmpEnd: Long
          _tmpEnd = _stmt.getLong(_columnIndexOfEnd)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpFetchedAt: Long
          _tmpFetchedAt = _stmt.getLong(_columnIndexOfFetchedAt)
          _item = EpgProgrammeEntity(_tmpChannelId,_tmpStart,_tmpEnd,_tmpTitle,_tmpDescription,_tmpFetchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list: every field of the entity maps to a built-in SQLite type, so no type
     * converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
