package android.widget

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Minimal stand-in for Android's `Toast`. Shown messages are emitted on [shown] so the desktop UI
 * can display them.
 */
class Toast private constructor(private val text: CharSequence) {

    fun show() {
        messages.tryEmit(text.toString())
    }

    companion object {
        const val LENGTH_SHORT = 0
        const val LENGTH_LONG = 1

        /**
         * Emits never suspend. With no collector a message is lost, and once eight are pending,
         * further ones are dropped.
         */
        private val messages =
            MutableSharedFlow<String>(extraBufferCapacity = 8)
        val shown: SharedFlow<String> = messages

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
            Toast(text)
    }
}
