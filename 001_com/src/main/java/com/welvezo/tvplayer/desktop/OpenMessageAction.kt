package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.remote.RemoteMessage

/**
 * Click handler bound to one message; hands the whole message on.
 */
private class OpenMessageAction(
    private val onOpen: (RemoteMessage) -> Unit,
    private val m: RemoteMessage,
) : () -> Unit {
    override fun invoke() = onOpen(m)
}
