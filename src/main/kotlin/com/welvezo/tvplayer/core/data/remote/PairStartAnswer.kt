package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Ответ на старт привязки: [code], [token] и [expiresIn].
 */
@Serializable
data class PairStartAnswer(
    val code: String,
    val token: String,
    val expiresIn: Long,
)
