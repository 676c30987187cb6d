package com.welvezo.tvplayer.core.database

/**
 * At ten billion, this exceeds Int range (about 2.1 billion), so it must stay a Long.
 */
private const val PARK_SECONDS: Long = 10000000000L // ≈ 317 years
