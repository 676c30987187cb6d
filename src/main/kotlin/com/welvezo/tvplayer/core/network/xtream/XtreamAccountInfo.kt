/*
 * Holds one Xtream account's status, expiry and connection limits as an immutable value.
 */
package com.welvezo.tvplayer.core.network.xtream

data class XtreamAccountInfo(
    val username: String,
    val status: AccountStatus,
    val expiresAt: Long?,
    val maxConnections: Int,
    val activeConnections: Int,
    val isTrial: Boolean,
    val serverTimezone: String?,
)
