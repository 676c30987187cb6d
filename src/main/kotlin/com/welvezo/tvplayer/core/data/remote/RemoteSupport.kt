package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/** Support contacts for the WhatsApp and Telegram channels; both fields are required. */
@Serializable
data class RemoteSupport(
    val whatsapp: String,
    val telegram: String,
)
