package com.welvezo.tvplayer.feature.auth

import com.welvezo.tvplayer.core.data.remote.PhoneCode

/** UI state for the login screen. */
data class LoginUiState(
    val username: String = "",
    val password: String = "",
    val remember: Boolean = true,
    val showPassword: Boolean = false,
    val isLoading: Boolean = false,
    val error: LoginError? = null,
    val signedIn: Boolean = false,
    val phoneCode: PhoneCode? = null,
    val phoneUnavailable: Boolean = false,
    val connectionsFull: Int? = null,
)
