package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.core.data.security.PinResult

/**
 * Runs an async PIN submission while guaranteeing the dialog always leaves the loading
 * state: the `finally` resets the pad and clears the busy flag on success, failure
 * and cancellation alike.
 */
internal suspend fun submitPin(
    onSubmit: suspend (String) -> PinResult, pin: String,
    onSuccess: () -> Unit, wrongMessage: String, lockedMessage: String,
    onReset: () -> Unit,
    errorState: MutableState<String?>, busyState: MutableState<Boolean>,
) {
    try {
        // A failure or cancellation thrown here skips the when, but the finally block still runs.
        when (val r = onSubmit(pin)) {
            // onSuccess runs before the pad is reset and the busy flag cleared.
            PinResult.Ok -> onSuccess()
            is PinResult.Wrong -> errorState.value = wrongMessage.format(r.attemptsLeft)
            // Rounds the lockout up to whole minutes, so 1 to 60 seconds show as 1 and 61
            // seconds shows as 2, never 0 while still locked.
            is PinResult.LockedOut -> errorState.value = lockedMessage.format((r.seconds + 59) / 60)
        }
    } finally {
        // Re-arm for the next attempt, whatever the outcome.
        onReset()
        busyState.value = false
    }
}
