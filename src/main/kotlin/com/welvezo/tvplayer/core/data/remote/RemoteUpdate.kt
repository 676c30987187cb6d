package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * The remote update manifest. Every field is required when parsing.
 */
@Serializable
data class RemoteUpdate(
    val versionCode: Int,
    val versionName: String,
    val notes: String,
    val mandatory: Boolean,
    val url: String,
    val sha256: String,
    val size: Long,
)
