/*
 * Gives each login outcome its own sealed case; only Success carries the URL and account info.
 */
package com.welvezo.tvplayer.core.network.xtream

/** Discriminated outcome of validating a credential set against an origin. */
sealed interface LoginResult {
    data class Success(
        val serverUrl: String,
        val info: XtreamAccountInfo,
    ) : LoginResult

    data object InvalidCredentials : LoginResult

    /**
     * expiresAt is nullable, so Expired can be built without a timestamp.
     */
    data class Expired(val expiresAt: Long?) : LoginResult

    data object Banned : LoginResult

    data object Disabled : LoginResult

    data object ServerUnreachable : LoginResult

    data object NoInternet : LoginResult

    data object NoServerConfigured : LoginResult
}
