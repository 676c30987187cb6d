package com.welvezo.tvplayer.core.data.catalog

import com.welvezo.tvplayer.core.data.security.Crypto

/** SHA-256 of the account username as lowercase hex. */
internal fun accountKey(username: String): String =
    Crypto.sha256(username.toByteArray()).joinToString("") { b ->
        (b.toInt() and 0xFF).toString(16).padStart(2, '0')
    }
