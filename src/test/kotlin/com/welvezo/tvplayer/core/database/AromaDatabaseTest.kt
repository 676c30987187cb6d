/*
 * Exercises the Room database end to end on real files. Each test opens a database in a JUnit temp
 * directory through withDb, runs its suspend block under runBlocking and closes the database even
 * when an assertion fails. Small builders make entities whose id also fills the other numeric
 * slots, and rowCounts reads each table's size straight from sqlite_master through a reader
 * connection. The cases cover schema validation on reopen, migration of a hand-built version-1
 * file, staging and swapping catalog sections inside transactions, clearAll, paged and counted VOD
 * tiles, long category lists, and EPG windows, shifts and runs.
 */
package com.welvezo.tvplayer.core.database

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.useReaderConnection
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.io.TempDir
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class AromaDatabaseTest {
    /**
     * JUnit injects a fresh directory for every test, so each test starts without a database file.
     */
    @TempDir
    lateinit var dir: File

    /**
     * The default file uses the app's own file name; passing the same file twice reopens the rows
     * left by the first call. The block runs on a CoroutineScope so tests can launch collectors,
     * and the database is closed in finally even when the block throws.
     */
    private fun withDb(file: File = File(dir, AromaDatabase.FILE_NAME), block: suspend CoroutineScope.(AromaDatabase) -> Unit) {
        val db = AromaDatabase.create(file)
        try {
            runBlocking { block(db) }
        } finally {
            db.close()
        }
    }

    /**
     * The id also fills the number, added and position slots, so ordering by any of them follows
     * the id; a null category gives an uncategorised channel.
     */
    private fun channel(id: Long, category: String?) =
        LiveChannelEntity(id, id.toInt(), "Channel $id", null, category, "epg$id", 0, id, id.toInt())

    /**
     * added defaults to the id, so newest-first order is the reverse of id order unless a test
     * passes its own value.
     */
    private fun movie(id: Long, name: String, category: String?, rating: Float? = null, added: Long = id) =
        MovieEntity(id, name, null, category, rating, added, "mkv", id.toInt())

    private fun series(id: Long, modified: Long = id) = SeriesEntity(id, "Series $id", null, "s", null, modified, null, id.toInt())

    /**
     * run defaults to 1; the EPG test writes run 2 to show that deleteOlderRuns drops run-1 rows.
     */
    private fun programme(channel: String, start: Long, end: Long, title: String = "Show", run: Long = 1) =
        EpgProgrammeEntity(channel, start, end, title, null, run)

    /**
     * Lists the tables from sqlite_master, leaving out SQLite's internal tables and
     * room_master_table, then counts the rows of each. Staging tables are included, keyed by their
     * table names.
     */
    private suspend fun rowCounts(db: AromaDatabase): Map<String, Long> = db.useReaderConnection { t ->
        val tables = t.usePrepared("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name != 'room_master_table'") {
            buildList { while (it.step()) add(it.getText(0)) }
        }
        // Table names are quoted with backticks because they come from the schema rather than
        // being fixed in the query.
        tables.associateWith { table -> t.usePrepared("SELECT COUNT(*) FROM `$table`") { it.step(); it.getLong(0) } }
    }

    @Test
    fun `a fresh file opens, passes validation and reopens with its rows`() {
        val file = File(dir, AromaDatabase.FILE_NAME)
        // The first open writes a setting and the second open reads it back, which proves the file
        // survives a close and reopen.
        withDb(file) { it.user().putSetting(AccountSettingEntity("k", "v")) }
        withDb(file) { assertEquals("v", it.user().setting("k")) }
        // Calls RoomDatabase's non-public createOpenDelegate on a fresh generated implementation
        // to obtain Room's own schema check. The check then runs on the file with a plain bundled
        // driver, and a mismatch fails with Room's expected-versus-found message.
        val delegate = RoomDatabase::class.java.getDeclaredMethod("createOpenDelegate")
            .apply { isAccessible = true }.invoke(AromaDatabase_Impl()) as RoomOpenDelegate
        BundledSQLiteDriver().open(file.path).use { connection ->
            val result = delegate.onValidateSchema(connection)
            assertTrue(result.isValid, result.expectedFoundMsg)
        }
    }

    @Test
    fun `a version-1 file migrates to 5 with its rows`() {
        // The version-1 schema is built by hand and stamped with user_version 1, so the later
        // create call has to migrate it.
        val file = File(dir, "v1.db")
        BundledSQLiteDriver().open(file.path).use { c ->
            listOf(
                "CREATE TABLE `categories` (`type` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`type`, `id`))",
                "CREATE TABLE `live_channels` (`streamId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `categoryId` TEXT, `epgChannelId` TEXT, `archiveDays` INTEGER NOT NULL, `added` INTEGER NOT NULL, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, PRIMARY KEY(`streamId`))",
                "CREATE INDEX `index_live_channels_categoryId` ON `live_channels` (`categoryId`)",
                "CREATE TABLE `movies` (`streamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `categoryId` TEXT, `rating` REAL, `added` INTEGER NOT NULL, `extension` TEXT, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, PRIMARY KEY(`streamId`))",
                "CREATE INDEX `index_movies_categoryId` ON `movies` (`categoryId`)",
                "CREATE INDEX `index_movies_added` ON `movies` (`added`)",
                "CREATE TABLE `series` (`seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT, `categoryId` TEXT, `rating` REAL, `lastModified` INTEGER NOT NULL, `plot` TEXT, `position` INTEGER NOT NULL, `searchName` TEXT NOT NULL, PRIMARY KEY(`seriesId`))",
                "CREATE INDEX `index_series_categoryId` ON `series` (`categoryId`)",
                "CREATE INDEX `index_series_lastModified` ON `series` (`lastModified`)",
                "CREATE TABLE `favorites` (`type` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`type`, `itemId`))",
                "CREATE TABLE `watch_history` (`type` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `seriesId` INTEGER, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `watchedAt` INTEGER NOT NULL, PRIMARY KEY(`type`, `itemId`))",
                "INSERT INTO movies VALUES (7, 'Heat 1995 FHD', NULL, 'a', 4.5, 100, 'mkv', 0, 'heat 1995 fhd')",
                "INSERT INTO favorites VALUES ('Movie', 7, 50)",
                "INSERT INTO watch_history VALUES ('Movie', 7, 'Heat', NULL, NULL, 1000, 9000, 60)",
                "PRAGMA user_version = 1",
            ).forEach { c.execSQL(it) }
        }
        // After migration the year and quality are split out of the name: "Heat 1995 FHD" gives
        // 1995 and "FHD". The old favorite and history rows for movie 7 are still found when
        // queried with 1.
        withDb(file) { db ->
            val movie = db.catalog().movie(7)!!
            assertEquals(1995 to "FHD", movie.year to movie.quality)
            assertEquals(listOf(7L), db.library().favoriteMovies(1).first().map { it.streamId })
            assertEquals(1000L, db.library().history(1, ContentType.Movie, 7)?.positionMs)
        }
    }

    @Test
    fun `staging then swap replaces a section while a failed section keeps the old rows`() = withDb { db ->
        val catalog = db.catalog()
        // Staging alone shows nothing; the swaps publish the first round of every section.
        catalog.stageChannels(listOf(channel(1, "a"), channel(2, "a")))
        catalog.stageMovies(listOf(movie(1, "Old", "a")))
        catalog.stageSeries(listOf(series(1)))
        catalog.swapChannels(); catalog.swapMovies(); catalog.swapSeries()

        // The second round stages all three sections, but only channels are swapped and committed.
        catalog.stageChannels(listOf(channel(3, "b")))
        catalog.stageMovies(listOf(movie(2, "New", "a")))
        catalog.stageSeries(listOf(series(2)))
        db.transaction { catalog.swapChannels() }
        // The movie download failed: its staged rows are dropped. The series swap is rolled back.
        catalog.clearStagedMovies()
        // The exception thrown inside the transaction rolls back swapSeries and still reaches the
        // caller.
        assertFailsWith<IOException> { db.transaction { catalog.swapSeries(); throw IOException("account changed") } }

        // Channels now hold only the new row 3, movies and series keep their first-round rows, and
        // the channel staging table was emptied by the swap.
        assertEquals(listOf(3L), catalog.everyChannel().first().map { it.streamId })
        assertEquals(listOf(1L), catalog.everyMovieByAdded().first().map { it.streamId })
        assertEquals(1L, catalog.series(1)?.seriesId)
        assertEquals(1, catalog.seriesCount())
        assertEquals(0L, rowCounts(db).getValue("live_channels_staging"))
    }

    @Test
    fun `clearAll empties every table and observers see it`() = withDb { db ->
        val (catalog, library, user) = Triple(db.catalog(), db.library(), db.user())
        catalog.insertCategories(listOf(CategoryEntity(ContentType.Live, "a", "A", 0)))
        // The first pass only stages; the second pass swaps those rows in and then stages again,
        // so both the live and the staging tables hold rows before clearAll.
        repeat(2) {
            if (it == 1) { catalog.swapChannels(); catalog.swapMovies(); catalog.swapSeries() }
            catalog.stageChannels(listOf(channel(1, "a")))
            catalog.stageMovies(listOf(movie(1, "M", "a")))
            catalog.stageSeries(listOf(series(1)))
        }
        library.addFavorite(FavoriteEntity(1, ContentType.Movie, 1, 0))
        library.saveHistory(WatchHistoryEntity(1, ContentType.Movie, 1, "M", null, null, 0, 0, 0))
        library.insertGroup(FavoriteGroupEntity(profileId = 1, name = "g", createdAt = 0))
        user.insertProfile(ProfileEntity(name = "p", color = 0, kids = false, pinHash = null, createdAt = 0))
        user.lock(LockedCategoryEntity(ContentType.Live, "a"))
        user.setIntro(IntroMarkEntity(1, 5))
        user.putSetting(AccountSettingEntity("k", "v"))
        db.epg().insert(listOf(programme("c", 0, 10)))
        val before = rowCounts(db)
        // All 15 tables must be non-empty, so the emptiness check that follows covers each one.
        assertEquals(15, before.size)
        assertTrue(before.values.all { it > 0 }, before.toString())

        // An unlimited channel never suspends the collector, so no emission is lost while the test
        // waits.
        val sizes = Channel<Int>(Channel.UNLIMITED)
        val job = launch { catalog.everyChannel().collect { sizes.send(it.size) } }
        // The first emission shows the single channel; after clearAll the same flow must emit 0
        // again, each wait being bounded at five seconds.
        assertEquals(1, withTimeout(5_000) { sizes.receive() })
        db.clearAll()
        assertEquals(setOf(0L), rowCounts(db).values.toSet())
        assertEquals(0, withTimeout(5_000) { sizes.receive() })
        job.cancel()
    }

    @Test
    fun `VOD tiles page and count per category and filter`() = withDb { db ->
        val catalog = db.catalog()
        // The added values run opposite to the ids for movies 1 to 3 in category "a", so newest
        // first gives 1, 2, 3. Movie 5 has no category.
        catalog.stageMovies(listOf(
            movie(1, "Alpha 2020 4K", "a", 4.5f, added = 300),
            movie(2, "Beta 2019 HD", "a", 3.0f, added = 200),
            movie(3, "Gamma 2020 HD", "a", null, added = 100),
            movie(4, "Delta 2021", "b", 5.0f, added = 400),
            movie(5, "Eps", null, 4.0f, added = 50),
        ))
        catalog.stageSeries(listOf(series(1, modified = 10), series(2, modified = 20)))
        catalog.swapMovies(); catalog.swapSeries()

        val source = catalog.movieTilesQuery("a", null, null, null, 0, "added", -1, emptyList(), false, emptyList())
        // A refresh of size 2 returns ids 1 and 2; appending with its nextKey returns the last "a"
        // movie, 3.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(1L, 2L), first.data.map { it.id })
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(3L), next.data.map { it.id })
        // Rating order puts a missing rating last; a blocked category drops out, a null one stays.
        val byRating = catalog.movieTilesQuery(null, null, null, null, 0, "rating", -1, listOf("b"), false, emptyList())
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // Ratings 4.5, 4.0 and 3.0 come first, then movie 3 with no rating; movie 4 is gone
        // because its category "b" is blocked.
        assertEquals(listOf(1L, 5L, 2L, 3L), byRating.data.map { it.id })
        // A value of 15 in this slot keeps series 2 (modified 20) and drops series 1 (modified
        // 10).
        val series = catalog.seriesTilesQuery(null, null, null, null, 15, "added", -1, emptyList(), false, emptyList())
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(2L), series.data.map { it.id })

        assertEquals(3, catalog.movieTileCountQuery("a", null, null, null, 0, -1, emptyList(), false, emptyList()).first())
        // A minimum rating of 4.0, year 2020 and quality "4K" match only "Alpha 2020 4K".
        assertEquals(1, catalog.movieTileCountQuery(null, 4.0f, 2020, "4K", 0, -1, emptyList(), false, emptyList()).first())
        assertEquals(2, catalog.movieTileCountQuery(null, null, null, null, 0, 2, emptyList(), false, emptyList()).first())
        // With the flag true, the last list acts as the allowed categories, so only movie 4 in "b"
        // counts.
        assertEquals(1, catalog.movieTileCountQuery(null, null, null, null, 0, -1, emptyList(), true, listOf("b")).first())
        // Movies without a category are counted under a null key.
        assertEquals(mapOf(null to 1, "a" to 3, "b" to 1), catalog.movieCountsByCategory().first().associate { it.categoryId to it.count })
        // Years are distinct and newest first: 2020 appears twice but is listed once, and "Eps"
        // has no year.
        assertEquals(listOf(2021, 2020, 2019), catalog.movieYearsQuery(emptyList(), false, emptyList()).first())
    }

    @Test
    fun `category filters give the same rows in SQL and in memory`() = withDb { db ->
        val catalog = db.catalog()
        catalog.stageChannels(listOf(channel(1, "a"), channel(2, "b"), channel(3, null)))
        catalog.stageMovies(listOf(movie(1, "Star One", "a", added = 3), movie(2, "Star Two", "b", added = 2), movie(3, "Star Three", null, added = 1)))
        catalog.swapChannels(); catalog.swapMovies()
        // The 900 unknown ids lengthen every list without changing which categories match, so the
        // short and the long lists must return the same rows.
        val filler = (1..900).map { "x$it" }
        for (extra in listOf(emptyList(), filler)) {
            // Blocking "a" keeps channel 2 and the uncategorised channel 3.
            assertEquals(listOf(2L, 3L), catalog.allChannels(listOf("a") + extra, false, emptyList()).first().map { it.streamId })
            assertEquals(listOf(2L), catalog.allChannels(extra, true, listOf("b") + extra).first().map { it.streamId })
            // With "a" blocked, the newest remaining movie is 2 (added 2).
            assertEquals(listOf(2L), catalog.latestMovies(1, listOf("a") + extra, false, emptyList()).first().map { it.streamId })
            assertEquals(listOf(2L, 3L), catalog.searchMovies("%star%", 5, listOf("a") + extra, false, emptyList()).map { it.streamId })
        }
    }

    @Test
    fun `EPG programmes by channel and time window`() = withDb { db ->
        val epg = db.epg()
        epg.insert(listOf(programme("c1", 0, 100), programme("c1", 100, 200, "100% Sport"), programme("c1", 200, 300), programme("c2", 100, 200)))
        // Programmes are selected by overlap with the window: 0–100 ends before 150, while 100–200
        // and 200–300 both reach into 150–250.
        assertEquals(listOf(100L, 200L), epg.programmesFor("c1", 150, 250).map { it.start })
        // The result is sorted by its text form because the query's order across channels is not
        // asserted.
        assertEquals(listOf("c1" to 0L, "c1" to 100L, "c2" to 100L), epg.programmes(listOf("c1", "c2"), 50, 150).map { it.channelId to it.start }.sortedBy { it.toString() })
        // The backslash escapes the percent sign in the LIKE pattern, so only the title containing
        // a literal "%" matches.
        assertEquals(listOf("100% Sport"), epg.searchProgrammes("%\\%%", 0, 10).map { it.title })
        // Back-to-back programmes: each one moves onto the next one's start.
        epg.shift(100)
        assertEquals(listOf(100L, 200L, 300L), epg.programmesFor("c1", 0, 1_000).map { it.start })
        epg.insert(listOf(programme("c1", 200, 300, run = 2)))
        // Every row from run 1 is removed, so only the row written with run 2 remains.
        epg.deleteOlderRuns(2)
        assertEquals(listOf("c1" to 200L), epg.programmes(listOf("c1", "c2"), 0, 1_000).map { it.channelId to it.start })
    }
}
