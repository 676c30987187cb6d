/*
 * A content-type function that ignores its item and always returns null.
 */
package com.welvezo.tvplayer.desktop

object SeasonItemsNullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
