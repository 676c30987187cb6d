package android.app

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Desktop stand-in for Android's `Activity`: the app window. [recreate] bumps [generation], which
 * the window keys its content on, so the whole tree is built again (as after a language change).
 */
class Activity : Context() {
    var generation by mutableIntStateOf(0)
        private set

    fun recreate() {
        generation++
    }
}
