/*
 * Provides shared HTTP test helpers and the XtreamClient tests. serve starts a JDK HttpServer on a
 * free localhost port, turns the raw query into a map and closes each exchange after the handler,
 * while reply writes the status, headers and body. A single OkHttp-backed fetcher is reused by the
 * other network and container tests. XtreamTest records every server it starts and, after each
 * test, stops them all and resets the busy state that XtreamClient instances share.
 */
package com.welvezo.tvplayer.core.network

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.welvezo.tvplayer.core.network.http.OkHttpFetcher
import com.welvezo.tvplayer.core.network.xtream.AccountStatus
import com.welvezo.tvplayer.core.network.xtream.LoginResult
import com.welvezo.tvplayer.core.network.xtream.ServerBusyException
import com.welvezo.tvplayer.core.network.xtream.XtreamAuthResponse
import com.welvezo.tvplayer.core.network.xtream.XtreamCategory
import com.welvezo.tvplayer.core.network.xtream.XtreamChannel
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import com.welvezo.tvplayer.core.network.xtream.XtreamCredentials
import com.welvezo.tvplayer.core.network.xtream.XtreamLogin
import com.welvezo.tvplayer.core.network.xtream.XtreamSection
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.GZIPOutputStream
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/** A server on 127.0.0.1 with a free port; [handle] answers every request. */
internal fun serve(handle: HttpExchange.(query: Map<String, String>) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context "/" matches every path, so one handler answers all requests.
        createContext("/") { ex ->
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            // use closes the exchange after the handler returns or throws, which ends the
            // response.
            ex.use { it.handle(query) }
        }
        start()
    }

internal fun HttpExchange.reply(code: Int, body: ByteArray = ByteArray(0), vararg headers: Pair<String, String>) {
    headers.forEach { (k, v) -> responseHeaders.add(k, v) }
    // A length of -1 tells HttpServer that no body follows; any other value fixes the
    // Content-Length to the body size.
    sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
    responseBody.write(body)
}

internal fun HttpExchange.reply(body: String) = reply(200, body.toByteArray())

internal val HttpServer.base get() = "http://127.0.0.1:${address.port}"

internal val fetcher = OkHttpFetcher(OkHttpClient())

class XtreamTest {
    // The login test checks that this exact user agent reaches the server.
    private val client = XtreamClient(fetcher, "AromaTVPlayer/1.0.4")
    private val servers = mutableListOf<HttpServer>()

    private fun server(handle: HttpExchange.(Map<String, String>) -> Unit) = serve(handle).also { servers += it }

    @AfterTest
    fun stop() {
        servers.forEach { it.stop(0) }
        XtreamClient.resetBusy()
    }

    // exp becomes a quoted string or JSON null, and extra is spliced in before max_connections.
    // The timezone GMT+3 is what the catch-up URL later uses.
    private fun account(status: String, exp: Any?, extra: String = "") =
        """{"user_info":{"auth":1,"username":"u","status":"$status","exp_date":${exp?.let { "\"$it\"" }},$extra
            "max_connections":"2","active_cons":"1"},"server_info":{"timezone":"GMT+3"}}"""

