/*
 * Stand-in for the IPTV provider: an Xtream-Codes-style panel (player_api.php, xmltv.php and the
 * stream paths live/, movie/, series/, timeshift/), serving the accounts, catalogue and programme
 * schedule of provider.json in the data folder. Films and episodes are a media file sent with
 * Range; live and catch-up loop an MPEG-TS clip with its clock carried on, live without end.
 */
package com.welvezo.tvplayer.stubs

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPOutputStream
import kotlin.math.ceil
import kotlin.math.roundToLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Unlike a real panel, list actions ignore category_id and return the whole section,
 * get_simple_data_table (a channel's full guide) is answered 400 as an unknown action, and no
 * stream is ever refused for going past max_connections.
 */
class XtreamStub(private val dataDir: File, private val hosts: Hosts) {
    private val data = readJson(File(dataDir, "provider.json"))
    private val zone: ZoneId = ZoneId.of(data.str("timezone") ?: "UTC")
    private val accounts = data.objects("accounts").associateBy { it.str("username")!! }
    private val live = data.obj("live")!!
    private val vod = data.obj("vod")!!
    private val series = data.obj("series")!!
    private val channels = live.objects("channels").associateBy { it.long("id")!! }
    private val movies = vod.objects("movies").associateBy { it.long("id")!! }
    private val shows = series.objects("shows").associateBy { it.long("id")!! }
    private val episodes = shows.values.flatMap { show ->
        show.objects("seasons").flatMap { season -> season.objects("episodes").map { it to season.long("season")!! } }
    }.associateBy { it.first.long("id")!! }
    private val clipSeconds = data.double("clipSeconds") ?: 6.0
    private val clip = TsClip(File(dataDir, data.str("clip") ?: "media/clip.ts").readBytes(), clipSeconds)
    private val bytesPerSecond = (data.long("streamKbps") ?: 4000) * 125.0
    private val files = ConcurrentHashMap<String, ByteArray>()

    /** Live and catch-up streams open now, per username. */
    private val open = ConcurrentHashMap<String, AtomicInteger>()

    /** "added", "expires in" and the like count from the server's start. */
    private val startedAt = System.currentTimeMillis() / 1000

    fun handle(ex: HttpExchange) {
        val path = ex.segments()
        when (path.firstOrNull()) {
            "player_api.php" -> api(ex)
            "xmltv.php" -> xmltv(ex)
            "live", "movie", "series", "timeshift" -> stream(ex, path)
            "art" -> if (path.size == 3) ex.sendArt(path[1], path[2]) else ex.sendStatus(404)
            else -> ex.sendStatus(404)
        }
    }

    // ---- accounts --------------------------------------------------------------------------

    private fun now() = System.currentTimeMillis() / 1000

    private fun expiresAt(account: JsonObject): Long? =
        account.double("expiresInDays")?.let { startedAt + (it * 86_400).roundToLong() }

    private fun zoneOf(account: JsonObject): ZoneId = account.str("timezone")?.let(ZoneId::of) ?: zone

    /**
     * The account that [user] and [password] open, when it may use the service now; otherwise
     * answers 401 (unknown or wrong password), 403 (not active or expired) or 503 with
     * Retry-After (the data's `retryAfter`), and gives null.
     */
    private fun gate(ex: HttpExchange, user: String?, password: String?): JsonObject? {
        val account = accounts[user]?.takeIf { it.str("password") == password }
        when {
            account == null -> ex.sendStatus(401)
            !account.str("status").equals("Active", true) || (expiresAt(account) ?: Long.MAX_VALUE) < now() ->
                ex.sendStatus(403)
            account.long("retryAfter") != null -> {
                ex.responseHeaders.set("Retry-After", account.long("retryAfter").toString())
                ex.sendStatus(503)
            }
            else -> return account
        }
        return null
    }

    /** An unknown user is refused with 401, a wrong password with `auth: 0`; else the account. */
    private fun login(ex: HttpExchange, user: String, password: String) {
        val account = accounts[user] ?: return ex.sendStatus(401)
        if (account.str("password") != password) {
            return ex.sendJson(200, buildJsonObject { putJsonObject("user_info") { put("auth", 0) } })
        }
        val now = now()
        val time = LocalDateTime.now(zoneOf(account)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        ex.sendJson(200, buildJsonObject {
            putJsonObject("user_info") {
                put("username", user)
                put("password", password)
                put("message", "")
                put("auth", 1)
                put("status", account.str("status") ?: "Active")
                put("exp_date", expiresAt(account)?.toString())
                put("is_trial", if (account.bool("trial") == true) "1" else "0")
                // Only the live and catch-up streams open here are counted, plus the data's
                // figure; films and episodes being played are not, though a panel counts every
                // open stream.
                put("active_cons", ((account.long("activeConnections") ?: 0) + (open[user]?.get() ?: 0)).toString())
                // A fixed 400 days before this server started, not a stored creation date.
                put("created_at", (startedAt - 400 * 86_400).toString())
                put("max_connections", (account.long("maxConnections") ?: 1).toString())
                putJsonArray("allowed_output_formats") { add("m3u8"); add("ts") }
            }
            putJsonObject("server_info") {
                put("url", HOST)
                put("port", hosts.providerPort.toString())
                put("https_port", "")
                put("server_protocol", "http")
                put("rtmp_port", "")
                put("timezone", account.str("timezone") ?: zone.id)
                put("timestamp_now", now)
                put("time_now", time)
            }
        })
    }

    // ---- player_api.php --------------------------------------------------------------------

    private fun api(ex: HttpExchange) {
        val q = ex.query()
        val user = q["username"].orEmpty()
        val password = q["password"].orEmpty()
        val action = q["action"] ?: return login(ex, user, password)
        gate(ex, user, password) ?: return
        // Art is addressed through the host the request came in on.
        val base = "http://" + (ex.requestHeaders.getFirst("Host") ?: "$HOST:${hosts.providerPort}")
        val body: JsonElement? = when (action) {
            "get_live_categories" -> categories(live)
            "get_vod_categories" -> categories(vod)
            "get_series_categories" -> categories(series)
            "get_live_streams" -> JsonArray(channels.values.map { channel(it, base) })
            "get_vod_streams" -> JsonArray(movies.values.mapIndexed { i, m -> movie(m, i + 1, base) })
            "get_series" -> JsonArray(shows.values.mapIndexed { i, s -> show(s, i + 1, base) })
            "get_vod_info" -> movies[q["vod_id"]?.toLongOrNull()]?.let { movieInfo(it, base) }
            "get_series_info" -> shows[q["series_id"]?.toLongOrNull()]?.let { showInfo(it, base) }
            "get_short_epg" -> channels[q["stream_id"]?.toLongOrNull()]?.let { shortEpg(it, q["limit"]?.toIntOrNull() ?: 4) }
            else -> return ex.sendJson(400, buildJsonObject { put("error", "unknown action $action") })
        }
        if (body == null) ex.sendJson(404, buildJsonObject { put("error", "not found") }) else ex.sendJson(200, body)
    }

    private fun art(base: String, name: String?) = name?.let { "$base/art/$it.png" } ?: ""

    private fun added(o: JsonObject) = (startedAt - ((o.double("addedDaysAgo") ?: 0.0) * 86_400).roundToLong()).toString()

    private fun archiveDays(channel: JsonObject) = channel.long("archiveDays") ?: 0

    private fun categories(section: JsonObject) = buildJsonArray {
        section.objects("categories").forEach { c ->
            add(buildJsonObject {
                put("category_id", c.long("id").toString())
                put("category_name", c.str("name"))
                put("parent_id", 0)
            })
        }
    }

    private fun channel(c: JsonObject, base: String) = buildJsonObject {
        put("num", c.long("num"))
        put("name", c.str("name"))
        put("stream_type", "live")
        put("stream_id", c.long("id"))
        put("stream_icon", art(base, c.str("icon")))
        put("epg_channel_id", c.str("epg"))
        put("added", added(c))
        put("category_id", c.long("category").toString())
        put("custom_sid", "")
        put("tv_archive", if (archiveDays(c) > 0) 1 else 0)
        put("direct_source", "")
        put("tv_archive_duration", archiveDays(c))
    }

    private fun movie(m: JsonObject, num: Int, base: String) = buildJsonObject {
        put("num", num)
        put("name", m.str("name"))
        put("stream_type", "movie")
        put("stream_id", m.long("id"))
        put("stream_icon", art(base, m.str("icon")))
        put("rating", m.double("rating")?.toString() ?: "")
        put("rating_5based", (m.double("rating") ?: 0.0) / 2)
        put("added", added(m))
        put("category_id", m.long("category").toString())
        put("container_extension", m.str("ext") ?: "mp4")
        put("custom_sid", "")
        put("direct_source", "")
    }

    private fun movieInfo(m: JsonObject, base: String) = buildJsonObject {
        putJsonObject("info") {
            put("movie_image", art(base, m.str("icon")))
            putJsonArray("backdrop_path") { m.str("backdrop")?.let { add(art(base, it)) } }
            put("tmdb_id", m.long("tmdb")?.toString() ?: "")
            put("youtube_trailer", m.str("trailer") ?: "")
            put("genre", m.str("genre"))
            put("plot", m.str("plot"))
            put("cast", m.str("cast"))
            put("director", m.str("director"))
            put("releasedate", m.str("released"))
            val seconds = (m.long("minutes") ?: 0) * 60
            put("duration_secs", seconds)
            put("duration", "%02d:%02d:00".format(seconds / 3600, seconds / 60 % 60))
            put("rating", m.double("rating")?.toString() ?: "")
        }
        putJsonObject("movie_data") {
            put("stream_id", m.long("id"))
            put("name", m.str("name"))
            put("added", added(m))
            put("category_id", m.long("category").toString())
            put("container_extension", m.str("ext") ?: "mp4")
        }
    }

    /** The newest episode's time, as panels report it. */
    private fun lastModified(s: JsonObject) =
        s.objects("seasons").flatMap { it.objects("episodes") }.maxOfOrNull { added(it).toLong() } ?: startedAt

    private fun show(s: JsonObject, num: Int, base: String) = buildJsonObject {
        put("num", num)
        put("name", s.str("name"))
        put("series_id", s.long("id"))
        put("cover", art(base, s.str("cover")))
        put("plot", s.str("plot"))
        put("cast", s.str("cast"))
        put("director", s.str("director"))
        put("genre", s.str("genre"))
        put("releaseDate", s.str("released"))
        put("last_modified", lastModified(s).toString())
        put("rating", s.double("rating")?.toString() ?: "")
        put("rating_5based", (s.double("rating") ?: 0.0) / 2)
        putJsonArray("backdrop_path") { s.str("backdrop")?.let { add(art(base, it)) } }
        put("category_id", s.long("category").toString())
    }

    private fun showInfo(s: JsonObject, base: String) = buildJsonObject {
        putJsonArray("seasons") {
            s.objects("seasons").forEach { season ->
                add(buildJsonObject {
                    put("season_number", season.long("season"))
                    put("name", "Season ${season.long("season")}")
                    put("episode_count", season.objects("episodes").size)
                    put("cover", art(base, s.str("cover")))
                })
            }
        }
        put("info", JsonObject(show(s, 1, base) + ("tmdb" to JsonPrimitive(s.long("tmdb")?.toString() ?: ""))))
        putJsonObject("episodes") {
            s.objects("seasons").forEach { season ->
                putJsonArray(season.long("season").toString()) {
                    season.objects("episodes").forEach { e ->
                        add(buildJsonObject {
                            put("id", e.long("id").toString())
                            put("episode_num", e.long("episode"))
                            put("title", e.str("title"))
                            put("container_extension", e.str("ext") ?: "mp4")
                            putJsonObject("info") {
                                // Every episode of a show gets the same picture, a still-sized
                                // placeholder in the show cover's colour, where a panel gives each
                                // episode its own image.
                                put("movie_image", art(base, "still/" + (s.str("cover") ?: "poster/555555").substringAfter('/')))
                                put("plot", e.str("plot"))
                                put("duration_secs", (e.long("minutes") ?: 0) * 60)
                                put("releasedate", e.str("airDate"))
                            }
                            put("added", added(e))
                            put("season", season.long("season"))
                        })
                    }
                }
            }
        }
    }

    // ---- programme guide -------------------------------------------------------------------

    private class Programme(val title: String, val desc: String?, val start: Long, val end: Long)

    /**
     * The programmes of [epgId] from [fromDay] to [toDay] (days from today in the server's zone):
     * the data's slots back to back from each midnight, the last one cut at the next midnight.
     */
    private fun programmes(epgId: String, fromDay: Long, toDay: Long): List<Programme> {
        val slots = data.obj("schedule")?.objects(epgId).orEmpty().ifEmpty { return emptyList() }
        val today = LocalDate.now(zone)
        val out = ArrayList<Programme>()
        for (day in fromDay..toDay) {
            var t = today.plusDays(day).atStartOfDay(zone).toEpochSecond()
            val dayEnd = today.plusDays(day + 1).atStartOfDay(zone).toEpochSecond()
            var i = 0
            while (t < dayEnd) {
                val slot = slots[i++ % slots.size]
                val end = minOf(dayEnd, t + (slot.long("minutes") ?: 30).coerceAtLeast(5) * 60)
                out += Programme(slot.str("title").orEmpty(), slot.str("desc"), t, end)
                t = end
            }
        }
        return out
    }

    private fun xmltv(ex: HttpExchange) {
        val q = ex.query()
        gate(ex, q["username"], q["password"]) ?: return
        val back = channels.values.maxOf { archiveDays(it) }.coerceAtLeast(1)
        val stamp = DateTimeFormatter.ofPattern("yyyyMMddHHmmss xx").withZone(zone)
        fun time(epoch: Long) = stamp.format(java.time.Instant.ofEpochSecond(epoch))
        val listed = channels.values.filter { it.str("epg") != null && it.bool("shortEpgOnly") != true }
        val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE tv SYSTEM \"xmltv.dtd\">\n<tv generator-info-name=\"stub\">\n")
        listed.distinctBy { it.str("epg") }.forEach {
            xml.append("  <channel id=\"${esc(it.str("epg")!!)}\"><display-name>${esc(it.str("name")!!)}</display-name></channel>\n")
        }
        listed.mapNotNull { it.str("epg") }.distinct().forEach { id ->
            programmes(id, -back, 3).forEach { p ->
                xml.append("  <programme start=\"${time(p.start)}\" stop=\"${time(p.end)}\" channel=\"${esc(id)}\">")
                    .append("<title>${esc(p.title)}</title>")
                p.desc?.let { xml.append("<desc>${esc(it)}</desc>") }
                xml.append("</programme>\n")
            }
        }
        val bytes = xml.append("</tv>\n").toString().toByteArray()
        // Some panels hand the guide out gzipped without saying so; the data picks which.
        if (data.bool("xmltvGzip") == true) {
            ex.send(200, "application/octet-stream", ByteArrayOutputStream().also { GZIPOutputStream(it).use { z -> z.write(bytes) } }.toByteArray())
        } else {
            ex.send(200, "application/xml; charset=utf-8", bytes)
        }
    }

    /** The programme on now and the next ones, titles and descriptions in base64 as panels send them. */
    private fun shortEpg(channel: JsonObject, limit: Int): JsonObject {
        val id = channel.str("epg")
        val now = now()
        val b64 = Base64.getEncoder()
        val shown = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(zone)
        val list = id?.let { programmes(it, 0, 1) }.orEmpty().filter { it.end > now }.take(limit)
        return buildJsonObject {
            putJsonArray("epg_listings") {
                list.forEachIndexed { i, p ->
                    add(buildJsonObject {
                        put("id", "${channel.long("id")}$i")
                        put("epg_id", id)
                        put("title", b64.encodeToString(p.title.toByteArray()))
                        // Always "en", whatever language the programme is in.
                        put("lang", "en")
                        put("start", shown.format(java.time.Instant.ofEpochSecond(p.start)))
                        put("end", shown.format(java.time.Instant.ofEpochSecond(p.end)))
                        put("description", b64.encodeToString(p.desc.orEmpty().toByteArray()))
                        put("channel_id", id)
                        put("start_timestamp", p.start.toString())
                        put("stop_timestamp", p.end.toString())
                    })
                }
            }
        }
    }

    // ---- streams ---------------------------------------------------------------------------

    /**
     * `live/u/p/{id}.ts` (endless), `live/u/p/{id}.m3u8` (HLS, with segments `live/u/p/{id}/{n}.ts`),
     * `movie/u/p/{id}.{ext}`, `series/u/p/{episodeId}.{ext}`,
     * `timeshift/u/p/{minutes}/{yyyy-MM-dd:HH-mm}/{id}.ts` (start in the account's zone).
     */
    private fun stream(ex: HttpExchange, path: List<String>) {
        if (path.size < 4) return ex.sendStatus(404)
        val account = gate(ex, path[1], path[2]) ?: return
        val rest = path.drop(3)
        val file = rest.last()
        val id = file.substringBefore('.').toLongOrNull()
        val ext = file.substringAfter('.', "")
        val user = path[1]
        when (path[0]) {
            "live" -> when {
                rest.size == 2 && channels.containsKey(rest[0].toLongOrNull()) && id != null ->
                    ex.send(200, "video/mp2t", clip.loop(id))
                rest.size != 1 || !channels.containsKey(id) -> ex.sendStatus(404)
                ext == "m3u8" -> playlist(ex, id!!)
                else -> loop(ex, user, clip.loopAt(now()), null)
            }
            "movie" -> movies[id]?.let { media(ex, it.str("ext") ?: ext) } ?: ex.sendStatus(404)
            "series" -> episodes[id]?.let { media(ex, it.first.str("ext") ?: ext) } ?: ex.sendStatus(404)
            "timeshift" -> {
                val channel = channels[id]
                val minutes = rest.getOrNull(0)?.toLongOrNull()
                val start = runCatching {
                    LocalDateTime.parse(rest[1], DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm")).atZone(zoneOf(account)).toEpochSecond()
                }.getOrNull()
                // Only a past start inside the channel's archive can be replayed.
                if (rest.size != 3 || channel == null || minutes == null || minutes < 1 || start == null ||
                    start >= now() || start < now() - archiveDays(channel) * 86_400
                ) {
                    return ex.sendStatus(404)
                }
                loop(ex, user, clip.loopAt(start), ceil(minutes * 60 / clipSeconds).toLong())
            }
        }
    }

    /** A film or episode: the data folder's `media/clip.{ext}`, else its mp4, with Range. */
    private fun media(ex: HttpExchange, ext: String) {
        // The file is chosen by extension alone, so every film and episode with the same extension
        // plays the same bytes, where a panel sends that title's own file.
        val name = if (File(dataDir, "media/clip.$ext").isFile) ext else "mp4"
        val bytes = files.getOrPut(name) { File(dataDir, "media/clip.$name").readBytes() }
        val type = mapOf("mp4" to "video/mp4", "mkv" to "video/x-matroska", "ts" to "video/mp2t")[name] ?: "application/octet-stream"
        ex.sendRanged(type, bytes)
    }

    /** A live HLS playlist of the last three loops of the clip, moving on with the clock. */
    private fun playlist(ex: HttpExchange, id: Long) {
        val current = clip.loopAt(now())
        val text = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:${ceil(clipSeconds).toInt()}\n")
            .append("#EXT-X-MEDIA-SEQUENCE:${current - 2}\n")
        for (n in current - 2..current) text.append("#EXTINF:%.3f,\n%d/%d.ts\n".format(Locale.ROOT, clipSeconds, id, n))
        ex.sendText(200, "application/vnd.apple.mpegurl", text.toString())
    }

    /** Sends the clip [count] times (without end when null) from loop [first], at the stream's rate. */
    private fun loop(ex: HttpExchange, user: String, first: Long, count: Long?) {
        ex.responseHeaders.set("Content-Type", "video/mp2t")
        ex.sendResponseHeaders(200, 0)
        val counter = open.computeIfAbsent(user) { AtomicInteger() }
        counter.incrementAndGet()
        try {
            val started = System.nanoTime()
            var sent = 0L
            var n = 0L
            while (count == null || n < count) {
                val bytes = clip.loop(first + n++)
                ex.responseBody.write(bytes)
                sent += bytes.size
                val ahead = sent / bytesPerSecond - (System.nanoTime() - started) / 1e9
                if (ahead > 0) Thread.sleep((ahead * 1000).toLong())
            }
        } catch (e: IOException) {
            // The player hung up.
        } finally {
            counter.decrementAndGet()
        }
    }
}

/**
 * An MPEG-TS clip that plays as loop number n of an endless stream: its PCR, PTS and DTS moved on
 * by n clip lengths and its continuity counters carried on, so the loops join without a break.
 */
class TsClip(private val bytes: ByteArray, seconds: Double) {
    private val ticks = (seconds * 90_000).roundToLong()
    private val millis = (seconds * 1000).roundToLong()

    /** How many packets with a payload each PID has in one loop. */
    private val perPid = IntArray(8192).also { counts ->
        for (p in 0..bytes.size - 188 step 188) if (bytes[p] == SYNC && bytes[p + 3].toInt() and 0x10 != 0) counts[pid(bytes, p)]++
    }

    /** The loop playing at [epochSeconds], so live time follows the clock. */
    fun loopAt(epochSeconds: Long) = epochSeconds * 1000 / millis

    fun loop(n: Long): ByteArray {
        val out = bytes.copyOf()
        val shift = n * ticks
        for (p in 0..out.size - 188 step 188) {
            if (out[p] != SYNC) continue
            val flags = out[p + 3].toInt() and 0xFF
            if (flags and 0x10 != 0) {
                val cc = ((flags and 0x0F) + n % 16 * perPid[pid(out, p)]) % 16
                out[p + 3] = ((flags and 0xF0) or cc.toInt()).toByte()
            }
            var payload = p + 4
            if (flags and 0x20 != 0) {
                val length = out[p + 4].toInt() and 0xFF
                if (length >= 7 && out[p + 5].toInt() and 0x10 != 0) shiftPcr(out, p + 6, shift)
                payload = p + 5 + length
            }
            // A PES header starts in this packet: move its PTS and DTS.
            val unitStart = out[p + 1].toInt() and 0x40 != 0
            if (unitStart && flags and 0x10 != 0 && payload + 19 <= p + 188 &&
                out[payload].toInt() == 0 && out[payload + 1].toInt() == 0 && out[payload + 2].toInt() == 1
            ) {
                val ptsDts = (out[payload + 7].toInt() shr 6) and 3
                if (ptsDts and 2 != 0) shiftPts(out, payload + 9, shift)
                if (ptsDts == 3) shiftPts(out, payload + 14, shift)
            }
        }
        return out
    }

    private companion object {
        const val SYNC = 0x47.toByte()
        const val MASK33 = 0x1FFFFFFFFL

        fun pid(b: ByteArray, p: Int) = ((b[p + 1].toInt() and 0x1F) shl 8) or (b[p + 2].toInt() and 0xFF)

        fun u(b: ByteArray, i: Int) = (b[i].toLong() and 0xFF)

        /** The 33-bit PCR base at [i]; its 6 reserved bits and 9-bit extension stay. */
        fun shiftPcr(b: ByteArray, i: Int, shift: Long) {
            val base = (u(b, i) shl 25) or (u(b, i + 1) shl 17) or (u(b, i + 2) shl 9) or (u(b, i + 3) shl 1) or (u(b, i + 4) shr 7)
            val v = (base + shift) and MASK33
            b[i] = (v shr 25).toByte()
            b[i + 1] = (v shr 17).toByte()
            b[i + 2] = (v shr 9).toByte()
            b[i + 3] = (v shr 1).toByte()
            b[i + 4] = ((u(b, i + 4) and 0x7F) or ((v and 1) shl 7)).toByte()
        }

        /** A 5-byte PTS or DTS at [i], keeping its 4-bit prefix and marker bits. */
        fun shiftPts(b: ByteArray, i: Int, shift: Long) {
            val t = ((u(b, i) shr 1 and 7) shl 30) or (u(b, i + 1) shl 22) or ((u(b, i + 2) shr 1) shl 15) or
                (u(b, i + 3) shl 7) or (u(b, i + 4) shr 1)
            val v = (t + shift) and MASK33
            b[i] = ((u(b, i) and 0xF1) or ((v shr 29) and 0x0E)).toByte()
            b[i + 1] = (v shr 22).toByte()
            b[i + 2] = (((v shr 14) and 0xFE) or 1).toByte()
            b[i + 3] = (v shr 7).toByte()
            b[i + 4] = (((v shl 1) and 0xFE) or 1).toByte()
        }
    }
}
