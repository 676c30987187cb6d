package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.welvezo.tvplayer.core.data.remote.RemoteUpdate
import com.welvezo.tvplayer.core.runtime.UpdateInstaller

/**
 * Zero-argument handler that passes its captured installer, scope, progress and error state, and
 * update to updateDialogStart on every call.
 */
private class UpdateDialogStarter(
    private val installer: UpdateInstaller,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val progressDelegate: MutableFloatState,
    private val errorDelegate: MutableState<org.jetbrains.compose.resources.StringResource?>,
    private val update: RemoteUpdate,
) : () -> Unit {
    override fun invoke() = updateDialogStart(installer, scope, progressDelegate, errorDelegate, update)
}
