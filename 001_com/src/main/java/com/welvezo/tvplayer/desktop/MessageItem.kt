package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.welvezo.tvplayer.core.data.remote.RemoteMessage

private class MessageItem(
    private val items: List<Any?>,
    private val isRead: (Int) -> Boolean,
    private val onOpen: (RemoteMessage) -> Unit,
) {
    @Composable
    operator fun invoke(thisItems: LazyItemScope, it: Int) {
        // Throws ClassCastException when the item is not a RemoteMessage.
        val m = items.get(it) as com.welvezo.tvplayer.core.data.remote.RemoteMessage
        // A createdAt of zero or less gives a null subtitle instead of a relative day.
        InboxRow(
            title = m.title,
            subtitle = m.createdAt.takeIf { it > 0 }?.let { relativeDay(it) },
            unread = !isRead.invoke(m.id),
            onActivate = remember(onOpen, m) { OpenMessageAction(onOpen, m) },
        )
    }
}
