/*
 * A login result is either Authenticated with account info, or Rejected.
 */
package com.welvezo.tvplayer.core.network.xtream

sealed interface XtreamAuthResponse {
    data class Authenticated(val info: XtreamAccountInfo) : XtreamAuthResponse

    data object Rejected : XtreamAuthResponse
}
