/*
 * Zero-argument action for a programme hit: calls remember on the view model, then passes only the
 * hit's channel, not the programme, to onPlayChannel.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.feature.search.ProgrammeHit
import com.welvezo.tvplayer.feature.search.SearchViewModel

internal class PlayProgrammeAction(
    private val viewModel: SearchViewModel,
    private val onPlayChannel: (LiveChannelEntity) -> Unit,
    private val programme: ProgrammeHit,
) : () -> Unit {
    override fun invoke() {
        viewModel.remember()
        onPlayChannel(programme.channel)
    }
}
