/*
 * Drives the feature view models directly, with no UI, against a World whose server can report a
 * set number of active connections. Each test runs in runBlocking with the World as receiver,
 * calls view model methods and waits on their flows with await or eventually until a wanted value
 * appears. The lock helper is shared with the player screen tests. It sets the PIN 1234 and locks
 * a category, so tests can check that locked content drops out of search, live lists, VOD rails
 * and Continue, and comes back once the PIN is given.
 */
package com.welvezo.tvplayer.feature

import com.welvezo.tvplayer.core.data.schedule.ScheduleKind
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.xtream.LoginResult
import com.welvezo.tvplayer.core.runtime.SharedContainer
import com.welvezo.tvplayer.feature.auth.LoginError
import com.welvezo.tvplayer.feature.auth.LoginViewModel
import com.welvezo.tvplayer.feature.live.GuideViewModel
import com.welvezo.tvplayer.feature.live.LiveViewModel
import com.welvezo.tvplayer.feature.search.SearchViewModel
import com.welvezo.tvplayer.feature.vod.VirtualCategory
import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel
import com.welvezo.tvplayer.feature.vod.VodItem
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir

/** Locks [category] of [type] behind the PIN 1234. */
suspend fun SharedContainer.lock(type: ContentType, category: String) {
    parental.setPin("1234")
    parental.setLocked(type, category, true)
    // relock comes after the PIN and lock are set; callers then expect the category hidden until
    // an unlock with 1234.
    parental.relock()
}

class ViewModelsTest {
    @TempDir
    lateinit var dir: File

    /**
     * activeCons is handed to the World, whose copy the test may change later.
     */
    private fun world(activeCons: Int = 0, block: suspend World.() -> Unit) =
        World(dir, activeCons).use { runBlocking { it.block() } }

    @Test
    fun signInStatesIncludingTheConnectionLimit() = world(activeCons = 2) {
        val vm = LoginViewModel(container.accounts)
        assertTrue(vm.state.value.phoneUnavailable)
        // Submitting with no username or password fails at once, with no request.
        vm.submit()
        assertEquals(LoginError.EmptyFields, vm.state.value.error)
        vm.onUsernameChange("u")
        vm.onPasswordChange("wrong")
        vm.submit()
        // The wrong password makes the server refuse the login, which is reported once loading
        // ends.
        assertEquals(LoginError.Failed(LoginResult.InvalidCredentials), vm.state.await { !it.isLoading && it.error != null }.error)
        vm.onPasswordChange("p")
        vm.submit()
        // Two of two connections in use: the prompt shows instead of signing in.
        val full = vm.state.await { it.connectionsFull != null }
        assertEquals(2, full.connectionsFull)
        assertFalse(full.signedIn)
        // Continuing past the connection prompt signs in and stores account "u".
        vm.continueAnyway()
        assertTrue(vm.state.value.signedIn)
        assertEquals("u", container.accounts.currentAccount()?.username)
        // One active connection leaves room, so a fresh sign-in goes through with no prompt.
        activeCons = 1
        val free = LoginViewModel(container.accounts).apply { onUsernameChange("u"); onPasswordChange("p"); submit() }
        assertNull(free.state.await { it.signedIn }.connectionsFull)
    }

