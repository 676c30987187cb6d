/*
 * Serializable pair of a message text and a Long until value, read and written through
 * kotlinx.serialization.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteMaintenance(val message: String, val until: Long)
