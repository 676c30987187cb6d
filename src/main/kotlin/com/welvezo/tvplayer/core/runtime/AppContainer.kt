package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.remote.SmartRoute
import com.welvezo.tvplayer.core.data.remote.SpeedTest
import com.welvezo.tvplayer.core.data.remote.interceptor
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.network.http.OkHttpFetcher
import com.welvezo.tvplayer.feature.player.PlayerNetwork
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The app's [SharedContainer], with every HTTP stack built on top of one OkHttp client.
 */
class AppContainer(
    device: Platform,
    database: AromaDatabase,
    baseBranding: Branding,
    versionName: String,
    versionCode: Int,
    platform: String,
    // Whether this build was delivered from a store.
    storeBuild: Boolean = false,
    httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
) : SharedContainer(
    device,
    database,
    ContainerHttp(
        OkHttpFetcher(httpClient),
        // Bulk downloads get a long read timeout.
        OkHttpFetcher(
            httpClient.newBuilder().readTimeout(120, TimeUnit.SECONDS).build()
        ),
        // Remote config: short timeouts so it can't hold things up for long.
        OkHttpFetcher(
            httpClient.newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .build()
        ),
        // Probe: very short timeouts, and redirects are followed.
        OkHttpFetcher(
            httpClient.newBuilder()
                .connectTimeout(4, TimeUnit.SECONDS)
                .readTimeout(4, TimeUnit.SECONDS)
                .followRedirects(true)
                .build(),
        ),
    ),
    { smartRoute: SmartRoute -> SpeedTest(device, httpClient, smartRoute) },
    baseBranding,
    versionName,
    versionCode,
    platform,
    storeBuild,
) {
    // Kept as a property so playerNetwork below can derive from it. It must stay declared above
    // playerNetwork, because initializers run in order and this.httpClient would still be null
    // there otherwise. Every newBuilder() client here shares this client's connection pool and
    // dispatcher, and changes only timeouts, redirects or interceptors.
    val httpClient: OkHttpClient = httpClient

    // The player's client: the same stack, routed through the Smart-Route interceptor.
    val playerNetwork: PlayerNetwork = PlayerNetwork(
        this.httpClient
            .newBuilder()
            .addInterceptor(smartRoute.interceptor())
            .build(),
        userAgent,
    )
}
