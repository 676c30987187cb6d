/*
 * Drives the desktop film, series, search and library screens through Compose UI tests over a
 * signed-in World, checking what the user sees and the requests each click produces. Each test
 * builds a view model from the world's container, renders one screen with setContent, and waits
 * with await or gone before it clicks, because view model state arrives asynchronously. The two
 * details tests flip a Compose `shown` state to take the page away and bring it back, as opening
 * the player does. Between those steps they write watch progress straight into the library.
 * Assertions read back the lists that the screen callbacks fill, or the library itself.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.rightClick
import androidx.compose.ui.test.runComposeUiTest
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.feature.World
import com.welvezo.tvplayer.feature.library.LibraryViewModel
import com.welvezo.tvplayer.feature.search.SearchViewModel
import com.welvezo.tvplayer.feature.vod.MovieDetailsViewModel
import com.welvezo.tvplayer.feature.vod.SeriesDetailsViewModel
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir

@OptIn(ExperimentalTestApi::class)
class VodScreensTest {
    @TempDir
    lateinit var dir: File

    /**
     * Polls for up to ten seconds until some node's text contains [text] as a substring, so a
     * short label such as "20 min left" matches inside a longer one; waitUntil throws on timeout.
     */
    private fun ComposeUiTest.await(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Unlike await, this matches whole text only, so "Play" vanishing is not blocked by a label
     * like "Play S1 E2" or "Start over".
     */
    private fun ComposeUiTest.gone(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** A signed-in world; [block] runs in a Compose UI test over it. */
    private fun world(block: ComposeUiTest.(World) -> Unit) = World(dir).use { world ->
        runBlocking { world.signIn() }
        // The UI test starts only after runBlocking has finished sign-in, and use closes the world
        // whether the block returns or throws.
        runComposeUiTest { block(world) }
    }

    @Test
    fun aFilmPlayedHalfwayResumesWhereItStopped() = world { w ->
        val c = w.container
        // Film 1001 in "en"; the play callback at setContent records every PlayRequest and hides
        // the page, so each click yields one request in order.
        val vm = MovieDetailsViewModel(1001, "en", c.details, c.catalog, c.library)
        val played = mutableListOf<PlayRequest>()
        // Compose state, so setting it from the test recomposes the content and brings the page
        // back.
        var shown by mutableStateOf(true)
        // The player takes the place of the page, as the back stack does.
        setContent { if (shown) MovieDetailsScreen(vm, { played += it; shown = false }, {}, null, {}) }
        await("Play")
        onNodeWithText("Play").performClick()
        // Waiting for the page to leave makes sure the click was handled before progress is
        // written.
        gone("Play")
        // 3_000_000 of 6_000_000 ms puts the film halfway, so the returning page offers Resume at
        // 3_000_000 and Start over at 0.
        runBlocking { c.library.record(ContentType.Movie, 1001, "Alpha", null, positionMs = 3_000_000, durationMs = 6_000_000) }
        shown = true
        await("Resume")
        onNodeWithText("Resume").performClick()
        gone("Resume")
        shown = true
        await("Start over")
        onNodeWithText("Start over").performClick()
        // Play, Resume and Start over in turn give start positions 0, 3_000_000 and 0.
        assertEquals(listOf(0L, 3_000_000L, 0L), played.map { it.startPositionMs })
    }

    @Test
    fun anEpisodeWatchedToTheEndOffersTheNextOne() = world { w ->
        val c = w.container
        val vm = SeriesDetailsViewModel(3001, "en", c.details, c.catalog, c.library)
        val played = mutableListOf<PlayRequest>()
        var shown by mutableStateOf(true)
        // Same show-and-hide setup as the film test, for series 3001.
        setContent { if (shown) SeriesDetailsScreen(vm, { played += it; shown = false }, {}) }
        await("Play S1 E1")
        onNodeWithText("Play S1 E1").performClick()
        gone("Play S1 E1")
        runBlocking {
            // A position equal to the duration (2_400_000 ms) marks episode 5001 finished, so the
            // page moves on to S1 E2.
            c.library.record(ContentType.Series, 5001, "Pilot", null, seriesId = 3001, positionMs = 2_400_000, durationMs = 2_400_000)
        }
        shown = true
        await("Continue S1 E2")
        onNodeWithText("Continue S1 E2").performClick()
        gone("Continue S1 E2")
        // The first click played episode 5001, the Continue click episode 5002.
        assertEquals(listOf(5001L, 5002L), played.map { it.itemId })
        // The second one, half watched, is the one to continue, with its minutes left.
        runBlocking {
            c.library.record(ContentType.Series, 5002, "Two", null, seriesId = 3001, positionMs = 1_200_000, durationMs = 2_400_000)
        }
        shown = true
        // 2_400_000 − 1_200_000 = 1_200_000 ms left, which the page shows as 20 minutes.
        await("20 min left")
        onNodeWithText("Continue S1 E2").performClick()
        // Continue resumes episode 5002 at its recorded 1_200_000 ms.
        assertEquals(1_200_000L, played.last().startPositionMs)
    }

    @Test
    fun aSearchFindsAChannelAFilmAndAProgramme() = world { w ->
        val c = w.container
        val vm = SearchViewModel(c.catalog, c.parental, c.epg, c.recentSearches, c.schedule)
        val channels = mutableListOf<Long>()
        val movies = mutableListOf<Long>()
        // Channel clicks record the stream id and film clicks the value they pass; the other two
        // callbacks are ignored.
        setContent { SearchScreen(vm, { channels += it.streamId }, { movies += it }, {}, {}) }
        onNode(hasSetTextAction()).performTextInput("news")
        await("Morning News")
        // News Two is stream 102; Morning News then plays its channel 101, giving [102, 101].
        onNodeWithText("News Two").performClick()
        // The programme on now plays its channel.
        onNodeWithText("Morning News").performClick()
        assertEquals(listOf(102L, 101L), channels)
        // The Programmes tab leaves the channels out.
        onNode(hasText("Programmes") and hasClickAction()).performClick()
        gone("News Two")
        onNodeWithContentDescription("Clear").performClick()
        // The search that led somewhere is offered again.
        await("news")
        // Back to the All tab so the film results show again.
        onNode(hasText("All") and hasClickAction()).performClick()
        onNode(hasSetTextAction()).performTextInput("alp")
        await("Alpha 2020 4K")
        onNodeWithText("Alpha 2020 4K").performClick()
        // "alp" finds Alpha 2020 4K, film 1001.
        assertEquals(listOf(1001L), movies)
    }

    @Test
    fun aFavouriteFiledInAGroupAndMovedToTheTopStaysThere() = world { w ->
        val c = w.container
        runBlocking {
            c.library.toggleFavorite(ContentType.Movie, 1001)
            // The 5 ms pause keeps the two favourites' times apart, so 1002 is the later one.
            delay(5)
            c.library.toggleFavorite(ContentType.Movie, 1002)
        }
        val vm = LibraryViewModel(c.library, c.parental)
        setContent { LibraryScreen(vm, {}, {}, {}, {}, emptyList(), {}, {}, {}) }
        // A smaller x in the root means further left, that is earlier in the row.
        fun left(title: String) = onNodeWithText(title).fetchSemanticsNode().positionInRoot.x
        await("Alpha 2020 4K")
        // The later favourite, Bravo 2019, starts on the left.
        assertTrue(left("Bravo 2019") < left("Alpha 2020 4K"))
        // Creating the group "Kids" adds a tab for it, awaited next.
        onNodeWithText("New group").performClick()
        onNode(hasSetTextAction()).performTextInput("Kids")
        onNodeWithText("Save").performClick()
        await("Kids")
        onNodeWithText("All").performClick()
        await("Bravo 2019")
        // Its menu: file it into Kids, then move it to the top.
        onNodeWithText("Alpha 2020 4K").performMouseInput { rightClick() }
        onNodeWithText("Add to group").performClick()
        onNodeWithText("Kids").performClick()
        onNodeWithText("Alpha 2020 4K").performMouseInput { rightClick() }
        onNodeWithText("Move to top").performClick()
        // Reordering lands asynchronously, so the test polls until Alpha is left of Bravo.
        waitUntil(timeoutMillis = 10_000) { left("Alpha 2020 4K") < left("Bravo 2019") }
        // The group tab's label carries its item count after two spaces.
        onNodeWithText("Kids  1").performClick()
        gone("Bravo 2019")
        onNodeWithText("Alpha 2020 4K").assertExists()
        // The stored favourites follow the manual order, with 1001 now first.
        assertEquals(listOf(1001L, 1002L), runBlocking { c.library.favoriteMovies().first() }.map { it.streamId })
    }
}
