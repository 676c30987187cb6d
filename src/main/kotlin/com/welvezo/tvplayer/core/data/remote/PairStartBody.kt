package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Body of a pairing start request: [provider] and [deviceId].
 */
@Serializable
data class PairStartBody(
    val provider: String,
    val deviceId: String,
)
