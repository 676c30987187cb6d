package com.welvezo.tvplayer.core.network.http

import okio.BufferedSource
import okio.GzipSource
import okio.buffer

/** [source] decompressed as it is read. */
fun gunzip(source: BufferedSource): BufferedSource = GzipSource(source).buffer()
