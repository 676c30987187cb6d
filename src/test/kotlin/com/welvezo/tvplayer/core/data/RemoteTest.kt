/*
 * Tests signed remote config, relay routing and the speed test against local HTTP servers. Each
 * signed config is built with a fresh P-256 key pair, and the public half goes to the repository
 * for checking. Measured swaps network reads for fixed numbers, so each speed-test verdict can be
 * reached directly. FleetPolicy.current is global, so the config test resets it when it finishes.
 */
package com.welvezo.tvplayer.core.data

import com.welvezo.tvplayer.core.data.remote.FleetPolicy
import com.welvezo.tvplayer.core.data.remote.RefreshResult
import com.welvezo.tvplayer.core.data.remote.RemoteConfigRepository
import com.welvezo.tvplayer.core.data.remote.RemoteRelay
import com.welvezo.tvplayer.core.data.remote.RemoteSync
import com.welvezo.tvplayer.core.data.remote.SignedConfig
import com.welvezo.tvplayer.core.data.remote.SmartRoute
import com.welvezo.tvplayer.core.data.remote.SpeedTest
import com.welvezo.tvplayer.core.data.remote.SpeedTestBase
import com.welvezo.tvplayer.core.data.remote.SpeedVerdict
import com.welvezo.tvplayer.core.data.remote.SpeedVerdict.*
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.network.fetcher
import com.welvezo.tvplayer.core.network.reply
import com.welvezo.tvplayer.core.network.serve
import com.welvezo.tvplayer.feature.MemPlatform
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import kotlin.io.encoding.Base64
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class RemoteTest {
    private fun keys() = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    /**
     * Relay expiry is in epoch seconds, so now / 1000 + 3600 places it an hour ahead.
     */
    private val now = System.currentTimeMillis()

    @Test
    fun `a signed config is accepted only with a good signature, this provider and device, and a newer issue`() = runBlocking {
        val keys = keys()
        var body = ""
        val server = serve { reply(body) }
        // The fixed clock of 1_000 means every refresh sees the same time.
        val repo = RemoteConfigRepository(MemPlatform(), fetcher, "prov", server.base, Base64.encode(keys.public.encoded), clock = { 1_000 })
        fun signed(issuedAt: Long, provider: String = "prov", device: String = repo.deviceId, key: PrivateKey = keys.private): String {
            val payload = """{"provider":"$provider","deviceId":"$device","issuedAt":$issuedAt,"validUntil":9000,"status":"ok",""" +
                """"branding":{"appName":"A","logoPrimary":"A","logoAccent":"B","accentColor":"#ff0000"},""" +
                """"support":{"whatsapp":"1","telegram":"t"},"sync":{"catalogHours":12}}"""
            // The signature covers the exact payload bytes. The payload travels as a string inside
            // SignedConfig, so the signed bytes are the bytes that are sent.
            val signature = Signature.getInstance("SHA256withECDSA").run { initSign(key); update(payload.toByteArray()); sign() }
            return Json.encodeToString(SignedConfig.serializer(), SignedConfig(payload, Base64.encode(signature)))
        }
        try {
            body = signed(500)
            assertEquals(RefreshResult.Fresh, repo.refresh(5, "1.0.4"))
            // Accepting the config also updates the global FleetPolicy, here to catalogHours 12
            // from the sync block.
            assertEquals(500L to 12, repo.config.value?.issuedAt to FleetPolicy.current.catalogHours)
            // Each refused body differs from a good one in one way only: a foreign key, another
            // provider, another device, or issuedAt 400, which is older than the stored 500. Each
            // yields Cached and leaves 500 in place.
            for (refused in listOf(signed(600, key = keys().private), signed(600, provider = "other"), signed(600, device = "other"), signed(400))) {
                body = refused
                assertEquals(RefreshResult.Cached, repo.refresh(5, "1.0.4"))
                assertEquals(500L, repo.config.value?.issuedAt)
            }
        } finally {
            server.stop(0)
            FleetPolicy.current = RemoteSync()
        }
    }

    @Test
    fun `smart route picks a relay only when direct is much slower`() = runBlocking {
        var directDelay = 1_500L
        var relayDelay = 0L
        val tokens = mutableListOf<String?>()
        // Direct sleeps 1500 ms while the relay answers at once, the case in which the relay is
        // expected to win.
        val direct = serve { Thread.sleep(directDelay); reply("ts") }
        val relayServer = serve { tokens += requestHeaders.getFirst("X-Aroma-Token"); Thread.sleep(relayDelay); reply("ts") }
        val relay = RemoteRelay(7, relayServer.base, expires = now / 1000 + 3600, token = "t")
        val url = "${direct.base}/live/u/p/1.ts"
        try {
            val slowDirect = SmartRoute(fetcher, { listOf(relay) }, { true })
            assertEquals(relay, slowDirect.findBest(url))
            assertEquals("${relayServer.base}/live/u/p/1.ts", slowDirect.rewrite(url))
            // The relay request carries the relay's token in X-Aroma-Token, and exactly one
            // request reaches it.
            assertEquals(listOf<String?>("t"), tokens)
            directDelay = 0
            relayDelay = 300
            // With direct instant and the relay 300 ms slower, no relay is chosen.
            assertNull(SmartRoute(fetcher, { listOf(relay) }, { true }).findBest(url))
        } finally {
            direct.stop(0)
            relayServer.stop(0)
        }
    }

    @Test
    fun `the speed test runs against the configured host and a refusing server reads as refused`() = runBlocking<Unit> {
        // /__down succeeds only for zero bytes and /__up drains the upload. Every other path, the
        // stream URL included, answers 403.
        val server = serve { q ->
            when (requestURI.path) {
                "/__down" -> if (q["bytes"] == "0") reply("") else reply(500)
                "/__up" -> { requestBody.readAllBytes(); reply("") }
                else -> reply(403)
            }
        }
        System.setProperty("aroma.speedTestUrl", server.base)
        try {
            val result = SpeedTest(MemPlatform(), OkHttpClient(), null).run("${server.base}/live/u/p/1.ts") { _, _ -> }
            // The 403 on the stream yields ProviderRefused with status 403 and no download figure,
            // while the ping still gives a result.
            assertEquals(Triple(ProviderRefused, 403, null), Triple(result.verdict, result.providerStatus, result.downloadMbps))
            assertNotNull(result.pingMs)
        } finally {
            server.stop(0)
        }
    }

    /** Fixed measurements; a stream on the relay host reads at [relayMbps]. */
    private class Measured(
        val down: Double?,
        val direct: Pair<Double?, Int>?,
        val relayMbps: Double? = null,
        route: SmartRoute? = null,
    ) : SpeedTestBase(MemPlatform(), route) {
        /**
         * A null down stands for no connection, so ping returns null too; otherwise it returns the
         * fixed pair 20 to 2.
         */
        override suspend fun ping() = down?.let { 20 to 2 }
        override suspend fun download() = down
        override suspend fun upload() = down
        /**
         * URLs on the relay host read at relayMbps with ttfb 100. Other URLs use the direct pair
         * of mbps and ttfb, or null.
         */
        override suspend fun stream(url: String) =
            if (url.startsWith("http://relay.test")) relayMbps?.let { StreamRead(it, 100, 200) }
            else direct?.let { (mbps, ttfb) -> StreamRead(mbps, ttfb, 200) }
    }

    @Test
    fun `speed test verdicts`() = runBlocking {
        val relay = RemoteRelay(3, "http://relay.test", expires = now / 1000 + 3600, token = "t")
        val route = SmartRoute(fetcher, { listOf(relay) }, { true })
        val stream = "http://provider.test/live/u/p/1.ts"
        // Each row is measurements, URL and expected verdict. Null everything gives NoInternet and
        // 5 Mbps down gives WeakInternet. No direct read gives ProviderDown, or ProviderRoute if a
        // relay reads. A ttfb of 3500 gives ProviderSlow, 20 Mbps down gives WeakFor4k, and 50
        // Mbps with ttfb 100 gives AllGood.
        val cases = listOf(
            Triple(Measured(null, null), null, NoInternet),
            Triple(Measured(5.0, 10.0 to 100), stream, WeakInternet),
            Triple(Measured(50.0, null), stream, ProviderDown),
            Triple(Measured(50.0, null, relayMbps = 30.0, route = route), stream, ProviderRoute),
            Triple(Measured(50.0, 10.0 to 3_500), stream, ProviderSlow),
            Triple(Measured(20.0, 10.0 to 100), stream, WeakFor4k),
            Triple(Measured(50.0, 10.0 to 100), stream, AllGood),
        )
        assertEquals(cases.map { it.third }, cases.map { (test, url) -> test.run(url) { _, _ -> }.verdict })
        // Only the ProviderRoute case was given the route, and it leaves the relay active there.
        assertEquals(relay, route.activeRelay)
    }
}