    @Test
    fun searchEveryKindWithRecentSearchesAndReminders() = world {
        signIn()
        val c = container
        val vm = SearchViewModel(c.catalog, c.parental, c.epg, c.recentSearches, c.schedule)
        vm.setQuery("news")
        val news = vm.results.await { it != null }!!
        // Sorted, since the result order is not what is checked.
        assertEquals(listOf(101L, 102L), news.channels.map { it.streamId }.sorted())
        assertEquals(listOf("Morning News"), news.programmes.map { it.title })
        // remember stores "news" as a recent search.
        vm.remember()
        vm.clear()
        vm.type("alp")
        assertEquals(listOf("Alpha 2020 4K"), vm.results.await { it?.movies?.isNotEmpty() == true }!!.movies.map { it.name })
        vm.remember()
        vm.setQuery("NEWS")
        vm.remember()
        // "NEWS" replaces "news" regardless of case and moves to the front, ahead of "alp".
        assertEquals(listOf("NEWS", "alp"), vm.recentSearches.value)
        // Reminders only for what has not started yet.
        vm.setQuery("show")
        val late = vm.results.await { it?.programmes?.isNotEmpty() == true }!!.programmes.single()
        // A programme not yet started takes a reminder, and toggling it on returns true.
        assertEquals(true, vm.toggleReminder(late))
        // Reminders are keyed by channel 101 and the programme's start.
        assertEquals(setOf(101L to late.start), vm.reminders.await { it.isNotEmpty() })
        // Morning News is on now, so the toggle gives null and no reminder.
        assertNull(vm.toggleReminder(news.programmes.single()))
        // A locked category drops its channels and their programmes.
        vm.setQuery("news")
        vm.results.await { it?.channels?.isNotEmpty() == true }
        c.lock(ContentType.Live, "1")
        val locked = vm.results.await { it?.channels?.isEmpty() == true }!!
        // Locking category "1" hides its channels and, with them, their programmes.
        assertTrue(locked.programmes.isEmpty())
    }

    @Test
    fun liveCategoriesFavouritesLocksAndTheFocusedGuide() = world {
        signIn()
        val c = container
        val vm = LiveViewModel(c.catalog, c.library, c.parental, c.epg)
        // A collector is kept on channels for the whole test; the awaits below read its values.
        background { vm.channels.collect {} }
        val cats = vm.categories.await { it.size == 4 }
        // Favourites empty, all three channels, two in category "1" and one in "2".
        assertEquals(listOf("__favorites" to 0, "__all" to 3, "1" to 2, "2" to 1), cats.map { it.id to it.count })
        vm.selectCategory("1")
        val news = vm.channels.await { it.size == 2 }
        vm.toggleFavorite(news.first { it.streamId == 101L })
        assertEquals(setOf(101L), vm.favoriteIds.await { it.isNotEmpty() })
        vm.selectCategory(LiveViewModel.FAVORITES)
        assertEquals(listOf(101L), vm.channels.await { it.size == 1 }.map { it.streamId })
        // Moving "2" up by one puts it before "1"; drop(2) skips the favourites and all entries.
        vm.moveCategory("2", -1)
        assertEquals(listOf("2", "1"), vm.categories.await { it.getOrNull(2)?.id == "2" }.drop(2).map { it.id })
        // A locked category is listed with its lock and shows nothing until the PIN opens it.
        c.lock(ContentType.Live, "2")
        assertTrue(vm.categories.await { cs -> cs.any { it.id == "2" && it.locked } }.isNotEmpty())
        vm.selectCategory("2")
        vm.channels.await { it.isEmpty() }
        // A wrong PIN is refused and the category stays closed.
        assertTrue(vm.unlock("0000") is PinResult.Wrong)
        assertEquals(PinResult.Ok, vm.unlock("1234"))
        assertEquals(listOf(201L), vm.channels.await { it.isNotEmpty() }.map { it.streamId })
        // The guide of the channel focus rests on, from the local XMLTV.
        vm.focusChannel(news.first { it.streamId == 101L })
        // The entries come paired with the id of the focused channel.
        val (id, entries) = vm.epgEntries.await { it != null }!!
        assertEquals(101L to listOf("Morning News", "Late Show"), id to entries.map { it.title })
    }

