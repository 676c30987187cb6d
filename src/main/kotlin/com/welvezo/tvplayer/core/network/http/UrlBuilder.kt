package com.welvezo.tvplayer.core.network.http

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Appends percent-encoded path segments and query parameters to [base], which may already hold a
 * path. A base that is not an http(s) URL throws IOException.
 */
class UrlBuilder(base: String) {
    private val url: HttpUrl.Builder =
        (base.toHttpUrlOrNull() ?: throw IOException("Not an http(s) URL: $base")).newBuilder()

    fun addPathSegment(segment: String) = apply { url.addPathSegment(segment) }

    fun addQueryParameter(name: String, value: String) = apply { url.addQueryParameter(name, value) }

    fun build(): String = url.build().toString()
}
