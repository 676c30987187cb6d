package com.welvezo.tvplayer.core.data.remote

import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.http.HttpFetcher
import com.welvezo.tvplayer.core.network.http.HttpRequest
import com.welvezo.tvplayer.core.network.ioDispatcher
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Routes requests either directly or through a relay, picking the faster path
 * by probing both.
 */
class SmartRoute(
    private val probeClient: HttpFetcher,
    private val relays: () -> List<RemoteRelay>,
    private val enabled: () -> Boolean,
    private val clock: () -> Long = { currentTimeMillis() },
) {
    @Volatile
    private var chosen: RemoteRelay? = null
    @Volatile
    private var chosenAt: Long = 0

    /** The relay to use, or null for direct. Falls back to direct after [RETRY_DIRECT_MS]. */
    val activeRelay: RemoteRelay?
        get() {
            val c = chosen ?: return null
            // The chosen relay is kept but ignored once RETRY_DIRECT_MS has passed or routing is
            // disabled.
            if (!enabled() || clock() - chosenAt >= RETRY_DIRECT_MS) return null
            return c.takeIf { isUsable(it) }
        }

    private fun isUsable(relay: RemoteRelay): Boolean {
        // Relay expiry is in seconds and the clock in milliseconds. A relay also stops being
        // usable once it drops out of relays(), matched by id.
        val liveExpiry = relay.expires * 1000L
        return liveExpiry > clock() && relays().any { it.id == relay.id }
    }

    /** Rewrite a URL through the active relay, or return it unchanged for direct. */
    fun rewrite(url: String): String = activeRelay?.let { through(url, it) } ?: url

    /** Like [rewrite], but carries the relay's expiry and token in the path of the routed URL. */
    fun mediaUrl(url: String): String {
        val relay = activeRelay ?: return url
        val through = through(url, relay)
        val origin = Origin.of(relay.url) ?: return through
        val relayPrefix = origin.prefix
        // through returns url unchanged when either origin fails to parse, so the token is added
        // only to URLs that were actually routed.
        if (!through.startsWith(relayPrefix)) return through
        val target = through.substring(relayPrefix.length)
            .let { if (it.startsWith("/")) it else "/$it" }
        return "$relayPrefix/__t/${relay.expires}/${relay.token}$target"
    }

    /** Force direct. */
    fun useDirect() {
        chosen = null
    }

    /**
     * Every usable relay paired with [url] routed through it; empty when
     * routing is disabled.
     */
    fun relayUrls(url: String): List<Pair<RemoteRelay, String>> =
        if (enabled()) relays().filter { isUsable(it) }.map { it to through(url, it) } else emptyList()

    /** Pin [relay] as the active route. */
    fun use(relay: RemoteRelay) {
        chosen = relay
        chosenAt = clock()
    }

    /**
     * Probes direct and each usable relay concurrently, each relay staggered
     * by a random 0–1s delay. A relay wins when it is the fastest one and
     * direct failed or took more than [DIRECT_TOLERANCE] times as long.
     * Rate-limited to once per [PROBE_COOLDOWN_MS].
     */
    suspend fun findBest(
        originalUrl: String,
        skipDirect: Boolean = false,
    ): RemoteRelay? {
        // When the fleet policy turns probing off, the current choice stays in effect.
        if (!FleetPolicy.current.smartRouteProbe) return activeRelay
        val candidates = if (enabled()) relays().filter { isUsable(it) } else emptyList()
        if (candidates.isEmpty()) return null
        val now = clock()
        // The first call always probes because lastProbeAt starts at 0. The stamp is set before
        // probing, so overlapping calls inside the cooldown keep the current choice.
        if (lastProbeAt > 0 && now - lastProbeAt < PROBE_COOLDOWN_MS) return activeRelay
        lastProbeAt = now
        val results = withContext(ioDispatcher) {
            coroutineScope {
                // With skipDirect, directMs is null and any relay that answered wins.
                val direct = if (skipDirect) null else async { probe(originalUrl) }
                val viaRelays = candidates.map { relay ->
                    async {
                        delay(Random.nextLong(PROBE_STAGGER_MS))
                        relay to probe(through(originalUrl, relay))
                    }
                }
                direct?.await() to viaRelays.awaitAll()
            }
        }
        val directMs = results.first
        val best = results.second.filter { it.second != null }.minByOrNull { it.second!! }
        val pick = when {
            best == null -> null
            // Direct wins ties inside the tolerance. If the best relay took 200 ms, direct at 300
            // ms still wins (300 <= 300) and direct at 301 ms loses.
            directMs != null && directMs <= best.second!! * DIRECT_TOLERANCE -> null
            else -> best.first
        }
        // A null pick still overwrites chosen, so a probe that favours direct drops any pinned
        // relay.
        chosen = pick
        chosenAt = clock()
        return pick
    }

    private suspend fun probe(url: String): Long? =
        withTimeoutOrNull(PROBE_TIMEOUT_MS) {
            runCatching {
                // The clock starts after the stagger delay, so the random wait never counts
                // against a relay.
                val started = clock()
                probeClient.execute(HttpRequest(url, extraHeaders = headersFor(url))).use { response ->
                    if (!response.isSuccessful) return@use null
                    // Timing covers fetching up to PROBE_BYTES of body, not just headers, so
                    // throughput counts as well as latency.
                    response.body.request(PROBE_BYTES)
                    clock() - started
                }
            }.getOrNull()
        }

    /** Swap [url]'s origin for [relay]'s own, keeping the rest of [url]. */
    private fun through(url: String, relay: RemoteRelay): String {
        val from = Origin.of(url) ?: return url
        val to = Origin.of(relay.url) ?: return url
        return to.prefix + url.substring(from.end)
    }

    /** Header block — `X-Aroma-Expires` + `X-Aroma-Token` when [url] points at a
     * known relay; empty otherwise. */
    fun headersFor(url: String): Map<String, String> {
        val target = Origin.of(url) ?: return emptyMap()
        val relay = relays().firstOrNull { candidate ->
            val relayOrigin = Origin.of(candidate.url)
            // Matching uses host and port only, so the scheme may differ.
            relayOrigin != null && relayOrigin.host == target.host && relayOrigin.port == target.port
        } ?: return emptyMap()
        return mapOf(
            "X-Aroma-Expires" to relay.expires.toString(),
            "X-Aroma-Token" to relay.token,
        )
    }

    /** Just enough URL structure for relay routing — never a general parser. */
    private class Origin(val scheme: String, val host: String, val port: Int, val end: Int) {
        val prefix: String
            get() = "$scheme://$host${if (port == defaultPort(scheme)) "" else ":$port"}"

        companion object {
            private fun defaultPort(scheme: String) = if (scheme == "https") 443 else 80

            fun of(url: String): Origin? {
                val schemeEnd = url.indexOf("://").takeIf { it > 0 } ?: return null
                val schemeName = url.substring(0, schemeEnd).lowercase(Locale.ROOT)
                if (schemeName != "http" && schemeName != "https") return null
                val authorityStart = schemeEnd + 3
                val authorityEnd = url.indexOfAny(charArrayOf('/', '?', '#'), authorityStart)
                    .let { if (it < 0) url.length else it }
                // Any userinfo before '@' is dropped.
                val authority = url.substring(authorityStart, authorityEnd).substringAfterLast('@')
                // Only a colon after the last ']' is a port separator, so "[::1]" has no port and
                // "[::1]:8080" has port 8080.
                val colon = authority.lastIndexOf(':').takeIf { it > authority.lastIndexOf(']') } ?: -1
                val host = (if (colon >= 0) authority.substring(0, colon) else authority)
                    .lowercase(Locale.ROOT)
                if (host.isEmpty()) return null
                // A non-numeric port makes the whole URL unparseable.
                val port = if (colon >= 0) authority.substring(colon + 1).toIntOrNull() ?: return null
                else defaultPort(schemeName)
                return Origin(schemeName, host, port, authorityEnd)
            }
        }
    }

    @Volatile
    private var lastProbeAt: Long = 0

    private companion object {
        const val RETRY_DIRECT_MS = 30 * 60 * 1000L
        const val PROBE_COOLDOWN_MS = 5 * 60 * 1000L
        const val PROBE_STAGGER_MS = 1000L
        const val PROBE_TIMEOUT_MS = 6_000L
        const val PROBE_BYTES = 64 * 1024L
        const val DIRECT_TOLERANCE = 1.5
    }
}
