/*
 * Builds a season chip caption from the localized season label with the given number, plus an
 * optional suffix.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.badge_new
import com.welvezo.tvplayer.desktop.res.details_season
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun SeasonChipLabel(number: Int, done: Boolean, fresh: Boolean) {
    // The order of the branches matters: a finished season shows only the check mark and never the
    // new badge, even when fresh is also true.
    Text(stringResource(Res.string.details_season, number) + when {
        done -> " ✓"
        fresh -> " · " + stringResource(Res.string.badge_new)
        else -> ""
    })
}
