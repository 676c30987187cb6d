/*
 * Covers parental rules, per-profile library data and reminders. The parental test walks one
 * filter through hiding adult content, category locks, PIN unlock and relock, lockout, and a kids
 * profile. The library test switches the profile flow to show that favourites and resume points
 * belong to one profile. The schedule test rebuilds the repository over the same platform to show
 * that a fired reminder stays fired.
 */
package com.welvezo.tvplayer.core.data

import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.data.schedule.ScheduleKind
import com.welvezo.tvplayer.core.data.schedule.ScheduleRepository
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.data.settings.AccountSettings
import com.welvezo.tvplayer.core.data.settings.PinGuard
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.CategoryEntity
import com.welvezo.tvplayer.core.database.ContentType.Movie
import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.core.database.create
import com.welvezo.tvplayer.feature.MemPlatform
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir

class UserDataTest {
    @TempDir
    lateinit var dir: File
    private val db by lazy { AromaDatabase.create(File(dir, AromaDatabase.FILE_NAME)) }

    @AfterTest
    fun close() = db.close()

    /**
     * Stages the rows and then swaps them in. Each movie is named "Movie <id>" and its other
     * numbers come from the id.
     */
    private suspend fun movies(vararg rows: Pair<Long, String>) {
        db.catalog().stageMovies(rows.map { (id, category) -> MovieEntity(id, "Movie $id", null, category, 4f, id, "mp4", id.toInt()) })
        db.catalog().swapMovies()
    }

    @Test
    fun `parental rules hide adult, lock categories behind the PIN, lock out and confine kids`() = runBlocking {
        db.catalog().insertCategories(listOf("a" to "Action", "x" to "XXX Adult", "k" to "Cartoons").mapIndexed { i, (id, name) -> CategoryEntity(Movie, id, name, i) })
        movies(1L to "a")
        val settings = AccountSettings(db)
        val guard = PinGuard(settings)
        val profiles = ProfileRepository(db, settings, guard).apply { prepare("Main") }
        val parental = ParentalRepository(db, settings, profiles, guard)
        suspend fun filter() = parental.filter(Movie).first()

        // The "XXX Adult" category is hidden before any setting has been changed.
        assertTrue(filter().isHidden("x"))
        parental.setHideAdult(false)
        assertTrue(filter().allows("x"))

        parental.setPin("1234")
        // Relocks after setting the PIN, so the checks that follow start locked.
        parental.relock()
        parental.setLocked(Movie, "a", true)
        assertTrue(filter().isLocked("a"))
        // Movie 1 is in locked category a, so it is refused until the right PIN is entered.
        assertFalse(parental.allows(Movie, 1))
        assertEquals(PinResult.Ok, parental.unlock("1234"))
        assertTrue(parental.allows(Movie, 1))
        parental.relock()
        assertFalse(filter().allows("a"))

        // Four wrong PINs count the remaining tries down from 4 to 1. The fifth gives
        // LockedOut(60), and during it even the right PIN is refused.
        assertEquals((4 downTo 1).map { PinResult.Wrong(it) }, List(4) { parental.unlock("0000") })
        assertEquals(PinResult.LockedOut(60), parental.unlock("0000"))
        assertIs<PinResult.LockedOut>(parental.unlock("1234"))
        assertFalse(parental.unlocked.value)

        val kid = profiles.add("Kid", kids = true)!!
        // Selecting the kids profile succeeds with a null PIN.
        assertEquals(PinResult.Ok, profiles.select(kid, null))
        // Under the kids profile only Cartoons passes, and both Action and the adult category are
        // refused.
        filter().let { assertEquals(listOf(true, false, false), listOf("k", "a", "x").map(it::allows)) }
    }

    @Test
    fun `favourites, groups, history and resume follow the profile`() = runBlocking {
        movies(10L to "a", 11L to "a")
        val profile = MutableStateFlow(1L)
        val library = LibraryRepository(db, profile)
        library.toggleFavorite(Movie, 10)
        library.toggleFavorite(Movie, 11)
        // The group name is trimmed: "  Kids  " is listed as "Kids".
        val group = library.addGroup("  Kids  ")
        library.setFavoriteGroup(Movie, 11, group)
        assertEquals(listOf("Kids"), library.favoriteGroups().first().map { it.name })
        assertEquals(listOf(11L), library.favoriteMovies(group).first().map { it.streamId })
        library.toggleFavorite(Movie, 11)
        assertEquals(listOf(10L), library.favoriteMovies().first().map { it.streamId })

        // At 30 of 60 seconds the position is kept and the movie shows in continue watching.
        library.record(Movie, 10, "Movie 10", null, positionMs = 30_000, durationMs = 60_000)
        assertEquals(30_000, library.resumePosition(Movie, 10))
        assertEquals(listOf(10L), library.continueWatching().first().map { it.itemId })
        // At 57 of 60 seconds no resume position is returned any more.
        library.record(Movie, 10, "Movie 10", null, positionMs = 57_000, durationMs = 60_000)
        assertNull(library.resumePosition(Movie, 10))

        // Switching to profile 2 hides profile 1's favourites and resume point.
        profile.value = 2
        assertEquals(emptyList(), library.favoriteMovies().first())
        assertNull(library.resumePosition(Movie, 10))
    }

    @Test
    fun `a reminder is due near its start, once, and survives a restart`() {
        val platform = MemPlatform()
        // The clock is fixed at 1_000, so the reminder at 1_020 is due and the one at 5_000 is
        // not.
        val schedule = ScheduleRepository(platform) { 1_000 }
        val due = ScheduledProgramme(ScheduleKind.Reminder, 1, "News", "Morning", start = 1_020, end = 2_000)
        assertTrue(schedule.toggle(due))
        schedule.toggle(due.copy(start = 5_000, end = 6_000))
        schedule.toggle(due.copy(kind = ScheduleKind.Recording))
        assertEquals(listOf(due), schedule.dueReminders())
        schedule.markFired(due)
        // A new repository over the same platform sees the reminder as already fired.
        assertEquals(emptyList(), ScheduleRepository(platform) { 1_000 }.dueReminders())
    }
}
