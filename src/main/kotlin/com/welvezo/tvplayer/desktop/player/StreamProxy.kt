package com.welvezo.tvplayer.desktop.player

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * A loopback HTTP proxy for the player.
 *
 * Every request the player makes — playlist, variant, segment — is aimed at THIS
 * server instead, which makes the real call via OkHttp and streams the bytes
 * straight through. The last upstream answer for each stream is recorded so
 * callers can look it up with [answerFor].
 */
class StreamProxy(
    private val client: () -> Call.Factory,
    private val userAgent: () -> String
) {
    private val server: HttpServer
    private val secret: String
    private val base: String
    private val host: String

    /** The last answer seen for each root URL. */
    private val answers = ConcurrentHashMap<String, Answer>()

    /**
     * What the server last said for a URL we resolved.
     *
     * [status] is the upstream code, or 0 if the request never got an answer.
     * [retryAfterMs] is the server's own `Retry-After` hint, clamped.
     */
    data class Answer(val status: Int, val retryAfterMs: Long?)

    init {
        // 16 random bytes as 32 hex characters form the path prefix, so only URLs built by local()
        // reach the handler.
        secret = SecureRandom().let { r -> ByteArray(16).also { r.nextBytes(it) }.joinToString("") { "%02x".format(it) } }
        // Port 0 = OS picks a free one.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 64).apply {
            executor = Executors.newCachedThreadPool { r -> Thread(r, "stream-proxy").apply { isDaemon = true } }
            // runCatching swallows anything serve throws, including a rethrown mid-stream read
            // failure, so close() always runs and the exchange is released.
            createContext("/$secret/s") { exchange -> runCatching { serve(exchange) }; exchange.close() }
            start()
        }
        host = "127.0.0.1:${server.address.port}"
        base = "http://$host/$secret/s?u="
    }

    /** A local URL that can be opened in place of [url]. */
    fun local(url: String): String = base + URLEncoder.encode(url, "UTF-8")

    /** The last recorded answer for a resolved URL, or null if never fetched. */
    fun answerFor(url: String): Answer? = answers[url]

    /** Forget everything we know about a stream. */
    fun clear(url: String) {
        answers.remove(url)
        // Drop the child URLs that map to this root as well. The values view is iterated, so the
        // map's own lock is held against the proxy threads' gets and puts.
        synchronized(roots) { roots.values.removeAll { it == url } }
    }

    fun close() = server.stop(0)

    /**
     * Maps each URL rewritten out of a playlist to the root stream it came from,
     * so a failure on a child counts against that stream. Access-ordered and
     * capped at 2000 entries.
     */
    private val roots: MutableMap<String, String> = Collections.synchronizedMap(
        object : LinkedHashMap<String, String>(256, 0.75f, true) {
            // LinkedHashMap has no size cap of its own.
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String>): Boolean = size > 2000
        })

    private fun serve(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("Host") != host || exchange.requestURI.path != "/$secret/s") {
            exchange.sendResponseHeaders(403, -1); return
        }
        // Everything after the first "u=" is taken, so the target must stay the last and only
        // parameter, as local() builds it. An absent query decodes to "" and gets 400.
        val query = exchange.requestURI.rawQuery?.substringAfter("u=", "") ?: ""
        val url = URLDecoder.decode(query, "UTF-8")
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            exchange.sendResponseHeaders(400, -1); return
        }
        val root = rootOf(url)
        val range = exchange.requestHeaders.getFirst("Range")

        val req = Request.Builder().url(url).header("User-Agent", userAgent())
        // Only pass Range through if the client asked for it.
        range?.let { req.header("Range", it) }

        val resp = try { client().newCall(req.build()).execute() }
        catch (e: Exception) {
            answers[root] = Answer(0, null); exchange.sendResponseHeaders(502, -1); return
        }
        resp.use { r ->
            val retryAfter = r.header("Retry-After")?.trim()?.toLongOrNull()?.coerceIn(1, 600)?.times(1000)
            answers[root] = Answer(r.code, retryAfter)
            if (!r.isSuccessful) { exchange.sendResponseHeaders(r.code, -1); return }
            val body = r.body ?: run { exchange.sendResponseHeaders(502, -1); return }
            val type = r.header("Content-Type").orEmpty()
            val finalUrl = r.request.url.toString()

            if (isPlaylist(type, finalUrl)) {
                // The whole playlist is read into memory, then re-encoded as UTF-8 for an exact
                // Content-Length.
                val text = rewritePlaylist(body.string(), finalUrl, root).toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/vnd.apple.mpegurl")
                exchange.sendResponseHeaders(200, text.size.toLong())
                exchange.responseBody.use { it.write(text) }
                return
            }

            if (type.isNotBlank()) exchange.responseHeaders.add("Content-Type", type)
            // Stream straight through.
            val input = body.byteStream()
            var contentLength = body.contentLength()
            var status = r.code

            // Upstream ignored the requested range and sent the whole file: skip
            // to the start here and answer 206 ourselves.
            val skip = rangeStart(range)
            // For "bytes=1000-" on a plain 200 of 5000 bytes, 1000 bytes are dropped,
            // Content-Range is "bytes 1000-4999/5000" and 4000 bytes are sent. rangeStart ignores
            // the end of a range, so "bytes=500-999" streams from 500 to the end. A suffix range
            // like "bytes=-500" gives 0 and is not handled here.
            if (skip > 0L && r.code == 200) {
                // Start at or beyond the end: unsatisfiable.
                if (contentLength in 1..skip) {
                    exchange.responseHeaders.add("Content-Range", "bytes */$contentLength")
                    exchange.sendResponseHeaders(416, -1); return
                }
                if (!skipFully(input, skip)) {
                    answers[root] = Answer(0, null)
                    exchange.sendResponseHeaders(502, -1); return
                }
                status = 206
                if (contentLength > 0) {
                    exchange.responseHeaders.add("Content-Range", "bytes $skip-${contentLength - 1}/$contentLength")
                }
                contentLength = if (contentLength > 0) contentLength - skip else -1L
                exchange.responseHeaders.add("Accept-Ranges", "bytes")
            } else {
                // When nothing was skipped, the upstream's own range headers are forwarded
                // unchanged.
                for (h in listOf("Content-Range", "Accept-Ranges")) {
                    r.header(h)?.let { exchange.responseHeaders.add(h, it) }
                }
            }

            // 0 makes HttpServer stream a body of unknown length.
            exchange.sendResponseHeaders(status, if (contentLength >= 0) contentLength else 0)
            exchange.responseBody.use { out ->
                input.use {
                    val buf = ByteArray(64 * 1024)
                    while (true) {
                        // The failure is recorded before rethrowing, which aborts the response
                        // mid-body.
                        val n = try { input.read(buf) } catch (e: IOException) {
                            // mid-stream failure — counts too
                            answers[root] = Answer(0, null); throw e
                        }
                        if (n < 0) break
                        out.write(buf, 0, n)
                    }
                }
            }
        }
    }

    /** Where `bytes=N-` asks to start, or 0 when there is nothing to skip. */
    private fun rangeStart(range: String?): Long =
        range?.trim()?.removePrefix("bytes=")?.substringBefore('-')?.trim()?.toLongOrNull()?.coerceAtLeast(0) ?: 0L

    /**
     * Read and discard [count] bytes. Returns false if the stream ends first or
     * the read fails.
     */
    private fun skipFully(input: InputStream, count: Long): Boolean {
        val buf = ByteArray(64 * 1024)
        var left = count
        while (left > 0) {
            // want never exceeds 65536, so toInt cannot overflow.
            val want = minOf(buf.size.toLong(), left).toInt()
            val n = try { input.read(buf, 0, want) } catch (e: IOException) { return false }
            if (n < 0) return false
            // A read may return fewer bytes than asked, so the loop counts what actually arrived.
            left -= n
        }
        return true
    }

    /**
     * Children are registered under the stream's root, not their parent, so nested playlists all
     * resolve to the original URL.
     */
    private fun rootOf(url: String): String = roots[url] ?: url

    private fun isPlaylist(type: String, url: String): Boolean =
        type.contains("mpegurl", true) || url.substringBefore('?').endsWith(".m3u8", true)

    /**
     * Resolve every URL in the playlist against the final (post-redirect) URL and
     * rewrite it to point back at the proxy, keeping each one's root so a failure
     * anywhere counts against the right stream.
     */
    private fun rewritePlaylist(text: String, playlistUrl: String, root: String): String {
        // If the final URL does not parse, the playlist passes through unrewritten.
        val baseUrl = playlistUrl.toHttpUrlOrNull()
        fun proxied(uri: String): String = if (baseUrl == null) uri else {
            // A line that cannot be resolved is left as-is and is not proxied.
            baseUrl.resolve(uri.trim())?.toString()
                ?.also { roots[it] = root }
                ?.let(::local) ?: uri
        }
        return text.lineSequence().joinToString("\n") { line ->
            when {
                line.isBlank() -> line
                // Only quoted URI="..." attributes inside tags are rewritten; other tag text stays
                // unchanged.
                line.startsWith("#") -> line.replace(Regex("""URI="([^"]+)"""")) { "URI=\"${proxied(it.groupValues[1])}\"" }
                else -> proxied(line)
            }
        }
    }
}
