/*
 * The three content kinds: live channels, movies and series.
 */
package com.welvezo.tvplayer.core.database

enum class ContentType {
    Live,
    Movie,
    Series,
}
