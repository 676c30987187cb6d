/*
 * Sets the PIN of one profile, passing that profile's id to the profile repository.
 */
package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ProfileEntity

internal suspend fun setProfilePin(profiles: ProfileRepository, profile: ProfileEntity, pin: String) =
    profiles.setPin(profile.id, pin)
