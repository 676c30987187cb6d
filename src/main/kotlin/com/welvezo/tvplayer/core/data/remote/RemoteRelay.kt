package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/** One line of the SmartRoute relay catalogue. */
@Serializable
data class RemoteRelay(
    val id: Long,
    val url: String,
    val expires: Long,
    val token: String,
)
