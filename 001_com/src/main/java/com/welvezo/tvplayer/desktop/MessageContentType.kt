package com.welvezo.tvplayer.desktop

/**
 * Maps an index to its item's content type, which is never null.
 */
private class MessageContentType(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        contentType.invoke(items.get(index))
}
