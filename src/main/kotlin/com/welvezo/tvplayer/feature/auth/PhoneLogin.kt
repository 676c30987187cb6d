package com.welvezo.tvplayer.feature.auth

import com.welvezo.tvplayer.core.data.remote.PhoneCode
import com.welvezo.tvplayer.core.data.remote.PhonePoll

/**
 * Phone-code sign-in as the ViewModel sees it. [start] returns `null` when no code could be
 * obtained.
 */
interface PhoneLogin {
    /**
     * A null result makes the ViewModel show phone sign-in as unavailable and retry after 15
     * seconds.
     */
    suspend fun start(): PhoneCode?
    suspend fun poll(code: PhoneCode): PhonePoll
}
