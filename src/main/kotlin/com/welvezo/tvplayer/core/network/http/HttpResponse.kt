package com.welvezo.tvplayer.core.network.http

import java.io.Closeable
import okio.BufferedSource

/** A received response; [body] streams as it is read, and [close] releases the connection. */
class HttpResponse(
    val code: Int,
    val body: BufferedSource,
    private val headers: (String) -> String?,
) : Closeable {
    val isSuccessful: Boolean get() = code in 200..299

    /** The first value of the header [name], matched without regard to case. */
    fun header(name: String): String? = headers(name)

    override fun close() = body.close()
}
