/*
 * Holds a payload string and its signature; kotlinx serialization requires both fields when
 * decoding.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SignedConfig(
    val payload: String,
    val signature: String,
)
