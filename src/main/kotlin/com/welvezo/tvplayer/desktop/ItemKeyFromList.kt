/*
 * Turns an index into the key of the list item there.
 */
package com.welvezo.tvplayer.desktop

class ItemKeyFromList(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
