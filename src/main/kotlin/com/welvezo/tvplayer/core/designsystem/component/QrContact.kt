package com.welvezo.tvplayer.core.designsystem.component

/** Контакт для QR-кода: ссылка [url], подпись [label] и пояснение [detail]. */
data class QrContact(val url: String, val label: String, val detail: String)
