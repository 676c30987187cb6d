package com.welvezo.tvplayer.desktop

/**
 * Maps a list index to that item's key; an out-of-range index throws.
 */
private class MessageKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items.get(index))
}
