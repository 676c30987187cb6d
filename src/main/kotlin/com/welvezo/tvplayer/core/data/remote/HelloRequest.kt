/*
 * Describes the device and installed app as a serializable payload of provider, device id, model,
 * app version, version code and Android release.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Only platform and appProvider have defaults, so callers must supply the other six fields.
 */
@Serializable
data class HelloRequest(
    val provider: String,
    val deviceId: String,
    val model: String,
    val appVersion: String,
    val versionCode: Int,
    val android: String,
    val platform: String = "tv",
    val appProvider: String = ""
)
