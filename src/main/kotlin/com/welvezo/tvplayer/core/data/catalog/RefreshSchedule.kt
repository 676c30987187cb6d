package com.welvezo.tvplayer.core.data.catalog

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.network.currentTimeMillis
import kotlin.math.min
import kotlin.random.Random

/**
 * Когда можно обновлять каталог:
 *
 *  - **Случайная фаза.** У каждого устройства — свой постоянный сдвиг срока в пределах
 *    6 часов. Сохраняется в префах — не пересчитывается при рестарте.
 *  - **Экспон. бэкофф с jitter'ом** после упавшей попытки: база 30 мин с удвоением на
 *    каждую ошибку, потолок 12 ч, на каждом шаге разброс ±50%.
 *  - **[isDue]** учитывает сдвиг и бэкофф.
 *
 * Время и случайность передаются параметрами.
 */
class RefreshSchedule(
    private val prefs: Prefs,
    private val name: String,
    /** Срок свежести; читается при каждом вызове. */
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

    /** Постоянный для этого устройства сдвиг в [0, MAX_OFFSET_MS]; назначается при первом обращении. */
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
     * [lastSuccess] — время последней удачной загрузки.
     * Пора, когда прошло больше [maxAgeMs] + сдвиг этого устройства, и нет действующего
     * бэкоффа. [maxAgeMs] читается при каждом вызове.
     */
    fun isDue(lastSuccess: Long): Boolean =
        clock() - lastSuccess > maxAgeMs() + getOffsetMs()
            && !isBackingOff()

    fun isBackingOff(): Boolean {
        // With zero failures, any leftover retry_at is ignored.
        if (prefs.getInt(key("failures"), 0) == 0) return false
        val retryAt = prefs.getLong(key("retry_at"), 0L)
        // Наибольшее ожидание — потолок с верхним jitter'ом (×1.5); дальше считаем запись недействительной.
        return retryAt - clock() in 1..(MAX_BACKOFF_MS * 3 / 2)
    }

    /** Подряд упавшие попытки — тот же счётчик, что питает бэкофф. */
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
        /** Файл префов расписания. */
        const val PREFS = "aroma_refresh_schedule"

        /** 6 часов — окно размазывания сдвига между устройствами. */
        const val MAX_OFFSET_MS = 6 * 60 * 60 * 1000L

        /** База бэкоффа. */
        const val BASE_BACKOFF_MS = 30 * 60 * 1000L

        /** Потолок ожидания — половина суток. */
        const val MAX_BACKOFF_MS = 12 * 60 * 60 * 1000L

        /** 30 мин shl 5 = 16 ч > 12 ч, так что потолок достижим, а сдвиг не переполняется. */
        const val MAX_SHIFT = 5
    }
}

/** «Обновить сейчас» не дёргает каталог чаще, чем раз в столько с прошлой загрузки. */
const val MANUAL_REFRESH_COOLDOWN_MS = 30 * 60 * 1000L
