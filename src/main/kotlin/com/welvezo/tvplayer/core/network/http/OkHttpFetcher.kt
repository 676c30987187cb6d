/*
 * Turns OkHttp's callback-based asynchronous call into a suspending function that returns the
 * app's HttpResponse. execute builds an OkHttp request, enqueues it and suspends until a callback
 * fires. Cancelling the coroutine cancels the call. A response that arrives after cancellation is
 * closed. The returned HttpResponse holds the open body, so the caller must close it.
 */
package com.welvezo.tvplayer.core.network.http

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** [HttpFetcher] over an [OkHttpClient]; cancelling the coroutine cancels the call. */
class OkHttpFetcher(private val client: OkHttpClient) : HttpFetcher {

    override suspend fun execute(request: HttpRequest): HttpResponse {
        // The extraHeaders map is added after headers, so a key present in both is sent with the
        // extraHeaders value.
        val builder = Request.Builder().url(request.url)
            .method(request.method, request.body?.toRequestBody(request.contentType?.toMediaTypeOrNull()))
        (request.headers.orEmpty() + request.extraHeaders).forEach { (k, v) -> builder.header(k, v) }
        val call = client.newCall(builder.build())
        val response = suspendCancellableCoroutine<Response> { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) {
                    // The coroutine may already be cancelled when the response arrives. In that
                    // case no one would close it, so it is closed here.
                    if (cont.isActive) cont.resume(response) else response.close()
                }
            })
        }
        // The header lookup reads the live OkHttp response; closing the HttpResponse closes this
        // body source.
        return HttpResponse(response.code, response.body!!.source()) { response.header(it) }
    }
}
