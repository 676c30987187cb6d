package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * A provider's branding as sent by the server. Every field is required; a missing field
 * aborts decoding.
 */
@Serializable
data class ProviderInfo(
    val appName: String,
    val logoPrimary: String,
    val logoAccent: String,
    val accentColor: String,
    val active: Boolean,
)
