/*
 * Stand-in for the maker's config server (branding's configUrl) and for one of its SmartRoute
 * relays. From config.json in the data folder: the signed config (`/v1/app/hello`, ECDSA P-256 /
 * SHA-256 with the data's test key; its public key is in stubs/branding/server/branding.json),
 * activity and speed-test reports written to this log, phone pairing with its `/pair` page, the
 * provider directory, the update file, and the relay, which checks X-Aroma-Expires and
 * X-Aroma-Token and forwards to the provider stand-in.
 */
package com.welvezo.tvplayer.stubs

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class ConfigStub(private val dataDir: File, private val hosts: Hosts) {
    private val data = readJson(File(dataDir, "config.json"))
    private val providers = data.obj("providers")!!
    private val privateKey = KeyFactory.getInstance("EC")
        .generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(data.str("privateKey"))))
    private val relaySecret = data.str("relaySecret")!!.toByteArray()
    private val random = SecureRandom()

    /** Devices that have said hello, per provider, to hold each to its `maxDevices`. */
    private val devices = ConcurrentHashMap<String, MutableSet<String>>()

    private class Pairing(val token: String, val expiresAt: Long, var username: String? = null, var password: String? = null)

    private val pairings = ConcurrentHashMap<String, Pairing>()

    fun handle(ex: HttpExchange) {
        val path = ex.segments()
        when {
            ex.requestMethod == "POST" && path == listOf("v1", "app", "hello") -> hello(ex)
            ex.requestMethod == "POST" && path == listOf("v1", "app", "activity") -> report(ex, "activity")
            ex.requestMethod == "POST" && path == listOf("v1", "app", "speedtest") -> report(ex, "speedtest")
            ex.requestMethod == "POST" && path == listOf("v1", "app", "pair", "start") -> pairStart(ex)
            ex.requestMethod == "POST" && path == listOf("v1", "app", "pair", "poll") -> pairPoll(ex)
            path.size == 4 && path.take(3) == listOf("v1", "app", "provider") -> provider(ex, path[3])
            path == listOf("pair") -> pairPage(ex)
            path == listOf("help") -> help(ex)
            path.size == 2 && path[0] == "update" -> update(ex, path[1])
            path.size == 3 && path[0] == "art" -> ex.sendArt(path[1], path[2])
            else -> ex.sendStatus(404)
        }
    }

    private fun now() = System.currentTimeMillis() / 1000

    /** Turns `{provider}`, `{relay}` and `{config}` into the stand-ins' addresses. */
    private fun place(s: String) =
        s.replace("{provider}", hosts.provider).replace("{relay}", hosts.relay).replace("{config}", hosts.config)

    // ---- /v1/app/hello ---------------------------------------------------------------------

    private fun hello(ex: HttpExchange) {
        val body = ex.jsonBody() ?: return ex.sendStatus(400)
        val code = body.str("provider").orEmpty()
        val deviceId = body.str("deviceId")
        if (deviceId.isNullOrBlank()) return ex.sendStatus(400)
        val p = providers.obj(code) ?: return ex.sendStatus(404)
        val known = devices.computeIfAbsent(code) { ConcurrentHashMap.newKeySet() }
        val status = when {
            p.bool("active") == false -> "stopped"
            deviceId in p.strings("blockedDevices") -> "device_blocked"
            deviceId !in known && known.size >= (p.long("maxDevices") ?: Long.MAX_VALUE) -> "device_limit"
            else -> p.str("status") ?: "ok"
        }
        if (status != "device_limit") known += deviceId
        log("config", "hello $code device=$deviceId ${body.str("platform")} ${body.str("appVersion")} (${body.long("versionCode")}) model=${body.str("model")} -> $status")
        val payload = config(p, code, deviceId, status).toString()
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(privateKey)
            update(payload.toByteArray())
            sign()
        }
        ex.sendJson(200, buildJsonObject {
            put("payload", payload)
            put("signature", Base64.getEncoder().encodeToString(signature))
        })
    }

    private fun config(p: JsonObject, code: String, deviceId: String, status: String): JsonObject = buildJsonObject {
        val now = now()
        put("provider", code)
        put("deviceId", deviceId)
        put("issuedAt", now)
        put("validUntil", now + (p.long("validHours") ?: 24) * 3600)
        put("status", status)
        put("branding", p.obj("branding")!!)
        put("support", p.obj("support")!!)
        putJsonArray("servers") { p.strings("servers").forEach { add(place(it)) } }
        p.str("tmdbKey")?.let { put("tmdbKey", it) }
        if (status == "maintenance") p.obj("maintenance")?.let { m ->
            putJsonObject("maintenance") {
                put("message", m.str("message"))
                put("until", now + (m.long("minutes") ?: 30) * 60)
            }
        }
        putJsonArray("messages") {
            p.objects("messages").forEach { m ->
                add(buildJsonObject {
                    put("id", m.long("id"))
                    put("title", m.str("title"))
                    put("body", m.str("body"))
                    put("imageUrl", m.str("image")?.let { "${hosts.config}/art/$it.png" } ?: "")
                    put("actionUrl", place(m.str("actionUrl").orEmpty()))
                    put("repeat", m.str("repeat") ?: "once")
                    put("createdAt", now - (m.long("daysAgo") ?: 0) * 86_400)
                })
            }
        }
        putJsonArray("banners") {
            p.objects("banners").forEach { b ->
                add(buildJsonObject {
                    put("id", b.long("id"))
                    put("title", b.str("title"))
                    put("imageUrl", "${hosts.config}/art/${b.str("image")}.png")
                    put("targetType", b.str("targetType"))
                    put("target", place(b.str("target").orEmpty()))
                })
            }
        }
        p.obj("update")?.let { u ->
            val file = File(dataDir, u.str("file")!!)
            val bytes = file.readBytes()
            putJsonObject("update") {
                put("versionCode", u.long("versionCode"))
                put("versionName", u.str("versionName"))
                put("notes", u.str("notes").orEmpty())
                put("mandatory", u.bool("mandatory") ?: false)
                put("url", "${hosts.config}/update/${file.name}")
                put("sha256", MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) })
                put("size", bytes.size)
            }
        }
        putJsonObject("smartRoute") {
            putJsonArray("relays") {
                p.objects("relays").forEach { r ->
                    val expires = now + (r.long("validHours") ?: 12) * 3600
                    add(buildJsonObject {
                        put("id", r.long("id"))
                        put("url", place(r.str("url")!!))
                        put("expires", expires)
                        put("token", token(expires))
                    })
                }
            }
        }
        p.obj("sync")?.let { put("sync", it) }
    }

    // ---- reports ---------------------------------------------------------------------------

    /** Activity heartbeats and speed-test results go to this server's log. */
    private fun report(ex: HttpExchange, kind: String) {
        val body = ex.jsonBody() ?: return ex.sendStatus(400)
        if (providers.obj(body.str("provider").orEmpty()) == null) return ex.sendStatus(404)
        log("config", "$kind $body")
        ex.sendStatus(204)
    }

    // ---- phone pairing ---------------------------------------------------------------------

    private fun pairStart(ex: HttpExchange) {
        val body = ex.jsonBody()
        if (providers.obj(body?.str("provider").orEmpty()) == null || body?.str("deviceId").isNullOrBlank()) return ex.sendStatus(400)
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        pairings.values.removeIf { it.expiresAt < now() }
        var code: String
        do code = (1..6).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("") while (pairings.containsKey(code))
        val seconds = (data.long("pairMinutes") ?: 10) * 60
        val token = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        pairings[code] = Pairing(token, now() + seconds)
        ex.sendJson(200, buildJsonObject {
            put("code", code)
            put("token", token)
            put("expiresIn", seconds)
        })
    }

    /** 200 with the account once the phone sent it (then the code is spent), 204 while waiting, 404/410 gone. */
    private fun pairPoll(ex: HttpExchange) {
        val body = ex.jsonBody() ?: return ex.sendStatus(400)
        val code = body.str("code").orEmpty()
        val pairing = pairings[code]?.takeIf { it.token == body.str("token") } ?: return ex.sendStatus(404)
        if (pairing.expiresAt < now()) {
            pairings.remove(code)
            return ex.sendStatus(410)
        }
        val username = pairing.username ?: return ex.sendStatus(204)
        pairings.remove(code)
        ex.sendJson(200, buildJsonObject {
            put("username", username)
            put("password", pairing.password)
        })
    }

    /** The phone's page: a form for the code, username and password, and its answer. */
    private fun pairPage(ex: HttpExchange) {
        if (ex.requestMethod == "POST") {
            val form = formFields(ex.requestBody.readBytes().decodeToString())
            // The code as the TV shows it (ABC-DEF) or as the QR link carries it.
            val code = form["c"].orEmpty().filter { it.isLetterOrDigit() }.uppercase()
            val pairing = pairings[code]?.takeIf { it.expiresAt >= now() }
            val user = form["username"].orEmpty().trim()
            return when {
                pairing == null -> page(ex, 410, "This code has expired. Ask the TV for a new one.")
                user.isEmpty() -> page(ex, 400, form(code, "Enter your username."))
                else -> {
                    pairing.username = user
                    pairing.password = form["password"].orEmpty()
                    log("config", "pair $code filled in for $user")
                    page(ex, 200, "Done. The TV signs in now.")
                }
            }
        }
        page(ex, 200, form(ex.query()["c"].orEmpty(), ""))
    }

    private fun form(code: String, note: String) =
        """<p>$note</p><form method="post" action="/pair">
<label>Code <input name="c" value="${esc(code)}" maxlength="7"></label><br>
<label>Username <input name="username" autocomplete="username"></label><br>
<label>Password <input name="password" type="password" autocomplete="current-password"></label><br>
<button type="submit">Sign in on the TV</button></form>"""

    private fun page(ex: HttpExchange, code: Int, body: String) = ex.sendText(
        code, "text/html",
        """<!doctype html><html><head><meta name="viewport" content="width=device-width"><title>Sign in on the TV</title></head>
<body style="font-family:sans-serif;max-width:26em;margin:2em auto"><h2>Sign in on the TV</h2>$body</body></html>""",
    )

    /** Where messages and url banners point: each provider's support contacts. */
    private fun help(ex: HttpExchange) = page(ex, 200, providers.entries.joinToString("") { (code, p) ->
        val s = (p as JsonObject).obj("support")
        "<p><b>${esc(code)}</b>: WhatsApp ${esc(s?.str("whatsapp").orEmpty())}, Telegram ${esc(s?.str("telegram").orEmpty())}</p>"
    })

    // ---- provider directory and update -----------------------------------------------------

    private fun provider(ex: HttpExchange, code: String) {
        if (!Regex("[a-z0-9-]{2,40}").matches(code)) return ex.sendStatus(400)
        val p = providers.obj(code) ?: return ex.sendStatus(404)
        val branding = p.obj("branding")!!
        ex.sendJson(200, JsonObject(branding + ("active" to JsonPrimitive(p.bool("active") ?: true))))
    }

    private fun update(ex: HttpExchange, name: String) {
        val file = providers.values.mapNotNull { (it as JsonObject).obj("update")?.str("file") }
            .map { File(dataDir, it) }.firstOrNull { it.name == name } ?: return ex.sendStatus(404)
        ex.sendRanged("application/octet-stream", file.readBytes())
    }

    // ---- SmartRoute relay ------------------------------------------------------------------

    /** The relay token for [expires]: HMAC-SHA256 under the data's relay secret. */
    private fun token(expires: Long): String = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(relaySecret, "HmacSHA256"))
        Base64.getUrlEncoder().withoutPadding().encodeToString(doFinal(expires.toString().toByteArray()))
    }

    /**
     * The relay: a request whose X-Aroma-Expires is still ahead and whose X-Aroma-Token fits it is
     * forwarded to the provider with its path, query, User-Agent and Range, and the answer streamed
     * back; anything else gets 403.
     */
    fun relay(ex: HttpExchange) {
        val expires = ex.requestHeaders.getFirst("X-Aroma-Expires")?.toLongOrNull()
        val token = ex.requestHeaders.getFirst("X-Aroma-Token")
        if (expires == null || expires < now() || token == null ||
            !MessageDigest.isEqual(token.toByteArray(), token(expires).toByteArray())
        ) {
            return ex.sendStatus(403)
        }
        val target = URI(hosts.provider + ex.requestURI.rawPath + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")).toURL()
        val upstream = (target.openConnection() as HttpURLConnection).apply {
            requestMethod = ex.requestMethod
            instanceFollowRedirects = false
            for (h in listOf("User-Agent", "Range")) ex.requestHeaders.getFirst(h)?.let { setRequestProperty(h, it) }
        }
        try {
            val code = upstream.responseCode
            for (h in listOf("Content-Type", "Content-Range", "Accept-Ranges", "Retry-After", "Location")) {
                upstream.getHeaderField(h)?.let { ex.responseHeaders.set(h, it) }
            }
            val body = if (code >= 400) upstream.errorStream else upstream.inputStream
            val length = upstream.contentLengthLong
            if (body == null || length == 0L || ex.requestMethod == "HEAD") {
                ex.sendResponseHeaders(code, -1)
            } else {
                ex.sendResponseHeaders(code, if (length > 0) length else 0)
                body.use { it.copyTo(ex.responseBody, 64 * 1024) }
            }
        } finally {
            // Also when the player hangs up mid-stream, so the provider's side ends too.
            upstream.disconnect()
        }
    }
}
