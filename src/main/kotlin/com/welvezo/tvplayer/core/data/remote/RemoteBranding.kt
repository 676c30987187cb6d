/*
 * Serializable record of app branding in which every field, including the accent color, is kept as
 * an unparsed string.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteBranding(
    val appName: String,
    val logoPrimary: String,
    val logoAccent: String,
    val accentColor: String,
)
