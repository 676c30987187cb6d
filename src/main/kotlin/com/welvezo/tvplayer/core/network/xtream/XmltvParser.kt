package com.welvezo.tvplayer.core.network.xtream

import com.welvezo.tvplayer.core.network.xtream.XmlPullReader.Event
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okio.BufferedSource

/**
 * Streams guide entries out of an XMLTV document without materializing it.
 * Each finished batch is handed to [onBatch] before parsing continues, so
 * memory stays bounded.
 *
 * * A programme is kept only when [keep] accepts its channel id and time range,
 *   so a huge feed never accumulates as one in-memory list.
 * * A document that ends before `</tv>` throws [IOException].
 */
internal object XmltvParser {
    private const val MAX_TITLE = 200
    private const val MAX_DESCRIPTION = 400
    private const val MAX_TEXT = 1000

    /** Named HTML entities commonly found in descriptions. */
    private val HTML_ENTITIES =
        mapOf(
            "nbsp" to " ",
            "hellip" to "…",
            "ndash" to "–",
            "mdash" to "—",
            "lsquo" to "‘",
            "rsquo" to "’",
            "ldquo" to "“",
            "rdquo" to "”",
            "laquo" to "«",
            "raquo" to "»",
            "copy" to "©",
            "reg" to "®",
            "trade" to "™",
            "eacute" to "é",
            "egrave" to "è",
            "agrave" to "à",
            "ccedil" to "ç",
            "uuml" to "ü",
            "ouml" to "ö",
            "auml" to "ä",
        )

    /** Batches are emitted every [batchSize] kept programmes, plus a final smaller one. */
    suspend fun parse(
        input: BufferedSource,
        keep: (channelId: String, start: Long, end: Long) -> Boolean,
        batchSize: Int = 1_000,
        onBatch: suspend (List<XmltvProgramme>) -> Unit,
    ): Int {
        val xml = XmlPullReader(input, HTML_ENTITIES)
        var total = 0
        val batch = ArrayList<XmltvProgramme>(batchSize)
        var sawTvEnd = false
        try {
            var event = xml.next()
            while (event != Event.END_DOCUMENT) {
                // Only the root's closing tag at depth 1 counts, so a nested "tv" element cannot
                // mark the guide complete.
                if (event == Event.END_TAG && xml.depth == 1 && xml.name == "tv") sawTvEnd = true
                if (event == Event.START_TAG && xml.name == "programme") {
                    coroutineContext.ensureActive()
                    val programme = readProgramme(xml)
                    if (programme != null && keep(programme.channelId, programme.start, programme.end)) {
                        batch += programme
                        if (batch.size == batchSize) {
                            // The list is copied because the buffer is cleared and reused after
                            // this call.
                            onBatch(batch.toList())
                            total += batch.size
                            batch.clear()
                        }
                    }
                }
                event = xml.next()
            }
        } catch (error: XmlFormatException) {
            // Broken markup is reported as an I/O failure.
            throw IOException("Broken XMLTV guide", error)
        }
        // If the guide is truncated, earlier batches have already been delivered but the final
        // partial batch is dropped.
        if (!sawTvEnd) throw IOException("XMLTV guide ended early")
        if (batch.isNotEmpty()) {
            onBatch(batch.toList())
            total += batch.size
        }
        return total
    }

    private fun readProgramme(xml: XmlPullReader): XmltvProgramme? {
        val channelId = xml.attribute("channel")?.trim()
        val start = xml.attribute("start")?.let(::parseTime)
        val end = xml.attribute("stop")?.let(::parseTime)
        var title: String? = null
        var description: String? = null
        // First non-blank title and description win.
        val progDepth = xml.depth
        while (true) {
            val event = xml.next()
            if (event == Event.END_DOCUMENT ||
                (event == Event.END_TAG && xml.depth == progDepth)
            ) {
                break
            }
            // Only direct children are read, so deeper title or desc elements are ignored.
            if (event != Event.START_TAG || xml.depth != progDepth + 1) continue
            when (xml.name) {
                "title" -> {
                    // The text is always read, even after a title is set, so the reader moves past
                    // the element's end tag.
                    val value = readText(xml)
                    if (title == null && value.isNotBlank()) title = value
                }
                "desc" -> {
                    val value = readText(xml)
                    if (description == null && value.isNotBlank()) description = value
                }
            }
        }
        // Entries with zero or negative duration are dropped.
        if (channelId.isNullOrEmpty() || start == null || end == null || end <= start) return null
        return XmltvProgramme(
            channelId = channelId,
            start = start,
            end = end,
            title = title?.trim()?.take(MAX_TITLE).orEmpty(),
            description = description?.trim()?.take(MAX_DESCRIPTION),
        )
    }

