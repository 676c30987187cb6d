package com.welvezo.tvplayer.core.data.account

import com.welvezo.tvplayer.core.network.xtream.XtreamCredentials
import kotlinx.serialization.Serializable

/** A verified Xtream account, as persisted (when "remember me") or held in the session. */
@Serializable
data class SavedAccount(
    val serverUrl: String,
    val username: String,
    val password: String,
    val expiresAt: Long?,
    val maxConnections: Int,
    val serverTimezone: String? = null,
) {
    /** The Xtream credentials these account details back (stream URLs + API calls). */
    val credentials: XtreamCredentials
        get() = XtreamCredentials(serverUrl, username, password)

    // Never expose the password in logs.
    override fun toString(): String = "SavedAccount(serverUrl=$serverUrl, username=$username)"
}
