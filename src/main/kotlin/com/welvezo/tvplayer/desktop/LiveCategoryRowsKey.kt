/*
 * Resolves a list index to its item and returns that item's key.
 */
package com.welvezo.tvplayer.desktop

    class LiveCategoryRowsKey(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
        override fun invoke(index: Int): Any {
            val item = items[index]
            return key(item)
        }
    }
