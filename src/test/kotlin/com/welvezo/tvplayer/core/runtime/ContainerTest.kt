/*
 * Tests the runtime containers on a World fixture that provides a platform, a database, an Xtream
 * server and branding. They cover speed tests that never overlap and are throttled after a
 * full-length run, logout clearing every account store, ProviderHost keeping one container per
 * provider code and cancelling the old one's work on a switch, and update downloads that must
 * match both their size and their SHA-256.
 */
package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.data.remote.ProviderDirectory
import com.welvezo.tvplayer.core.data.remote.RemoteUpdate
import com.welvezo.tvplayer.core.data.remote.SpeedResult
import com.welvezo.tvplayer.core.data.remote.SpeedStage
import com.welvezo.tvplayer.core.data.remote.SpeedTester
import com.welvezo.tvplayer.core.data.schedule.ScheduleKind
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.network.fetcher
import com.welvezo.tvplayer.core.network.reply
import com.welvezo.tvplayer.core.network.serve
import com.welvezo.tvplayer.feature.World
import java.io.File
import java.security.MessageDigest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNotSame
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.jupiter.api.io.TempDir

class ContainerTest {
    @TempDir
    lateinit var dir: File

    @Test
    fun speedTestNeverOverlapsAndRunsAtMostOnceAMinute() = World(dir).use { world ->
        runBlocking {
            // The tester waits on this value before finishing, so the first test stays running
            // until the value is completed.
            val release = CompletableDeferred<Long>()
            val urls = mutableListOf<String?>()
            val tester = object : SpeedTester {
                override suspend fun run(streamUrl: String?, onStage: (SpeedStage, SpeedResult) -> Unit): SpeedResult {
                    urls += streamUrl
                    delay(release.await())
                    return SpeedResult(downloadMbps = 50.0)
                }
            }
            val http = ContainerHttp(fetcher, fetcher, fetcher, fetcher)
            // Logging in and syncing fill the catalog, so a test without a channel has a first
            // live stream to measure.
            val c = SharedContainer(world.platform, world.db, http, { tester }, world.branding, "1.0.4", 5, "linux")
            c.accounts.login("u", "p", false)
            c.catalog.sync()
            val first = async { c.runSpeedTest(null, { _, _ -> }) }
            // Waits until the tester has actually started before trying a second run.
            while (urls.isEmpty()) delay(10)
            assertNull(c.runSpeedTest(7, { _, _ -> }), "a second test while one runs")
            // Completing with 0 makes the tester's delay zero, so the first run finishes at once.
            release.complete(0)
            assertEquals(50.0, first.await()?.downloadMbps)
            // Without a channel the first live one is measured; a quick run leaves no throttle.
            assertEquals("${world.server.base}/live/u/p/101.ts", urls[0])
            // The first run was quick, so a second one may start right away and measures channel
            // 201.
            assertNotNull(c.runSpeedTest(201, { _, _ -> }))
            assertEquals("${world.server.base}/live/u/p/201.ts", urls[1])
        }
        runBlocking {
            // A full-length run (over five seconds) blocks the next for a minute.
            val c = SharedContainer(world.platform, world.db, ContainerHttp(fetcher, fetcher, fetcher, fetcher), {
                object : SpeedTester {
                    override suspend fun run(streamUrl: String?, onStage: (SpeedStage, SpeedResult) -> Unit) =
                        SpeedResult().also { delay(5_100) }
                }
            }, world.branding, "1.0.4", 5, "linux")
            assertNotNull(c.runSpeedTest(null, { _, _ -> }))
            assertNull(c.runSpeedTest(null, { _, _ -> }))
        }
    }

    @Test
    fun logoutClearsTheAccountStores() = World(dir).use { world ->
        runBlocking {
            val c = world.signIn().container
            c.recentSearches.add("news")
            c.schedule.toggle(ScheduledProgramme(ScheduleKind.Reminder, 101, "News One", "Late Show", 10, 20))
            // Two updates for the same series 3001 leave one alert, not two.
            c.episodeAlerts.update(3001, "Show A", null, listOf(5001))
            c.episodeAlerts.update(3001, "Show A", null, listOf(5001, 5002))
            assertEquals(1, c.episodeAlerts.alerts.value.size)
            // Unlocks parental control with an empty PIN, so the test can check that logout locks
            // it again.
            c.parental.unlock("")
            c.logout()
            assertNull(c.accounts.currentAccount())
            assertFalse(c.catalog.hasCatalog())
            assertEquals(0, c.catalog.catalog.channelCount())
            assertTrue(c.recentSearches.items.value.isEmpty())
            assertTrue(c.schedule.items.value.isEmpty())
            assertTrue(c.episodeAlerts.alerts.value.isEmpty())
            assertFalse(c.parental.unlocked.value)
        }
    }

    @Test
    fun providerHostKeepsOneContainerPerCode() = World(dir).use { world ->
        val directory = ProviderDirectory(world.platform, fetcher, "http://127.0.0.1:1")
        val base = world.branding.copy(providerCode = "own")
        val host = ProviderHost(directory, base) { b -> AppContainer(world.platform, world.db, b, "1.0.4", 5, "linux") }
        // Nothing chosen yet: the build's own provider is adopted once it is signed in there.
        host.adoptExisting { true }
        assertEquals("own", host.code.value)
        // Asking twice for the same code returns the same instance.
        val a = host.container("a")
        assertSame(a, host.container("a"))
        // Work launched in a's scope should be cancelled when b replaces a.
        val work = a.appScope.launch { awaitCancellation() }
        val b = host.container("b")
        assertNotSame(a, b)
        assertTrue(work.isCancelled, "the old container's work stops on a switch")
        // The new container takes the chosen code as its provider code but keeps the build's own
        // code "own" as its app provider code.
        assertEquals("b" to "own", b.baseBranding.providerCode to b.baseBranding.appProviderCode)
        host.choose("b")
        assertEquals("b", directory.chosen)
        // change clears both the directory's choice and the host's current code.
        runBlocking { host.change() }
        assertNull(directory.chosen)
        assertNull(host.code.value)
    }

    @Test
    fun updateDownloadChecksSizeAndSha256() = runBlocking {
        // 300,000 bytes following a repeating pattern of period 251, with a hash computed locally
        // as lowercase hex.
        val bytes = ByteArray(300_000) { (it % 251).toByte() }
        val server = serve { reply(200, bytes) }
        try {
            val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
            val update = RemoteUpdate(6, "1.0.5", "", false, "${server.base}/setup.msi", sha, bytes.size.toLong())
            val installer = UpdateInstaller(OkHttpClient(), dir)
            val progress = mutableListOf<Float>()
            // The file is named after the URL's last path segment inside dir, and progress ends at
            // exactly 1.
            val file = installer.download(update) { progress += it }
            assertEquals(File(dir, "setup.msi"), file)
            assertTrue(bytes.contentEquals(file!!.readBytes()))
            assertEquals(1f, progress.last())
            // A wrong hash or a wrong size makes download return null, and the partial file is
            // deleted, as the final check shows.
            assertNull(installer.download(update.copy(sha256 = "0".repeat(64))) {})
            assertNull(installer.download(update.copy(size = 1)) {})
            assertFalse(File(dir, "setup.msi").exists(), "a refused download is not kept")
        } finally {
            server.stop(0)
        }
    }
}