    @Test
    fun guideWindowLoadsOnceAndSchedules() = world {
        signIn()
        val c = container
        val vm = GuideViewModel(c.catalog, c.library, c.parental, c.epg, c.schedule)
        // "none" has no guide, so it maps to an empty list; the three keys show the window has
        // loaded.
        vm.load(listOf("n1", "n2", "none"), NOW - 3600)
        val now = vm.programmes.await { it.size == 3 }
        assertEquals(listOf("Morning News", "Late Show"), now.getValue("n1").map { it.title })
        assertEquals(emptyList(), now.getValue("none"))
        // A window three days on starts a new range with nothing in it.
        vm.load(listOf("n1"), NOW + 3 * 86_400)
        // The new window replaces the old map rather than adding to it.
        assertEquals(mapOf("n1" to emptyList()), vm.programmes.await { it.keys == setOf("n1") })
        val channel = c.catalog.catalog.channel(101)!!
        // toggle returns true when it schedules the recording and false when it removes it again.
        assertTrue(vm.toggle(ScheduleKind.Recording, channel, now.getValue("n1").first()))
        assertEquals("Morning News", vm.scheduled.value.single().title)
        assertFalse(vm.toggle(ScheduleKind.Recording, channel, now.getValue("n1").first()))
    }

    @Test
    fun vodBrowseFiltersAndVirtualCategories() = world {
        signIn()
        val c = container
        val vm = VodBrowseViewModel(c.catalog, c.parental, ContentType.Movie, c.library)
        // Pages gathers the paged items so snapshot can read what is shown.
        val pages = Pages<VodItem>()
        background { pages.show(vm.items) }
        background { vm.itemCount.collect {} }
        // Polls the shown titles until they equal the given list, in order.
        suspend fun shows(vararg titles: String) =
            eventually({ pages.snapshot().items.map { it.title } }) { it == titles.toList() }
        // All, then the virtual rails with something in them, then the provider categories.
        val cats = vm.categories.await { it.size == 6 }
        assertEquals(
            listOf(null to 3, "__recent" to 1, "__top" to 2, "__4k" to 1, "10" to 2, "11" to 1),
            cats.map { it.id to it.count },
        )
        shows("Bravo 2019", "Alpha 2020 4K", "Charlie 2020 FHD")
        vm.selectCategory("10")
        vm.cycleSort() // name
        shows("Alpha 2020 4K", "Bravo 2019")
        vm.selectCategory(null)
        vm.cycleSort() // rating
        shows("Alpha 2020 4K", "Charlie 2020 FHD", "Bravo 2019")
        vm.toggleTopRated()
        // Top rated and year 2020 together leave Alpha and Charlie.
        vm.setYear(2020)
        shows("Alpha 2020 4K", "Charlie 2020 FHD")
        vm.cycleQuality() // 4K
        shows("Alpha 2020 4K")
        // The count follows the filters, here a single film.
        assertEquals(1, vm.itemCount.await { it == 1 })
        vm.setYear(null)
        vm.toggleTopRated()
        vm.cycleQuality() // FHD on the 4K rail conflicts: nothing
        vm.selectCategory(VirtualCategory.Uhd.id)
        shows()
        assertEquals(0, vm.itemCount.await { it == 0 })
        vm.cycleQuality()
        vm.cycleQuality() // back to any quality
        vm.selectCategory(VirtualCategory.Recent.id)
        // Recent holds only Bravo 2019.
        shows("Bravo 2019")
        // A film half watched appears under Continue, and leaves it when its category is locked.
        c.library.record(ContentType.Movie, 1003, "Charlie 2020 FHD", null, positionMs = 600_000, durationMs = 6_000_000)
        vm.categories.await { cs -> cs.any { it.virtual == VirtualCategory.Continue && it.count == 1 } }
        vm.selectCategory(VirtualCategory.Continue.id)
        shows("Charlie 2020 FHD")
        // Category "11" holds Charlie, so locking it empties Continue.
        c.lock(ContentType.Movie, "11")
        shows()
        // With Continue gone, category "11" is still listed but marked locked.
        assertTrue(vm.categories.await { cs -> cs.none { it.virtual == VirtualCategory.Continue } }.single { it.id == "11" }.locked)
        // Series tiles learn when each series was last watched.
        val series = VodBrowseViewModel(c.catalog, c.parental, ContentType.Series, c.library)
        // Any recorded progress on episode 5001 counts as watching series 3001.
        c.library.record(ContentType.Series, 5001, "Pilot", null, seriesId = 3001, positionMs = 1, durationMs = 10)
        assertEquals(setOf(3001L), series.lastWatchedBySeries.await { it.isNotEmpty() }.keys)
    }
}
