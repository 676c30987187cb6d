/*
 * Suspends while the repository stores a null PIN for the profile's id, which clears it.
 */
package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ProfileEntity

/** Removes the profile's PIN. */
suspend fun profileEditorClearPin(profiles: ProfileRepository, profile: ProfileEntity) {
    profiles.setPin(profile.id, null)
}
