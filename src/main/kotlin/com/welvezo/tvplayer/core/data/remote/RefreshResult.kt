package com.welvezo.tvplayer.core.data.remote

/**
 * Outcome of one refresh of provider data: freshly fetched, served from cache, or not
 * available at all.
 */
enum class RefreshResult { Fresh, Cached, Unavailable }
