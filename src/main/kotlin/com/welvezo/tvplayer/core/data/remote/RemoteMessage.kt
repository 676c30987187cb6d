/*
 * Serializable record of one message: id, title, body, image and action URLs, and repeat value.
 */
package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Only createdAt has a default (0L), so decoding succeeds when it is absent; each other field must
 * be present.
 */
@Serializable
data class RemoteMessage(
    val id: Long,
    val title: String,
    val body: String,
    val imageUrl: String,
    val actionUrl: String,
    val repeat: String,
    val createdAt: Long = 0L
)
