/*
 * Writes series entities into series_staging. Room prepares the createQuery statement and calls
 * bind for each entity to fill its eleven placeholders.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class SeriesStagingInsertAdapter : EntityInsertAdapter<SeriesEntity>() {
    /**
     * With INSERT OR REPLACE, a row with an existing key replaces the old row instead of failing.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `series_staging` (`seriesId`,`name`,`cover`,`categoryId`,`rating`,`lastModified`,`plot`,`position`,`searchName`,`year`,`quality`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholder indices start at 1 and must follow the column order above. Cover, category id,
     * rating, plot, year and quality may be null and are bound as SQL NULL.
     */
    protected override fun bind(statement: SQLiteStatement, entity: SeriesEntity) {
        statement.bindLong(1, entity.seriesId)
        statement.bindText(2, entity.name)
        val _tmpCover: String? = entity.cover
        if (_tmpCover == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpCover)
        }
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpCategoryId)
        }
        // The Float rating is widened to Double, the only floating type the statement binds.
        val _tmpRating: Float? = entity.rating
        if (_tmpRating == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, _tmpRating.toDouble())
        }
        // lastModified is bound directly as a Long with no null branch.
        statement.bindLong(6, entity.lastModified)
        val _tmpPlot: String? = entity.plot
        if (_tmpPlot == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpPlot)
        }
        statement.bindLong(8, entity.position.toLong())
        statement.bindText(9, entity.searchName)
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
