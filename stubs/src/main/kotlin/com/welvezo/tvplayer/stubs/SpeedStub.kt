/*
 * Stand-in for the public speed-test endpoints the speed test measures against:
 * `GET /__down?bytes=N` sends N bytes, `POST /__up` takes the upload and says how much came.
 */
package com.welvezo.tvplayer.stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun speedTest(ex: HttpExchange) {
    when (ex.requestURI.path) {
        "/__down" -> {
            val bytes = ex.query()["bytes"]?.toLongOrNull()?.coerceIn(0, 200_000_000) ?: return ex.sendStatus(400)
            ex.responseHeaders.set("Content-Type", "application/octet-stream")
            ex.sendResponseHeaders(200, if (bytes == 0L) -1 else bytes)
            val chunk = ByteArray(64 * 1024)
            var left = bytes
            while (left > 0) {
                val n = minOf(left, chunk.size.toLong()).toInt()
                ex.responseBody.write(chunk, 0, n)
                left -= n
            }
        }
        "/__up" -> {
            if (ex.requestMethod != "POST") return ex.sendStatus(405)
            val received = ex.requestBody.use { input ->
                val buffer = ByteArray(64 * 1024)
                var total = 0L
                while (true) total += input.read(buffer).takeIf { it >= 0 } ?: break
                total
            }
            ex.sendJson(200, buildJsonObject { put("bytes", received) })
        }
        else -> ex.sendStatus(404)
    }
}
