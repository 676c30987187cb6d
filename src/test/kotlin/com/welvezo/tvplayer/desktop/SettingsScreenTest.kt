/*
 * Checks each Settings section against what the rest of the app then reads. That covers the live
 * stream format in built play requests and in a freshly built container, and the guide's refresh
 * rule by its stored update time. It also covers category locks and the parental PIN through a
 * LiveViewModel, and the kids flag on a profile. The settings helper renders SettingsScreen for
 * the signed-in account and opens one section before the test body runs; newPin enters a PIN twice
 * on the pad.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.data.settings.AccountSettings
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import com.welvezo.tvplayer.desktop.player.BackDispatcher
import com.welvezo.tvplayer.feature.World
import com.welvezo.tvplayer.feature.await
import com.welvezo.tvplayer.feature.live.LiveViewModel
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir

/** The Settings screen over a signed-in container: what its sections change is what the app reads. */
@OptIn(ExperimentalTestApi::class)
class SettingsScreenTest {
    @TempDir
    lateinit var dir: File

    /**
     * Points the data folder at a temporary directory, once per JVM, before the screen reads it;
     * the screen's callbacks are no-ops.
     */
    private fun settings(world: World, section: String, test: ComposeUiTest.() -> Unit) = runComposeUiTest {
        if (System.getProperty("aroma.dataDir") == null) System.setProperty("aroma.dataDir", Files.createTempDirectory("aroma").toString())
        val account = world.container.accounts.currentAccount()!!
        setContent { SettingsScreen(world.container, account, "1.0.4", {}, {}, {}, {}) }
        onNodeWithText(section).performClick()
        test()
    }

    /** Types a new PIN on the pad and confirms it. */
    private fun ComposeUiTest.newPin(pin: String) = repeat(2) {
        // The pad asks for the PIN and then asks for it again; waitForIdle lets it switch to the
        // second step before more digits are typed.
        pin.forEach { onNodeWithText("$it").performClick() }
        waitForIdle()
    }

    @Test
    fun playerSettingIsWhatThePlayerAndTheNextStartRead() = World(dir).use { world ->
        val c = runBlocking { world.signIn() }.container
        settings(world, "Player") {
            // MPEG-TS is shown at first, and one click on the row switches it to HLS.
            onNodeWithText("MPEG-TS").assertExists()
            onNodeWithText("Live stream format").performClick()
            onNodeWithText("HLS").assertExists()
        }
        var opened: PlayRequest? = null
        // playChannel hands its request to the callback, which keeps it for the assertion.
        runBlocking { PlaybackLauncher(c) { opened = it }.playChannel(101) }
        assertEquals("${world.server.base}/live/u/p/101.m3u8", opened?.url)
        // A new container over the same platform and database reads the setting the way a next
        // start would.
        val next = AppContainer(world.platform, world.db, world.branding, "1.0.4", 5, "linux")
        assertEquals("m3u8", next.playerSettings.liveExtension)
        // Cancelling its scope stops the coroutines this extra container started.
        next.appScope.cancel()
    }

    @Test
    fun refreshGuideAnswersARecentUpdateWithItsAgeAndRefreshesAnOldOne() = World(dir).use { world ->
        val c = runBlocking { world.signIn() }.container
        // The update time written at sign-in, compared again after the click.
        val recent = runBlocking { c.epg.lastUpdated() }
        settings(world, "TV guide") {
            // Once the section has read the sign-in's update, a click answers with its age.
            waitUntil { onAllNodesWithText("Never").fetchSemanticsNodes().isEmpty() }
            onNodeWithText("Refresh guide").performClick()
            // A recent update is not fetched again: the click only reports how old it is.
            waitUntil { onAllNodesWithText("Updated 1 min ago").fetchSemanticsNodes().isNotEmpty() }
        }
        // An unchanged time shows that no refresh ran.
        assertEquals(recent, runBlocking { c.epg.lastUpdated() })
        // Sets the time 3,600,000 back, written straight into the account settings, so the next
        // click sees an old update.
        val old = recent - 3_600_000
        runBlocking { AccountSettings(world.db).put("epg_last_update", old.toString()) }
        settings(world, "TV guide") {
            onNodeWithText("Refresh guide").performClick()
            // Waits for the refresh to store a time newer than the one set above.
            waitUntil(timeoutMillis = 10_000) { runBlocking { c.epg.lastUpdated() } > old }
        }
    }

    @Test
    fun lockingACategorySetsThePinAndHidesItUntilThePinOpensIt() = World(dir).use { world ->
        val c = runBlocking { world.signIn() }.container
        settings(world, "Parental controls") {
            // With no PIN yet, locking Sports first asks for one, then locks it.
            waitUntil { onAllNodesWithText("Sports").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("Sports").performClick()
            // Back (Escape) closes the PIN pad, not the section behind it.
            runOnIdle { BackDispatcher.dispatch() }
            onNodeWithText("Set a parent PIN").assertDoesNotExist()
            // Sports is still on screen, so the section stayed open, and this second click opens
            // the pad again.
            onNodeWithText("Sports").performClick()
            newPin("1234")
            // newPin sets and confirms 1234, and only then is Sports locked.
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Locked").fetchSemanticsNodes().isNotEmpty() }
        }
        runBlocking {
            assertTrue(c.parental.hasPinNow())
            val live = LiveViewModel(c.catalog, c.library, c.parental, c.epg)
            // A background collector keeps channels running while the lock state changes below.
            world.background { live.channels.collect {} }
            // relock ends the session's unlock, so locked categories are hidden again.
            c.parental.relock()
            // Only the two channels outside Sports remain.
            assertEquals(listOf(101L, 102L), live.channels.await { it.size == 2 }.map { it.streamId })
            assertTrue(c.parental.unlock("0000") is PinResult.Wrong)
            // Only the PIN just set unlocks, and Sports' channel 201 then comes back.
            assertEquals(PinResult.Ok, c.parental.unlock("1234"))
            assertTrue(live.channels.await { list -> list.any { it.streamId == 201L } }.isNotEmpty())
        }
    }

    @Test
    fun aKidsProfileNeedsTheParentalPin() = World(dir).use { world ->
        val c = runBlocking { world.signIn().container.also { it.profiles.prepare("Me") } }
        settings(world, "Profiles") {
            waitUntil { onAllNodesWithText("Me").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("Me").performClick()
            onNodeWithText("Kids profile").performClick()
            // Refused: the parental PIN pad opens and the profile stays as it was.
            waitUntil { onAllNodesWithText("Set a parent PIN").fetchSemanticsNodes().isNotEmpty() }
            // Read straight from the repository while the pad is open.
            assertFalse(runBlocking { c.profiles.current.first()!!.kids })
            newPin("4321")
            // Once the PIN has been set and confirmed, the pending change goes through.
            waitUntil(timeoutMillis = 5_000) { runBlocking { c.profiles.current.first()!!.kids } }
        }
        // The PIN typed in the kids flow is the parental PIN.
        assertEquals(PinResult.Ok, runBlocking { c.parental.verify("4321") })
    }
}
