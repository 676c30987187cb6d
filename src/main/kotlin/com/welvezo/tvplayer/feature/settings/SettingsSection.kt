/*
 * Lists the sections of the settings screen in a fixed order and pairs each with a string resource
 * id from this module's R for its title.
 */
package com.welvezo.tvplayer.feature.settings

import androidx.annotation.StringRes

/** Sections of the settings screen, each with its title string. */
enum class SettingsSection(
    @param:StringRes val label: Int,
) {
    /**
     * Declaration order fixes each ordinal and the order of entries, so reordering these constants
     * changes any order derived from them.
     */
    Account(R.string.settings_account),
    Profiles(R.string.settings_profiles),
    Player(R.string.settings_player),
    SubtitlesAudio(R.string.settings_subtitles_audio),
    Guide(R.string.settings_guide),
    SmartRoute(R.string.settings_smart_route),
    Parental(R.string.settings_parental),
    Interface(R.string.settings_interface),
    Data(R.string.settings_data),
    About(R.string.settings_about),
}
