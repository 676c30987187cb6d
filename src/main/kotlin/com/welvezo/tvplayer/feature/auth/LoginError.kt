package com.welvezo.tvplayer.feature.auth

import com.welvezo.tvplayer.core.network.xtream.LoginResult

/** A field-level validation problem or a [LoginResult] failure. */
sealed interface LoginError {
    data object EmptyFields : LoginError
    /**
     * Wraps the failed LoginResult itself rather than a message string.
     */
    data class Failed(val result: LoginResult) : LoginError
}
