package com.welvezo.tvplayer.core.designsystem.component

/** A contact for a QR code: the link [url], the caption [label] and the note [detail]. */
data class QrContact(val url: String, val label: String, val detail: String)
