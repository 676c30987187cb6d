/*
 * Serializable banner record that pairs a title and image URL with a target and its type, both
 * kept as raw strings.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteBanner(
    val id: Long,
    val title: String,
    val imageUrl: String,
    val targetType: String,
    val target: String,
)
