/*
 * Tests the whole desktop app and its mobile shell against a provider world plus a local config
 * server. That server signs each answer with a key pair made for each test instance. signedIn
 * builds a container that checks configs against that key, fetches the signed config for its own
 * device id, signs in and loads the catalogue before the test body runs. The mutable status and
 * extra fields change what later fetches return. The tests cover home banners, the continue card
 * and inbox alerts, a tab's back arrow, the player's PIN prompt, a blocking status screen and seen
 * messages across a restart.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import com.welvezo.tvplayer.core.data.remote.SignedConfig
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.network.reply
import com.welvezo.tvplayer.core.network.serve
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.desktop.player.LocalStreamProxy
import com.welvezo.tvplayer.desktop.player.StreamProxy
import com.welvezo.tvplayer.feature.World
import com.welvezo.tvplayer.feature.lock
import com.welvezo.tvplayer.feature.player.PlayerViewModel
import com.welvezo.tvplayer.feature.player.ScriptedEngine
import java.io.File
import java.nio.file.Files
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import kotlin.io.encoding.Base64
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.io.TempDir

@OptIn(ExperimentalTestApi::class, DelicateCoilApi::class)
class ShellTest {
    @TempDir
    lateinit var dir: File

    init {
        // The language setting lives in the data folder: keep it out of the user's home.
        if (System.getProperty("aroma.dataDir") == null) System.setProperty("aroma.dataDir", Files.createTempDirectory("aroma").toString())
    }

    /**
     * A P-256 key pair: the private key signs each config, and the public key goes into the
     * branding the container checks configs against.
     */
    private val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    /** What the config server signs: the status and extra payload fields. */
    @Volatile private var status = "ok"
    /**
     * Both fields are written on the test thread and read on the server's handler thread.
     */
    @Volatile private var extra = ""

    /**
     * The provider world, a config server signing [status] and [extra] for this device, and a
     * container over both, signed in with its catalogue loaded.
     */
    private fun signedIn(block: (AppContainer) -> Unit) = World(dir).use { world ->
        var device = ""
        // device is filled in after the container exists, because its id is only known then; the
        // handler reads it on each request.
        val config = serve {
            val now = System.currentTimeMillis() / 1000
            // extra is spliced in before the closing brace, so a non-empty value must start with a
            // comma; servers points the app at the world's provider.
            val payload = """{"provider":"prov","deviceId":"$device","issuedAt":$now,"validUntil":${now + 3600},"status":"$status",""" +
                """"branding":{"appName":"A","logoPrimary":"A","logoAccent":"B","accentColor":"#ff0000"},""" +
                """"support":{"whatsapp":"","telegram":""},"servers":["${world.server.base}"]$extra}"""
            // The signature covers the payload bytes exactly as sent, so the container can verify
            // them against the public key.
            val signature = Signature.getInstance("SHA256withECDSA").run { initSign(keys.private); update(payload.toByteArray()); sign() }
            reply(Json.encodeToString(SignedConfig.serializer(), SignedConfig(payload, Base64.encode(signature))))
        }
        // providerCode matches the payload's provider, and configUrl leads the container to this
        // server.
        val branding = world.branding.copy(providerCode = "prov", configUrl = config.base, configPublicKey = Base64.encode(keys.public.encoded))
        val c = AppContainer(world.platform, world.db, branding, "1.0.4", 5, "linux")
        try {
            // Must be set before refreshRemote, or the served config would carry an empty device
            // id.
            device = c.remote!!.deviceId
            runBlocking {
                c.refreshRemote()
                c.accounts.login("u", "p", true)
                // check fails the test at once if the catalogue did not load.
                check(c.catalog.sync())
                c.profiles.prepare("u")
            }
            block(c)
        } finally {
            // Runs even when the block fails, so the container's coroutines and the server both
            // stop.
            c.appScope.cancel()
            config.stop(0)
        }
    }

    /**
     * Matches the whole text, unlike LiveScreensTest's substring match, and waits at most 10 s.
     */
    private fun ComposeUiTest.await(text: String) = waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits until no node shows [text].
     */
    private fun ComposeUiTest.gone(text: String) = waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** The whole app over [c], restarted each time [restart] is called. */
    private fun app(c: AppContainer, block: ComposeUiTest.(restart: () -> Unit) -> Unit) {
        // DesktopApp sets its own image loader; one left by an earlier screen test in this JVM would refuse it.
        SingletonImageLoader.reset()
        // The proxy fetches through the container's HTTP client and is closed once the UI test
        // ends.
        val proxy = StreamProxy({ c.httpClient }, { "test" })
        try {
            runComposeUiTest {
                var start by mutableIntStateOf(0)
                // key(start) drops the whole composition when start changes, so restart runs
                // DesktopApp anew, as a next launch would.
                setContent { key(start) { CompositionLocalProvider(LocalStreamProxy provides proxy) { DesktopApp(c) } } }
                block { start++ }
            }
        } finally {
            proxy.close()
        }
    }

    @Test
    fun aBannerAContinueCardAndAnInboxAlertOpenWhatTheyName() {
        // One banner whose target is movie 1002, for which the test expects a MovieDetails route.
        extra = ""","banners":[{"id":1,"title":"Bravo night","imageUrl":"http://127.0.0.1:1/b.jpg","targetType":"movie","target":"1002"}]"""
        signedIn { c ->
            runBlocking {
                // Half seen, 60 s of 120 s, so the continue card resumes at 60,000 ms.
                c.library.record(ContentType.Movie, 1001, "Alpha, half seen", null, positionMs = 60_000, durationMs = 120_000)
                c.episodeAlerts.update(3001, "Show A", null, listOf(5001))
                // The second update adds episode 5002 to the known 5001, which makes one new
                // episode, the number the alert shows.
                c.episodeAlerts.update(3001, "Show A", null, listOf(5001, 5002))
            }
            val routes = mutableListOf<Route>()
            val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
            runComposeUiTest {
                setContent {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                        MobileShell(c, c.accounts.currentAccount()!!, LivePlayer { error("no preview") }, Tab.Home, {}, { routes += it }, {}, {})
                    }
                }
                await("Bravo night")
                // Play on the banner opens the banner's target.
                onNodeWithText("Play").performClick()
                waitUntil(timeoutMillis = 10_000) { routes.size == 1 }
                assertEquals(Route.MovieDetails(1002), routes[0])

                await("Alpha, half seen")
                onNodeWithText("Alpha, half seen").performClick()
                waitUntil(timeoutMillis = 10_000) { routes.size == 2 }
                // The continue card plays straight away from the saved position.
                val request = (routes[1] as Route.Player).request
                assertEquals(1001L to 60_000L, request.itemId to request.startPositionMs)

                onNodeWithContentDescription("Inbox").performClick()
                await("1 new episode of Show A")
                onNodeWithText("1 new episode of Show A").performClick()
                waitUntil(timeoutMillis = 10_000) { routes.size == 3 }
                assertEquals(Route.SeriesDetails(3001), routes[2])
                // Opening an alert also clears it.
                assertTrue(c.episodeAlerts.alerts.value.isEmpty(), "an opened alert is read")
            }
        }
    }

    @Test
    fun aRailTabsBackArrowGoesHomeAndTheFullScreenPlayerAsksForThePinWhenTheLockReturns() = signedIn { c ->
        val tabs = mutableListOf<Tab>()
        // A player whose view models run a ScriptedEngine, so playing needs no real stream.
        val player = LivePlayer { PlayerViewModel(ScriptedEngine(), { _, _ -> "" }, it, c.catalog, c.library, c.playerSettings, c.parental, c.epg) }
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        runComposeUiTest {
            setContent {
                CompositionLocalProvider(
                    LocalViewModelStoreOwner provides owner,
                    LocalFullscreen provides mutableStateOf(false),
                    LocalMinimized provides mutableStateOf(false),
                ) {
                    MobileShell(c, c.accounts.currentAccount()!!, player, Tab.Guide, { tabs += it }, {}, {}, {})
                }
            }
            await("Sports")
            // The Guide's own back arrow, beside its title (not the rail's items, "Home" and its siblings).
            val rail = hasText("Home") or hasAnySibling(hasText("Home"))
            // The clickable node beside the Guide title that is not part of the rail.
            onNode(hasClickAction() and hasAnySibling(hasText("Guide")) and !rail).performClick()
            // The back arrow asks for Home through the tab callback.
            assertEquals(listOf(Tab.Home), tabs)
            // Locks Sports, then unlocks it with 1234 so that channel 201 can be read and played.
            val sport = runBlocking { c.lock(ContentType.Live, "2"); c.parental.unlock("1234"); c.catalog.catalog.channel(201)!! }
            // play and fullscreen change UI state, so they run on the UI thread.
            runOnUiThread { player.play(sport) { PlaybackLauncher(c) {}.channelRequest(sport) }; player.fullscreen = true }
            // Relocking while the Sports channel plays full screen makes the player ask for the
            // PIN.
            c.parental.relock()
            await("Enter parent PIN")
            // Stops playback before the composition ends.
            runOnUiThread { player.stop() }
        }
    }

    @Test
    fun aBlockingStatusShowsTheStatusScreenUntilAnOkConfigLiftsIt() = signedIn { c ->
        status = "device_limit"
        app(c) {
            await("Too many devices")
            // The next fetch, made when Try again is clicked, returns ok.
            status = "ok"
            onNodeWithText("Try again").performClick()
            gone("Too many devices")
            // With the block lifted, the shell opens on Home.
            await("Home")
        }
    }

    @Test
    fun aMessageMarkedSeenIsNotShownAgain() {
        // Two messages, ids 1 and 2, that repeat always and show one after the other.
        extra = ""","messages":[{"id":1,"title":"Price change","body":"b","imageUrl":"","actionUrl":"","repeat":"always"},""" +
            """{"id":2,"title":"New channels","body":"b","imageUrl":"","actionUrl":"","repeat":"always"}]"""
        signedIn { c ->
            app(c) { restart ->
                await("Price change")
                onNodeWithText("Close").performClick()
                await("New channels")
                // Marks message 2 as seen, while message 1 was only closed.
                onNodeWithText("Don’t show again").performClick()
                gone("New channels")
                // The inbox badge follows: one unread message left, not two.
                gone("2")
                assertTrue(c.remote!!.isMessageSeen(2))
                assertFalse(c.remote!!.isMessageSeen(1))
                // Next start: the merely closed message comes back, the seen one does not.
                restart()
                await("Price change")
                onNodeWithText("Close").performClick()
                gone("Price change")
                // Lets any further message dialog appear before checking that message 2 stays
                // hidden.
                waitForIdle()
                assertTrue(onAllNodes(hasText("New channels")).fetchSemanticsNodes().isEmpty())
            }
        }
    }
}
