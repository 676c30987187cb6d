package com.welvezo.tvplayer.core.database

/**
 * Filters rows by category: blocked ids always drop out, and when the
 * filter is restricted only allowed ids pass. Returns at most [limit] rows.
 */
internal class CategoryFilter(
    blocked: List<String>,
    private val restricted: Boolean,
    allowed: List<String>,
) {
    /**
     * Copied into hash sets so each row's check is a constant-time lookup.
     */
    private val blocked: HashSet<String> = blocked.toHashSet()
    private val allowed: HashSet<String> = allowed.toHashSet()

    fun <T> apply(
        rows: List<T>,
        limit: Int,
        category: (T) -> String?,
    ): List<T> {
        return rows.asSequence()
            .filter { row ->
                val id = category(row)
                // A null id is tested as "" against blocked but as null against allowed, so a
                // restricted filter always drops it.
                id.orEmpty() !in blocked && (!restricted || id in allowed)
            }
            .take(limit.coerceAtLeast(0))
            .toList()
    }
}
