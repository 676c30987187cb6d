package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.data.security.PinResult

/** Adds a non-kids profile and switches to it right away. */
suspend fun profilePickerSelectAdded(repository: ProfileRepository, name: String, onSelected: () -> Unit) {
    val id = repository.add(name, kids = false) ?: return
    // Selects without a PIN; onSelected runs only when the result is Ok.
    if (repository.select(id, null) == PinResult.Ok) onSelected()
}
