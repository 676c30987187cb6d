package com.welvezo.tvplayer.desktop.player

/**
 * The dispatcher behind [BackHandler]. An entry added last (the innermost
 * handler) wins; outer handlers only see Back when every inner one has
 * disabled itself.
 */
object BackDispatcher {
    class Entry(var enabled: Boolean, var onBack: () -> Unit)

    private val entries = mutableListOf<Entry>()

    internal fun add(entry: Entry) {
        /**
         * Insertion order is the stack order; nothing reorders it.
         */
        entries += entry
    }

    internal fun remove(entry: Entry) {
        entries -= entry
    }

    /** Fires the topmost enabled entry; true when something consumed the press. */
    fun dispatch(): Boolean {
        // Scans from the end, so the latest added enabled entry wins; disabled entries are skipped
        // rather than blocking outer ones.
        val top = entries.lastOrNull { it.enabled } ?: return false
        top.onBack()
        return true
    }
}
