package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Answer to a pairing start: [code], [token] and [expiresIn].
 */
@Serializable
data class PairStartAnswer(
    val code: String,
    val token: String,
    val expiresIn: Long,
)
