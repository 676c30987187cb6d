package com.welvezo.tvplayer.core.data.library

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.network.currentTimeMillis
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * "New episodes" alert store.
 *
 * For every series we remember the newest episode id we've seen. Whenever the series' episode list
 * is passed in we re-derive the newest id; if it advanced, the episodes with ids above the old mark
 * are new and we raise a badge. The counts accumulate until the series is dismissed.
 */
class EpisodeAlerts(
    private val prefs: Prefs,
    /** Active profile; alerts are stored per profile. */
    private val profileId: () -> Long,
    private val clock: () -> Long = { currentTimeMillis() / 1000 },
) {
    constructor(platform: Platform, profileId: () -> Long) : this(platform.prefs(PREFS), profileId)

    private val json = Json { ignoreUnknownKeys = true }
    private val alertsSerializer = ListSerializer(EpisodeAlert.serializer())
    private val marksSerializer = MapSerializer(Long.serializer(), Long.serializer())

    // This loads the alerts of the profile active at construction. After a profile switch, call
    // reload().
    private val _alerts = MutableStateFlow(loadAlerts())
    val alerts: StateFlow<List<EpisodeAlert>> = _alerts.asStateFlow()

    /**
     * Record the current top episode id for a series.
     * Returns an alert when the newest episode id advanced past the stored mark.
     */
    fun update(seriesId: Long, name: String, cover: String?, episodeIds: List<Long>): EpisodeAlert? {
        val newestId = episodeIds.maxOrNull() ?: return null
        val marks = loadMarks()
        val prevMark = marks[seriesId]
        // A series seen for the first time only stores a baseline and raises no alert. When the
        // newest id is not above the mark, the mark stays as it is, so a shorter list never lowers
        // it.
        if (prevMark == null || newestId <= prevMark) {
            if (prevMark == null) saveMarks(marks + (seriesId to newestId))
            return null
        }
        // New episodes appeared: how many sit above the previous high-water mark.
        val appended = episodeIds.count { it > prevMark }
        saveMarks(marks + (seriesId to newestId))
        val existing = _alerts.value.find { it.seriesId == seriesId }
        // Counts add up until dismissed. For example, with mark 100, ids [98, 101, 103] and an
        // existing badge of 3, appended is 2 and the badge becomes 5.
        val accumulated = (existing?.newEpisodes ?: 0) + appended
        // The series moves to the front, and anything past MAX_ALERTS falls off the end, oldest
        // first.
        val updated = _alerts.value.filterNot { it.seriesId == seriesId }
            .let { listOf(EpisodeAlert(seriesId, name, cover, accumulated, clock())) + it }
            .take(MAX_ALERTS)
        saveAlerts(updated)
        // The fresh alert is always at index 0, and take() keeps it.
        return updated.first()
    }

    /**
     * Series worth re-checking, given the provider's `last_modified` per series id. Only series the
     * provider reports as modified since we last looked are returned — the rest are untouched and
     * spared an episode fetch. Series we've never checked are surfaced too, so they get a baseline.
     */
    fun seriesToCheck(lastModified: Map<Long, Long>, limit: Int): List<Long> {
        val seen = loadVersions()
        // Series with no stored version are left out here and picked up by `unseen` instead.
        // Changed series come before unseen ones when the limit cuts the list.
        val changed = lastModified.filter { (id, mod) -> mod > (seen[id] ?: return@filter false) }.keys
        val unseen = lastModified.keys.filter { it !in seen }
        return (changed + unseen).take(limit)
    }

    /** Store a series' provider `last_modified` once checked, so unchanged series are skipped next time. */
    fun checked(seriesId: Long, lastModified: Long) {
        prefs.edit().putString("v${profileId()}", json.encodeToString(marksSerializer, loadVersions() + (seriesId to lastModified))).apply()
    }

    fun lastCheckAt(): Long = prefs.getLong("t${profileId()}", 0L)
    fun setLastCheckAt(millis: Long) = prefs.edit().putLong("t${profileId()}", millis).apply()

    private fun loadVersions(): Map<Long, Long> =
        prefs.getString("v${profileId()}", null)?.let {
            runCatching { json.decodeFromString(marksSerializer, it) }.getOrNull()
        } ?: emptyMap()

    /** Clear the badge for a series. */
    fun dismiss(seriesId: Long) {
        // Skips the write when the series has no badge.
        if (_alerts.value.none { it.seriesId == seriesId }) return
        saveAlerts(_alerts.value.filterNot { it.seriesId == seriesId })
    }

    /** Reload the in-memory alert list from storage for the current profile. */
    fun reload() { _alerts.value = loadAlerts() }

    /** Wipe every profile's alerts, high-water marks and version stamps. */
    fun clearAll() {
        // This clears the whole prefs file, covering the a/m/v/t keys of every profile.
        prefs.edit().clear().apply()
        _alerts.value = emptyList()
    }

    private fun loadAlerts(): List<EpisodeAlert> =
        prefs.getString("a${profileId()}", null)?.let {
            runCatching { json.decodeFromString(alertsSerializer, it) }.getOrNull()
        } ?: emptyList()

    private fun saveAlerts(list: List<EpisodeAlert>) {
        _alerts.value = list
        prefs.edit().putString("a${profileId()}", json.encodeToString(alertsSerializer, list)).apply()
    }

    /** seriesId -> newest episode id seen */
    private fun loadMarks(): Map<Long, Long> =
        prefs.getString("m${profileId()}", null)?.let {
            // Unreadable marks count as empty, so every series is re-baselined without raising an
            // alert.
            runCatching { json.decodeFromString(marksSerializer, it) }.getOrNull()
        } ?: emptyMap()

    private fun saveMarks(marks: Map<Long, Long>) =
        prefs.edit().putString("m${profileId()}", json.encodeToString(marksSerializer, marks)).apply()

    private companion object {
        const val PREFS = "aroma_episode_alerts"
        const val MAX_ALERTS = 30
    }
}
