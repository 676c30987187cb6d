/*
 * Carries the outcome of a speed check: nullable link, provider and relay measurements, a Wi-Fi
 * flag and a verdict.
 */
package com.welvezo.tvplayer.core.data.remote

/**
 * Every measurement defaults to null, the verdict defaults to AllGood and both flags default to
 * false.
 */
data class SpeedResult(
    val downloadMbps: Double? = null,
    val uploadMbps: Double? = null,
    val pingMs: Int? = null,
    val jitterMs: Int? = null,
    val providerMbps: Double? = null,
    val providerTtfbMs: Int? = null,
    val providerStatus: Int? = null,
    val relayMbps: Double? = null,
    val relayId: Long? = null,
    val wifi: Boolean? = null,
    val verdict: SpeedVerdict = SpeedVerdict.AllGood,
    val switchedToRelay: Boolean = false,
    val providerTested: Boolean = false,
)
