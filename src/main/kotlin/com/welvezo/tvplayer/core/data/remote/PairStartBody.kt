package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Тело запроса старта привязки: [provider] и [deviceId].
 */
@Serializable
data class PairStartBody(
    val provider: String,
    val deviceId: String,
)
