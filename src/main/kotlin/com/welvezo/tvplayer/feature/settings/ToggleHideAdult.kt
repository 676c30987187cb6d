/*
 * Flips the hide-adult setting by writing the inverse of the current state.
 */
package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.State

import com.welvezo.tvplayer.core.data.parental.ParentalRepository

internal suspend fun toggleHideAdult(parental: ParentalRepository, hideAdult: State<Boolean>) {
    // For example, a state value of true writes false.
    parental.setHideAdult(!hideAdult.value)
}
