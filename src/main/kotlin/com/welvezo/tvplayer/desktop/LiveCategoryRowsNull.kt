/*
 * Content type that ignores the item and returns null for every item.
 */
package com.welvezo.tvplayer.desktop

    object LiveCategoryRowsNull : (Any?) -> Any? {
        override fun invoke(item: Any?): Any? {
            return null
        }
    }
