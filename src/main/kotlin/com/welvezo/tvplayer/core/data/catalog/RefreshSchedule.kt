package com.welvezo.tvplayer.core.data.catalog

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.network.currentTimeMillis
import kotlin.math.min
import kotlin.random.Random

/**
 * When the catalog may be refreshed:
 *
 *  - **Random phase.** Each device has its own fixed offset of the due time, within
 *    6 hours. It is kept in prefs, so a restart does not draw it again.
 *  - **Exponential backoff with jitter** after a failed attempt: a 30 min base doubled on
 *    every failure, capped at 12 h, spread by ±50% at each step.
 *  - **[isDue]** takes both the offset and the backoff into account.
 *
 * The clock and the random source are passed in as parameters.
 */
class RefreshSchedule(
    private val prefs: Prefs,
    private val name: String,
    /** How long a download stays fresh; read on every call. */
    private val maxAgeMs: () -> Long,
    private val clock: () -> Long = ::currentTimeMillis,
    private val random: Random = Random.Default,
) {
    /**
     * Uses the shared schedule prefs file; the name prefix keeps each schedule's keys apart.
     */
    constructor(platform: Platform, name: String, maxAgeMs: () -> Long) :
        this(platform.prefs(PREFS), name, maxAgeMs)

    private fun key(field: String) = "${name}_$field"

    /** This device's fixed offset in [0, MAX_OFFSET_MS]; drawn on first use. */
    fun getOffsetMs(): Long {
        val stored = prefs.getLong(key("offset"), -1L)
        // A missing offset reads as -1, and a corrupt value counts too, so either draws a new one.
        // The bound is MAX_OFFSET_MS + 1 because nextLong excludes it.
        if (stored !in 0..MAX_OFFSET_MS) {
            val fresh = random.nextLong(MAX_OFFSET_MS + 1)
            prefs.edit().putLong(key("offset"), fresh).apply()
            return fresh
        }
        return stored
    }

    /**
     * [lastSuccess] is the time of the last successful download.
     * Due once more than [maxAgeMs] plus this device's offset has passed and no backoff is
     * in effect. [maxAgeMs] is read on every call.
     */
    fun isDue(lastSuccess: Long): Boolean =
        clock() - lastSuccess > maxAgeMs() + getOffsetMs()
            && !isBackingOff()

    fun isBackingOff(): Boolean {
        // With zero failures, any leftover retry_at is ignored.
        if (prefs.getInt(key("failures"), 0) == 0) return false
        val retryAt = prefs.getLong(key("retry_at"), 0L)
        // The longest wait is the cap with the top jitter (×1.5); anything further counts as invalid.
        return retryAt - clock() in 1..(MAX_BACKOFF_MS * 3 / 2)
    }

    /** Failed attempts in a row: the same counter that drives the backoff. */
    fun failures(): Int = prefs.getInt(key("failures"), 0)

    fun recordSuccess() {
        prefs.edit()
            .putLong(key("last_attempt"), clock())
            .putInt(key("failures"), 0)
            .remove(key("retry_at"))
            .apply()
    }

    fun recordFailure() {
        val now = clock()
        val failures = prefs.getInt(key("failures"), 0) + 1
        // Even the first failure doubles. With 1 failure the base is 1 h, with 4 it is 8 h, and
        // from 5 on it is 16 h capped to 12 h. The shift stops at 5, so large counts cannot
        // overflow.
        val base = min(MAX_BACKOFF_MS, BASE_BACKOFF_MS shl min(failures, MAX_SHIFT))
        // The factor is in [0.5, 1.5), so a 12 h base waits 6 to 18 h.
        val wait = (base * random.nextDouble(0.5, 1.5)).toLong()
        prefs.edit()
            .putLong(key("last_attempt"), now)
            .putInt(key("failures"), failures)
            .putLong(key("retry_at"), now + wait)
            .apply()
    }

    private companion object {
        /** Prefs file shared by the schedules. */
        const val PREFS = "aroma_refresh_schedule"

        /** 6 hours: the window over which the offset spreads devices apart. */
        const val MAX_OFFSET_MS = 6 * 60 * 60 * 1000L

        /** Backoff base. */
        const val BASE_BACKOFF_MS = 30 * 60 * 1000L

        /** Longest wait: half a day. */
        const val MAX_BACKOFF_MS = 12 * 60 * 60 * 1000L

        /** 30 min shl 5 = 16 h > 12 h, so the cap is reachable and the shift never overflows. */
        const val MAX_SHIFT = 5
    }
}

/** "Refresh now" does not hit the catalog more often than once per this long since the last download. */
const val MANUAL_REFRESH_COOLDOWN_MS = 30 * 60 * 1000L
