/*
 * Carries one network speed measurement as a serializable record, with nullable numeric readings,
 * relay details, a required relay-switch flag and a verdict string.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Under default kotlinx.serialization settings, every property here lacks a default, so decoding
 * fails when any field is missing, even a nullable one.
 */
@Serializable
data class SpeedReport(
    val provider: String,
    val deviceId: String,
    val downloadMbps: Double?,
    val uploadMbps: Double?,
    val pingMs: Int?,
    val jitterMs: Int?,
    val providerMbps: Double?,
    val providerTtfbMs: Int?,
    val providerStatus: Int?,
    val relayMbps: Double?,
    val relayId: Long?,
    val switchedToRelay: Boolean,
    val wifi: Boolean?,
    val verdict: String
)
