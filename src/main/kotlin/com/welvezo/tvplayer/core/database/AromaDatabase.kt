/*
 * Defines the Room database over fifteen tables (twelve main ones plus three staging mirrors) and
 * hands out four DAOs. Instances come from build, which sets the driver, runs queries on the IO
 * dispatcher and chains the stepwise migrations. clearAll and transaction both run on the writer
 * connection inside an immediate transaction.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import androidx.sqlite.SQLiteDriver
import kotlinx.coroutines.Dispatchers

/**
 * Raising version needs a matching migration added in build; a stored version 3 database, for
 * example, runs V3_V4 and then V4_V5.
 */
@Database(
    entities = [
        CategoryEntity::class,
        LiveChannelEntity::class,
        MovieEntity::class,
        SeriesEntity::class,
        FavoriteEntity::class,
        WatchHistoryEntity::class,
        ProfileEntity::class,
        LockedCategoryEntity::class,
        EpgProgrammeEntity::class,
        IntroMarkEntity::class,
        AccountSettingEntity::class,
        FavoriteGroupEntity::class,
        LiveChannelStagingEntity::class,
        MovieStagingEntity::class,
        SeriesStagingEntity::class,
    ],
    version = 5,
    exportSchema = true
)
@ConstructedBy(AromaDatabaseConstructor::class)
abstract class AromaDatabase : RoomDatabase() {
    abstract fun catalog(): CatalogDao
    abstract fun library(): LibraryDao
    abstract fun user(): UserDao
    abstract fun epg(): EpgDao

    /** Deletes every stored row. */
    suspend fun clearAll() {
        // All deletes share one immediate transaction, so a failure leaves every table as it was.
        useWriterConnection { transactor ->
            transactor.immediateTransaction {
                // Only tables named in TABLES are emptied; an entity added without its name here
                // keeps its rows.
                TABLES.forEach { table ->
                    transactor.usePrepared("DELETE FROM `$table`") { it.step() }
                }
            }
        }
        // Lets observers of the cleared tables see the change.
        invalidationTracker.refreshAsync()
    }

    /**
     * The block's result is returned, and an exception thrown from it rolls the whole transaction
     * back.
     */
    suspend fun <R> transaction(block: suspend () -> R): R =
        useWriterConnection { transactor -> transactor.immediateTransaction { block() } }

    companion object {
        const val FILE_NAME = "aroma.db"

        private val TABLES = listOf(
            "categories", "live_channels", "movies", "series", "favorites",
            "watch_history", "profiles", "locked_categories", "epg_programmes",
            "intro_marks", "account_settings", "favorite_groups",
            // Staging mirror tables.
            "live_channels_staging", "movies_staging", "series_staging",
        )

        /**
         * Downgrades drop and recreate all tables, while an upgrade from a version with no
         * migration path fails.
         */
        fun build(builder: RoomDatabase.Builder<AromaDatabase>, driver: SQLiteDriver): AromaDatabase =
            builder
                .setDriver(driver)
                .setQueryCoroutineContext(Dispatchers.IO)
                .addMigrations(
                    Migrations.V1_V2,
                    Migrations.V2_V3,
                    Migrations.V3_V4,
                    Migrations.V4_V5,
                )
                .fallbackToDestructiveMigrationOnDowngrade(dropAllTables = true)
                .build()
    }
}
