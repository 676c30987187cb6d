package com.welvezo.tvplayer.core.data.remote

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.network.http.HttpFetcher
import com.welvezo.tvplayer.core.network.http.HttpRequest
import com.welvezo.tvplayer.core.network.ioDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString

/**
 * The provider directory: looks up providers by code and remembers
 * which one the user picked.
 */
class ProviderDirectory(
    platform: Platform,
    private val client: HttpFetcher,
    configUrl: String,
) {
    private val prefs = platform.prefs(PREFS)
    /**
     * Trailing slashes are dropped so "$base/v1/..." never forms a double slash.
     */
    private val base = configUrl.trimEnd('/')

    /**
     * Extra response fields are ignored; otherwise a decode failure would surface as Unreachable.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** The code the user chose, or `null` if none yet. */
    val chosen: String? get() = prefs.getString(KEY_CODE, null)

    fun choose(code: String) { prefs.edit().putString(KEY_CODE, code).commit() }

    /** Forget the chosen code. */
    fun forget() { prefs.edit().remove(KEY_CODE).commit() }

    /**
     * Resolve what the user typed into a provider.
     *
     * Accepts a bare code or a URL containing `/p/<code>`. Anything that does
     * not normalize to a valid code is [ProviderLookup.NotFound]; any failure
     * while fetching is [ProviderLookup.Unreachable].
     */
    suspend fun lookup(raw: String): ProviderLookup = withContext(ioDispatcher) {
        // A badly shaped code returns NotFound without any request.
        val code = normalize(raw) ?: return@withContext ProviderLookup.NotFound
        // Network and decode failures both become Unreachable.
        runCatching {
            client.execute(HttpRequest("$base/v1/app/provider/$code")).use { response ->
                when (response.code) {
                    200 -> ProviderLookup.Found(
                        code,
                        json.decodeFromString<ProviderInfo>(response.body.readUtf8()),
                    )
                    // These statuses mean the directory rejected the code, not that it was
                    // unreachable.
                    404, 400 -> ProviderLookup.NotFound
                    else -> ProviderLookup.Unreachable
                }
            }
        }.getOrDefault(ProviderLookup.Unreachable)
    }

    companion object {
        private const val PREFS = "aroma_provider"
        private const val KEY_CODE = "code"

        // Valid shape of a directory code.
        private val CODE = Regex("[a-z0-9-]{2,40}")

        /**
         * Accepts a bare code or any URL containing `/p/<code>`, and returns the
         * lowercased code, or null if it doesn't have a code's shape.
         */
        fun normalize(raw: String): String? {
            val token = raw.trim()
            // For a `/p/` link take what follows the last `/p/`, without the query string.
            val segment = token.trimEnd('/').let { url ->
                if ("/p/" in url) url.substringAfterLast("/p/").substringBefore('?') else url
            }.lowercase()
            // matches() needs the whole segment to fit, so any stray character rejects it.
            return segment.takeIf { CODE.matches(it) }
        }
    }
}
