/*
 * Writes movie entities into movies_staging. Room prepares the createQuery statement and calls
 * bind once for each entity to fill its eleven placeholders.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class MovieStagingInsertAdapter : EntityInsertAdapter<MovieEntity>() {
    /**
     * With INSERT OR REPLACE, a row with an existing key replaces the old one rather than aborting
     * the insert.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `movies_staging` (`streamId`,`name`,`icon`,`categoryId`,`rating`,`added`,`extension`,`position`,`searchName`,`year`,`quality`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each index matches its position in the column list above, starting at 1, so reordering one
     * side without the other would put values into the wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: MovieEntity) {
        statement.bindLong(1, entity.streamId)
        statement.bindText(2, entity.name)
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpIcon)
        }
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpCategoryId)
        }
        // The Float rating is widened to Double because the statement binds floating values only
        // as doubles, and a null rating stays NULL.
        val _tmpRating: Float? = entity.rating
        if (_tmpRating == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, _tmpRating.toDouble())
        }
        statement.bindLong(6, entity.added)
        val _tmpExtension: String? = entity.extension
        if (_tmpExtension == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpExtension)
        }
        statement.bindLong(8, entity.position.toLong())
        statement.bindText(9, entity.searchName)
        // A missing year becomes NULL, and a present one is widened to Long.
        val year = entity.year
        if (year == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, year.toLong())
        }
        val quality = entity.quality
        if (quality == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, quality)
        }
    }
}
