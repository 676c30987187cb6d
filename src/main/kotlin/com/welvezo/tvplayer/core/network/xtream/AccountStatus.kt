/*
 * Enumerates five account states, Active through Unknown, as plain constants without data.
 */
package com.welvezo.tvplayer.core.network.xtream

enum class AccountStatus {
    Active,
    Expired,
    Banned,
    Disabled,
    Unknown,
}
