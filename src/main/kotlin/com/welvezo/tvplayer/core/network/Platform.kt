package com.welvezo.tvplayer.core.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Wall-clock time in epoch milliseconds. */
fun currentTimeMillis(): Long = System.currentTimeMillis()

/** Dispatcher for blocking network, disk and database work. */
val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
