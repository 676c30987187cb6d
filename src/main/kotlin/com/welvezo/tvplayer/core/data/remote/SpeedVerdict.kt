package com.welvezo.tvplayer.core.data.remote

/**
 * The verdict of a speed test. Verdicts that involve the user's own server
 * ([ProviderDown], [ProviderSlow], [ProviderRoute], [ProviderRefused]) are only
 * concluded when a stream was checked.
 */
enum class SpeedVerdict(val code: String) {
    /** No signal from any check. */
    NoInternet("no_internet"),

    /** Link can't sustain HD (< 8 Mbps). */
    WeakInternet("weak_internet"),

    /** Works for SD/HD but capacity is low for 4K (< 25 Mbps). */
    WeakFor4k("weak_for_4k"),

    /** A relay path works better and was switched to — NOT a slow/down server. */
    ProviderRoute("provider_route"),

    /** Connected but the stream-read was too slow. */
    ProviderSlow("provider_slow"),

    /** The server could not be reached on any path. */
    ProviderDown("provider_down"),

    /** The server responded but refused the connection (an HTTP 4xx).
     *  Distinct from [ProviderDown]: the server is alive, it just rejected this path. */
    ProviderRefused("provider_refused"),

    /** Good across checks. */
    AllGood("all_good");

}
