/*
 * Names the two kinds of scheduled programme entries.
 */
package com.welvezo.tvplayer.core.data.schedule

enum class ScheduleKind { Reminder, Recording }