    @Test
    fun loginOutcomesAndCatchupInServerZone() = runBlocking {
        // Expiry one day ahead, in epoch seconds.
        val future = System.currentTimeMillis() / 1000 + 86_400
        val agents = mutableListOf<String>()
        val xtream = server { q ->
            agents += requestHeaders.getFirst("User-Agent")
            when (q["username"]) {
                "ok" -> reply(account("Active", future))
                "banned" -> reply(account("Banned", 1000))
                "old" -> reply(account("active", 1000))
                "gone" -> reply(account("Expired", null))
                "nope" -> reply("""{"user_info":{"auth":0}}""")
                else -> reply(401)
            }
        }
        // broken always answers 500, and dead is stopped straight after starting, so connections
        // to its port are refused.
        val broken = server { reply(500) }
        val dead = serve { }.also { it.stop(0) }
        val login = XtreamLogin(client, isOnline = { true })
        // Login must get past the refused and failing servers, and the bare "host:port/" entry
        // must come back normalised to xtream.base.
        val servers = listOf(dead.base, broken.base, "127.0.0.1:${xtream.address.port}/")

        // The padded " ok " still matches the "ok" branch, so the username is trimmed before
        // sending.
        val ok = assertIs<LoginResult.Success>(login.login(servers, " ok ", "p"))
        assertEquals(xtream.base, ok.serverUrl)
        assertEquals(AccountStatus.Active, ok.info.status)
        assertEquals(future, ok.info.expiresAt)
        assertEquals(2 to 1, ok.info.maxConnections to ok.info.activeConnections)
        // At this point only one login has run, and it made exactly one request to the working
        // server.
        assertEquals("AromaTVPlayer/1.0.4", agents.single())
        assertEquals(LoginResult.Banned, login.login(servers, "banned", "p"))
        // An "active" status with an expiry of 1000, long past, is reported as expired with that
        // time.
        assertEquals(LoginResult.Expired(1000), login.login(servers, "old", "p"))
        assertEquals(LoginResult.Expired(null), login.login(servers, "gone", "p"))
        assertEquals(LoginResult.InvalidCredentials, login.login(servers, "nope", "p"))
        // A plain 401 counts as bad credentials, whereas only failing servers (the last call) give
        // ServerUnreachable.
        assertEquals(LoginResult.InvalidCredentials, login.login(servers, "x", "p"))
        assertEquals(LoginResult.ServerUnreachable, login.login(listOf(dead.base, broken.base), "ok", "p"))

        // 2024-01-01 10:00 UTC, written in the zone the server named.
        val creds = XtreamCredentials(ok.serverUrl, "u", "p")
        // 2024-01-01 10:00 UTC in epoch seconds.
        val at = 1_704_103_200L
        // GMT+3 turns 10:00 into 13:00; the duration of 90 is kept.
        assertEquals("${xtream.base}/timeshift/u/p/90/2024-01-01:13-00/7.ts",
            XtreamClient.catchupUrl(creds, 7, at, 90, ok.info.serverTimezone))
        // A duration of 0 is written as 1, and UTC-05:30 turns 10:00 into 04:30.
        assertEquals("${xtream.base}/timeshift/u/p/1/2024-01-01:04-30/7.ts",
            XtreamClient.catchupUrl(creds, 7, at, 0, "UTC-05:30"))
        // Berlin is UTC+1 in January, which gives 11:00.
        assertTrue(XtreamClient.catchupUrl(creds, 7, at, 30, "Europe/Berlin").endsWith("/2024-01-01:11-00/7.ts"))
    }

