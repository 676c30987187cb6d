package com.welvezo.tvplayer.core.network.http

/** Performs one HTTP request; the caller closes the response. */
interface HttpFetcher {
    /** Throws IOException when no response arrives; any status code is returned as a response. */
    suspend fun execute(request: HttpRequest): HttpResponse
}
