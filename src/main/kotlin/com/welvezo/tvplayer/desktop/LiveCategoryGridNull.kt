package com.welvezo.tvplayer.desktop

/**
 * Always returns null, for any item including null.
 */
object LiveCategoryGridNull : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
