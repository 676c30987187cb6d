package com.welvezo.tvplayer.core.designsystem.component

/**
 * Builds the QR deep links for the WhatsApp / Telegram support contacts. Both resolve to https
 * universal links so the scan works without the target app installed — it opens in a browser
 * or the app if present.
 */
object Contacts {

    /** A WhatsApp QR from the contact number (non-digits are dropped). Null when there's no
     *  number or the remaining digits aren't 6–16 long. */
    fun whatsapp(number: String?): QrContact? {
        // Formatting is stripped first, so "+12 345-678" keeps the digits "12345678" (8 digits,
        // accepted). A null number returns null.
        val digits = number?.filter { it.isDigit() } ?: return null
        return if (digits.length in 6..16) QrContact("https://wa.me/$digits", "WhatsApp", "+$digits") else null
    }

    /** A Telegram QR from a username, with or without a leading @. */
    fun telegram(user: String?): QrContact? {
        // Trimming happens before the @ is removed, so " @name " becomes "name". The pattern
        // allows 4–32 letters, digits or underscores.
        val handle = user?.trim()?.removePrefix("@") ?: return null
        return if (handle.matches(Regex("[A-Za-z0-9_]{4,32}"))) QrContact("https://t.me/$handle", "Telegram", "@$handle") else null
    }

    /** A QR from a stored support link, accepted only as a short HTTPS URL without
     *  spaces so bad data cannot become an unscannable or unsafe QR. */
    fun link(url: String?, label: String): QrContact? {
        val value = url?.trim() ?: return null
        return if (value.startsWith("https://") && value.length <= 300 && ' ' !in value) {
            // The on-screen label drops the scheme and keeps at most 40 characters; the QR holds
            // the full URL.
            QrContact(value, label, value.removePrefix("https://").take(40))
        } else null
    }
}
