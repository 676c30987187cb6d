/*
 * Pairs an OkHttp call factory with a user agent string as one value.
 */
package com.welvezo.tvplayer.feature.player

data class PlayerNetwork(
    val callFactory: okhttp3.Call.Factory,
    val userAgent: String,
)
