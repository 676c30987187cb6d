/*
 * Renames a profile by id, passing the name unchanged, with no trimming or empty check here.
 */
package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.ProfileEntity

/** Renames the profile. */
suspend fun profileEditorRename(profiles: ProfileRepository, profile: ProfileEntity, name: String) {
    profiles.rename(profile.id, name)
}
