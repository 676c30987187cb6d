package com.welvezo.tvplayer.desktop

    /**
     * Always returns null, for any item including null.
     */
    object LiveCategoryRowsNull : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return null
        }
    }
