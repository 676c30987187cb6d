package com.welvezo.tvplayer.desktop

/** Yields null for every item. */
internal object VodCategoryNullContentType : (Any?) -> Any? {
    /**
     * Every item gets the same null content type, whatever the item is.
     */
    override fun invoke(item: Any?): Any? = null
}
