/*
 * Upgrades the Room schema one version at a time from 1 to 5, with each step issuing raw SQL
 * through the SQLiteConnection it is given. Each step assumes the schema left by the step before
 * it, so the four objects form a chain. Tables that need new primary-key columns are rebuilt by
 * copy, drop and rename. Columns that are nullable and new are added in place with ALTER TABLE.
 * The last step also reads existing rows back and fills derived columns using TitleInfo.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Room migration steps between schema versions.
 */
object Migrations {

    // 1 -> 2: multi-profile. Creates the profiles/locked_categories tables, rebuilds
    // `favorites` and `watch_history` to add a leading `profileId` column (backfilling
    // existing rows to profile id 1), and recreates `index_watch_history_watchedAt`,
    // carrying the other existing columns forward.
    val V1_V2: Migration = object : Migration(1, 2) {
        // The statements run strictly in order, and later ones depend on earlier ones: each copy
        // reads the old table before it is dropped, and each rename needs the old name to be free.
        override fun migrate(connection: SQLiteConnection) {
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `profiles` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, `color` INTEGER NOT NULL, " +
                    "`kids` INTEGER NOT NULL, `pinHash` TEXT, `createdAt` INTEGER NOT NULL)",
            )
            // The composite key allows at most one row per (type, categoryId) pair.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `locked_categories` (" +
                    "`type` TEXT NOT NULL, `categoryId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`type`, `categoryId`))",
            )

