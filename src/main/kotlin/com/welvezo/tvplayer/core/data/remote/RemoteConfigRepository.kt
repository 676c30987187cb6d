package com.welvezo.tvplayer.core.data.remote

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.data.platform.SecureStore
import com.welvezo.tvplayer.core.data.playback.WatchReport
import com.welvezo.tvplayer.core.data.security.Crypto
import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.ioDispatcher
import com.welvezo.tvplayer.core.network.http.HttpFetcher
import com.welvezo.tvplayer.core.network.http.HttpRequest
import com.welvezo.tvplayer.core.network.http.HttpResponse
import kotlin.io.encoding.Base64
import kotlin.uuid.Uuid
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * Fetches the signed remote config, verifies it and caches it encrypted.
 * A cached config is only served while it is still valid and the clock
 * has not been set back.
 */
class RemoteConfigRepository(
    private val platform: Platform,
    private val client: HttpFetcher,
    private val providerCode: String,
    configUrl: String,
    publicKeyBase64: String,
    private val appPlatform: String = "tv",
    private val storeBuild: Boolean = false,
    private val appProvider: String = "",
    /** Current time in seconds. */
    private val clock: () -> Long = { currentTimeMillis() / 1000 },
) {

    private val prefs: Prefs = platform.prefs(PREFS)
    private val secureStore: SecureStore = platform.secureStore(KEY_ALIAS)
    private val json = Json { ignoreUnknownKeys = true }
    // trimEnd('/') means a base with or without a trailing slash gives the same URL.
    private val helloUrl = configUrl.trimEnd('/') + "/v1/app/hello"
    private val activityUrl = configUrl.trimEnd('/') + "/v1/app/activity"
    private val speedUrl = configUrl.trimEnd('/') + "/v1/app/speedtest"
    private val pairBase = configUrl.trimEnd('/')
    // A malformed key throws here, so the constructor fails.
    private val publicKey = Base64.decode(publicKeyBase64)

    // deviceId must stay declared before _config: loadCached() runs during construction, and
    // verify() rejects any config whose deviceId differs, so a new id here also invalidates the
    // cached config.
    val deviceId: String = prefs.getString(KEY_DEVICE, null) ?: run {
        val id = Uuid.random().toString()
        prefs.edit().putString(KEY_DEVICE, id).apply(); id
    }

    /** Boot-time fallback plus the current config; refresh() may overwrite. */
    private val _config = MutableStateFlow(loadCached())
    val config: StateFlow<RemoteConfig?> = _config.asStateFlow()

    /** Applies the cached config's sync policy at startup. */
    init {
        // This runs after _config is set, so it sees the cached config. With no cached config, the
        // default RemoteSync() applies.
        FleetPolicy.current = _config.value?.sync ?: RemoteSync()
    }

    /** Whether a fresh config was fetched during this run. */
    @Volatile private var freshThisRun = false

    /**
     * Fetch a fresh config. Without one, the current config is kept only while
     * it is still valid: after a fresh fetch this run by its validUntil alone,
     * otherwise by the full usability check.
     */
    suspend fun refresh(versionCode: Int, versionName: String): RefreshResult = withContext(ioDispatcher) {
        // Exceptions from fetch are treated the same as a rejected config.
        val fresh = runCatching { fetch(versionCode, versionName) }.getOrNull()
        if (fresh != null) {
            _config.value = fresh.first
            // Apply the new sync policy right away.
            FleetPolicy.current = fresh.first.sync
            // Encrypted at rest.
            runCatching { secureStore.encrypt(fresh.second) }.getOrNull()?.let {
                prefs.edit().putString(KEY_CONFIG, it).apply()
            }
            // KEY_ISSUED is stored even when encryption failed, so later fetches must still be at
            // least this issuance.
            prefs.edit().putLong(KEY_ISSUED, fresh.first.issuedAt).apply()
            // Time of this fresh config, and the newest clock seen.
            prefs.edit()
                .putLong(KEY_FRESH_AT, clock())
                .putLong(KEY_MAX_CLOCK, clock())
                .apply()
            freshThisRun = true
            RefreshResult.Fresh
        } else {
            val cached = _config.value?.takeIf {
                // After a fresh fetch this run, the clock-rollback checks in usable() are skipped
                // and only validUntil decides.
                if (freshThisRun) it.validUntil > clock() else usable(it)
            }
            // An expired config is replaced by null here, so config observers see it disappear.
            _config.value = cached
            if (cached != null) RefreshResult.Cached else RefreshResult.Unavailable
        }
    }

    private suspend fun fetch(versionCode: Int, versionName: String): Pair<RemoteConfig, String>? {
        // Fields are cut to 80, 40 and 20 characters.
        val body = json.encodeToString(
            HelloRequest.serializer(),
            // The app provider is only sent when it differs from the provider code.
            HelloRequest(
                providerCode, deviceId, platform.deviceModel.take(80),
                versionName.take(40), versionCode, platform.osVersion.take(20),
                appPlatform, if (appProvider != providerCode) appProvider else "",
            ),
        )
        client.execute(
            HttpRequest(helloUrl, "POST", null, body.encodeToByteArray(), "application/json"),
        ).use { response ->
            if (!response.isSuccessful) return null
            // A body of MAX_BYTES (512 KiB) or more is refused before its text is read.
            if (response.body.request(MAX_BYTES.toLong())) return null
            val raw = response.body.readUtf8()
            val config = verify(raw) ?: return null
            // Stale config replay: never move backwards to an older issuance.
            if (config.issuedAt < prefs.getLong(KEY_ISSUED, 0L)) return null
            return config to raw
        }
    }

    /** Verifies the signature and that the config belongs to this provider and device; null on any failure. */
    private fun verify(raw: String): RemoteConfig? = runCatching {
        val signed = json.decodeFromString(SignedConfig.serializer(), raw)
        val valid = Crypto.verifyEcdsaSha256(
            publicKey,
            signed.payload.encodeToByteArray(),
            Base64.decode(signed.signature),
        )
        if (!valid) return@runCatching null
        val config = json.decodeFromString(RemoteConfig.serializer(), signed.payload)
        // Reject another seller's or another device's config outright.
        if (config.provider != providerCode || config.deviceId != deviceId) return@runCatching null
        // Store-mode configs, store builds and iOS get the store variant.
        if (!config.storeMode && !storeBuild && appPlatform != "ios") config else config.forStore()
    }.getOrNull()

    private fun loadCached(): RemoteConfig? {
        val sealed = prefs.getString(KEY_CONFIG, null) ?: return null
        val raw = secureStore.decrypt(sealed) ?: return null
        // The decrypted text is verified again on every load, so an altered stored entry is
        // dropped.
        val config = verify(raw) ?: return null
        return config.takeIf(::usable)
    }

    /**
     * A config is usable while it is still within its own validity, the clock
     * is not more than the slack before its issuance, and the clock is not more
     * than a day behind the newest time this device has recorded.
     */
    private fun usable(config: RemoteConfig): Boolean {
        val now = clock()
        // newest is read before this call advances KEY_MAX_CLOCK, so the current clock is compared
        // with the previous maximum.
        val newest = prefs.getLong(KEY_MAX_CLOCK, 0L).also { last ->
            if (now > last) prefs.edit().putLong(KEY_MAX_CLOCK, now).apply()
        }
        // CLOCK_SLACK_SECONDS * 24 is 86,400 s. With issuedAt 10,000, now must be at least 6,400.
        // With a recorded maximum of 1,000,000, a clock of 913,000 fails.
        return config.validUntil > now &&
            now >= config.issuedAt - CLOCK_SLACK_SECONDS &&
            now >= newest - CLOCK_SLACK_SECONDS * 24
    }

    /** Time of the last fresh config, in seconds. */
    val lastFreshAt: Long
        get() = prefs.getLong(KEY_FRESH_AT, 0L)

    /** Reports watch activity to the backend. Best-effort: failures are ignored. */
    suspend fun reportActivity(report: WatchReport) = withContext(ioDispatcher) {
        val body = json.encodeToString(
            ActivityRequest.serializer(),
            ActivityRequest(
                providerCode, deviceId, report.kind, report.title,
                relay = report.relayId != null,
                problem = report.problem,
                relayId = report.relayId ?: 0L,
            ),
        )
        // No retry, no queue.
        runCatching { client.execute(HttpRequest(activityUrl, "POST", null, body.encodeToByteArray(), "application/json")).close() }
        Unit
    }

    /** Reports a speed test result to the backend. Best-effort: failures are ignored. */
    suspend fun reportSpeedTest(r: SpeedResult) = withContext(ioDispatcher) {
        val body = json.encodeToString(
            SpeedReport.serializer(),
            SpeedReport(
                providerCode, deviceId,
                r.downloadMbps, r.uploadMbps, r.pingMs, r.jitterMs,
                r.providerMbps, r.providerTtfbMs, r.providerStatus,
                r.relayMbps, r.relayId, r.switchedToRelay,
                r.wifi, r.verdict.code,
            ),
        )
        runCatching {
            client.execute(HttpRequest(speedUrl, "POST", null, body.encodeToByteArray(), "application/json")).close()
        }
        Unit
    }

    /** Starts phone sign-in; null if the backend is unreachable or declines. */
    suspend fun startPhoneLogin(): PhoneCode? = withContext(ioDispatcher) {
        val body = json.encodeToString(PairStartBody.serializer(), PairStartBody(providerCode, deviceId))
        runCatching {
            client.execute(
                HttpRequest("$pairBase/v1/app/pair/start", "POST", null, body.encodeToByteArray(), "application/json"),
            ).use { response ->
                if (!response.isSuccessful) return@use null
                val answer = json.decodeFromString(PairStartAnswer.serializer(), response.body.readUtf8())
                // matches() needs the whole string to be six uppercase letters or digits, or no
                // code is returned.
                if (!answer.code.matches(Regex("[A-Z0-9]{6}"))) return@use null
                PhoneCode(
                    code = answer.code,
                    token = answer.token,
                    expiresAtMillis = currentTimeMillis() + answer.expiresIn * 1000,
                    url = "$pairBase/pair?c=${answer.code}",
                )
            }
        }.getOrNull()
    }

    /** Asks whether the phone has confirmed yet; never throws. */
    suspend fun pollPhoneLogin(code: PhoneCode): PhonePoll = withContext(ioDispatcher) {
        val body = json.encodeToString(PairPollBody.serializer(), PairPollBody(code.code, code.token))
        runCatching {
            client.execute(
                HttpRequest("$pairBase/v1/app/pair/poll", "POST", null, body.encodeToByteArray(), "application/json"),
            ).use { response ->
                when (response.code) {
                    200 -> {
                        val answer = json.decodeFromString(PairLoginAnswer.serializer(), response.body.readUtf8())
                        PhonePoll.Ready(answer.username, answer.password)
                    }
                    204 -> PhonePoll.Pending
                    // Any other status, and any failure to decode a 200 body, is reported as
                    // Unreachable.
                    404, 410 -> PhonePoll.Expired
                    else -> PhonePoll.Unreachable
                }
            }
        }.getOrDefault(PhonePoll.Unreachable)
    }

    /** "Don't show this again", persisted per message id. */
    fun isMessageSeen(id: Long): Boolean = seenMessages().contains(id.toString())

    fun markMessageSeen(id: Long) {
        prefs.edit().putStringSet(KEY_SEEN, (seenMessages() + id.toString()).toSet()).apply()
        _seenChanges.value++
    }

    private val _seenChanges = MutableStateFlow(0)
    /** Bumps each time a message is marked seen, so an unread badge elsewhere can follow. */
    val seenChanges: StateFlow<Int> = _seenChanges.asStateFlow()

    // orEmpty() covers a null set from prefs, so an unset key counts as nothing seen.
    private fun seenMessages(): Set<String> = prefs.getStringSet(KEY_SEEN, emptySet()).orEmpty()

    private companion object {
        const val PREFS = "aroma_remote"
        const val KEY_ALIAS = "aroma_config_key"
        const val KEY_DEVICE = "device_id"
        const val KEY_CONFIG = "config"
        const val KEY_ISSUED = "issued_at"
        const val KEY_MAX_CLOCK = "max_clock"
        const val KEY_FRESH_AT = "fresh_at"
        // Allowed clock drift before a config's issuance: 1 hour.
        const val CLOCK_SLACK_SECONDS = 3600L
        const val KEY_SEEN = "seen_messages"
        const val MAX_BYTES = 512 * 1024 // largest accepted response body
    }
}
