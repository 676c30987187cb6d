/*
 * Tests how the desktop app starts. The tests cover the route chosen from account, catalogue and
 * profile state, and the login screen with a wrong password and a connection-limit prompt. They
 * also cover the profile PIN asked before profile management and sign-in through a code confirmed
 * on a phone. Most tests render DesktopApp from the splash through the app helper. The pairing
 * test runs its own server, which signs configs and answers both the pairing calls and the
 * provider's account check.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.remote.SignedConfig
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.create
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.network.reply
import com.welvezo.tvplayer.core.network.serve
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.desktop.player.LocalStreamProxy
import com.welvezo.tvplayer.desktop.player.StreamProxy
import com.welvezo.tvplayer.feature.MemPlatform
import com.welvezo.tvplayer.feature.World
import java.io.File
import java.nio.file.Files
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import kotlin.io.encoding.Base64
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.io.TempDir

@OptIn(ExperimentalTestApi::class, DelicateCoilApi::class)
class StartTest {
    @TempDir
    lateinit var dir: File

    init {
        // The language setting lives in the data folder: keep it out of the user's home.
        if (System.getProperty("aroma.dataDir") == null) System.setProperty("aroma.dataDir", Files.createTempDirectory("aroma").toString())
    }

    /**
     * Matches the whole text; millis lets slow steps such as sync wait longer than the 10 s
     * default.
     */
    private fun ComposeUiTest.await(text: String, millis: Long = 10_000) =
        waitUntil(timeoutMillis = millis) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The app as Main.kt shows it, from the splash on. */
    private fun app(container: AppContainer, block: ComposeUiTest.() -> Unit) {
        // DesktopApp sets its own image loader; one left by an earlier screen test in this JVM would refuse it.
        SingletonImageLoader.reset()
        // The proxy is provided to the app and closed after the UI test, even when the test fails.
        val proxy = StreamProxy({ container.httpClient }, { "test" })
        try {
            runComposeUiTest {
                setContent { CompositionLocalProvider(LocalStreamProxy provides proxy) { DesktopApp(container) } }
                block()
            }
        } finally {
            proxy.close()
        }
    }

    @Test
    fun theStartRouteFollowsTheAccountTheCatalogueAndTheProfiles() = World(dir).use { world ->
        val c = world.container
        // The back stack starts with the splash; resolveStartRoute replaces it, and start reads
        // the single route left.
        val stack = mutableStateListOf(Entry(0, Route.Splash))
        // A holder that keeps no state, enough to call resolveStartRoute outside a composition.
        val saved = object : SaveableStateHolder {
            @Composable override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) = content()
            override fun removeState(key: Any) {}
        }
        // A lambda, so it only runs after login: currentAccount()!! needs a signed-in account.
        val start: () -> Route = {
            runBlocking { resolveStartRoute(c, c.accounts.currentAccount()!!, LivePlayer { error("no player") }, stack, saved, mutableStateOf(0)) }
            stack.single().route
        }
        runBlocking { c.accounts.login("u", "p", true) }
        // Signed in but with no catalogue yet, the start goes to sync.
        assertEquals(Route.Sync, start())
        runBlocking { c.catalog.sync() }
        // With the catalogue loaded and one profile, the start goes straight to the main shell.
        assertEquals(Route.Main, start())
        runBlocking { c.profiles.add("Kids", kids = true) }
        // Adding a kids profile sends the start to profile choice.
        assertEquals(Route.Profiles, start())
    }

    @Test
    fun withoutAnAccountTheAppSignsInOnTheLoginScreenAndLoadsTheCatalogue() = World(dir, activeCons = 2).use { world ->
        app(world.container) {
            await("Sign in")
            onNodeWithText("Username").performTextInput("u")
            // A wrong password comes first, to check the error; then the field is cleared and the
            // right one is typed.
            onNodeWithText("Password").performTextInput("wrong")
            onNodeWithText("Sign in").performClick()
            await("Wrong username or password")
            onNodeWithText("Password").performTextClearance()
            onNodeWithText("Password").performTextInput("p")
            onNodeWithText("Sign in").performClick()
            // Two of two connections in use: the prompt comes first.
            await("Connection limit reached")
            // Signs in despite the limit.
            onNodeWithText("Continue anyway").performClick()
            // Sign-in and sync can take longer, so the wait is 20 s.
            await("Welcome, u", 20_000)
            // Sync, then the signed-in shell on Home with the loaded catalogue.
            await("Latest movies", 20_000)
        }
    }

    @Test
    fun manageProfilesAsksTheCurrentProfilesPinThenOpensSettings() = World(dir).use { world ->
        val c = runBlocking {
            // Me becomes the current profile, a kids profile is added, and then Me gets PIN 1234,
            // so managing profiles asks for it.
            world.signIn().container.apply { profiles.prepare("Me"); profiles.add("Kids", kids = true); profiles.setPin(profiles.currentId.value, "1234") }
        }
        app(c) {
            await("Manage profiles", 20_000)
            onNodeWithText("Manage profiles").performClick()
            await("PIN for Me", 5_000)
            "1234".forEach { onNodeWithText("$it").performClick() }
            await("Parental controls")
        }
    }

    @Test
    fun aCodeConfirmedOnThePhoneSignsIn() {
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        var device = ""
        // One server plays both parts: the config service under /v1/app and, for every other path,
        // the provider's account check.
        val server = serve { q ->
            when (requestURI.path) {
                "/v1/app/hello" -> {
                    val now = System.currentTimeMillis() / 1000
                    // servers names this same server by its local port, so the app's provider
                    // calls come back here.
                    val payload = """{"provider":"demo","deviceId":"$device","issuedAt":$now,"validUntil":${now + 3600},"status":"ok",""" +
                        """"branding":{"appName":"A","logoPrimary":"A","logoAccent":"B","accentColor":"#ff0000"},""" +
                        """"support":{"whatsapp":"","telegram":""},"servers":["http://127.0.0.1:${localAddress.port}"]}"""
                    val signature = Signature.getInstance("SHA256withECDSA").run { initSign(keys.private); update(payload.toByteArray()); sign() }
                    reply(Json.encodeToString(SignedConfig.serializer(), SignedConfig(payload, Base64.encode(signature))))
                }
                "/v1/app/pair/start" -> reply("""{"code":"AB12CD","token":"t","expiresIn":300}""")
                "/v1/app/pair/poll" -> reply("""{"username":"u","password":"p"}""")
                else -> reply(if (q["password"] == "p") """{"user_info":{"auth":1,"username":"u","status":"Active"}}""" else """{"user_info":{"auth":0}}""")
            }
        }
        // The public key lets the container verify the configs signed above.
        val branding = Branding("A", "A", "B", "#ffffff", providerCode = "demo", configUrl = server.base, configPublicKey = Base64.encode(keys.public.encoded))
        val db = AromaDatabase.create(File(dir, "aroma.db"))
        val container = AppContainer(MemPlatform(), db, branding, "1.0.4", 5, "linux")
        try {
            // The served config must carry the container's own device id, so the id is read before
            // the app starts.
            device = container.remote!!.deviceId
            app(container) {
                // The code and its QR on the login screen; the phone's answer signs in and sync starts.
                await("AB1-2CD")
                await("Welcome, u")
            }
            // The account sent by the phone is now the current one.
            assertEquals("u", container.accounts.currentAccount()?.username)
        } finally {
            // The container, the server and the database are released even if the test fails.
            container.appScope.cancel()
            server.stop(0)
            db.close()
        }
    }
}