            // EPG cache + per-series intro skip marks.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `epg_programmes` (" +
                    "`channelId` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, `description` TEXT, `fetchedAt` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`channelId`, `start`))",
            )
            // Indexes the programme end time so lookups or deletes by end time need not scan the
            // whole cache.
            connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_epg_programmes_end` ON `epg_programmes` (`end`)",
            )
            connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_epg_programmes_fetchedAt` " +
                    "ON `epg_programmes` (`fetchedAt`)",
            )
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `intro_marks` (" +
                    "`seriesId` INTEGER NOT NULL, `introEndMs` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`seriesId`))",
            )
            // Stores plain key/value strings, with at most one row per key.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `account_settings` (" +
                    "`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))",
            )

            // SQLite cannot change a primary key through ALTER TABLE, so a new table with
            // profileId leading the key is built and the old rows are copied into it.
            connection.execSQL(
                "CREATE TABLE `favorites_new` (" +
                    "`profileId` INTEGER NOT NULL, `type` TEXT NOT NULL, " +
                    "`itemId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`profileId`, `type`, `itemId`))",
            )
            // The literal 1 in the SELECT assigns every existing favourite to profile 1. For
            // example, an old row with itemId 42 becomes (1, its type, 42, its addedAt).
            connection.execSQL(
                "INSERT INTO `favorites_new` (profileId, type, itemId, addedAt) " +
                    "SELECT 1, type, itemId, addedAt FROM `favorites`",
            )
            // The drop has to come before the rename, because the rename target name must not
            // already exist.
            connection.execSQL("DROP TABLE `favorites`")
            connection.execSQL("ALTER TABLE `favorites_new` RENAME TO `favorites`")

            connection.execSQL(
                "CREATE TABLE `watch_history_new` (" +
                    "`profileId` INTEGER NOT NULL, `type` TEXT NOT NULL, " +
                    "`itemId` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                    "`image` TEXT, `seriesId` INTEGER, `positionMs` INTEGER NOT NULL, " +
                    "`durationMs` INTEGER NOT NULL, `watchedAt` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`profileId`, `type`, `itemId`))",
            )
            // Copies the history columns one to one and sets profileId to 1 on every row, the same
            // as the favourites copy.
            connection.execSQL(
                "INSERT INTO `watch_history_new` (profileId, type, itemId, title, image, " +
                    "seriesId, positionMs, durationMs, watchedAt) " +
                    "SELECT 1, type, itemId, title, image, seriesId, positionMs, durationMs, watchedAt " +
                    "FROM `watch_history`",
            )
            // Dropping the old table also drops its indexes, which is why the watchedAt index is
            // created again below.
            connection.execSQL("DROP TABLE `watch_history`")
            connection.execSQL("ALTER TABLE `watch_history_new` RENAME TO `watch_history`")
            // Created after the rename so that the index belongs to the final `watch_history`
            // table and carries the name Room expects.
            connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_watch_history_watchedAt` " +
                    "ON `watch_history` (`watchedAt`)",
            )
        }
    }

    // 2 -> 3: favorite groups. Adds the `favorite_groups` table and a nullable
    // `groupId` column on `favorites`. Existing favourites become “ungrouped” (null), so a
    // plain `ALTER TABLE … ADD COLUMN` is all that's needed — no table rebuild.
    val V2_V3: Migration = object : Migration(2, 3) {
        override fun migrate(connection: SQLiteConnection) {
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `favorite_groups` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`profileId` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                    "`createdAt` INTEGER NOT NULL)",
            )
            // Indexes profileId so that the groups belonging to one profile can be found without a
            // full scan.
            connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_favorite_groups_profileId` " +
                    "ON `favorite_groups` (`profileId`)",
            )
            // No default is given, so every existing favourites row reads NULL for groupId.
            connection.execSQL("ALTER TABLE `favorites` ADD COLUMN `groupId` INTEGER")
        }
    }

    // 3 -> 4: creates the three "staging" mirrors of the live channels / movies / series tables.
    val V3_V4: Migration = object : Migration(3, 4) {
        // Only tables are created here, with no copying. The year and quality columns are added
        // later by V4_V5.
        override fun migrate(connection: SQLiteConnection) {
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `live_channels_staging` (" +
                    "`streamId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                    "`icon` TEXT, `categoryId` TEXT, `epgChannelId` TEXT, " +
                    "`archiveDays` INTEGER NOT NULL, `added` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, " +
                    "PRIMARY KEY(`streamId`))",
            )
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `movies_staging` (" +
                    "`streamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, " +
                    "`categoryId` TEXT, `rating` REAL, `added` INTEGER NOT NULL, " +
                    "`extension` TEXT, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, " +
                    "PRIMARY KEY(`streamId`))",
            )
            // The series staging table is keyed by seriesId and not by streamId, matching the key
            // that the backfill below uses for `series`.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `series_staging` (" +
                    "`seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT, " +
                    "`categoryId` TEXT, `rating` REAL, `lastModified` INTEGER NOT NULL, " +
                    "`plot` TEXT, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, " +
                    "PRIMARY KEY(`seriesId`))",
            )
        }
    }

    // 4 -> 5: year + quality tags. Adds `year`/`quality` to the movies, series
    // and their staging tables, then parses both out of every existing title
    // in the movies and series tables.
    val V4_V5: Migration = object : Migration(4, 5) {
        override fun migrate(connection: SQLiteConnection) {
            // This runs eight ALTER statements, two for each of the four tables. Each new column
            // is NULL in existing rows until it is backfilled.
            for (table in listOf("movies", "series", "movies_staging", "series_staging")) {
                connection.execSQL("ALTER TABLE `$table` ADD COLUMN `year` INTEGER")
                connection.execSQL("ALTER TABLE `$table` ADD COLUMN `quality` TEXT")
            }
            // Only the two live tables are backfilled, so rows already in the staging tables keep
            // NULL year and quality.
            backfill(connection, table = "movies", key = "streamId")
            backfill(connection, table = "series", key = "seriesId")
        }

        // Memory use grows with the number of rows, because every (key, name) pair is held in a
        // list before any update runs.
        private fun backfill(connection: SQLiteConnection, table: String, key: String) {
            // Read every title first, then update the rows one by one.
            val rows = mutableListOf<Pair<Long, String>>()
            // Column 0 is read as the numeric key and column 1 as the title text, in the order the
            // SELECT lists them.
            connection.prepare("SELECT `$key`, `name` FROM `$table`").use { select ->
                while (select.step()) rows += select.getLong(0) to select.getText(1)
            }
            // A single prepared UPDATE is reused for every row. Parameters 1 and 2 are the derived
            // values and parameter 3 is the key.
            connection
                .prepare("UPDATE `$table` SET `year` = ?, `quality` = ? WHERE `$key` = ?")
                .use { update ->
                    for ((id, name) in rows) {
                        // Bindings are cleared so that each row starts from unbound parameters
                        // before all three are set again.
                        update.clearBindings()
                        // When TitleInfo finds no year, the Elvis branch binds SQL NULL, so the
                        // column stays NULL for that title.
                        TitleInfo.yearOf(name)?.let { update.bindLong(1, it.toLong()) }
                            ?: update.bindNull(1)
                        // The same pattern applies to quality: a found tag is bound as text, and a
                        // missing one is bound as NULL.
                        TitleInfo.qualityOf(name)?.let { update.bindText(2, it) }
                            ?: update.bindNull(2)
                        update.bindLong(3, id)
                        // A single step executes the UPDATE for this row.
                        update.step()
                        // Reset rewinds the statement so that the next loop iteration can step it
                        // again.
                        update.reset()
                    }
                }
        }
    }
}
