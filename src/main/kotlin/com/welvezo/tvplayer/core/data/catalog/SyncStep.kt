/*
 * Lists three steps, with ordinals in the order Live, Movies, then Series.
 */
package com.welvezo.tvplayer.core.data.catalog

enum class SyncStep { Live, Movies, Series }
