/*
 * Deletes a profile by its id, then notifies the caller.
 */
package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ProfileEntity

/** Deletes the profile, then calls [onDone]. */
suspend fun profileEditorDelete(profiles: ProfileRepository, profile: ProfileEntity, onDone: () -> Unit) {
    profiles.delete(profile.id)
    // Runs only after delete returns; if delete throws, onDone is skipped.
    onDone()
}
