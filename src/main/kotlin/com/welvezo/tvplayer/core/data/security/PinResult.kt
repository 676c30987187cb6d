package com.welvezo.tvplayer.core.data.security

/** Outcome of a PIN check. */
sealed interface PinResult {
    data object Ok : PinResult
    data class Wrong(val attemptsLeft: Int) : PinResult
    /** Too many wrong tries; [seconds] until the next try is allowed. */
    data class LockedOut(val seconds: Int) : PinResult
}
