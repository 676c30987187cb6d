package com.welvezo.tvplayer.core.network.xtream

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import okio.ByteString.Companion.decodeBase64

/**
 * Tolerant primitives for Xtream payloads, which are notoriously type-unstable:
 * the same field may arrive as a string, a number, `0`/`1`, `true`/`false`, an
 * empty string, or `"null"`. These accessors never throw on a schema variant —
 * garbage degrades to null instead. They operate on [JsonElement], so no caller
 * needs to know the wire type.
 */
object XtreamJson {

    /** A trimmed, non-blank, non-"null" string, or null. Numbers/bools are stringified. */
    fun str(e: JsonElement?): String? {
        val primitive = e as? JsonPrimitive ?: return null
        val raw = primitive.takeIf { it !is JsonNull }?.contentOrNull ?: return null
        val trimmed = raw.trim()
        return trimmed.takeIf { it.isNotEmpty() && it != "null" }
    }

    fun long(e: JsonElement?): Long? {
        val primitive = e as? JsonPrimitive ?: return null
        // Booleans map to 1/0 here, because str() would yield "true"/"false", which the numeric
        // parse below rejects.
        primitive.booleanOrNull?.let { return if (it) 1L else 0L }
        val text = str(primitive) ?: return null
        // Parsing through Double accepts decimal text and truncates it, so "12.0" gives 12 and
        // "3.7" gives 3.
        return text.toDoubleOrNull()?.toLong()
    }

    fun int(e: JsonElement?): Int? = long(e)?.toInt()

    fun float(e: JsonElement?): Float? {
        val primitive = e as? JsonPrimitive ?: return null
        return str(primitive)?.toFloatOrNull()
    }

    fun obj(e: JsonElement?): JsonObject? = e as? JsonObject

    fun array(e: JsonElement?): JsonArray? = e as? JsonArray

    /** The string of the first element when the field is an array, otherwise of the field itself. */
    fun firstStr(e: JsonElement?): String? = when (e) {
        is JsonArray -> str(e.firstOrNull())
        else -> str(e)
    }

    /**
     * Rating on the 0–5 scale. Prefers `rating_5based`; falls back to halving `rating`.
     */
    fun rating5(o: JsonObject): Float? {
        // A zero rating counts as absent, so a 0 in rating_5based falls through to rating.
        float(o["rating_5based"])?.takeIf { it > 0f }?.let { return it }
        // rating is on a 0–10 scale, so "8.4" gives 4.2.
        return float(o["rating"])?.takeIf { it > 0f }?.let { it / 2f }
    }

    /**
     * Decodes [value] as UTF-8 base64 when the result is non-blank and holds no
     * replacement characters and no control characters other than `\n`;
     * otherwise returns [value] unchanged. Null or blank input yields null.
     */
    fun decodeMaybeBase64(value: String?): String? {
        if (value.isNullOrBlank()) return null
        val decoded = value.decodeBase64()?.utf8()
        // utf8() puts U+FFFD where bytes are not valid UTF-8, so plain text that happens to decode
        // as base64 is kept as it was.
        return if (decoded.isNullOrBlank() || decoded.any { it == '\uFFFD' || (it.isISOControl() && it != '\n') }) {
            value
        } else {
            decoded
        }
    }

    /**
     * Only absolute http(s) URLs pass; relative paths and other schemes become null.
     */
    fun imageUrl(e: JsonElement?): String? =
        str(e)?.takeIf { it.startsWith("http://") || it.startsWith("https://") }

    fun firstImageUrl(e: JsonElement?): String? = when (e) {
        is JsonArray -> e.firstNotNullOfOrNull { imageUrl(it) }
        else -> imageUrl(e)
    }
}
