package com.welvezo.tvplayer.core.data.remote

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.network.ioDispatcher
import kotlinx.coroutines.withContext

/**
 * Shared speed-test logic. The per-platform work (ping, download, upload, one stream
 * read) is abstracted; the verdict classifier and the smart-route decision live here once.
 *
 * Verdicts: NoInternet / WeakInternet / ProviderRefused / ProviderDown / ProviderRoute /
 * ProviderSlow / WeakFor4k / AllGood.
 * The smart-route guarantee: when a stream is given and a relay beats it by a margin,
 * the better relay is switched to automatically (see [SmartRoute.use]).
 */
abstract class SpeedTestBase(
    private val platform: Platform,
    /** The app's smart-routing surface, or null to disable smart-route. */
    private val smartRoute: SmartRoute?,
) : SpeedTester {

    /** Raw stream-read result. [status] is the HTTP code when the server answered with an error, null otherwise. */
    protected class StreamRead(val mbps: Double?, val ttfbMs: Int?, val status: Int?)

    // ── platform primitives ──────────────────────────────────────────────────
    /** Ping and jitter in ms, or null. */
    protected abstract suspend fun ping(): Pair<Int, Int>?

    protected abstract suspend fun download(): Double?

    protected abstract suspend fun upload(): Double?

    /** Read from [url]; return its measured speed, TTFB, and HTTP status. */
    protected abstract suspend fun stream(url: String): StreamRead?

    private fun onWifi(): Boolean? = runCatching { platform.onWifi() }.getOrNull()

    // ── orchestration ────────────────────────────────────────────────────────
    override suspend fun run(streamUrl: String?, onStage: (SpeedStage, SpeedResult) -> Unit): SpeedResult =
        withContext(ioDispatcher) {
            // A failing Wi-Fi query leaves onWifi null instead of aborting the test.
            var r = SpeedResult(wifi = onWifi(), providerTested = streamUrl != null)

            // Each stage is reported before it runs, carrying the results gathered so far.
            onStage(SpeedStage.Ping, r)
            val pings = ping()
            r = r.copy(pingMs = pings?.first, jitterMs = pings?.second)

            onStage(SpeedStage.Download, r)
            r = r.copy(downloadMbps = download())

            onStage(SpeedStage.Upload, r)
            r = r.copy(uploadMbps = upload())

            if (streamUrl != null) {
                onStage(SpeedStage.Provider, r)
                val direct = stream(streamUrl)
                r = r.copy(providerMbps = direct?.mbps, providerTtfbMs = direct?.ttfbMs, providerStatus = direct?.status)

                // Relays are probed unless the direct host answered with an error status.
                val relays = if (direct?.status != null) emptyList() else smartRoute?.relayUrls(streamUrl).orEmpty()
                if (relays.isNotEmpty()) {
                    onStage(SpeedStage.Relays, r)
                    // The best relay read, so its mbps can be recorded alongside its id.
                    val best = relays.mapNotNull { (option, url) ->
                        stream(url)?.mbps?.let { option to it }
                    }.maxByOrNull { it.second }
                    if (best != null) {
                        r = r.copy(relayMbps = best.second, relayId = best.first.id)
                        val p = r.providerMbps
                        // A missing direct speed counts as beaten. Otherwise the relay must exceed
                        // 1.5 times the direct speed, e.g. direct 10 Mbps needs a relay above 15
                        // Mbps.
                        if (p == null || best.second > p * RELAY_BETTER) {
                            smartRoute?.use(best.first) // activate the better relay for playback
                            r = r.copy(switchedToRelay = true)
                        }
                    }
                }
            }
            // Computed only after every phase, since it reads ping, speeds, relay and switch
            // fields together.
            r = r.copy(verdict = verdict(r, hasStream = streamUrl != null))
            onStage(SpeedStage.Done, r)
            r
        }

    private fun verdict(r: SpeedResult, hasStream: Boolean): SpeedVerdict {
        val relayWorks = r.relayMbps != null
        // The user's server is reachable if it answered direct OR a relay is working.
        val providerGood = r.providerMbps != null || relayWorks
        // At least one phase produced any signal (including an HTTP-status-only read).
        val anySignal = r.pingMs != null || r.downloadMbps != null || r.uploadMbps != null ||
            providerGood || r.providerStatus != null
        // No verdict is assumable for the user's server if the phone has no working internet.
        if (!anySignal) return SpeedVerdict.NoInternet
        val down = r.downloadMbps
        // A weak download wins over every server verdict. A null download skips this check rather
        // than failing it.
        if (down != null && down < SpeedTester.HD_MBPS) return SpeedVerdict.WeakInternet
        // A 4xx on the direct read with no working path means the server refused the connection.
        if (hasStream && !providerGood && r.providerStatus?.let { it in 400..499 } == true) {
            return SpeedVerdict.ProviderRefused
        }
        return when {
            hasStream && !providerGood -> SpeedVerdict.ProviderDown   // server unreachable on every path
            // Checked before ProviderSlow, so a switched route is reported as a routing issue even
            // when the direct read was also slow.
            hasStream && r.switchedToRelay -> SpeedVerdict.ProviderRoute // routing fix needed — NOT a 4K capacity complaint
            hasStream && slow(r.providerMbps, r.providerTtfbMs) -> SpeedVerdict.ProviderSlow
            // E.g. a 20 Mbps download passes the HD check but lands here.
            down != null && down < SpeedTester.UHD_MBPS -> SpeedVerdict.WeakFor4k // HD yes, 4K maybe not
            else -> SpeedVerdict.AllGood
        }
    }

    /**
     * Slow when there is no speed, under 1.0 Mbps, or first byte after 3000 ms, e.g. 5 Mbps with a
     * 3500 ms TTFB is slow.
     */
    private fun slow(mbps: Double?, ttfb: Int?) =
        mbps == null || mbps < STREAM_MIN_MBPS || (ttfb != null && ttfb > SLOW_TTFB_MS)

    protected companion object {
        const val STREAM_MIN_MBPS = 1.0
        const val SLOW_TTFB_MS = 3000
        const val RELAY_BETTER = 1.5
    }
}
