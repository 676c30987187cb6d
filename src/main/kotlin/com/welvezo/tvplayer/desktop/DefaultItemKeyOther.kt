package com.welvezo.tvplayer.desktop

/**
 * A second object identical in behaviour: any argument yields null.
 */
object DefaultItemKeyOther : (Any?) -> Nothing? {
    override fun invoke(it: Any?) = null
}
