/*
 * Keeps EPG reminders and recordings as one list in a state flow, read from prefs JSON at
 * construction. Every change goes through save, which swaps the flow value and rewrites the stored
 * JSON, keeping the two in step. Entries are keyed by kind, stream id and start time in clock
 * seconds. Callers poll dueReminders, then markFired, and call prune to drop old entries.
 */
package com.welvezo.tvplayer.core.data.schedule

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.network.currentTimeMillis
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * EPG reminders + recordings, persisted in prefs so they survive restarts.
 */
class ScheduleRepository(
    platform: Platform,
    private val clock: () -> Long = { currentTimeMillis() / 1000 },
) {
    private val prefs = platform.prefs(PREFS)
    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(ScheduledProgramme.serializer())
    // Declared after prefs, json and serializer because load() reads them during construction;
    // placed above them it would see uninitialized fields.
    private val _items = MutableStateFlow(load())
    val items: StateFlow<List<ScheduledProgramme>> = _items.asStateFlow()

    fun find(kind: ScheduleKind, streamId: Long, start: Long): ScheduledProgramme? =
        _items.value.firstOrNull { it.kind == kind && it.streamId == streamId && it.start == start }

    /** Adds when absent, removes when present. Returns whether it is scheduled now. */
    fun toggle(item: ScheduledProgramme): Boolean {
        val existing = find(item.kind, item.streamId, item.start)
        val old = _items.value
        if (existing != null) {
            save(old - existing)
            return false
        }
        // Sorting by start and then keeping the last 100 evicts the earliest-starting entries,
        // which may include the new item itself.
        save((old + item).sortedBy { it.start }.takeLast(MAX_ITEMS))
        return true
    }

    fun dueReminders(): List<ScheduledProgramme> {
        val now = clock()
        return _items.value.filter {
            // The window is (now - 600, now + 30]: with now = 1000, items starting from 401 to
            // 1030 are due.
            it.kind == ScheduleKind.Reminder && !it.fired &&
                it.start <= now + LEAD_SECONDS && it.start > now - LATE_SECONDS
        }
    }

    fun markFired(item: ScheduledProgramme) {
        // Matches by full equality, so a copy whose fields differ from the stored entry marks
        // nothing.
        save(_items.value.map { if (it == item) it.copy(fired = true) else it })
    }

    fun recordings(): List<ScheduledProgramme> = _items.value
        .filter { it.kind == ScheduleKind.Recording }.sortedByDescending { it.start }

    /** Drops expired reminders and recordings older than their stream's archive window. */
    fun prune(archiveDaysOf: (Long) -> Int) {
        val now = clock()
        val kept = _items.value.filter {
            when (it.kind) {
                ScheduleKind.Reminder -> it.start > now - 3_600
                // Recordings are kept for at least one day, longer if the stream's archive reaches further back.
                ScheduleKind.Recording -> it.start > now - archiveDaysOf(it.streamId).coerceAtLeast(1) * DAY
            }
        }
        // Writes only when something was dropped, which avoids a prefs rewrite on each call.
        if (kept.size != _items.value.size) save(kept)
    }

    fun clear() = save(emptyList())

    private fun save(list: List<ScheduledProgramme>) {
        _items.value = list
        prefs.edit().putString(KEY, json.encodeToString(serializer, list)).apply()
    }

    private fun load(): List<ScheduledProgramme> =
        prefs.getString(KEY, null)?.let {
            // Stored JSON that fails to decode yields an empty list instead of throwing; the bad
            // value stays until the next save.
            runCatching { json.decodeFromString(serializer, it) }.getOrNull()
        } ?: emptyList()

    private companion object {
        const val PREFS = "aroma_schedule"
        const val KEY = "items"
        const val MAX_ITEMS = 100
        const val LEAD_SECONDS = 30L
        const val LATE_SECONDS = 600L
        const val DAY = 86_400L
    }
}
