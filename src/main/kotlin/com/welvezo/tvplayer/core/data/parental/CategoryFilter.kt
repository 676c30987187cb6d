package com.welvezo.tvplayer.core.data.parental

/**
 * Per-profile category visibility. A category can be:
 *  - hidden — not visible
 *  - locked — visible, but blocked
 * A category in [hidden] always wins over [blocked].
 */
data class CategoryFilter(
    val blocked: List<String> = emptyList(),
    val hidden: Set<String> = emptySet(),
    /** When true, ONLY categories in [allowed] are visible. */
    val restricted: Boolean = false,
    /** Whitelist used when [restricted]. */
    val allowed: List<String> = emptyList(),
) {
    /** Hidden when listed in [hidden], or missing from [allowed] while [restricted]. */
    fun isHidden(categoryId: String?): Boolean =
        (categoryId ?: "") in hidden || (restricted && categoryId !in allowed)

    /** Visible, but listed in [blocked]. */
    fun isLocked(categoryId: String?): Boolean = !isHidden(categoryId) && (categoryId ?: "") in blocked

    /** True when the category is neither hidden nor locked. */
    fun allows(categoryId: String?): Boolean = !isHidden(categoryId) && !isLocked(categoryId)
}
