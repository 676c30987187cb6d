package com.welvezo.tvplayer.core.data.settings

import co.touchlab.stately.collections.ConcurrentMutableMap
import com.welvezo.tvplayer.core.data.security.PinHasher
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.network.currentTimeMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.TimeSource

/** Start of this process on the monotonic clock. */
private val processStart = TimeSource.Monotonic.markNow()

/**
 * Rate-limits PIN attempts per target, persisting the attempt count + lockout in [AccountSettings]
 * under `pin_guard:<target>` so it survives an app restart. After [MAX_ATTEMPTS] wrong tries the
 * target locks out; the lockout DOUBLES with each successive lockout (1m → 2m → 4m … capped at a
 * day), so the wait grows the more you fail.
 */
class PinGuard(
    private val settings: AccountSettings,
    private val now: () -> Long = ::currentTimeMillis,
    /** Monotonic uptime (ms) — immune to wall-clock changes (see [lockedUntilUptime]). */
    private val uptime: () -> Long = { processStart.elapsedNow().inWholeMilliseconds },
) {
    /** In-memory lockout deadline in MONOTONIC uptime (ms). Survives wall-clock jumps; never persisted. */
    private val lockedUntilUptime = ConcurrentMutableMap<String, Long>()

    /** Check [pin] against [storedHash], honouring/updating the per-target lockout. */
    suspend fun check(target: String, pin: String, storedHash: String): PinResult {
        val key = "pin_guard:$target"
        // A missing or malformed field parses as 0, which means no lockout.
        val parts = settings.get(key)?.split(':') ?: emptyList()
        val fails = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val lockedUntil = parts.getOrNull(1)?.toLongOrNull() ?: 0L
        val lockouts = parts.getOrNull(2)?.toIntOrNull() ?: 0
        // Remaining lockout: use the WALL-CLOCK deadline as the baseline, but take the in-memory
        // monotonic deadline as a SAFETY FLOOR so a device-clock change can't clear an active
        // lockout by jumping the wall clock forward. Negative/expired → not locked.
        val remaining = maxOf(
            lockedUntil - now(),
            (lockedUntilUptime[target] ?: 0L) - uptime(),
        )
        // Rounds up so a sub-second remainder reports 1 rather than 0, e.g. 59,500 ms → 60.
        if (remaining > 0) return PinResult.LockedOut(((remaining / 1000) + 1).toInt())

        // Hash verification is CPU work — run it off the caller's thread so a wrong PIN
        // can't freeze the UI.
        if (!withContext(Dispatchers.Default) { PinHasher.verify(pin, storedHash) }) {
            val n = fails + 1
            if (n >= MAX_ATTEMPTS) {
                // Lockout grows >=1m → >=2m → >=4m … each lockout DOUBLES the next, capped at a day.
                val duration = (LOCKOUT_MS shl lockouts.coerceAtMost(MAX_DOUBLINGS)).coerceAtMost(MAX_LOCKOUT_MS)
                // Stored as "fails:lockedUntil:lockouts". Fails reset to 0 so each expired lockout
                // allows a fresh MAX_ATTEMPTS tries; lockouts keeps counting, e.g. a third lockout
                // lasts 240,000 ms.
                settings.put(key, "0:${now() + duration}:${lockouts + 1}")
                // Mirror the deadline in monotonic uptime so a forward wall-clock jump can't clear it.
                lockedUntilUptime[target] = uptime() + duration
                return PinResult.LockedOut((duration / 1000).toInt())
            }
            // The lockout count is carried forward, so only a correct PIN resets the doubling.
            settings.put(key, "$n:0:$lockouts")
            return PinResult.Wrong(MAX_ATTEMPTS - n)
        }
        settings.put(key, null) // success clears the stored fail/lockout state
        lockedUntilUptime.remove(target)
        return PinResult.Ok
    }

    private companion object {
        const val MAX_ATTEMPTS = 5
        const val LOCKOUT_MS = 60_000L                    // 1 minute (first lockout)
        /**
         * 60_000 shl 11 already exceeds the one-day cap; limiting the shift count also keeps the
         * shift from wrapping, since Long shl only uses the low 6 bits of the count.
         */
        const val MAX_DOUBLINGS = 11
        const val MAX_LOCKOUT_MS = 24L * 60L * 60L * 1_000L // cap at one day
    }
}
