package com.welvezo.tvplayer.desktop

/**
 * Every item maps to a null key, so no item gets a custom key.
 */
@Suppress("ktlint:standard:lambda-expr-parameter-naming", "Suppress")
object GuideScreenDefaultKey: (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null

}
