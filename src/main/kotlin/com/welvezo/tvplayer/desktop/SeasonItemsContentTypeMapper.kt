/*
 * Turns a per-item content-type function into a lookup by list index over a captured list.
 */
package com.welvezo.tvplayer.desktop

class SeasonItemsContentTypeMapper(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
