/*
 * Pointer handler for a side panel whose taps lead to no action.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes taps on the panel without acting on them.
internal object SidePanelTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps waiting for taps until the pointer input scope is cancelled.
        detectTapGestures(onTap = ::handleTap)
    }

    private fun handleTap(offset: Offset) {}
}
