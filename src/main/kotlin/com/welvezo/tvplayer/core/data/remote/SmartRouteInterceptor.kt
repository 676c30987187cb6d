package com.welvezo.tvplayer.core.data.remote

import okhttp3.Interceptor

/**
 * OkHttp interceptor that sets the headers [SmartRoute.headersFor] returns
 * for the request URL. Requests with no such headers pass through untouched.
 */
fun SmartRoute.interceptor(): Interceptor = Interceptor { chain ->
    val req = chain.request()
    val headers = headersFor(req.url.toString())
    if (headers.isEmpty()) {
        chain.proceed(req)
    } else {
        val b = req.newBuilder()
        // header() replaces existing values with the same name, so route headers override any the
        // caller set.
        headers.forEach { (k, v) -> b.header(k, v) }
        chain.proceed(b.build())
    }
}
