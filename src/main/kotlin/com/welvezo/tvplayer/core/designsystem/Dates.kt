package com.welvezo.tvplayer.core.designsystem

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a unix-seconds timestamp as a calendar date in the default locale.
 */
fun formatDate(epochSeconds: Long): String =
    DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
        .format(Date(epochSeconds * 1000))

/** Formats a unix-seconds timestamp as month and year, e.g. "Jun 2026". */
fun formatMonth(epochSeconds: Long): String =
    SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(Date(epochSeconds * 1000))
