/*
 * Maps a list index to the non-null key that the key function gives for that element.
 */
package com.welvezo.tvplayer.desktop

class SeasonItemsKeyMapper(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
