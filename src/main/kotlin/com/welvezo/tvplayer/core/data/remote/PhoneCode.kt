package com.welvezo.tvplayer.core.data.remote

/** A pairing code together with its token, expiry time and URL. */
data class PhoneCode(
    val code: String,
    val token: String,
    val expiresAtMillis: Long,
    val url: String,
) {
    /** "385203" renders as "385-203". */
    val display: String get() = code.take(3) + "-" + code.drop(3)
}
