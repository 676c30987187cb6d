/*
 * Pages movie tiles out of the database. Room's limit-offset paging source narrows the given query
 * to one page, and convertRows runs that page query and turns each row into a VodTile. The base
 * class watches the tables passed in, so writes to them invalidate loaded pages. Columns are read
 * by fixed position, so the query must select its eight columns in the order the reads expect.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** Paging source for movie tiles; reads each row straight into a [VodTile]. */
class MovieTilesPagingSource(
    rawQuery: RoomRawQuery,
    private val catalogDao: CatalogDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<VodTile>(rawQuery, db, *tables) {
    /**
     * The base class calls this for each page with a query already limited to that page, and it
     * returns an empty list when the page has no rows.
     */
    protected override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int,
    ): List<VodTile> {
        // Runs the read on the DAO's database as read-only and outside a transaction.
        return performSuspending(catalogDao.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Applies the page query's argument bindings to the newly prepared statement before
            // any row is stepped.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // The fixed positions 0 to 7 are id, name, image, category id, rating, added, year
                // and quality, so changing the SELECT order would misread fields.
                val _columnIndexOfId: Int = 0
                val _columnIndexOfName: Int = 1
                val _columnIndexOfImage: Int = 2
                val _columnIndexOfCategoryId: Int = 3
                val _columnIndexOfRating: Int = 4
                val _columnIndexOfAdded: Int = 5
                val _columnIndexOfYear: Int = 6
                val _columnIndexOfQuality: Int = 7
                val _result: MutableList<VodTile> = mutableListOf<VodTile>()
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
                        // The rating is stored as a real and narrowed to Float, and a NULL stays
                        // null instead of becoming 0.
                        _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                    }
                    val _tmpAdded: Long
                    _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
                    val _tmpYear: Int?
                    if (_stmt.isNull(_columnIndexOfYear)) {
                        _tmpYear = null
                    } else {
                        // The year is read as Long and narrowed to Int, and NULL stays null.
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
}
