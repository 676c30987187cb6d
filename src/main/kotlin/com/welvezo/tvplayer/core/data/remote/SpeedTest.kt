package com.welvezo.tvplayer.core.data.remote

import com.welvezo.tvplayer.core.data.platform.Platform
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource

/**
 * Measures link speed against Cloudflare's public speed-test endpoints
 * ([CLOUDFLARE]: `/__down`, `/__up`): latency, download and upload over the shared
 * [OkHttpClient]. [stream] reads a real stream URL through [streamClient], which
 * follows the [SmartRoute] when one is set.
 */
class SpeedTest(
    platform: Platform,
    httpClient: OkHttpClient,
    smartRoute: SmartRoute?,
) : SpeedTestBase(platform, smartRoute) {

    private val client = httpClient.newBuilder()
        .connectTimeout(6, TimeUnit.SECONDS)
        .readTimeout(8, TimeUnit.SECONDS)
        .writeTimeout(8, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()

    // stream() shares the client's pool/timeouts but follows the route, if any
    private val streamClient = smartRoute?.let { client.newBuilder().addInterceptor(it.interceptor()).build() }
        ?: client

    /** Ping median + jitter against Cloudflare's minimal /__down endpoint. */
    override suspend fun ping(): Pair<Int, Int>? {
        val times = mutableListOf<Int>()
        repeat(PINGS) {
            // stop between round trips once cancelled; cancellation must still
            // propagate, since runCatching would swallow it
            coroutineContext.ensureActive()
            runCatching {
                val start = System.nanoTime()
                val ok = cancellable(
                    client.newCall(Request.Builder().url("$CLOUDFLARE/__down?bytes=0").build()),
                ) { it.execute().use { r -> r.isSuccessful } }
                // Non-success responses add no sample.
                if (ok) times += ((System.nanoTime() - start) / 1_000_000).toInt()
            }.onFailure { if (it is CancellationException) throw it }
        }
        // Drops the first successful sample, not necessarily the first round trip; with 8 rounds,
        // at least 4 must succeed to give 3 counted samples.
        val counted = times.drop(1) // drop the handshake-heavy first sample
        if (counted.size < 3) return null
        val sorted = counted.sorted()
        // For an even count this takes the upper middle value, e.g. 6 samples use index 3.
        val median = sorted[counted.size / 2]
        // Consecutive differences in arrival order, not sorted order: samples 20, 24, 22 give
        // differences 4 and 2, so jitter is 3.
        val jitter = counted.zipWithNext { a, b -> abs(a - b) }
            .average().toInt()
        return median to jitter
    }

    override suspend fun download(): Double? = measured {
        // absolute deadline: the timeout around measured only acts at suspension
        // points, while the reads below block
        val start = System.nanoTime()
        val deadline = start + MEASURE_SECONDS * 1_000_000_000L
        val warmupEnd = start + 500_000_000L
        var bytes = 0L
        var measureStart = 0L
        val sink = Buffer()
        // keep transferring until the time budget is spent — on fast links a single fixed-size
        // response finishes too quick to be measured
        while (System.nanoTime() < deadline) {
            val completed = client.newCall(
                Request.Builder().url("$CLOUDFLARE/__down?bytes=$DOWNLOAD_BYTES").build(),
            ).let { call -> cancellable(call) { call -> call.execute().use { response ->
                val source = response.body?.source() ?: return@use false
                if (!response.isSuccessful) return@use false
                while (System.nanoTime() < deadline) {
                    // Each chunk is cleared after reading, so memory stays at one 64 KiB read.
                    val read = source.read(sink, 65536)
                    if (read < 0) break
                    sink.clear()
                    val now = System.nanoTime()
                    if (now < warmupEnd) continue // drop TCP warmup
                    // Set once across all requests, so the time spent setting up later requests
                    // counts against the rate.
                    if (measureStart == 0L) measureStart = now
                    bytes += read
                }
                true
            } } }
            // A non-success response or a missing body ends the loop; bytes counted so far still
            // yield a result.
            if (!completed) break
        }
        val seconds = (System.nanoTime() - measureStart) / 1e9
        // For example, 50,000,000 bytes over 4 s gives 100 Mbit/s.
        if (measureStart == 0L || seconds < 0.3 || bytes == 0L) null else bytes * 8 / seconds / 1e6
    }

    override suspend fun upload(): Double? = measured {
        var sent = 0L
        val body = object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaType()
            override fun contentLength() = UPLOAD_BYTES
            override fun writeTo(sink: BufferedSink) {
                val chunk = ByteArray(65536)
                val start = System.nanoTime()
                // Writing stops at UPLOAD_BYTES or after MEASURE_SECONDS, whichever comes first.
                while (sent < UPLOAD_BYTES && System.nanoTime() - start < MEASURE_SECONDS * 1_000_000_000L) {
                    val n = minOf(chunk.size.toLong(), UPLOAD_BYTES - sent).toInt()
                    sink.write(chunk, 0, n)
                    sent += n
                }
            }
        }
        // Timed from before the call, so connect and TLS time count; unlike download, upload has
        // no warmup window.
        val start = System.nanoTime()
        // a failed post still counts the bytes written so far; only cancellation propagates
        runCatching {
            cancellable(client.newCall(
                Request.Builder().url("$CLOUDFLARE/__up").post(body).build(),
            )) { it.execute().close() }
        }.onFailure { if (it is CancellationException) throw it }
        val seconds = (System.nanoTime() - start) / 1e9
        // Fewer than 256 KiB sent is not treated as a measurement.
        if (sent < 256 * 1024 || seconds <= 0) null else sent * 8 / seconds / 1e6
    }

    /**
     * On timeout the warden cancels the call, which fails the blocked read; the result is then
     * null.
     */
    override suspend fun stream(url: String): StreamRead? = withTimeoutOrNull(10_000) {
        runCatching {
            val start = System.nanoTime()
            cancellable(streamClient.newCall(Request.Builder().url(url).build())) { call ->
                call.execute().use { response ->
                    if (!response.isSuccessful) return@use StreamRead(null, null, response.code)
                    val source = response.body?.source() ?: return@use null
                    // first playable byte decides "does it start" — everything after is measurement
                    if (!source.request(1)) return@use null
                    // Time to first byte, including connect and any redirects.
                    val startMs = ((System.nanoTime() - start) / 1_000_000).toInt()
                    val speed = readFor(source, PROVIDER_SECONDS) ?: return@use null
                    StreamRead(speed, startMs, null)
                }
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    }

    /**
     * read from [source] for [seconds] and size the read — real consumption
     * (starvation counts against it), first half second dropped as warmup
     */
    private fun readFor(source: BufferedSource, seconds: Int): Double? {
        val buffer = Buffer()
        val start = System.nanoTime()
        val warmupEnd = start + 500_000_000L
        val deadline = start + seconds * 1_000_000_000L
        var bytes = 0L
        var measureStart = 0L
        while (System.nanoTime() < deadline) {
            val read = source.read(buffer, 65536)
            if (read < 0) break
            buffer.clear()
            val now = System.nanoTime()
            if (now < warmupEnd) continue // TCP/TLS warmup, handshake included
            if (measureStart == 0L) measureStart = now
            bytes += read
        }
        val elapsed = (System.nanoTime() - measureStart) / 1e9
        // under 0.3 s of counted reading (e.g. the stream ended right after warmup)
        // is not a measurement
        return if (measureStart == 0L || elapsed < 0.3 || bytes == 0L) null else bytes * 8 / elapsed / 1e6
    }

    /**
     * Runs [block] on the call; when the caller cancels (timeout, app navigation),
     * the call — and so the open connection — is torn down immediately.
     */
    private suspend fun <T> cancellable(call: Call, block: (Call) -> T): T = coroutineScope {
        // Started UNDISPATCHED so the warden is already parked in awaitCancellation before block
        // runs; cancelling this scope then cancels the call from outside while block is blocked in
        // I/O.
        val warden = launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            // cancels the call once this scope is cancelled
            try {
                awaitCancellation()
            } catch (e: Throwable) {
                call.cancel()
                throw e
            }
        }
        try {
            block(call)
        } finally {
            // Without this, coroutineScope would wait forever for the warden. The cancel also
            // reaches the catch, so call.cancel() runs even after block has finished normally.
            warden.cancel()
        }
    }

    private suspend fun measured(block: suspend () -> Double?): Double? =
        // failures and timeouts yield null; other cancellation propagates
        withTimeoutOrNull(15_000) { runCatching { block() }.onFailure { if (it is CancellationException) throw it }.getOrNull() }

    companion object {
        private val CLOUDFLARE = System.getProperty("aroma.speedTestUrl") ?: "https://speed.cloudflare.com"
        private const val PINGS = 8
        private const val DOWNLOAD_BYTES = 20_000_000L
        private const val UPLOAD_BYTES = 25_000_000L
        private const val MEASURE_SECONDS = 7

        /** a real stream read for this long; the first half second is warmup */
        private const val PROVIDER_SECONDS = 4
    }
}
