package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.database.ProfileEntity

/** Leaving a kids profile for an adult one asks for the parental PIN first, when one is set. */
suspend fun profilePickerParentalSelect(leavingKids: Boolean, profile: ProfileEntity, parental: ParentalRepository, repository: ProfileRepository, onSelected: () -> Unit, parentalFor: MutableState<ProfileEntity?>) {
    // Only a move from kids to an adult profile, with a PIN set, is held back. parentalFor opens
    // the prompt and nothing is selected yet.
    if (leavingKids && !profile.kids && parental.hasPinNow()) {
        parentalFor.value = profile
        return
    }

    // onSelected is skipped unless select returns Ok.
    if (repository.select(profile.id, null) == PinResult.Ok) onSelected()
}
