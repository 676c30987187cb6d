package com.welvezo.tvplayer.core.network.http

/**
 * One request. [headers] and [extraHeaders] are both sent; [contentType] describes [body].
 */
data class HttpRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String>? = null,
    val body: ByteArray? = null,
    val contentType: String? = null,
    val extraHeaders: Map<String, String> = emptyMap(),
)
