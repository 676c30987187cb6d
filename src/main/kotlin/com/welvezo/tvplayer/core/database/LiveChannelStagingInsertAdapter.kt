/*
 * Writes live channel entities into the live_channels_staging table. Room's insert adapter takes
 * the SQL from createQuery and fills its ten placeholders for each entity through bind.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class LiveChannelStagingInsertAdapter : EntityInsertAdapter<LiveChannelEntity>() {
    /**
     * With INSERT OR REPLACE, a row whose key already exists overwrites the old row instead of
     * failing.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `live_channels_staging` (`streamId`,`number`,`name`,`icon`,`categoryId`,`epgChannelId`,`archiveDays`,`added`,`position`,`searchName`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholders are 1-based and follow the column list order. Nullable text is bound as SQL
     * NULL, and Int fields are widened to Long.
     */
    protected override fun bind(statement: SQLiteStatement, entity: LiveChannelEntity) {
        statement.bindLong(1, entity.streamId)
        statement.bindLong(2, entity.number.toLong())
        statement.bindText(3, entity.name)
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpIcon)
        }
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpCategoryId)
        }
        val _tmpEpgChannelId: String? = entity.epgChannelId
        if (_tmpEpgChannelId == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpEpgChannelId)
        }
        statement.bindLong(7, entity.archiveDays.toLong())
        statement.bindLong(8, entity.added)
        statement.bindLong(9, entity.position.toLong())
        statement.bindText(10, entity.searchName)
    }
}
