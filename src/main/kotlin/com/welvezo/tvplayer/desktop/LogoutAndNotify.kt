/*
 * Suspend block that logs out through the container, then notifies the caller.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.runtime.AppContainer
import kotlinx.coroutines.CoroutineScope

internal class LogoutAndNotify(
    private val container: AppContainer,
    private val onLoggedOut: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.logout()
        // Runs only after logout returns; if logout throws, this is skipped.
        onLoggedOut()
    }
}
