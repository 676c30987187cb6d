/*
 * Stores the parental PIN, then marks the given profile as a kids profile.
 */
package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ProfileEntity

internal suspend fun lockKidsProfile(
    parental: ParentalRepository,
    pin: String,
    profiles: ProfileRepository,
    profile: ProfileEntity,
) {
    parental.setPin(pin)
    // Runs only if setPin returned without throwing.
    profiles.setKids(profile.id, true)
}