    private fun readText(xml: XmlPullReader): String {
        val depth = xml.depth
        val text = StringBuilder()
        while (true) {
            val event = xml.next()
            if (event == Event.END_DOCUMENT || (event == Event.END_TAG && xml.depth == depth)) break
            // Text beyond the cap is skipped, but reading continues to the end tag so the reader
            // stays aligned.
            if (event == Event.TEXT && text.length < MAX_TEXT) {
                val part = xml.text
                text.appendRange(part, 0, minOf(part.length, MAX_TEXT - text.length))
            }
        }
        return text.toString()
    }

    /**
     * Parses an XMLTV timestamp — `YYYYMMDDHHmmss` followed by an optional
     * `±HHMM` offset — into timeline epoch seconds, without calendar or time
     * zone objects. Malformed values are a null, so unusable entries cannot
     * enter the timeline; a missing offset counts as UTC.
     */
    fun parseTime(raw: String): Long? {
        val trimmed = raw.trim()
        val stamp = trimmed.takeWhile(Char::isDigit)
        // Only digits reach toInt below, and each field is at most four digits, so it cannot
        // throw.
        if (stamp.length < 12) return null
        val year = stamp.substring(0, 4).toInt()
        val month = stamp.substring(4, 6).toInt()
        val day = stamp.substring(6, 8).toInt()
        val hour = stamp.substring(8, 10).toInt()
        val minute = stamp.substring(10, 12).toInt()
        // Seconds are optional; without them the minute is taken as complete.
        val second = if (stamp.length >= 14) stamp.substring(12, 14).toInt() else 0
        if (month !in 1..12 || day !in 1..31 || hour > 23 || minute > 59 || second > 60) return null

        val zone = trimmed.substring(stamp.length).trim()
        val offsetSeconds =
            if (zone.length >= 5 && (zone[0] == '+' || zone[0] == '-') && zone.substring(1, 5).all(Char::isDigit)) {
                val sign = if (zone[0] == '-') -1 else 1
                sign * (zone.substring(1, 3).toInt() * 3600 + zone.substring(3, 5).toInt() * 60)
            } else {
                0 // Z (UTC) and unrecognized zones are taken at face value
            }
        // daysFromCivil returns Long, so the sum is Long and cannot overflow Int. Example:
        // "20240101120000 +0200" gives 19723 * 86400 + 43200 = 1704110400.
        val datetime = daysFromCivil(year, month, day) * 86_400 + hour * 3_600 + minute * 60 + second
        // Subtracting the offset turns local wall time into UTC; the example above becomes
        // 1704103200.
        return datetime - offsetSeconds
    }

    /** Days since 1970-01-01 for a proleptic Gregorian calendar date. */
    private fun daysFromCivil(year: Int, month: Int, day: Int): Long {
        // Years are counted from March, so a leap day falls at the end of the year.
        val y = if (month <= 2) year - 1 else year
        // Kotlin division truncates toward zero, so negative years are shifted by 399 to get floor
        // division.
        val era = (if (y >= 0) y else y - 399) / 400
        val yearOfEra = y - era * 400
        // With March as month 0, January 1 gives (153 * 10 + 2) / 5 = 306.
        val dayOfYear = (153 * (month + if (month > 2) -3 else 9) + 2) / 5 + day - 1
        val dayOfEra = yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear
        // This constant shifts the result so that 1970-01-01 yields 0.
        return era * 146097L + dayOfEra - 719468L
    }
}
