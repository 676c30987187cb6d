/*
 * Key function that ignores its argument and always returns null.
 */
package com.welvezo.tvplayer.desktop

object GuideScreenDefaultKey: (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null

}
