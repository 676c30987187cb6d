package com.welvezo.tvplayer.core.network.xtream

import com.welvezo.tvplayer.core.network.currentTimeMillis
import java.io.IOException

/**
 * Login decision logic: probes the candidate servers with the given credentials
 * and classifies the account into a [LoginResult].
 */
class XtreamLogin(
    private val client: XtreamClient,
    private val isOnline: () -> Boolean,
    private val now: () -> Long = { currentTimeMillis() / 1000 },
) {
    /**
     * [servers] are candidate server URLs probed in order, each tried in turn
     * until one answers. [username] is trimmed before use; [password] is sent as-is.
     */
    suspend fun login(
        servers: List<String>,
        username: String,
        password: String,
    ): LoginResult {
        if (servers.isEmpty()) return LoginResult.NoServerConfigured
        // Checked before probing so an offline device reports NoInternet without waiting on every
        // server.
        if (!isOnline()) return LoginResult.NoInternet

        var rejectedCredentials = false
        for (server in servers) {
            val response = try {
                client.authenticate(server, username.trim(), password)
            } catch (e: IOException) {
                // This portal did not answer; try the next one rather than
                // treating a single dead/rotated host as a login failure.
                continue
            }
            when (response) {
                // Keep probing after a rejection, since a later server may accept the same
                // credentials.
                XtreamAuthResponse.Rejected -> rejectedCredentials = true
                is XtreamAuthResponse.Authenticated -> return classify(server, response.info)
            }
        }
        // Every candidate was tried: prefer the most actionable answer the user
        // can see (wrong credentials) over a blanket connectivity error.
        return when {
            rejectedCredentials -> LoginResult.InvalidCredentials
            // Connectivity is checked again because it may have dropped while the servers were
            // being probed.
            isOnline() -> LoginResult.ServerUnreachable
            else -> LoginResult.NoInternet
        }
    }

    private fun classify(server: String, info: XtreamAccountInfo): LoginResult {
        // now() is in seconds by default, so expiresAt is compared as epoch seconds; a missing
        // expiry never counts as expired.
        val expiredByClock = info.expiresAt?.let { it < now() } ?: false
        return when {
            // Banned takes precedence over Disabled, and both over Expired.
            info.status == AccountStatus.Banned -> LoginResult.Banned
            info.status == AccountStatus.Disabled -> LoginResult.Disabled
            info.status == AccountStatus.Expired || expiredByClock -> {
                LoginResult.Expired(info.expiresAt)
            }
            else -> LoginResult.Success(XtreamClient.normalizeServerUrl(server), info)
        }
    }
}
