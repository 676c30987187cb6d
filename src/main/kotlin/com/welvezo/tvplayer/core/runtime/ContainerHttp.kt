package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.network.http.HttpFetcher

/**
 * The HTTP stacks the container needs, bundled into one constructor argument.
 */
class ContainerHttp(
    /** Default fetcher for provider requests. */
    val standard: HttpFetcher,
    /** Large downloads, with a long read timeout. */
    val bulk: HttpFetcher,
    /** Remote config, with short timeouts. */
    val config: HttpFetcher,
    /** Quick probes: very short timeouts, following redirects. */
    val probe: HttpFetcher,
)
