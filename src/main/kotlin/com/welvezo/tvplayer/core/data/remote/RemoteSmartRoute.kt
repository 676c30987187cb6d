/*
 * Wraps the relay list so kotlinx.serialization handles it as one object with a relays field.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteSmartRoute(
    val relays: List<RemoteRelay>,
)
