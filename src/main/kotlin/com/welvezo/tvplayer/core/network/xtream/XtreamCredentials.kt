package com.welvezo.tvplayer.core.network.xtream

/**
 * The login triple: the base server URL plus the Xtream username/password.
 */
data class XtreamCredentials(
    val serverUrl: String,
    val username: String,
    val password: String,
) {
    // The password is left out so it never ends up in logs.
    override fun toString(): String =
        "XtreamCredentials(serverUrl=$serverUrl, username=$username)"
}
