package com.welvezo.tvplayer.core.network.xtream

import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.http.HttpFetcher
import com.welvezo.tvplayer.core.network.http.HttpRequest
import com.welvezo.tvplayer.core.network.http.HttpResponse
import com.welvezo.tvplayer.core.network.http.UrlBuilder
import com.welvezo.tvplayer.core.network.http.gunzip
import com.welvezo.tvplayer.core.network.ioDispatcher
import java.io.IOException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.asTimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.okio.decodeBufferedSourceToSequence
import okio.BufferedSource
import okio.ByteString.Companion.decodeHex

/**
 * Thin client for the Xtream Codes `player_api.php` endpoint.
 *
 * A failed login can come back as an HTTP 401/403, a 200 with `auth` other than 1, or a 200
 * with an empty body; all of them count as a rejection.
 */
class XtreamClient(
    private val httpClient: HttpFetcher,
    private val userAgent: String,
    /// Client for the large catalogue downloads only (streamList / xmltv).
    /// Falls back to [httpClient] when not provided.
    private val bulkHttpClient: HttpFetcher = httpClient,
) {
    /// Verifies credentials. Never throws for a rejected login — returns
    /// [XtreamAuthResponse.Rejected] — but throws for "this isn't an Xtream server at all".
    suspend fun authenticate(serverUrl: String, username: String, password: String): XtreamAuthResponse =
        withContext(ioDispatcher) {
            val credentials = XtreamCredentials(serverUrl, username, password)
            val url = apiUrl(credentials, action = null)
            // 401/403 are checked before isSuccessful so they map to Rejected instead of an HTTP
            // error.
            execute(url).use { response ->
                if (response.code == 401 || response.code == 403) return@withContext XtreamAuthResponse.Rejected
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                parseAuthResponse(readCapped(response.body))
            }
        }

    /**
     * Reads a JSON-array endpoint one element at a time, so memory use stays at the size of a
     * single object however large the catalogue is. [parse] gets each raw `{ }` and returns null
     * for elements it skips. Results go to [onBatch] every [batchSize] items, plus a final partial
     * batch; the return value is the number of items delivered.
     *
     * Refuses to call the server while a Retry-After from an earlier 429/503 is still running.
     */
    suspend fun <T> streamList(
        credentials: XtreamCredentials,
        action: String,
        parse: (JsonObject) -> T?,
        batchSize: Int = 1000,
        onBatch: suspend (List<T>) -> Unit,
    ): Int = withContext(ioDispatcher) {
        checkNotBusy()
        execute(apiUrl(credentials, action), client = bulkHttpClient).use { response ->
            checkResponse(response)
            val source = response.body
            // Some panels prepend a UTF-8 BOM before the JSON.
            if (source.rangeEquals(0, UTF8_BOM)) source.skip(UTF8_BOM.size.toLong())
            // peek leaves the bytes in place for the decoder; an empty or all-blank body yields
            // null and is refused like any non-array.
            if (firstNonBlank(source.peek()) != '[') {
                // The body must be a JSON array.
                throw IOException("$action did not return a list")
            }
            val batch = ArrayList<T>(batchSize)
            var total = 0
            // Reads the response as it arrives.
            try {
                val elements = json.decodeBufferedSourceToSequence(
                    source,
                    JsonElement.serializer(),
                    DecodeSequenceMode.ARRAY_WRAPPED,
                ).iterator()
                while (elements.hasNext()) {
                    val element = elements.next()
                    // Checked per element so a cancelled sync stops partway through a large
                    // download instead of reading to the end.
                    coroutineContext.ensureActive()
                    // Non-object elements and those parse rejects are dropped and never counted in
                    // the total.
                    val item = (element as? JsonObject)?.let(parse) ?: continue
                    batch.add(item)
                    // onBatch gets a copy because batch is cleared and reused right after the call
                    // returns.
                    if (batch.size == batchSize) { onBatch(batch.toList()); total += batch.size; batch.clear() }
                }
            } catch (e: SerializationException) {
                // Decode failures become IOException so callers handle a broken list the same way
                // as a network error.
                throw IOException("Broken list from $action", e)
            } catch (e: IllegalArgumentException) {
                throw IOException("Broken list from $action", e)
            }
            if (batch.isNotEmpty()) { onBatch(batch.toList()); total += batch.size }
            total
        }
    }

    suspend fun categories(credentials: XtreamCredentials, section: XtreamSection): List<XtreamCategory> {
        val result = ArrayList<XtreamCategory>()
        // Unlike the catalogue calls, this collects every batch into one list held in memory.
        streamList(credentials, section.categoriesAction, XtreamCatalogParser::category) { result.addAll(it) }
        return result
    }

    /// Streams the live catalogue to [onBatch].
    suspend fun channels(credentials: XtreamCredentials, onBatch: suspend (List<XtreamChannel>) -> Unit): Int =
        streamList(credentials, XtreamSection.Live.streamsAction, XtreamCatalogParser::channel, onBatch = onBatch)

    /// Streams the full movie catalogue to [onBatch].
    suspend fun movies(credentials: XtreamCredentials, onBatch: suspend (List<XtreamMovie>) -> Unit): Int =
        streamList(credentials, XtreamSection.Movies.streamsAction, XtreamCatalogParser::movie, onBatch = onBatch)

    suspend fun series(credentials: XtreamCredentials, onBatch: suspend (List<XtreamSeries>) -> Unit): Int =
        streamList(credentials, XtreamSection.Series.streamsAction, XtreamCatalogParser::series, onBatch = onBatch)

    // ---- Per-title details ------------------------------------------------------------------
    /// Parsing stays in [XtreamCatalogParser]; the client only performs the request on the
    /// IO dispatcher.
    suspend fun movieInfo(credentials: XtreamCredentials, streamId: Long): XtreamMovieInfo =
        XtreamCatalogParser.movieInfo(streamId, getJson(credentials, "get_vod_info", "vod_id" to streamId.toString()))

    suspend fun seriesInfo(credentials: XtreamCredentials, seriesId: Long): XtreamSeriesInfo =
        XtreamCatalogParser.seriesInfo(seriesId, getJson(credentials, "get_series_info", "series_id" to seriesId.toString()))

    suspend fun shortEpg(credentials: XtreamCredentials, streamId: Long, limit: Int = 4): List<XtreamEpgEntry> =
        XtreamCatalogParser.shortEpg(
            getJson(credentials, "get_short_epg", "stream_id" to streamId.toString(), "limit" to limit.toString()),
        )

    /// Whole-provider XMLTV, possibly gzipped. [keep] decides which programmes are kept.
    /// Sniffs the gzip magic bytes rather than relying on a header.
    suspend fun xmltv(
        credentials: XtreamCredentials,
        keep: (channelId: String, start: Long, end: Long) -> Boolean,
        onBatch: suspend (List<XmltvProgramme>) -> Unit,
    ): Int = withContext(ioDispatcher) {
        checkNotBusy()
        execute(xmltvUrl(credentials), client = bulkHttpClient).use { response ->
            checkResponse(response)
            val source = response.body
            // Byte is signed, so the 0x8b magic byte reads as -117; comparing with plain 0x8b
            // would never match. A body shorter than two bytes counts as not gzipped.
            val gzipped = source.request(2) && source.buffer[0].toInt() == 0x1f && source.buffer[1].toInt() == 0x8b.toByte().toInt()
            val stream = if (gzipped) gunzip(source) else source
            XmltvParser.parse(stream, keep, onBatch = onBatch)
        }
    }

    /// Fetches a small JSON response; a blank body reads as an empty object.
    private suspend fun getJson(credentials: XtreamCredentials, action: String, vararg params: Pair<String, String>): JsonElement =
        withContext(ioDispatcher) {
            // Every request through the shared gate is refused while a Retry-After deadline is
            // still running.
            checkNotBusy()
            val url = apiUrl(credentials, action, *params)
            execute(url).use { response ->
                checkResponse(response)
                val body = readCapped(response.body)
                // Callers then see an object with every field missing instead of a parse error.
                if (body.isBlank()) return@withContext JsonObject(emptyMap())
                runCatching { json.parseToJsonElement(body) }
                    .getOrElse { throw IOException("Not JSON from $action", it) }
            }
        }

    private suspend fun execute(url: String, client: HttpFetcher = httpClient): HttpResponse =
        client.execute(
            HttpRequest(
                url = url,
                headers = mapOf("User-Agent" to userAgent),
            ),
        )

    /**
     * Rounds the remaining wait up to whole seconds, so 1 ms left reports 1 s and 1,001 ms reports
     * 2 s; a busy deadline therefore never reports 0.
     */
    private fun checkNotBusy() {
        val left = busyUntil - currentTimeMillis()
        if (left > 0) throw ServerBusyException((left + 999) / 1_000)
    }

    private fun checkResponse(response: HttpResponse) {
        if (response.code == 429 || response.code == 503) {
            // Retry-After may be seconds or a date; absurd delays are capped.
            val seconds = retryAfterSeconds(response).coerceIn(0, MAX_BUSY_SECONDS)
            // maxOf keeps the later deadline, so a shorter Retry-After never shortens a wait that
            // is already running.
            busyUntil = maxOf(busyUntil, currentTimeMillis() + seconds * 1_000)
            throw ServerBusyException(seconds)
        }
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
    }

    companion object {
        /**
         * The deadline lives in the companion, so one 429/503 blocks every XtreamClient instance
         * in the process, whichever server or account it uses.
         */
        @Volatile private var busyUntil = 0L
        internal fun resetBusy() { busyUntil = 0 }

        private const val DEFAULT_BUSY_SECONDS = 5 * 60L
        private const val MAX_BUSY_SECONDS = 30 * 60L

        private fun retryAfterSeconds(response: HttpResponse): Long {
            val raw = response.header("Retry-After")?.trim() ?: return DEFAULT_BUSY_SECONDS
            raw.toLongOrNull()?.let { return it }
            // A date already in the past gives 0 seconds; an unparseable one falls back to the
            // 5-minute default.
            return parseHttpDate(raw)?.let { ((it - currentTimeMillis()) / 1_000).coerceAtLeast(0) }
                ?: DEFAULT_BUSY_SECONDS
        }

        /// RFC 1123 dates: “Fri, 03 Jul 2026 12:00:00 GMT”.
        internal fun parseHttpDate(raw: String): Long? {
            // Anything up to the first comma (the weekday) is dropped, leaving day, month name,
            // year and time; a trailing zone token is ignored and UTC is assumed.
            val parts = raw.substringAfter(',').trim().split(' ').filter { it.isNotEmpty() }
            if (parts.size < 4) return null
            val day = parts[0].toIntOrNull() ?: return null
            val month = MONTHS.indexOf(parts[1].lowercase().take(3)).takeIf { it >= 0 } ?: return null
            val year = parts[2].toIntOrNull() ?: return null
            // The return inside map leaves parseHttpDate, since map is inline; any non-numeric
            // time field gives null.
            val time = parts[3].split(':').map { it.toIntOrNull() ?: return null }
            if (time.size != 3) return null
            // Impossible dates such as day 31 of February throw in LocalDateTime, which becomes
            // null here.
            return runCatching {
                LocalDateTime(year, month + 1, day, time[0], time[1], time[2]).toInstant(TimeZone.UTC).toEpochMilliseconds()
            }.getOrNull()
        }

        private val MONTHS = listOf("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec")

        private fun firstNonBlank(source: BufferedSource): Char? {
            while (!source.exhausted()) {
                // Bytes are widened one at a time; only ASCII whitespace and '[' matter here, so
                // multi-byte characters need no decoding.
                val c = source.readByte().toInt().toChar()
                if (!c.isWhitespace()) return c
            }
            return null
        }

        private fun readCapped(source: BufferedSource): String {
            // request returns true only when more than MAX_RESPONSE_BYTES are available; otherwise
            // the source is exhausted and the whole body is already in the buffer that readUtf8
            // drains.
            if (source.request(MAX_RESPONSE_BYTES + 1)) throw IOException("Response too large")
            return source.buffer.readUtf8().removePrefix("\uFEFF")
        }

        /// UTF-8 byte order mark, matched with `rangeEquals`.
        private val UTF8_BOM = "efbbbf".decodeHex()
        // Upper bound for a body read fully into memory.
        private const val MAX_RESPONSE_BYTES = 8L * 1024 * 1024

        /**
         * Lenient parsing accepts loosely formatted panel JSON; unknown keys are ignored.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        /** "http://host:8080" / "host:8080" / trailing slash — all collapse to one shape. */
        fun normalizeServerUrl(raw: String): String {
            // Trailing slashes are removed before a scheme check; a bare host gets http.
            val trimmed = raw.trim().trimEnd('/')
            return if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) trimmed else "http://$trimmed"
        }

        /**
         * Builds a player_api.php URL with the credentials, the optional action and [params]
         * as query parameters.
         */
        fun apiUrl(credentials: XtreamCredentials, action: String?, vararg params: Pair<String, String>): String =
            UrlBuilder(normalizeServerUrl(credentials.serverUrl))
                .addPathSegment("player_api.php")
                .addQueryParameter("username", credentials.username)
                .addQueryParameter("password", credentials.password)
                .apply { if (action != null) addQueryParameter("action", action) }
                .apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }
                .build()

        /// The XMLTV guide endpoint.
        internal fun xmltvUrl(credentials: XtreamCredentials): String =
            UrlBuilder(normalizeServerUrl(credentials.serverUrl))
                .addPathSegment("xmltv.php")
                .addQueryParameter("username", credentials.username)
                .addQueryParameter("password", credentials.password)
                .build()

        private fun streamUrl(credentials: XtreamCredentials, kind: String, file: String): String =
            UrlBuilder(normalizeServerUrl(credentials.serverUrl))
                .addPathSegment(kind)
                .addPathSegment(credentials.username)
                .addPathSegment(credentials.password)
                .addPathSegment(file)
                .build()

        fun liveUrl(credentials: XtreamCredentials, streamId: Long, extension: String = "ts"): String =
            streamUrl(credentials, "live", "$streamId.$extension")

        /**
         * A null extension falls back to mp4; live streams instead default to ts.
         */
        fun movieUrl(credentials: XtreamCredentials, streamId: Long, extension: String?): String =
            streamUrl(credentials, "movie", "$streamId.${extension ?: "mp4"}")

        fun episodeUrl(credentials: XtreamCredentials, episodeId: Long, extension: String?): String =
            streamUrl(credentials, "series", "$episodeId.${extension ?: "mp4"}")

        /// `/timeshift/{user}/{pass}/{duration}/{YYYY-MM-DD:HH-mm}/{streamId}.ts`. Duration is MINUTES.
        ///
        /// [serverTimezone] is the panel's own zone (from server_info); the start time is written
        /// in it, falling back to the device's zone when it is missing or unknown.
        fun catchupUrl(
            credentials: XtreamCredentials,
            streamId: Long,
            startEpochSeconds: Long,
            durationMinutes: Int,
            serverTimezone: String?,
        ): String {
            fun twoDigits(n: Int) = n.toString().padStart(2, '0')

            // A missing, blank or unrecognised server zone falls back to the device's zone, so the
            // path can be off by the difference between the two zones.
            val zone = serverTimezone?.trim()?.takeIf { it.isNotEmpty() }?.let(::zoneOf) ?: TimeZone.currentSystemDefault()
            val localStart = Instant.fromEpochSeconds(startEpochSeconds).toLocalDateTime(zone)
            // Seconds are dropped; hour 9, minute 5 becomes ":09-05" after the date, with month
            // and day padded to two digits.
            val start = "${localStart.year}-${twoDigits(localStart.monthNumber)}-${twoDigits(localStart.dayOfMonth)}:" +
                "${twoDigits(localStart.hour)}-${twoDigits(localStart.minute)}"
            return UrlBuilder(normalizeServerUrl(credentials.serverUrl))
                .addPathSegment("timeshift")
                .addPathSegment(credentials.username)
                .addPathSegment(credentials.password)
                .addPathSegment(durationMinutes.coerceAtLeast(1).toString())
                .addPathSegment(start)
                .addPathSegment("$streamId.ts")
                .build()
        }

        private val GMT_OFFSET = Regex("^(?:GMT|UTC)([+-])(\\d{1,2})(?::?(\\d{2}))?$", RegexOption.IGNORE_CASE)

        /// Accepts tz database ids such as "Europe/Berlin" and GMT/UTC offsets such as "GMT+3"
        /// or "UTC-05:30"; null when neither parses.
        private fun zoneOf(id: String): TimeZone? {
            // The sign applies to both parts, so "UTC-05:30" gives -5 h -30 min. Out-of-range
            // offsets such as "GMT+25" give null here without trying TimeZone.of.
            GMT_OFFSET.find(id)?.let { match ->
                val sign = if (match.groupValues[1] == "-") -1 else 1
                val hours = match.groupValues[2].toInt()
                val minutes = match.groupValues[3].toIntOrNull() ?: 0
                return runCatching { UtcOffset(sign * hours, sign * minutes).asTimeZone() }.getOrNull()
            }
            return runCatching { TimeZone.of(id) }.getOrNull()
        }

        internal fun parseAuthResponse(body: String): XtreamAuthResponse {
            // A 200 with an empty body is a rejected login.
            if (body.isBlank()) return XtreamAuthResponse.Rejected

            val root = runCatching { json.parseToJsonElement(body) }
                .getOrElse { throw IOException("Not an Xtream response", it) }
            // Valid JSON without a user_info object counts as a rejected login; only a body that
            // is not JSON throws.
            val userInfo = (root as? JsonObject)?.get("user_info") as? JsonObject
                ?: return XtreamAuthResponse.Rejected

            if (XtreamJson.int(userInfo["auth"]) != 1) return XtreamAuthResponse.Rejected

            // root has to be a JsonObject here, since the line above already returned for anything
            // else.
            val serverInfo = root["server_info"] as? JsonObject
            return XtreamAuthResponse.Authenticated(
                XtreamAccountInfo(
                    username = XtreamJson.str(userInfo["username"]).orEmpty(),
                    status = parseStatus(XtreamJson.str(userInfo["status"])),
                    // exp_date null or not positive means no expiry.
                    expiresAt = XtreamJson.long(userInfo["exp_date"])?.takeIf { it > 0 },
                    // Missing means 1.
                    maxConnections = XtreamJson.int(userInfo["max_connections"]) ?: 1,
                    activeConnections = XtreamJson.int(userInfo["active_cons"]) ?: 0,
                    isTrial = XtreamJson.int(userInfo["is_trial"]) == 1,
                    serverTimezone = XtreamJson.str(serverInfo?.get("timezone")),
                ),
            )
        }

        /**
         * Matching ignores case; missing or unrecognised values map to Unknown.
         */
        private fun parseStatus(raw: String?): AccountStatus =
            when (raw?.lowercase()) {
                "active" -> AccountStatus.Active
                "banned" -> AccountStatus.Banned
                "expired" -> AccountStatus.Expired
                "disabled" -> AccountStatus.Disabled
                else -> AccountStatus.Unknown
            }
    }
}
