/*
 * Declares resource ids as compile-time Int constants in nested objects named after Android's
 * R.string and R.plurals, so code can refer to strings by name; the ids start at 0x7f000000 and
 * rise by one.
 */
package com.welvezo.tvplayer.core.designsystem

/**
 * Resource ids for this module.
 */
object R {
    /**
     * Each id must be unique; entries are grouped by feature prefix (pin, trailer, speed) rather
     * than strictly ordered by value, as speed_note holds 0x7f00001b while speed_finishing,
     * declared before it, holds 0x7f00001c.
     */
    object string {
        const val pin_hint = 0x7f000000
        const val pin_wrong = 0x7f000001
        const val pin_locked = 0x7f000002
        const val pin_confirm = 0x7f000003
        const val pin_mismatch = 0x7f000004
        const val pin_delete = 0x7f000005
        const val pin_cancel = 0x7f000006
        const val trailer_loading = 0x7f000007
        const val trailer_hint = 0x7f000008
        const val trailer_unavailable = 0x7f000009
        const val trailer_open_youtube = 0x7f00000a
        const val trailer_close = 0x7f00000b
        const val speed_title = 0x7f00000c
        const val speed_button = 0x7f00000d
        const val speed_ping = 0x7f00000e
        const val speed_ping_value = 0x7f00000f
        const val speed_download = 0x7f000010
        const val speed_upload = 0x7f000011
        const val speed_connection = 0x7f000012
        const val speed_wifi = 0x7f000013
        const val speed_cable = 0x7f000014
        const val speed_mbps = 0x7f000015
        const val speed_measuring = 0x7f000016
        const val speed_failed = 0x7f000017
        const val speed_again = 0x7f000018
        const val speed_close = 0x7f000019
        const val speed_wait = 0x7f00001a
        const val speed_finishing = 0x7f00001c
        const val speed_note = 0x7f00001b
        /**
         * Rating labels come in name and hint pairs on consecutive ids, 0x7f00001d through
         * 0x7f000024.
         */
        const val speed_rate_excellent = 0x7f00001d
        const val speed_rate_excellent_hint = 0x7f00001e
        const val speed_rate_good = 0x7f00001f
        const val speed_rate_good_hint = 0x7f000020
        const val speed_rate_weak = 0x7f000021
        const val speed_rate_weak_hint = 0x7f000022
        const val speed_rate_none = 0x7f000023
        const val speed_rate_none_hint = 0x7f000024
        const val speed_wifi_tip = 0x7f000025
    }
    /**
     * Declares no ids, so it has no members to reference.
     */
    object plurals
}
