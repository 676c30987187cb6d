package com.welvezo.tvplayer.core.network.xtream

import java.io.IOException

/**
 * Thrown when the server signals that it is too busy; carries the number of seconds to wait
 * before retrying.
 */
class ServerBusyException(
    val retryAfterSeconds: Long,
) : IOException("Server busy; retry in ${retryAfterSeconds}s")
