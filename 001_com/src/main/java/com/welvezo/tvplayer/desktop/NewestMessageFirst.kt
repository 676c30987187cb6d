package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.remote.RemoteMessage

/**
 * Arguments are swapped, so larger createdAt values sort first.
 */
private class NewestMessageFirst : Comparator<RemoteMessage> {
    override fun compare(
        a: RemoteMessage,
        b: RemoteMessage,
    ): Int =
        compareValues(b.createdAt, a.createdAt)
}
