/*
 * Pages series tiles out of the database into the same VodTile shape used for movies. Room's
 * limit-offset paging source narrows the given query to one page, and convertRows runs it and maps
 * each row by fixed column position. The base class watches the tables passed in, so writes to
 * them invalidate loaded pages. The series query must place its eight columns in the order the
 * reads below expect.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** Paging source for series tiles; reads each row straight into a [VodTile]. */
class SeriesTilesPagingSource(
    rawQuery: RoomRawQuery,
    private val catalogDao: CatalogDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<VodTile>(rawQuery, db, *tables) {
    /**
     * The base class calls this once per page with the page query, and it returns an empty list
     * when no rows come back.
     */
    protected override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int,
    ): List<VodTile> {
        // Runs the read on the DAO's database as read-only and outside a transaction.
        return performSuspending(catalogDao.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Applies the page query's argument bindings before stepping through rows.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // Positions 0 to 7 map to id, name, image, category id, rating, added, year and
                // quality, so whatever the series query selects sixth fills VodTile's added field.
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
                        // A REAL rating is narrowed to Float, and NULL stays null rather than 0.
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
