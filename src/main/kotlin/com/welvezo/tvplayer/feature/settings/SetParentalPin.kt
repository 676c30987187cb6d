/*
 * Stores a new parental PIN and, if a category id is given, locks it under the given content type.
 */
package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.database.ContentType

internal suspend fun setParentalPin(
    parental: ParentalRepository,
    pin: String,
    lock: String?,
    lockType: ContentType,
) {
    parental.setPin(pin)
    // A null lock stores only the PIN.
    if (lock != null) parental.setLocked(lockType, lock, true)
}
