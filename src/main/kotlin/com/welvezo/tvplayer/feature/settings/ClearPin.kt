/*
 * Removes the parental PIN by delegating to the parental repository.
 */
package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.data.parental.ParentalRepository

internal suspend fun clearPin(parental: ParentalRepository) = parental.removePin()
