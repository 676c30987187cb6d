/*
 * Drives the Live tab and the Guide screen through Compose UI tests over a signed-in World, then
 * checks results outside the UI. Those results are the play requests caught from the live player
 * or the catch-up callback, the category order a fresh view model reads, and reminders read back
 * through a new ScheduleRepository. The live helper builds both view models from the world's
 * container, renders LiveScreen, waits for the channel list and only then hands the test block the
 * live view model and the player.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.runComposeUiTest
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.data.schedule.ScheduleRepository
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.feature.NOW
import com.welvezo.tvplayer.feature.World
import com.welvezo.tvplayer.feature.await
import com.welvezo.tvplayer.feature.live.GuideViewModel
import com.welvezo.tvplayer.feature.live.LiveViewModel
import com.welvezo.tvplayer.feature.lock
import com.welvezo.tvplayer.feature.player.PlayerViewModel
import com.welvezo.tvplayer.feature.player.ScriptedEngine
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir

@OptIn(ExperimentalTestApi::class)
class LiveScreensTest {
    /**
     * JUnit gives each test a new directory, which the test passes to World.
     */
    @TempDir
    lateinit var dir: File

    /**
     * Waits up to 10 seconds for any node whose text contains [text]; waitUntil throws when that
     * time runs out, which fails the test.
     */
    private fun ComposeUiTest.await(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Types [digits] on the PIN pad, the last node of each label. */
    private fun ComposeUiTest.pin(digits: String) = digits.forEach { onAllNodesWithText("$it").onLast().performClick() }

    /** The Live tab over a signed-in world, without previews; [opened] gets what the live player starts. */
    private fun live(world: World, opened: MutableList<PlayRequest>, block: ComposeUiTest.(LiveViewModel, LivePlayer) -> Unit) {
        // The launcher's callback does nothing: it is only used to build the channel requests the
        // screen needs.
        val c = world.container
        val launcher = PlaybackLauncher(c) {}
        val vm = LiveViewModel(c.catalog, c.library, c.parental, c.epg)
        val guide = GuideViewModel(c.catalog, c.library, c.parental, c.epg, c.schedule)
        // Each request the player starts is recorded first, then played by a PlayerViewModel over
        // a ScriptedEngine, so no real stream is opened.
        val player = LivePlayer { request ->
            opened += request
            PlayerViewModel(ScriptedEngine(), { _, _ -> "" }, request, c.catalog, c.library, c.playerSettings, c.parental, c.epg)
        }
        runComposeUiTest {
            // launcher::channelRequest turns a chosen channel into the PlayRequest the player
            // receives, so the URLs asserted below come from PlaybackLauncher; the remaining
            // callbacks are no-ops.
            setContent { LiveScreen(vm, guide, player, false, launcher::channelRequest, { _, _, _, _ -> }, {}, {}) }
            // The block runs only once the channel list has loaded, so its clicks find their
            // nodes.
            await("News One")
            block(vm, player)
        }
    }

    @Test
    fun aChannelPlaysFullScreenAndALockedCategoryOpensOnlyWithThePin() = World(dir).use { world ->
        runBlocking { world.signIn().container.lock(ContentType.Live, "2") }
        val opened = mutableListOf<PlayRequest>()
        live(world, opened) { vm, player ->
            onNodeWithText("News One", substring = true).performClick()
            // One click on a channel both starts it and switches the player to full screen.
            waitUntil { player.fullscreen }
            // single() also fails if the click started more than one request.
            assertEquals("${world.server.base}/live/u/p/101.ts", opened.single().url)
            // Sports is locked: a wrong PIN keeps it closed, the right one opens it.
            onNodeWithText("Sports").performClick()
            // A wrong PIN leaves the selection at ALL, as the next assertion checks.
            pin("0000")
            await("Wrong PIN")
            assertEquals(LiveViewModel.ALL, vm.selectedCategory.value)
            pin("1234")
            await("Sport One")
            // With the right PIN the selection moves to the locked category's id, and its channel
            // is listed.
            assertEquals("2", vm.selectedCategory.value)
        }
    }

    @Test
    fun aCategoryMovedWithTheKeysKeepsItsPlaceAfterAReload() = World(dir).use { world ->
        runBlocking { world.signIn() }
        live(world, mutableListOf()) { _, _ ->
            onNodeWithText("Sports").requestFocus()
            // Menu on the focused category starts move mode, which shows the arrow hint awaited
            // next.
            onNodeWithText("Sports").performKeyInput { pressKey(Key.Menu) }
            await("Use the arrows")
            // Up moves Sports one place higher, and Enter keeps the new order.
            onNodeWithText("Sports").performKeyInput { pressKey(Key.DirectionUp); pressKey(Key.Enter) }
        }
        val c = world.container
        // A new view model has no UI state of its own, so the order it reads is the stored one.
        val reloaded = LiveViewModel(c.catalog, c.library, c.parental, c.epg)
        // categories can emit before the saved order is loaded, so await holds until index 2 is
        // Sports' id "2".
        val order = runBlocking { reloaded.categories.await { it.getOrNull(2)?.id == "2" } }
        // The two fixed entries stay first, and Sports ("2") now sits before category "1".
        assertEquals(listOf("__favorites", "__all", "2", "1"), order.map { it.id })
    }

    @Test
    fun theGuideSetsAReminderThatFallsDueAndCatchesUpOnTheProgrammeWindow() = World(dir).use { world ->
        val c = runBlocking { world.signIn() }.container
        val launcher = PlaybackLauncher(c) {}
        val vm = GuideViewModel(c.catalog, c.library, c.parental, c.epg, c.schedule)
        val catchups = mutableListOf<PlayRequest>()
        runComposeUiTest {
            // The catch-up callback builds its request with the real launcher and records it
            // instead of playing it.
            setContent { GuideScreen(vm, {}, { ch, start, minutes, title -> catchups += launcher.catchupRequest(ch, start, minutes, title) }, {}) }
            await("Morning News")
            // Selecting the channel lists its programmes, including the later Late Show.
            onNodeWithText("News One", substring = true).performClick()
            await("Late Show")
            onNodeWithContentDescription("Reminder").performClick()
            // The programme on now plays from its start through the archive.
            onNodeWithContentDescription("Watch from start").performClick()
            // The request is built inside a callback, so the test waits for it before the
            // composition ends.
            waitUntil { catchups.isNotEmpty() }
        }
        // The reminder is kept and falls due as the show starts.
        val later = ScheduleRepository(world.platform) { NOW + 3600 }
        assertEquals(listOf("Late Show"), later.dueReminders().map { it.title })
        // The programme on now began 1800 s before NOW; its start is formatted in UTC as
        // yyyy-MM-dd:HH-mm for the timeshift path.
        val start = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(NOW - 1800))
        // The path carries the window length in minutes (60), then the start, then the stream id.
        assertEquals("${world.server.base}/timeshift/u/p/60/$start/101.ts", catchups.single().url)
        assertTrue(catchups.single().isCatchup)
    }
}
