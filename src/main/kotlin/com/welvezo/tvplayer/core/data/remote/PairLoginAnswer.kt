/*
 * Holds a username and password as a serializable two-field payload.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PairLoginAnswer(val username: String, val password: String)
