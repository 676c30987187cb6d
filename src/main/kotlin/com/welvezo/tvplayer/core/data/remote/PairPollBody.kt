package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Body of a pairing poll request: [code] and [token].
 */
@Serializable
data class PairPollBody(
    val code: String,
    val token: String,
)
