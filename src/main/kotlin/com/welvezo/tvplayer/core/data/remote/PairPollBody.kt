package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Тело запроса опроса привязки: [code] и [token].
 */
@Serializable
data class PairPollBody(
    val code: String,
    val token: String,
)
