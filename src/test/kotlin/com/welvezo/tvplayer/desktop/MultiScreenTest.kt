/*
 * Runs the mobile shell on the multi-view tab with real libVLC playback and checks the grid
 * against the account's connection limit. A /live/ handler on the world's server sends the test
 * clip for every channel and records each path requested. The test picks a channel for a free tile
 * and waits until decoded video shows in that tile. It then checks that the full-screen button
 * asks for a Player route to that channel.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.network.reply
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.desktop.player.VlcRuntime
import com.welvezo.tvplayer.feature.World
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir

@OptIn(ExperimentalTestApi::class)
class MultiScreenTest {
    @TempDir
    lateinit var dir: File

    @Test
    fun theGridOpensOnlyTheAccountsConnectionsPlaysAPickedChannelAndOpensItFullScreen() = World(dir).use { world ->
        VlcRuntime.init()
        val c = runBlocking { world.signIn() }.container
        // The provider's live streams: the test clip, whatever the channel.
        val clip = File("stubs/data/media/clip.ts").readBytes()
        // The server's handler threads add to this list while the test thread reads it.
        val streamed = CopyOnWriteArrayList<String>()
        // use closes each exchange once the clip has been sent with an MPEG-TS content type.
        world.server.createContext("/live/") { ex -> ex.use { streamed += it.requestURI.path; it.reply(200, clip, "Content-Type" to "video/mp2t") } }
        val routes = mutableListOf<Route>()
        // Gives the viewModel() calls inside the shell a store that belongs to this test.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        runComposeUiTest {
            setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    // The preview factory throws, so any preview opened here fails the test; each
                    // route the shell asks for is recorded.
                    MobileShell(c, c.accounts.currentAccount()!!, LivePlayer { error("no preview") }, Tab.Multi, {}, { routes += it }, {}, {})
                }
            }
            // Selects the four-tile layout.
            onNodeWithContentDescription("4").performClick()
            // The account allows two connections: two of the grid's four tiles stay off.
            waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("Pick a channel")).fetchSemanticsNodes().size == 2 }
            assertEquals(2, onAllNodesWithText("Your account allows 2 connections").fetchSemanticsNodes().size)
            // The last free tile is the second one, and clicking it opens the channel picker.
            onAllNodesWithText("Pick a channel").onLast().performClick()
            waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("News Two", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("News Two", substring = true).performClick()
            // The second tile plays the channel's live stream through the proxy and libVLC.
            val tile = onNode(hasClickAction() and hasText("News Two", substring = true))
            // Samples every 8th pixel along a row a third of the way down, skipping 8 pixels at
            // each side. It waits up to 20 s until one sampled pixel is more than half red, as a
            // sign that libVLC has drawn the clip into the tile.
            waitUntil(timeoutMillis = 20_000) {
                val pixels = tile.captureToImage().toPixelMap()
                pixels.width > 0 && (8 until pixels.width - 8 step 8).any { x -> pixels[x, pixels.height / 3].red > 0.5f }
            }
            // distinct() lets the stream be fetched more than once, but only channel 102 may have
            // been requested.
            assertEquals(listOf("/live/u/p/102.ts"), streamed.distinct())
            // The top bar's last button, full screen, opens the focused tile's channel.
            onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast().performClick()
            waitUntil(timeoutMillis = 10_000) { routes.isNotEmpty() }
            val request = (routes.single() as Route.Player).request
            // Comparing one pair makes a failure show both the id and the URL.
            assertEquals(102L to "${world.server.base}/live/u/p/102.ts", request.itemId to request.url)
        }
    }
}
