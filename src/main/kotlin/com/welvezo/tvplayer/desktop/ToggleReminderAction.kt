/*
 * Zero-argument action passing its programme hit to toggleReminder on the view model, without
 * calling remember first.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.feature.search.ProgrammeHit
import com.welvezo.tvplayer.feature.search.SearchViewModel

internal class ToggleReminderAction(
    private val viewModel: SearchViewModel,
    private val programme: ProgrammeHit,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleReminder(programme)
    }
}
