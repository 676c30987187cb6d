package com.welvezo.tvplayer.feature.live

/**
 * A display category for the live screen. [id] may be a real provider category id, or one of the
 * virtual selectors "__favorites" / "__all". [locked] marks PIN-protected ids.
 */
data class LiveCategory(val id: String, val name: String?, val count: Int, val locked: Boolean = false)
