/*
 * Keeps a per-profile list of recent queries, newest first, exposed as a StateFlow and saved in
 * prefs as one separator-joined string. The profile id is read on each access, so reload is needed
 * after a profile switch.
 */
package com.welvezo.tvplayer.core.data.library

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the user's last few searches (stored in prefs, per profile). */
class RecentSearches(platform: Platform, private val profileId: () -> Long) {

    private val prefs: Prefs = platform.prefs(PREFS)
    private val _items = MutableStateFlow(load())
    val items: StateFlow<List<String>> = _items.asStateFlow()

    fun add(query: String) {
        val q = query.trim().take(60)
        if (q.length < 2) return
        // Adding "News" to ["news","film"] yields ["News","film"]: case-insensitive duplicates
        // drop out, and the list is capped at 8.
        val next = (listOf(q) + _items.value.filterNot { it.equals(q, ignoreCase = true) })
            .take(MAX)
        _items.value = next
        prefs.edit().putString(key(), next.joinToString(SEP)).apply()
    }

    fun reload() {
        _items.value = load()
    }

    fun clearAll() {
        // Clears the whole prefs file, so all profiles' histories go, not only the current key.
        prefs.edit().clear().apply()
        _items.value = emptyList()
    }

    private fun load(): List<String> =
        prefs.getString(key(), null)?.split(SEP)?.filter { it.isNotBlank() } ?: emptyList()

    private fun key() = "p${profileId()}"

    private companion object {
        const val PREFS = "aroma_recent_searches"
        const val SEP = "\u001F"
        const val MAX = 8
    }
}
