package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.core.data.profile.ProfileRepository

/** Adds a non-kids profile and, if it was created, opens it for editing. */
suspend fun profilesSectionAdd(profiles: ProfileRepository, name: String, editing: MutableState<Long?>) {
    // A null id means nothing was created, so editing keeps its value.
    profiles.add(name, kids = false)?.let { id -> editing.value = id }
}