    @Test
    fun listsAreReadLeniently() = runBlocking {
        // Categories without an id are dropped, and a numeric id with no name takes the id as its
        // name. The stream list starts with a UTF-8 byte order mark, uses numbers written as
        // strings, and mixes in entries with no id, no name or no object at all.
        val s = server { q ->
            when (q["action"]) {
                "get_live_categories" -> reply("""[{"category_id":1},{"category_name":"no id"},{"category_id":"2","category_name":"News"}]""")
                "get_live_streams" -> reply(200, byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()) + """
                    [{"stream_id":"12","num":"3","name":"News","stream_icon":"/rel.png","category_id":5,
                      "epg_channel_id":"news.eg","tv_archive":"1","tv_archive_duration":"2","added":"1700000000"},
                     {"stream_id":13},{"name":"no id"},7,"x"]""".toByteArray())
                else -> reply("""{"user_info":{"auth":1}}""")
            }
        }
        val creds = XtreamCredentials(s.base, "u", "p")
        assertEquals(listOf(XtreamCategory("1", "1"), XtreamCategory("2", "News")), client.categories(creds, XtreamSection.Live))
        val channels = mutableListOf<XtreamChannel>()
        assertEquals(1, client.channels(creds) { channels += it })
        // The numeric strings are parsed, category 5 becomes "5" and the relative icon "/rel.png"
        // comes out as null; the returned count of 1 matches the single channel delivered.
        assertEquals(listOf(XtreamChannel(12, 3, "News", null, "5", "news.eg", 2, 1_700_000_000)), channels)
        // The movie request falls through to the else branch, which answers with an object instead
        // of a list, and that is reported as an IOException.
        assertFailsWith<IOException> { client.movies(creds) { } }
        Unit
    }

    @Test
    fun xmltvParsesOffsetsAndGzipAndNeedsTheClosingTag() = runBlocking {
        val doc = """<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE tv SYSTEM "xmltv.dtd">
            <tv><channel id="a"><display-name>A</display-name></channel>
            <programme start="20240101120000 +0200" stop="20240101130000 +0200" channel="a"><title>Early</title></programme>
            <programme start="202401011300" stop="202401011400" channel="a"><title> </title><title>Later</title><desc>D</desc></programme>
            <programme start="20240101150000 +0000" stop="20240101150000 +0000" channel="a"><title>Empty</title></programme>
            <programme start="20240101130000 -0100" stop="20240101140000 -0100" channel="b"><title>Other</title></programme>
            </tv>"""
        // body is a var so the second half can serve a different payload from the same server.
        var body = gzip(doc)
        val s = server { reply(200, body) }
        val creds = XtreamCredentials(s.base, "u", "p")
        val seen = mutableListOf<Triple<String, Long, Long>>()
        // The guide window: channel a, starting from 12:00 UTC.
        val keep = { id: String, start: Long, end: Long -> seen += Triple(id, start, end); id == "a" && start >= 1_704_110_400 }
        val kept = mutableListOf<String>()
        // +0200 turns the first 12:00 into 10:00 UTC, so it is rejected. The start "202401011300"
        // has no seconds and no offset and is read as 13:00 UTC. Its blank first title gives way
        // to "Later". The zero-length 15:00 programme never reaches the filter, and channel b's
        // 13:00 -0100 becomes 14:00 UTC.
        assertEquals(1, client.xmltv(creds, keep) { batch -> batch.forEach { kept += "${it.title}/${it.description}@${it.start}" } })
        assertEquals(listOf("Later/D@1704114000"), kept)
        assertEquals(listOf(Triple("a", 1_704_103_200L, 1_704_106_800L), Triple("a", 1_704_114_000L, 1_704_117_600L),
            Triple("b", 1_704_117_600L, 1_704_121_200L)), seen)

        // Without the closing tag the parse fails, and no batch has been delivered by then.
        body = doc.substringBefore("</tv>").toByteArray()
        kept.clear()
        assertFailsWith<IOException> { client.xmltv(creds, keep) { batch -> batch.forEach { kept += it.title } } }
        assertEquals(emptyList(), kept)
    }

    @Test
    fun busyAnswerBlocksLaterCallsButNotLogin() = runBlocking {
        // answer is a var so each phase can change the busy reply without starting a new server.
        var answer: HttpExchange.() -> Unit = { reply(429, headers = arrayOf("Retry-After" to "120")) }
        var calls = 0
        // Requests without an action are logins and are always answered; only catalog calls are
        // counted.
        val s = server { q -> if (q["action"] == null) reply(account("Active", null)) else { calls++; answer() } }
        val creds = XtreamCredentials(s.base, "u", "p")

        // Retry-After given in seconds is passed through unchanged.
        assertEquals(120, assertFailsWith<ServerBusyException> { client.movies(creds) { } }.retryAfterSeconds)
        val other = XtreamClient(fetcher, "ua")
        // A different client instance is refused without making a request, with about the same
        // time left, because the busy state is shared; calls stays at 1.
        assertTrue(assertFailsWith<ServerBusyException> { other.channels(creds) { } }.retryAfterSeconds in 119..120)
        assertFailsWith<ServerBusyException> { other.xmltv(creds, { _, _, _ -> true }) { } }
        assertEquals(1, calls)
        // Authentication still goes through while the server is marked busy.
        assertIs<XtreamAuthResponse.Authenticated>(other.authenticate(s.base, "u", "p"))

        XtreamClient.resetBusy()
        // Retry-After given as an HTTP date one minute ahead gives 58 to 60 seconds, depending on
        // how much time has passed.
        val date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(60))
        answer = { reply(503, headers = arrayOf("Retry-After" to date)) }
        assertTrue(assertFailsWith<ServerBusyException> { client.series(creds) { } }.retryAfterSeconds in 58..60)
        XtreamClient.resetBusy()
        answer = { reply(503) }
        // A 503 without Retry-After falls back to 300 seconds.
        assertEquals(300, assertFailsWith<ServerBusyException> { client.series(creds) { } }.retryAfterSeconds)
        // One call in each of the three phases reached the server.
        assertEquals(3, calls)
    }

    private fun gzip(text: String) = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()
}
