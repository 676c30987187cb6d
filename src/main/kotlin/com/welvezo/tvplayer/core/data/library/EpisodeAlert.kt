package com.welvezo.tvplayer.core.data.library

import kotlinx.serialization.Serializable

// Notice that a series gained new episodes, recorded at time `at`.
@Serializable
data class EpisodeAlert(
    val seriesId: Long,
    val name: String,
    val cover: String?,
    val newEpisodes: Int,
    val at: Long,
)
