/*
 * A private singleton function object that ignores its argument and always returns null.
 */
package com.welvezo.tvplayer.desktop

private object MessageDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
