package com.welvezo.tvplayer.core.data.remote

/**
 * Result of looking up a provider code. It can express three outcomes instead of the two a
 * bare `Boolean` allows.
 *
 * `Found` and `NotFound` are the server's own answers: the code exists, or it doesn't.
 * `Unreachable` means the lookup itself failed, so nothing is known about the code.
 */
sealed interface ProviderLookup {
    /**
     * Pairs the looked-up code with its branding; being found does not imply info.active is true.
     */
    data class Found(val code: String, val info: ProviderInfo) : ProviderLookup
    data object NotFound : ProviderLookup
    data object Unreachable : ProviderLookup
}
