package com.welvezo.tvplayer.desktop

/** Yields null for every item. */
internal object VodItemNullKey : (Any?) -> Any? {
    /**
     * Every item gets the same null key, whatever the item is.
     */
    override fun invoke(item: Any?): Any? = null
}
