/*
 * Function object that ignores its argument and always returns null.
 */
package com.welvezo.tvplayer.desktop

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?) = null
}
