/*
 * Resolves a list index to its item, then returns that item's computed content type.
 */
package com.welvezo.tvplayer.desktop

    class LiveCategoryRowsContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            val item = items[index]
            return contentType(item)
        }
    }
