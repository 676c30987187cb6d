/*
 * Implements UserDao on a Room database over four tables: profiles, locked_categories, intro_marks
 * and account_settings. Inserts and the profile update go through adapters built once in init, and
 * deletes through ad hoc DELETE statements. Every write runs under performSuspending in a write
 * transaction, while one-shot reads run read-only and outside a transaction. Flow-returning
 * queries use createFlow, which reruns the query whenever Room reports a change to the listed
 * table. Each query prepares a statement, binds arguments by 1-based index, reads columns by
 * looked-up index and closes the statement in a finally block; ContentType values are stored as
 * their names through a private pair of mapping functions.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Shared by every method; the adapters below only carry SQL and binding logic and receive a
   * connection from performSuspending on each call.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfProfileEntity: EntityInsertAdapter<ProfileEntity>

  private val __insertAdapterOfLockedCategoryEntity: EntityInsertAdapter<LockedCategoryEntity>

  private val __insertAdapterOfIntroMarkEntity: EntityInsertAdapter<IntroMarkEntity>

  private val __insertAdapterOfAccountSettingEntity: EntityInsertAdapter<AccountSettingEntity>

  /**
   * The only update path for profiles; the other tables are changed by replacing inserts or
   * deletes instead.
   */
  private val __updateAdapterOfProfileEntity: EntityDeleteOrUpdateAdapter<ProfileEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfProfileEntity = object : EntityInsertAdapter<ProfileEntity>() {
      // nullif turns an id of 0 into NULL, so a new profile built with id 0 gets an SQLite-chosen
      // key, which insertAndReturnId hands back. OR ABORT makes a clash with an existing id fail
      // the statement with an error rather than overwrite the row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `profiles` (`id`,`name`,`color`,`kids`,`pinHash`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // The Int colour widens to Long for storage and is narrowed back with toInt on read, so a
        // negative value such as -1 round-trips unchanged.
        statement.bindLong(3, entity.color.toLong())
        // SQLite has no boolean column type, so kids is stored as 1 or 0; reads treat any nonzero
        // value as true.
        val _tmp: Int = if (entity.kids) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // A null pinHash must be bound with bindNull, since bindText takes a non-null String; the
        // column is read back as null the same way.
        val _tmpPinHash: String? = entity.pinHash
        if (_tmpPinHash == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPinHash)
        }
        statement.bindLong(6, entity.createdAt)
      }
    }
    this.__insertAdapterOfLockedCategoryEntity = object : EntityInsertAdapter<LockedCategoryEntity>() {
      // OR REPLACE makes locking idempotent: inserting a row that clashes on a unique key replaces
      // it instead of throwing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `locked_categories` (`type`,`categoryId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LockedCategoryEntity) {
        // The enum is stored by its name, so renaming a ContentType constant would leave existing
        // rows unreadable by __ContentType_stringToEnum.
        statement.bindText(1, __ContentType_enumToString(entity.type))
        statement.bindText(2, entity.categoryId)
      }
    }
    this.__insertAdapterOfIntroMarkEntity = object : EntityInsertAdapter<IntroMarkEntity>() {
      // OR REPLACE means setIntro both creates and overwrites the mark for a series.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `intro_marks` (`seriesId`,`introEndMs`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IntroMarkEntity) {
        statement.bindLong(1, entity.seriesId)
        statement.bindLong(2, entity.introEndMs)
      }
    }
    this.__insertAdapterOfAccountSettingEntity = object : EntityInsertAdapter<AccountSettingEntity>() {
      // OR REPLACE gives putSetting upsert behaviour: writing an existing key replaces its value.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `account_settings` (`key`,`value`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AccountSettingEntity) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.value)
      }
    }
    this.__updateAdapterOfProfileEntity = object : EntityDeleteOrUpdateAdapter<ProfileEntity>() {
      // The SET list rewrites every column, id included, with the entity's current values; the row
      // is found by the same id bound again as parameter 7.
      protected override fun createQuery(): String = "UPDATE OR ABORT `profiles` SET `id` = ?,`name` = ?,`color` = ?,`kids` = ?,`pinHash` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.color.toLong())
        val _tmp: Int = if (entity.kids) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmpPinHash: String? = entity.pinHash
        if (_tmpPinHash == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPinHash)
        }
        statement.bindLong(6, entity.createdAt)
        // Binds the WHERE id; if no row has this id the UPDATE matches nothing and updateProfile
        // returns without error.
        statement.bindLong(7, entity.id)
      }
    }
  }

  public override fun profiles(): Flow<List<ProfileEntity>> {
    // Sorting by id after createdAt keeps the order stable when two profiles share a creation
    // time.
    val _sql: String = "SELECT * FROM profiles ORDER BY createdAt, id"
    // The flow reruns this query whenever Room sees a write to profiles, emitting a fresh list
    // each time.
    return createFlow(__db, false, arrayOf("profiles")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once per query, not per row; a missing column
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfKids: Int = getColumnIndexOrThrow(_stmt, "kids")
        val _columnIndexOfPinHash: Int = getColumnIndexOrThrow(_stmt, "pinHash")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<ProfileEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProfileEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpKids: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfKids).toInt()
          _tmpKids = _tmp != 0
          val _tmpPinHash: String?
          if (_stmt.isNull(_columnIndexOfPinHash)) {
            _tmpPinHash = null
          } else {
            _tmpPinHash = _stmt.getText(_columnIndexOfPinHash)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = ProfileEntity(_tmpId,_tmpName,_tmpColor,_tmpKids,_tmpPinHash,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query as profiles but returns one snapshot instead of a stream.
   */
  public override suspend fun profileList(): List<ProfileEntity> {
    val _sql: String = "SELECT * FROM profiles ORDER BY createdAt, id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfKids: Int = getColumnIndexOrThrow(_stmt, "kids")
        val _columnIndexOfPinHash: Int = getColumnIndexOrThrow(_stmt, "pinHash")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<ProfileEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProfileEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpKids: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfKids).toInt()
          _tmpKids = _tmp != 0
          val _tmpPinHash: String?
          if (_stmt.isNull(_columnIndexOfPinHash)) {
            _tmpPinHash = null
          } else {
            _tmpPinHash = _stmt.getText(_columnIndexOfPinHash)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = ProfileEntity(_tmpId,_tmpName,_tmpColor,_tmpKids,_tmpPinHash,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row has the given id; at most the first row is read.
   */
  public override suspend fun profile(id: Long): ProfileEntity? {
    val _sql: String = "SELECT * FROM profiles WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfKids: Int = getColumnIndexOrThrow(_stmt, "kids")
        val _columnIndexOfPinHash: Int = getColumnIndexOrThrow(_stmt, "pinHash")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: ProfileEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpKids: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfKids).toInt()
          _tmpKids = _tmp != 0
          val _tmpPinHash: String?
          if (_stmt.isNull(_columnIndexOfPinHash)) {
            _tmpPinHash = null
          } else {
            _tmpPinHash = _stmt.getText(_columnIndexOfPinHash)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = ProfileEntity(_tmpId,_tmpName,_tmpColor,_tmpKids,_tmpPinHash,_tmpCreatedAt)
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
   * Returns the row id of the inserted profile, which for an id of 0 is the key SQLite assigned.
   */
  public override suspend fun insertProfile(profile: ProfileEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfileEntity.insertAndReturnId(_connection, profile)
  }

  /**
   * handle reports how many rows were affected, but that count is dropped here.
   */
  public override suspend fun updateProfile(profile: ProfileEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfProfileEntity.handle(_connection, profile)
  }

  /**
   * Deleting an id that does not exist changes nothing and raises no error.
   */
  public override suspend fun deleteProfile(id: Long) {
    val _sql: String = "DELETE FROM profiles WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A DELETE yields no rows; step is called once only to execute it.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows come back in no declared order, as the query has no ORDER BY.
   */
  public override fun lockedCategories(): Flow<List<LockedCategoryEntity>> {
    val _sql: String = "SELECT * FROM locked_categories"
    return createFlow(__db, false, arrayOf("locked_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _result: MutableList<LockedCategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LockedCategoryEntity
          val _tmpType: ContentType
          // An unknown stored type name throws here, which fails that emission of the flow rather
          // than skipping the row.
          _tmpType = __ContentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          _item = LockedCategoryEntity(_tmpType,_tmpCategoryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Goes through the replacing insert, so locking an already locked category is not an error.
   */
  public override suspend fun lock(category: LockedCategoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLockedCategoryEntity.insert(_connection, category)
  }

  /**
   * Both type and categoryId must match for a row to be removed.
   */
  public override suspend fun unlock(type: ContentType, categoryId: String) {
    val _sql: String = "DELETE FROM locked_categories WHERE type = ? AND categoryId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __ContentType_enumToString(type))
        _argIndex = 2
        _stmt.bindText(_argIndex, categoryId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every lock with no filter; lockedCategories collectors then see an empty list.
   */
  public override suspend fun clearLocks() {
    val _sql: String = "DELETE FROM locked_categories"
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
   * Null covers two cases: no row for the series, or a row whose introEndMs is NULL.
   */
  public override suspend fun introEnd(seriesId: Long): Long? {
    val _sql: String = "SELECT introEndMs FROM intro_marks WHERE seriesId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId)
        val _result: Long?
        if (_stmt.step()) {
          // Column 0 is introEndMs, the only column the query selects.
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

  public override suspend fun setIntro(mark: IntroMarkEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIntroMarkEntity.insert(_connection, mark)
  }

  public override suspend fun clearIntro(seriesId: Long) {
    val _sql: String = "DELETE FROM intro_marks WHERE seriesId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null both when the key is absent and when its stored value is NULL.
   */
  public override suspend fun setting(key: String): String? {
    val _sql: String = "SELECT value FROM account_settings WHERE `key` = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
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

  public override fun settingFlow(key: String): Flow<String?> {
    val _sql: String = "SELECT value FROM account_settings WHERE `key` = ?"
    // The flow is tied to the whole account_settings table, so writing any key reruns this query,
    // not only writes to the key passed in.
    return createFlow(__db, false, arrayOf("account_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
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
   * Uses the replacing insert, so an existing key gets its value overwritten.
   */
  public override suspend fun putSetting(setting: AccountSettingEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountSettingEntity.insert(_connection, setting)
  }

  /**
   * Removing an absent key is a no-op.
   */
  public override suspend fun removeSetting(key: String) {
    val _sql: String = "DELETE FROM account_settings WHERE `key` = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every ContentType constant has a branch, so the when is exhaustive without an else; adding a
   * constant requires a new branch here.
   */
  private fun __ContentType_enumToString(_value: ContentType): String = when (_value) {
    ContentType.Live -> "Live"
    ContentType.Movie -> "Movie"
    ContentType.Series -> "Series"
  }

  /**
   * The inverse of __ContentType_enumToString; matching is case-sensitive, so "live" would throw.
   */
  private fun __ContentType_stringToEnum(_value: String): ContentType = when (_value) {
    "Live" -> ContentType.Live
    "Movie" -> ContentType.Movie
    "Series" -> ContentType.Series
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list because this DAO needs no type converters; ContentType is handled by
     * the private mapping functions above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
