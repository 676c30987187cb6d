package com.welvezo.tvplayer.core.data.schedule

import kotlinx.serialization.Serializable

/** One scheduled programme. [channelName] is stored alongside [streamId]. */
@Serializable
data class ScheduledProgramme(
    val kind: ScheduleKind,
    val streamId: Long,
    val channelName: String,
    val title: String,
    val start: Long,
    val end: Long,
    val fired: Boolean = false,
)
