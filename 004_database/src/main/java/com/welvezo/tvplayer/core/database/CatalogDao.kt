package com.welvezo.tvplayer.core.database

/**
 * Whether both category lists fit together within the bind-variable budget
 * of a single query.
 */
internal fun fitsInQuery(blocked: List<String>, allowed: List<String>): Boolean =
    blocked.size + allowed.size <= MAX_CATEGORY_VARIABLES

/**
 * Both lists share this budget: 600 blocked plus 300 allowed fits, 601 plus 300 does not.
 */
private const val MAX_CATEGORY_VARIABLES = 900
