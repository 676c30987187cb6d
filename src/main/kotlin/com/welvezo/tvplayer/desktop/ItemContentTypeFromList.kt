/*
 * Maps an index to contentType applied to the item there.
 */
package com.welvezo.tvplayer.desktop

class ItemContentTypeFromList(
    private val contentType: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Out-of-range indexes throw.
     */
    override fun invoke(index: Int): Any? = contentType(items.get(index))
}
