/*
 * Starts every stand-in for the outside servers on 127.0.0.1, for running the program on a machine
 * that has none of them. Not part of the program: built into its own folder (stubs-classes).
 *
 *   port      IPTV provider, Xtream-Codes style   (XtreamStub.kt)
 *   port + 1  the maker's config server           (ConfigStub.kt)
 *   port + 2  a SmartRoute relay to the provider  (ConfigStub.kt)
 *   port + 3  TMDb API and images                 (TmdbStub.kt)
 *   port + 4  speed-test endpoints                (SpeedStub.kt)
 *
 * Arguments: the data folder (default `stubs/data`). `-Dstubs.port=N` moves the ports (default 18080).
 */
package com.welvezo.tvplayer.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** Where each stand-in listens; every address is on this machine. */
class Hosts(port: Int) {
    val providerPort = port
    val configPort = port + 1
    val relayPort = port + 2
    val tmdbPort = port + 3
    val speedPort = port + 4
    val provider = "http://$HOST:$providerPort"
    val config = "http://$HOST:$configPort"
    val relay = "http://$HOST:$relayPort"
}

const val HOST = "127.0.0.1"

fun main(args: Array<String>) {
    System.setProperty("java.awt.headless", "true")
    val data = File(args.getOrNull(0) ?: "stubs/data")
    require(data.isDirectory) { "no data folder at ${data.absolutePath}" }
    val hosts = Hosts(Integer.getInteger("stubs.port", 18080))
    serve("provider", hosts.providerPort, XtreamStub(data, hosts)::handle)
    val config = ConfigStub(data, hosts)
    serve("config", hosts.configPort, config::handle)
    serve("relay", hosts.relayPort, config::relay)
    serve("tmdb", hosts.tmdbPort, TmdbStub(data)::handle)
    serve("speed", hosts.speedPort, ::speedTest)
}

/** One server on [port]; a handler that throws answers 500. Each exchange is closed afterwards. */
fun serve(name: String, port: Int, handler: (HttpExchange) -> Unit) {
    HttpServer.create(InetSocketAddress(HOST, port), 64).apply {
        executor = Executors.newCachedThreadPool()
        createContext("/") { ex ->
            log(name, "${ex.requestMethod} ${ex.requestURI}")
            try {
                handler(ex)
            } catch (e: Exception) {
                log(name, "failed: $e")
                runCatching { ex.sendResponseHeaders(500, -1) }
            } finally {
                ex.close()
            }
        }
        start()
    }
    log(name, "listening on http://$HOST:$port")
}

fun log(name: String, message: String) = println("${LocalTime.now().withNano(0)} [$name] $message")

// ---- JSON ----------------------------------------------------------------------------------

fun readJson(file: File): JsonObject = Json.parseToJsonElement(file.readText()) as JsonObject

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull
fun JsonObject.double(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull
fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject
fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
fun JsonObject.strings(key: String): List<String> = (this[key] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.content }

// ---- HTTP ----------------------------------------------------------------------------------

/** The query parameters, decoded; a repeated name keeps its first value. */
fun HttpExchange.query(): Map<String, String> = formFields(requestURI.rawQuery.orEmpty())

/** `a=1&b=2`, from a query or a form body, decoded; a repeated name keeps its first value. */
fun formFields(raw: String): Map<String, String> {
    fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
    val out = LinkedHashMap<String, String>()
    raw.split('&').filter { it.isNotEmpty() }
        .forEach { out.putIfAbsent(decode(it.substringBefore('=')), decode(it.substringAfter('=', ""))) }
    return out
}

/** [s] safe inside HTML or XML text and quoted attributes. */
fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

/** The decoded path segments, without empty ones. */
fun HttpExchange.segments(): List<String> = requestURI.path.split('/').filter { it.isNotEmpty() }

/** The request body as a JSON object, or null when it is not one. */
fun HttpExchange.jsonBody(): JsonObject? =
    runCatching { Json.parseToJsonElement(requestBody.readBytes().decodeToString()) as? JsonObject }.getOrNull()

fun HttpExchange.send(code: Int, type: String, body: ByteArray) {
    responseHeaders.set("Content-Type", type)
    if (body.isEmpty()) {
        sendResponseHeaders(code, -1)
    } else {
        sendResponseHeaders(code, body.size.toLong())
        responseBody.write(body)
    }
}

fun HttpExchange.sendJson(code: Int, body: JsonElement) =
    send(code, "application/json; charset=utf-8", body.toString().toByteArray())

fun HttpExchange.sendText(code: Int, type: String, text: String) = send(code, "$type; charset=utf-8", text.toByteArray())

fun HttpExchange.sendStatus(code: Int) = sendResponseHeaders(code, -1)

/**
 * Sends [bytes] honouring a single `Range: bytes=a-b` (or `a-`, `-n`) request with 206; a range
 * that starts past the end gets 416.
 */
fun HttpExchange.sendRanged(type: String, bytes: ByteArray) {
    val size = bytes.size.toLong()
    responseHeaders.set("Content-Type", type)
    responseHeaders.set("Accept-Ranges", "bytes")
    val range = requestHeaders.getFirst("Range")?.trim()?.removePrefix("bytes=")?.takeIf { ',' !in it }
    if (range == null || '-' !in range) {
        sendResponseHeaders(200, size)
        if (requestMethod != "HEAD") responseBody.write(bytes)
        return
    }
    val (a, b) = range.split('-', limit = 2).map { it.trim().toLongOrNull() }
    val first = if (a == null) (size - (b ?: 0)).coerceAtLeast(0) else a
    val last = if (a == null || b == null) size - 1 else minOf(b, size - 1)
    if (first >= size || first > last) {
        responseHeaders.set("Content-Range", "bytes */$size")
        sendStatus(416)
        return
    }
    responseHeaders.set("Content-Range", "bytes $first-$last/$size")
    sendResponseHeaders(206, last - first + 1)
    if (requestMethod != "HEAD") responseBody.write(bytes, first.toInt(), (last - first + 1).toInt())
}

// ---- Placeholder art -----------------------------------------------------------------------

private val artCache = ConcurrentHashMap<String, ByteArray>()

/**
 * A placeholder picture: a [width] x [height] PNG in one colour ([rgb], six hex digits) with one
 * lighter disc in the middle, so pictures of different things tell apart.
 */
fun art(width: Int, height: Int, rgb: String): ByteArray? {
    if (!Regex("[0-9A-Fa-f]{6}").matches(rgb) || width !in 1..2000 || height !in 1..2000) return null
    return artCache.getOrPut("$width/$height/$rgb") {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            color = Color(rgb.toInt(16))
            fillRect(0, 0, width, height)
            color = Color(255, 255, 255, 70)
            val d = minOf(width, height) / 2
            fillOval((width - d) / 2, (height - d) / 2, d, d)
            dispose()
        }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}

/** Serves `/art/{logo|poster|backdrop|still}/{RRGGBB}.png`. */
fun HttpExchange.sendArt(kind: String, file: String) {
    val (w, h) = when (kind) {
        "logo" -> 256 to 256
        "poster" -> 300 to 450
        "backdrop" -> 1280 to 720
        "still" -> 400 to 225
        else -> 0 to 0
    }
    val png = art(w, h, file.removeSuffix(".png")) ?: return sendStatus(404)
    responseHeaders.set("Cache-Control", "max-age=86400")
    send(200, "image/png", png)
}
