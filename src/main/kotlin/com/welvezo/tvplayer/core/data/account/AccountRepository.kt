package com.welvezo.tvplayer.core.data.account

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.data.platform.SecureStore
import com.welvezo.tvplayer.core.network.xtream.LoginResult
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import com.welvezo.tvplayer.core.network.xtream.XtreamLogin
import kotlinx.serialization.json.Json

/**
 * The single saved Xtream account; its credentials power every Xtream endpoint downstream.
 *
 * - [login] only holds or persists a verified (Success) account.
 * - The full account (including the password) is stored only when `remember` is set, as an
 *   encrypted [Prefs] blob via [SecureStore]. Otherwise only the in-memory session account is
 *   kept.
 */
class AccountRepository(
    private val platform: Platform,
    xtreamClient: XtreamClient,
    private val servers: () -> List<String>,
) {
    private val prefs: Prefs = platform.prefs(PREFS)
    private val secureStore: SecureStore = platform.secureStore(KEY_ALIAS)
    /**
     * Unknown fields are ignored, and a missing serverTimezone defaults to null.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val xtreamLogin = XtreamLogin(xtreamClient, this::isOnline)

    /** In-memory session account (also holds a non-remembered login for the current app run). */
    @Volatile private var sessionAccount: SavedAccount? = null

    /** The current account: the session one, else any remembered one; null if signed out. */
    fun currentAccount(): SavedAccount? {
        sessionAccount?.let { return it }
        // Caching the loaded account means later calls skip decryption.
        return loadSaved()?.also { sessionAccount = it }
    }

    /** Attempts the login; on success, holds the account (and persists it if [remember]). */
    suspend fun login(username: String, password: String, remember: Boolean): LoginResult {
        val result = xtreamLogin.login(servers(), username, password)
        if (result is LoginResult.Success) {
            val account = SavedAccount(
                serverUrl = result.serverUrl,
                username = username.trim(),
                password = password,
                expiresAt = result.info.expiresAt,
                maxConnections = result.info.maxConnections,
                serverTimezone = result.info.serverTimezone,
            )
            sessionAccount = account
            // A login without remember also removes any older remembered account, so it cannot
            // reload on the next run.
            if (remember) save(account) else clearSaved()
        }
        return result
    }

    /**
     * Re-points the current account at the first of [list] when its server is no longer among
     * them. A remembered account is saved again with the new server.
     */
    fun followServers(list: List<String>) {
        val account = currentAccount() ?: return
        val normalized = list.map(XtreamClient::normalizeServerUrl)
        // An empty list keeps the current server; the comparison uses normalized URLs.
        if (normalized.isEmpty() || account.serverUrl in normalized) return
        val switched = account.copy(serverUrl = normalized.first())
        sessionAccount = switched
        // Only re-save when a remembered blob already exists, so a session-only account never gets
        // persisted just because its server moved.
        if (prefs.contains(KEY_ACCOUNT)) save(switched)
    }

    /** Clears both the session account and any remembered one. */
    fun logout() {
        sessionAccount = null
        clearSaved()
    }

    private fun save(account: SavedAccount) {
        val cipher = runCatching { secureStore.encrypt(json.encodeToString(SavedAccount.serializer(), account)) }.getOrNull()
        // If encryption fails, the old blob is dropped rather than kept, so a later load never
        // returns a stale account.
        if (cipher == null) clearSaved() else prefs.edit().putString(KEY_ACCOUNT, cipher).apply()
    }

    private fun loadSaved(): SavedAccount? {
        val cipher = prefs.getString(KEY_ACCOUNT, null) ?: return null
        val plain = secureStore.decrypt(cipher) ?: return null
        // A blob that fails to decrypt or parse reads as signed out; it stays in prefs until the
        // next save or clear.
        return runCatching { json.decodeFromString(SavedAccount.serializer(), plain) }.getOrNull()
    }

    private fun clearSaved() {
        prefs.edit().remove(KEY_ACCOUNT).apply()
    }

    /** Fail open: an unknown reachability assumes online. */
    private fun isOnline(): Boolean = runCatching { platform.isOnline() }.getOrDefault(true)

    private companion object {
        const val PREFS = "aroma_account"
        const val KEY_ACCOUNT = "account"
        const val KEY_ALIAS = "aroma_account_key"
    }
}
