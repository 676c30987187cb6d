/*
 * Declares 100 string resources and makes each reachable both as a property and through a
 * name-keyed map. Every resource has two ResourceItems: one qualified with LanguageQualifier("ar")
 * and one with no qualifiers. Each item points to a byte range inside a per-language strings file.
 * The private init functions build the StringResource objects, and MainString3 caches each one
 * lazily. The public Res.string getters and the collector function both read those cached fields,
 * so a property read and the map entry for the same key return the identical object. The
 * file-level opt-in lets every declaration here use APIs marked InternalResourceApi without
 * annotating each use.
 */
@file:OptIn(InternalResourceApi::class)

package com.welvezo.tvplayer.desktop.res

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Holds one StringResource per key. Because the object is private, only the getters and the
 * collector below can reach it. Touching any member creates the object, but each property's init
 * function runs only when that property is itself first read.
 */
private object MainString3 {
  /**
   * The lazy delegate uses its default synchronized mode, so the init function runs once even if
   * several threads read the field for the first time together, and every later read returns that
   * same instance. A new key needs a field here, an init function, a getter and a put in the
   * collector; leaving out the put keeps the key readable as a property but absent from the
   * collector's map.
   */
  public val search_tab_programmes: StringResource by 
      lazy { init_search_tab_programmes() }

  public val search_tab_series: StringResource by 
      lazy { init_search_tab_series() }

  public val search_voice: StringResource by 
      lazy { init_search_voice() }

  public val settings_about: StringResource by 
      lazy { init_settings_about() }

  public val settings_account: StringResource by 
      lazy { init_settings_account() }

  public val settings_afr: StringResource by 
      lazy { init_settings_afr() }

  public val settings_audio_lang: StringResource by 
      lazy { init_settings_audio_lang() }

  public val settings_autoplay: StringResource by 
      lazy { init_settings_autoplay() }

  public val settings_background_trailers: StringResource by 
      lazy { init_settings_background_trailers() }

  public val settings_buffer: StringResource by 
      lazy { init_settings_buffer() }

  public val settings_buffer_large: StringResource by 
      lazy { init_settings_buffer_large() }

  public val settings_buffer_medium: StringResource by 
      lazy { init_settings_buffer_medium() }

  public val settings_buffer_small: StringResource by 
      lazy { init_settings_buffer_small() }

  public val settings_channel_preview: StringResource by 
      lazy { init_settings_channel_preview() }

  public val settings_clear_confirm: StringResource by 
      lazy { init_settings_clear_confirm() }

  public val settings_clear_history: StringResource by 
      lazy { init_settings_clear_history() }

  public val settings_cleared: StringResource by 
      lazy { init_settings_cleared() }

  public val settings_connections: StringResource by 
      lazy { init_settings_connections() }

  public val settings_data: StringResource by 
      lazy { init_settings_data() }

  public val settings_decoder: StringResource by 
      lazy { init_settings_decoder() }

  public val settings_decoder_hw: StringResource by 
      lazy { init_settings_decoder_hw() }

  public val settings_decoder_sw: StringResource by 
      lazy { init_settings_decoder_sw() }

  public val settings_default_player: StringResource by 
      lazy { init_settings_default_player() }

  public val settings_expires: StringResource by 
      lazy { init_settings_expires() }

  public val settings_guide: StringResource by 
      lazy { init_settings_guide() }

  public val settings_interface: StringResource by 
      lazy { init_settings_interface() }

  public val settings_lang_auto: StringResource by 
      lazy { init_settings_lang_auto() }

  public val settings_language: StringResource by 
      lazy { init_settings_language() }

  public val settings_live_format: StringResource by 
      lazy { init_settings_live_format() }

  public val settings_logout: StringResource by 
      lazy { init_settings_logout() }

  public val settings_logout_confirm: StringResource by 
      lazy { init_settings_logout_confirm() }

  public val settings_off: StringResource by 
      lazy { init_settings_off() }

  public val settings_on: StringResource by 
      lazy { init_settings_on() }

  public val settings_parental: StringResource by 
      lazy { init_settings_parental() }

  public val settings_player: StringResource by 
      lazy { init_settings_player() }

  public val settings_player_note: StringResource by 
      lazy { init_settings_player_note() }

  public val settings_profiles: StringResource by 
      lazy { init_settings_profiles() }

  public val settings_recently_updated: StringResource by 
      lazy { init_settings_recently_updated() }

  public val settings_reconnect: StringResource by 
      lazy { init_settings_reconnect() }

  public val settings_refresh: StringResource by 
      lazy { init_settings_refresh() }

  public val settings_refresh_failed: StringResource by 
      lazy { init_settings_refresh_failed() }

  public val settings_refreshed: StringResource by 
      lazy { init_settings_refreshed() }

  public val settings_refreshing: StringResource by 
      lazy { init_settings_refreshing() }

  public val settings_resize: StringResource by 
      lazy { init_settings_resize() }

  public val settings_resize_16_9: StringResource by 
      lazy { init_settings_resize_16_9() }

  public val settings_resize_4_3: StringResource by 
      lazy { init_settings_resize_4_3() }

  public val settings_resize_fill: StringResource by 
      lazy { init_settings_resize_fill() }

  public val settings_resize_fit: StringResource by 
      lazy { init_settings_resize_fit() }

  public val settings_resize_zoom: StringResource by 
      lazy { init_settings_resize_zoom() }

  public val settings_smart_auto: StringResource by 
      lazy { init_settings_smart_auto() }

  public val settings_smart_direct: StringResource by 
      lazy { init_settings_smart_direct() }

  public val settings_smart_route: StringResource by 
      lazy { init_settings_smart_route() }

  public val settings_smart_route_note: StringResource by 
      lazy { init_settings_smart_route_note() }

  public val settings_sub_background: StringResource by 
      lazy { init_settings_sub_background() }

  public val settings_sub_bg_black: StringResource by 
      lazy { init_settings_sub_bg_black() }

  public val settings_sub_bg_none: StringResource by 
      lazy { init_settings_sub_bg_none() }

  public val settings_sub_bg_shaded: StringResource by 
      lazy { init_settings_sub_bg_shaded() }

  public val settings_sub_color: StringResource by 
      lazy { init_settings_sub_color() }

  public val settings_sub_cyan: StringResource by 
      lazy { init_settings_sub_cyan() }

  public val settings_sub_lang: StringResource by 
      lazy { init_settings_sub_lang() }

  public val settings_sub_large: StringResource by 
      lazy { init_settings_sub_large() }

  public val settings_sub_medium: StringResource by 
      lazy { init_settings_sub_medium() }

  public val settings_sub_off: StringResource by 
      lazy { init_settings_sub_off() }

  public val settings_sub_size: StringResource by 
      lazy { init_settings_sub_size() }

  public val settings_sub_small: StringResource by 
      lazy { init_settings_sub_small() }

  public val settings_sub_white: StringResource by 
      lazy { init_settings_sub_white() }

  public val settings_sub_xlarge: StringResource by 
      lazy { init_settings_sub_xlarge() }

  public val settings_sub_yellow: StringResource by 
      lazy { init_settings_sub_yellow() }

  public val settings_subtitles_audio: StringResource by 
      lazy { init_settings_subtitles_audio() }

  public val settings_support: StringResource by 
      lazy { init_settings_support() }

  public val settings_switch: StringResource by 
      lazy { init_settings_switch() }

  public val settings_title: StringResource by 
      lazy { init_settings_title() }

  public val settings_tmdb_notice: StringResource by 
      lazy { init_settings_tmdb_notice() }

  public val settings_unlimited: StringResource by 
      lazy { init_settings_unlimited() }

  public val settings_user_agent: StringResource by 
      lazy { init_settings_user_agent() }

  public val settings_username: StringResource by 
      lazy { init_settings_username() }

  public val settings_version: StringResource by 
      lazy { init_settings_version() }

  /**
   * The speed_ keys from here on read from the first few thousand bytes of both files (all their
   * items start below 2500). The search_ and settings_ keys above start at 11327 or later. The
   * fields are ordered by name, not by file position.
   */
  public val speed_again: StringResource by 
      lazy { init_speed_again() }

  public val speed_button: StringResource by 
      lazy { init_speed_button() }

  public val speed_cable: StringResource by 
      lazy { init_speed_cable() }

  public val speed_close: StringResource by 
      lazy { init_speed_close() }

  public val speed_connection: StringResource by 
      lazy { init_speed_connection() }

  public val speed_download: StringResource by 
      lazy { init_speed_download() }

  public val speed_failed: StringResource by 
      lazy { init_speed_failed() }

  public val speed_finishing: StringResource by 
      lazy { init_speed_finishing() }

  public val speed_mbps: StringResource by 
      lazy { init_speed_mbps() }

  public val speed_measuring: StringResource by 
      lazy { init_speed_measuring() }

  public val speed_note: StringResource by 
      lazy { init_speed_note() }

  public val speed_ping: StringResource by 
      lazy { init_speed_ping() }

  public val speed_ping_value: StringResource by 
      lazy { init_speed_ping_value() }

  public val speed_rate_excellent: StringResource by 
      lazy { init_speed_rate_excellent() }

  public val speed_rate_excellent_hint: StringResource by 
      lazy { init_speed_rate_excellent_hint() }

  public val speed_rate_good: StringResource by 
      lazy { init_speed_rate_good() }

  public val speed_rate_good_hint: StringResource by 
      lazy { init_speed_rate_good_hint() }

  public val speed_rate_none: StringResource by 
      lazy { init_speed_rate_none() }

  public val speed_rate_none_hint: StringResource by 
      lazy { init_speed_rate_none_hint() }

  public val speed_rate_weak: StringResource by 
      lazy { init_speed_rate_weak() }

  public val speed_rate_weak_hint: StringResource by 
      lazy { init_speed_rate_weak_hint() }

  public val speed_title: StringResource by 
      lazy { init_speed_title() }

  /**
   * The last of the 100 fields. The fields keep plain alphabetical order throughout, with an
   * underscore sorting before a letter (sub_yellow comes before subtitles_audio), so a new key
   * slots in by name.
   */
  public val speed_upload: StringResource by 
      lazy { init_speed_upload() }
}

/**
 * Copies all 100 resources into the caller's map under their key names, in field order. Reading
 * each MainString3 property forces its lazy initializer, so after one call every StringResource
 * here has been built. The function carries InternalResourceApi, so any caller must opt in to that
 * API as well.
 */
@InternalResourceApi
internal fun _collectMainString3Resources(map: MutableMap<String, StringResource>) {
  // Each literal must equal the key argument passed in the matching init function. Nothing checks
  // that they agree, so a typo here would file a correct resource under a wrong name.
  map.put("search_tab_programmes", MainString3.search_tab_programmes)
  // put replaces any value already stored under the same key and returns the old one, which is
  // ignored here. If the caller's map already held one of these names, this call's resource
  // silently wins.
  map.put("search_tab_series", MainString3.search_tab_series)
  map.put("search_voice", MainString3.search_voice)
  map.put("settings_about", MainString3.settings_about)
  map.put("settings_account", MainString3.settings_account)
  map.put("settings_afr", MainString3.settings_afr)
  map.put("settings_audio_lang", MainString3.settings_audio_lang)
  map.put("settings_autoplay", MainString3.settings_autoplay)
  map.put("settings_background_trailers", MainString3.settings_background_trailers)
  map.put("settings_buffer", MainString3.settings_buffer)
  map.put("settings_buffer_large", MainString3.settings_buffer_large)
  map.put("settings_buffer_medium", MainString3.settings_buffer_medium)
  map.put("settings_buffer_small", MainString3.settings_buffer_small)
  map.put("settings_channel_preview", MainString3.settings_channel_preview)
  map.put("settings_clear_confirm", MainString3.settings_clear_confirm)
  map.put("settings_clear_history", MainString3.settings_clear_history)
  map.put("settings_cleared", MainString3.settings_cleared)
  map.put("settings_connections", MainString3.settings_connections)
  map.put("settings_data", MainString3.settings_data)
  map.put("settings_decoder", MainString3.settings_decoder)
  map.put("settings_decoder_hw", MainString3.settings_decoder_hw)
  map.put("settings_decoder_sw", MainString3.settings_decoder_sw)
  map.put("settings_default_player", MainString3.settings_default_player)
  map.put("settings_expires", MainString3.settings_expires)
  map.put("settings_guide", MainString3.settings_guide)
  map.put("settings_interface", MainString3.settings_interface)
  map.put("settings_lang_auto", MainString3.settings_lang_auto)
  map.put("settings_language", MainString3.settings_language)
  map.put("settings_live_format", MainString3.settings_live_format)
  map.put("settings_logout", MainString3.settings_logout)
  map.put("settings_logout_confirm", MainString3.settings_logout_confirm)
  map.put("settings_off", MainString3.settings_off)
  map.put("settings_on", MainString3.settings_on)
  map.put("settings_parental", MainString3.settings_parental)
  map.put("settings_player", MainString3.settings_player)
  map.put("settings_player_note", MainString3.settings_player_note)
  map.put("settings_profiles", MainString3.settings_profiles)
  map.put("settings_recently_updated", MainString3.settings_recently_updated)
  map.put("settings_reconnect", MainString3.settings_reconnect)
  map.put("settings_refresh", MainString3.settings_refresh)
  map.put("settings_refresh_failed", MainString3.settings_refresh_failed)
  map.put("settings_refreshed", MainString3.settings_refreshed)
  map.put("settings_refreshing", MainString3.settings_refreshing)
  map.put("settings_resize", MainString3.settings_resize)
  map.put("settings_resize_16_9", MainString3.settings_resize_16_9)
  map.put("settings_resize_4_3", MainString3.settings_resize_4_3)
  map.put("settings_resize_fill", MainString3.settings_resize_fill)
  map.put("settings_resize_fit", MainString3.settings_resize_fit)
  map.put("settings_resize_zoom", MainString3.settings_resize_zoom)
  map.put("settings_smart_auto", MainString3.settings_smart_auto)
  map.put("settings_smart_direct", MainString3.settings_smart_direct)
  map.put("settings_smart_route", MainString3.settings_smart_route)
  map.put("settings_smart_route_note", MainString3.settings_smart_route_note)
  map.put("settings_sub_background", MainString3.settings_sub_background)
  map.put("settings_sub_bg_black", MainString3.settings_sub_bg_black)
  map.put("settings_sub_bg_none", MainString3.settings_sub_bg_none)
  map.put("settings_sub_bg_shaded", MainString3.settings_sub_bg_shaded)
  map.put("settings_sub_color", MainString3.settings_sub_color)
  map.put("settings_sub_cyan", MainString3.settings_sub_cyan)
  map.put("settings_sub_lang", MainString3.settings_sub_lang)
  map.put("settings_sub_large", MainString3.settings_sub_large)
  map.put("settings_sub_medium", MainString3.settings_sub_medium)
  map.put("settings_sub_off", MainString3.settings_sub_off)
  map.put("settings_sub_size", MainString3.settings_sub_size)
  map.put("settings_sub_small", MainString3.settings_sub_small)
  map.put("settings_sub_white", MainString3.settings_sub_white)
  map.put("settings_sub_xlarge", MainString3.settings_sub_xlarge)
  map.put("settings_sub_yellow", MainString3.settings_sub_yellow)
  map.put("settings_subtitles_audio", MainString3.settings_subtitles_audio)
  map.put("settings_support", MainString3.settings_support)
  map.put("settings_switch", MainString3.settings_switch)
  map.put("settings_title", MainString3.settings_title)
  map.put("settings_tmdb_notice", MainString3.settings_tmdb_notice)
  map.put("settings_unlimited", MainString3.settings_unlimited)
  map.put("settings_user_agent", MainString3.settings_user_agent)
  map.put("settings_username", MainString3.settings_username)
  map.put("settings_version", MainString3.settings_version)
  map.put("speed_again", MainString3.speed_again)
  map.put("speed_button", MainString3.speed_button)
  map.put("speed_cable", MainString3.speed_cable)
  map.put("speed_close", MainString3.speed_close)
  map.put("speed_connection", MainString3.speed_connection)
  map.put("speed_download", MainString3.speed_download)
  map.put("speed_failed", MainString3.speed_failed)
  map.put("speed_finishing", MainString3.speed_finishing)
  map.put("speed_mbps", MainString3.speed_mbps)
  map.put("speed_measuring", MainString3.speed_measuring)
  map.put("speed_note", MainString3.speed_note)
  map.put("speed_ping", MainString3.speed_ping)
  map.put("speed_ping_value", MainString3.speed_ping_value)
  map.put("speed_rate_excellent", MainString3.speed_rate_excellent)
  map.put("speed_rate_excellent_hint", MainString3.speed_rate_excellent_hint)
  map.put("speed_rate_good", MainString3.speed_rate_good)
  map.put("speed_rate_good_hint", MainString3.speed_rate_good_hint)
  map.put("speed_rate_none", MainString3.speed_rate_none)
  map.put("speed_rate_none_hint", MainString3.speed_rate_none_hint)
  map.put("speed_rate_weak", MainString3.speed_rate_weak)
  map.put("speed_rate_weak_hint", MainString3.speed_rate_weak_hint)
  map.put("speed_title", MainString3.speed_title)
  // After this last put, one call has added at most 100 new keys, fewer if some names were already
  // present. A second call leaves the map's size unchanged and stores the same cached instances
  // again.
  map.put("speed_upload", MainString3.speed_upload)
}

/**
 * Each getter ignores its receiver and returns the shared lazy field. Repeated reads from any
 * thread therefore yield the identical object and run init_search_tab_programmes at most once.
 */
public val Res.string.search_tab_programmes: StringResource
  get() = MainString3.search_tab_programmes

/**
 * Builds the resource with id "string:search_tab_programmes" and key "search_tab_programmes"; the
 * key must match the collector's map key. The library prefers the item whose LanguageQualifier
 * matches the current language and otherwise uses the item with the empty qualifier set. Each item
 * gives a path plus the offset and size of the bytes to read; "up to N" below means ending just
 * before byte N. Here the Arabic item is 49 bytes from 15261 up to 15310, and the default is 45
 * bytes from 11473 up to 11518.
 */
private fun init_search_tab_programmes(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_tab_programmes", "search_tab_programmes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15261, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11473, 45),
    )
)

/**
 * Reading this property before the collector runs builds only this one resource; the other lazy
 * fields stay unbuilt until read.
 */
public val Res.string.search_tab_series: StringResource
  get() = MainString3.search_tab_series

/**
 * Arabic is 49 bytes from 15357 up to 15406, and the default is 33 bytes from 11553 up to 11586.
 * The Arabic size matches search_tab_programmes while the default is 12 bytes shorter, so item
 * sizes vary independently per language.
 */
private fun init_search_tab_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_tab_series", "search_tab_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15357, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11553, 33),
    )
)

public val Res.string.search_voice: StringResource
  get() = MainString3.search_voice

/**
 * Arabic is 52 bytes from 15051 up to 15103, and the default is 36 bytes from 11327 up to 11363.
 * Both offsets are lower than those of the search_tab keys even though search_voice sorts after
 * them, so offsets do not follow key order.
 */
private fun init_search_voice(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_voice", "search_voice",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15051, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11327, 36),
    )
)

public val Res.string.settings_about: StringResource
  get() = MainString3.settings_about

/**
 * Both items are 30 bytes: Arabic from 15722 up to 15752, default from 11834 up to 11864. In each
 * file, settings_username starts one byte after this entry ends, at 15753 and 11865.
 */
private fun init_settings_about(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_about", "settings_about",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15722, 30),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11834, 30),
    )
)

public val Res.string.settings_account: StringResource
  get() = MainString3.settings_account

/**
 * Arabic is 40 bytes from 15548 up to 15588, and the default is 36 bytes from 11696 up to 11732.
 * Offset and size must stay in step with the file contents, because a larger size here would read
 * into settings_player's bytes starting at 15589 and 11733.
 */
private fun init_settings_account(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_account", "settings_account",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15548, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11696, 36),
    )
)

public val Res.string.settings_afr: StringResource
  get() = MainString3.settings_afr

/**
 * Arabic is 72 bytes from 21315 up to 21387, and the default is 44 bytes from 16027 up to 16071. A
 * single byte separates it from settings_buffer_large before it and from settings_reconnect after
 * it in both files.
 */
private fun init_settings_afr(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_afr", "settings_afr",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21315, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16027, 44),
    )
)

public val Res.string.settings_audio_lang: StringResource
  get() = MainString3.settings_audio_lang

/**
 * The ends work out as 21699 + 51 = 21750 for Arabic and 16283 + 47 = 16330 for the default. After
 * a one-byte gap, settings_sub_lang starts at 21751 and 16331.
 */
private fun init_settings_audio_lang(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_audio_lang", "settings_audio_lang",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21699, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16283, 47),
    )
)

public val Res.string.settings_autoplay: StringResource
  get() = MainString3.settings_autoplay

/**
 * Arabic takes 101 bytes from 16189 up to 16290, against 53 bytes for the default from 12177 up to
 * 12230. Sizes are per language, so each item's own size must be used, never one shared length.
 */
private fun init_settings_autoplay(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_autoplay", "settings_autoplay",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16189, 101),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12177, 53),
    )
)

public val Res.string.settings_background_trailers: StringResource
  get() = MainString3.settings_background_trailers

/**
 * Arabic is 88 bytes covering 20819 through 20906 inclusive, and the default is 64 bytes covering
 * 15639 through 15702. settings_clear_confirm follows at 20908 and 15704.
 */
private fun init_settings_background_trailers(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_background_trailers", "settings_background_trailers",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20819, 88),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15639, 64),
    )
)

public val Res.string.settings_buffer: StringResource
  get() = MainString3.settings_buffer

/**
 * Arabic is 59 bytes from 21124 (last byte 21182), and the default is 31 bytes from 15880 (last
 * byte 15910). The three buffer options follow it in both files: small at 21184/15912, medium at
 * 21226/15950 and large at 21273/15989.
 */
private fun init_settings_buffer(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_buffer", "settings_buffer",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21124, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15880, 31),
    )
)

public val Res.string.settings_buffer_large: StringResource
  get() = MainString3.settings_buffer_large

/**
 * The last of the buffer group in both files. Arabic is 41 bytes from 21273 up to 21314, and the
 * default is 37 bytes from 15989 up to 16026; both sizes equal those of settings_buffer_small.
 */
private fun init_settings_buffer_large(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_buffer_large", "settings_buffer_large",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21273, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15989, 37),
    )
)

public val Res.string.settings_buffer_medium: StringResource
  get() = MainString3.settings_buffer_medium

/**
 * Arabic is 46 bytes from 21226 up to 21272, and the default is 38 bytes from 15950 up to 15988.
 * It sits between buffer_small and buffer_large with a one-byte gap on each side in both files.
 */
private fun init_settings_buffer_medium(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_buffer_medium", "settings_buffer_medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21226, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15950, 38),
    )
)

public val Res.string.settings_buffer_small: StringResource
  get() = MainString3.settings_buffer_small

/**
 * Arabic covers 21184 through 21224, which is 41 bytes, and the default covers 15912 through
 * 15948, which is 37 bytes. settings_buffer's last bytes, 21182 and 15910, lie just before.
 */
private fun init_settings_buffer_small(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_buffer_small", "settings_buffer_small",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21184, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15912, 37),
    )
)

public val Res.string.settings_channel_preview: StringResource
  get() = MainString3.settings_channel_preview

/**
 * Arabic is 68 bytes from 20750 up to 20818, and the default is 52 bytes from 15586 up to 15638.
 * settings_decoder precedes it and settings_background_trailers follows it, each across a one-byte
 * gap.
 */
private fun init_settings_channel_preview(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_channel_preview", "settings_channel_preview",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20750, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15586, 52),
    )
)

public val Res.string.settings_clear_confirm: StringResource
  get() = MainString3.settings_clear_confirm

/**
 * Arabic is 74 bytes from 20908 up to 20982, and the default is 58 bytes from 15704 up to 15762.
 * It lies far from settings_clear_history (16914 and 12710), so keys with similar names need not
 * be adjacent in the files.
 */
private fun init_settings_clear_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_clear_confirm", "settings_clear_confirm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20908, 74),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15704, 58),
    )
)

public val Res.string.settings_clear_history: StringResource
  get() = MainString3.settings_clear_history

/**
 * Arabic is 70 bytes from 16914 up to 16984, and the default is 58 bytes from 12710 up to 12768.
 * The default size equals settings_clear_confirm's 58, while the Arabic sizes differ by 4 (70
 * against 74).
 */
private fun init_settings_clear_history(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_clear_history", "settings_clear_history",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16914, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12710, 58),
    )
)

public val Res.string.settings_cleared: StringResource
  get() = MainString3.settings_cleared

/**
 * Arabic is 44 bytes from 20983, and the default is 36 bytes from 15763. Each starts one byte past
 * settings_clear_confirm's ends (20982 and 15762) and stops before 21027 and 15799.
 */
private fun init_settings_cleared(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_cleared", "settings_cleared",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20983, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15763, 36),
    )
)

public val Res.string.settings_connections: StringResource
  get() = MainString3.settings_connections

/**
 * Arabic is 52 bytes from 15907 (last byte 15958), and the default is 44 bytes from 11979 (last
 * byte 12022). settings_logout comes next, at 15960 and 12024.
 */
private fun init_settings_connections(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_connections", "settings_connections",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15907, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11979, 44),
    )
)

public val Res.string.settings_data: StringResource
  get() = MainString3.settings_data

/**
 * Arabic is 45 bytes from 15676 and the default 29 bytes from 11804, so the Arabic item is 16
 * bytes longer. They end before 15721 and 11833, and settings_about starts one byte later in each
 * file.
 */
private fun init_settings_data(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_data", "settings_data",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15676, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11804, 29),
    )
)

public val Res.string.settings_decoder: StringResource
  get() = MainString3.settings_decoder

/**
 * Arabic is 52 bytes from 20697 up to 20749, and the default is 36 bytes from 15549 up to 15585.
 * The decoder_hw and decoder_sw options are not adjacent to it; their Arabic items start further
 * on, at 21028 and 21072.
 */
private fun init_settings_decoder(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_decoder", "settings_decoder",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20697, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15549, 36),
    )
)

public val Res.string.settings_decoder_hw: StringResource
  get() = MainString3.settings_decoder_hw

/**
 * Arabic is 43 bytes from 21028 up to 21071, and the default is 39 bytes from 15800 up to 15839.
 * decoder_sw begins one byte after each end.
 */
private fun init_settings_decoder_hw(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_decoder_hw", "settings_decoder_hw",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21028, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15800, 39),
    )
)

public val Res.string.settings_decoder_sw: StringResource
  get() = MainString3.settings_decoder_sw

/**
 * Arabic is 51 bytes from 21072 up to 21123, and the default is 39 bytes from 15840 up to 15879.
 * That default size matches decoder_hw, so the two options differ in size only in the Arabic file.
 */
private fun init_settings_decoder_sw(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_decoder_sw", "settings_decoder_sw",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21072, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15840, 39),
    )
)

public val Res.string.settings_default_player: StringResource
  get() = MainString3.settings_default_player

/**
 * Arabic is 63 bytes from 20633 up to 20696, and the default is 51 bytes from 15497 up to 15548.
 * settings_subtitles_audio ends at 20632 and 15496, one byte below these starts.
 */
private fun init_settings_default_player(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_default_player", "settings_default_player",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20633, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15497, 51),
    )
)

public val Res.string.settings_expires: StringResource
  get() = MainString3.settings_expires

/**
 * Arabic is 44 bytes from 15811 up to 15855, and the default is 36 bytes from 11903 up to 11939.
 * settings_username precedes it and settings_unlimited follows it in both files.
 */
private fun init_settings_expires(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_expires", "settings_expires",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15811, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11903, 36),
    )
)

public val Res.string.settings_guide: StringResource
  get() = MainString3.settings_guide

/**
 * Arabic is 54 bytes covering 17350 through 17403, and the default is 34 bytes covering 13018
 * through 13051. settings_parental starts after a one-byte gap, at 17405 and 13053.
 */
private fun init_settings_guide(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_guide", "settings_guide",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17350, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13018, 34),
    )
)

public val Res.string.settings_interface: StringResource
  get() = MainString3.settings_interface

/**
 * Arabic is 46 bytes from 15629 up to 15675, and the default is 38 bytes from 11765 up to 11803.
 * Those ends are one below settings_data's starts at 15676 and 11804.
 */
private fun init_settings_interface(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_interface", "settings_interface",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15629, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11765, 38),
    )
)

public val Res.string.settings_lang_auto: StringResource
  get() = MainString3.settings_lang_auto

/**
 * Arabic is 42 bytes from 21656 up to 21698, and the default is 34 bytes from 16248 up to 16282.
 * It directly precedes settings_audio_lang, not settings_language, whose items lie at 16542 and
 * 12426.
 */
private fun init_settings_lang_auto(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_lang_auto", "settings_lang_auto",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21656, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16248, 34),
    )
)

public val Res.string.settings_language: StringResource
  get() = MainString3.settings_language

/**
 * Arabic is 41 bytes from 16542 (last byte 16582), and the default is 37 bytes from 12426 (last
 * byte 12462), so the Arabic item is only 4 bytes longer.
 */
private fun init_settings_language(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_language", "settings_language",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16542, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12426, 37),
    )
)

public val Res.string.settings_live_format: StringResource
  get() = MainString3.settings_live_format

/**
 * Arabic is 72 bytes from 16116 up to 16188, and the default is 52 bytes from 12124 up to 12176.
 * settings_autoplay starts one byte after each, at 16189 and 12177.
 */
private fun init_settings_live_format(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_live_format", "settings_live_format",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16116, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12124, 52),
    )
)

public val Res.string.settings_logout: StringResource
  get() = MainString3.settings_logout

/**
 * Arabic is 55 bytes from 15960 up to 16015, and the default is 35 bytes from 12024 up to 12059.
 * settings_logout_confirm follows after a one-byte gap, at 16016 and 12060.
 */
private fun init_settings_logout(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_logout", "settings_logout",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15960, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12024, 35),
    )
)

public val Res.string.settings_logout_confirm: StringResource
  get() = MainString3.settings_logout_confirm

/**
 * Arabic is 99 bytes from 16016 up to 16115, and the default is 63 bytes from 12060 up to 12123. A
 * size that overran would spill into settings_live_format, which starts at 16116 and 12124.
 */
private fun init_settings_logout_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_logout_confirm", "settings_logout_confirm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16016, 99),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12060, 63),
    )
)

public val Res.string.settings_off: StringResource
  get() = MainString3.settings_off

/**
 * Arabic is 36 bytes from 16505 up to 16541, and the default is 24 bytes from 12401 up to 12425,
 * one byte longer than settings_on's default.
 */
private fun init_settings_off(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_off", "settings_off",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16505, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12401, 24),
    )
)

public val Res.string.settings_on: StringResource
  get() = MainString3.settings_on

/**
 * The smallest default item among these resources: 23 bytes from 12377 up to 12400. Arabic takes
 * 35 bytes from 16469 up to 16504, and settings_off follows one byte later in both files.
 */
private fun init_settings_on(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_on", "settings_on",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16469, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12377, 23),
    )
)

public val Res.string.settings_parental: StringResource
  get() = MainString3.settings_parental

/**
 * Arabic is 65 bytes from 17405 up to 17470, and the default is 49 bytes from 13053 up to 13102. A
 * single byte separates it from settings_guide in each file.
 */
private fun init_settings_parental(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_parental", "settings_parental",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17405, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13053, 49),
    )
)

public val Res.string.settings_player: StringResource
  get() = MainString3.settings_player

/**
 * Arabic is 39 bytes from 15589, and the default is 31 bytes from 11733. It starts just after
 * settings_account and is followed the same way by settings_interface at 15629 and 11765.
 */
private fun init_settings_player(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_player", "settings_player",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15589, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11733, 31),
    )
)

public val Res.string.settings_player_note: StringResource
  get() = MainString3.settings_player_note

/**
 * Arabic is 120 bytes from 21535 up to 21655, and the default is 84 bytes from 16163 up to 16247.
 * It sits after settings_user_agent, far from settings_player near 15589, so related keys may be
 * far apart in the files.
 */
private fun init_settings_player_note(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_player_note", "settings_player_note",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21535, 120),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16163, 84),
    )
)

public val Res.string.settings_profiles: StringResource
  get() = MainString3.settings_profiles

/**
 * Arabic is 65 bytes from 17284, and the default is 37 bytes from 12980, so the Arabic item takes
 * 28 more bytes. Their ends, 17349 and 13017, sit one byte before settings_guide.
 */
private fun init_settings_profiles(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_profiles", "settings_profiles",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17284, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12980, 37),
    )
)

public val Res.string.settings_recently_updated: StringResource
  get() = MainString3.settings_recently_updated

/**
 * Arabic is 89 bytes from 16824 up to 16913, and the default is 61 bytes from 12648 up to 12709.
 * settings_refresh_failed precedes it and settings_clear_history follows it, each across a
 * one-byte gap.
 */
private fun init_settings_recently_updated(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_recently_updated", "settings_recently_updated",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16824, 89),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12648, 61),
    )
)

public val Res.string.settings_reconnect: StringResource
  get() = MainString3.settings_reconnect

/**
 * Arabic is 82 bytes from 21388 (last byte 21469), and the default is 46 bytes from 16072 (last
 * byte 16117). settings_afr comes just before it and settings_user_agent just after.
 */
private fun init_settings_reconnect(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_reconnect", "settings_reconnect",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21388, 82),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16072, 46),
    )
)

public val Res.string.settings_refresh: StringResource
  get() = MainString3.settings_refresh

/**
 * Arabic is 60 bytes from 16584 up to 16644, and the default is 44 bytes from 12464 up to 12508.
 * The status keys refreshing, refreshed and refresh_failed follow in that order in both files, at
 * 16645, 16709 and 16764 in Arabic.
 */
private fun init_settings_refresh(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_refresh", "settings_refresh",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16584, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12464, 44),
    )
)

public val Res.string.settings_refresh_failed: StringResource
  get() = MainString3.settings_refresh_failed

/**
 * Arabic is 59 bytes from 16764 up to 16823, and the default is 51 bytes from 12596 up to 12647.
 * It is the last of the refresh group in both files, just before settings_recently_updated.
 */
private fun init_settings_refresh_failed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_refresh_failed", "settings_refresh_failed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16764, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12596, 51),
    )
)

public val Res.string.settings_refreshed: StringResource
  get() = MainString3.settings_refreshed

/**
 * Arabic is 54 bytes from 16709 up to 16763, and the default is 38 bytes from 12557 up to 12595.
 * In file order it sits between refreshing and refresh_failed, even though it sorts after
 * refresh_failed by name.
 */
private fun init_settings_refreshed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_refreshed", "settings_refreshed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16709, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12557, 38),
    )
)

public val Res.string.settings_refreshing: StringResource
  get() = MainString3.settings_refreshing

/**
 * Arabic is 63 bytes from 16645 up to 16708, and the default is 47 bytes from 12509 up to 12556.
 * Each end is one byte below settings_refreshed's start.
 */
private fun init_settings_refreshing(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_refreshing", "settings_refreshing",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16645, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12509, 47),
    )
)

public val Res.string.settings_resize: StringResource
  get() = MainString3.settings_resize

/**
 * Arabic is 51 bytes from 16291 up to 16342, and the default is 39 bytes from 12231 up to 12270.
 * Three options follow it directly (fit, fill, zoom); resize_16_9 and resize_4_3 lie later, at
 * 20415 and 20452 in Arabic.
 */
private fun init_settings_resize(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_resize", "settings_resize",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16291, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12231, 39),
    )
)

public val Res.string.settings_resize_16_9: StringResource
  get() = MainString3.settings_resize_16_9

/**
 * Both items are 36 bytes: Arabic from 20415 up to 20451, default from 15323 up to 15359.
 * settings_smart_direct ends just before each start, and resize_4_3 begins one byte after each
 * end.
 */
private fun init_settings_resize_16_9(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_resize_16_9", "settings_resize_16_9",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20415, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15323, 36),
    )
)

public val Res.string.settings_resize_4_3: StringResource
  get() = MainString3.settings_resize_4_3

/**
 * Both items are 31 bytes: Arabic from 20452 up to 20483, default from 15360 up to 15391. Among
 * the entries declared here, the next one, settings_subtitles_audio, starts only at 20564 and
 * 15436, leaving gaps of 81 and 45 bytes, so the items need not be packed.
 */
private fun init_settings_resize_4_3(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_resize_4_3", "settings_resize_4_3",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20452, 31),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15360, 31),
    )
)

public val Res.string.settings_resize_fill: StringResource
  get() = MainString3.settings_resize_fill

/**
 * Both items are 36 bytes: Arabic covers 16387 through 16422, and the default covers 12303 through
 * 12338. The file order runs fit, fill, zoom, not the alphabetical order of the fields.
 */
private fun init_settings_resize_fill(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_resize_fill", "settings_resize_fill",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16387, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12303, 36),
    )
)

public val Res.string.settings_resize_fit: StringResource
  get() = MainString3.settings_resize_fit

/**
 * Arabic is 43 bytes from 16343 up to 16386, and the default is 31 bytes from 12271 up to 12302.
 * It is the first option after settings_resize in both files.
 */
private fun init_settings_resize_fit(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_resize_fit", "settings_resize_fit",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16343, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12271, 31),
    )
)

public val Res.string.settings_resize_zoom: StringResource
  get() = MainString3.settings_resize_zoom

/**
 * Arabic is 44 bytes from 16424 up to 16468, and the default is 36 bytes from 12340 up to 12376.
 * settings_on starts right after a one-byte gap in each file.
 */
private fun init_settings_resize_zoom(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_resize_zoom", "settings_resize_zoom",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16424, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12340, 36),
    )
)

public val Res.string.settings_smart_auto: StringResource
  get() = MainString3.settings_smart_auto

/**
 * Arabic is 43 bytes from 20325 up to 20368, and the default is 39 bytes from 15245 up to 15284.
 * It sits after settings_smart_route and before settings_smart_direct.
 */
private fun init_settings_smart_auto(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_smart_auto", "settings_smart_auto",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20325, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15245, 39),
    )
)

public val Res.string.settings_smart_direct: StringResource
  get() = MainString3.settings_smart_direct

/**
 * Arabic is 45 bytes from 20369 up to 20414, and the default is 37 bytes from 15285 up to 15322.
 * settings_resize_16_9 follows it in both files.
 */
private fun init_settings_smart_direct(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_smart_direct", "settings_smart_direct",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20369, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15285, 37),
    )
)

public val Res.string.settings_smart_route: StringResource
  get() = MainString3.settings_smart_route

/**
 * Arabic is 60 bytes from 20264 up to 20324, and the default is 44 bytes from 15200 up to 15244.
 * Its note key is not adjacent; settings_smart_route_note sits at 22452 and 16932.
 */
private fun init_settings_smart_route(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_smart_route", "settings_smart_route",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20264, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15200, 44),
    )
)

public val Res.string.settings_smart_route_note: StringResource
  get() = MainString3.settings_smart_route_note

/**
 * Arabic takes 153 bytes from 22452 up to 22605, and the default takes 113 bytes from 16932 up to
 * 17045. The loader treats a long item no differently and reads exactly size bytes from the
 * offset.
 */
private fun init_settings_smart_route_note(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_smart_route_note", "settings_smart_route_note",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22452, 153),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16932, 113),
    )
)

public val Res.string.settings_sub_background: StringResource
  get() = MainString3.settings_sub_background

/**
 * Arabic is 67 bytes from 22250 up to 22317, and the default is 59 bytes from 16758 up to 16817.
 * Its options follow in the order none, shaded, black, starting at 22318, 22359 and 22406 in
 * Arabic.
 */
private fun init_settings_sub_background(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_background", "settings_sub_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22250, 67),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16758, 59),
    )
)

public val Res.string.settings_sub_bg_black: StringResource
  get() = MainString3.settings_sub_bg_black

/**
 * Arabic is 45 bytes from 22406 (last byte 22450), and the default is 37 bytes from 16894 (last
 * byte 16930). settings_smart_route_note begins right after the one-byte gap.
 */
private fun init_settings_sub_bg_black(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_bg_black", "settings_sub_bg_black",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22406, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16894, 37),
    )
)

public val Res.string.settings_sub_bg_none: StringResource
  get() = MainString3.settings_sub_bg_none

/**
 * Arabic is 40 bytes from 22318 up to 22358, and the default is 36 bytes from 16818 up to 16854.
 * It is the first option after settings_sub_background.
 */
private fun init_settings_sub_bg_none(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_bg_none", "settings_sub_bg_none",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22318, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16818, 36),
    )
)

public val Res.string.settings_sub_bg_shaded: StringResource
  get() = MainString3.settings_sub_bg_shaded

/**
 * Arabic is 46 bytes from 22359 up to 22405, and the default is 38 bytes from 16855 up to 16893.
 * It sits between bg_none and bg_black in both files.
 */
private fun init_settings_sub_bg_shaded(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_bg_shaded", "settings_sub_bg_shaded",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22359, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16855, 38),
    )
)

public val Res.string.settings_sub_color: StringResource
  get() = MainString3.settings_sub_color

/**
 * Arabic is 54 bytes from 22074 up to 22128, and the default is 46 bytes from 16606 up to 16652.
 * Its color options follow in the order white, yellow, cyan, at 22129, 22168 and 22208 in Arabic.
 */
private fun init_settings_sub_color(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_color", "settings_sub_color",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22074, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16606, 46),
    )
)

public val Res.string.settings_sub_cyan: StringResource
  get() = MainString3.settings_sub_cyan

/**
 * Arabic is 41 bytes from 22208 up to 22249, and the default is 33 bytes from 16724 up to 16757.
 * It is the last color option, with settings_sub_background next.
 */
private fun init_settings_sub_cyan(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_cyan", "settings_sub_cyan",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22208, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16724, 33),
    )
)

public val Res.string.settings_sub_lang: StringResource
  get() = MainString3.settings_sub_lang

/**
 * Arabic is 53 bytes from 21751 up to 21804, and the default is 49 bytes from 16331 up to 16380.
 * settings_sub_off follows it, then the size group.
 */
private fun init_settings_sub_lang(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_lang", "settings_sub_lang",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21751, 53),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16331, 49),
    )
)

public val Res.string.settings_sub_large: StringResource
  get() = MainString3.settings_sub_large

/**
 * Arabic is 38 bytes from 21983 (last byte 22020), and the default is 34 bytes from 16527 (last
 * byte 16560). These are the same sizes as settings_sub_small.
 */
private fun init_settings_sub_large(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_large", "settings_sub_large",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21983, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16527, 34),
    )
)

public val Res.string.settings_sub_medium: StringResource
  get() = MainString3.settings_sub_medium

/**
 * Arabic is 43 bytes from 21939 up to 21982, and the default is 35 bytes from 16491 up to 16526.
 * The size options run small, medium, large, xlarge in both files.
 */
private fun init_settings_sub_medium(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_medium", "settings_sub_medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21939, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16491, 35),
    )
)

public val Res.string.settings_sub_off: StringResource
  get() = MainString3.settings_sub_off

/**
 * Arabic is 40 bytes from 21805 up to 21845, and the default is 28 bytes from 16381 up to 16409.
 * It is a separate key from settings_off (at 16505 in Arabic), so the two can differ per language.
 */
private fun init_settings_sub_off(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_off", "settings_sub_off",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21805, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16381, 28),
    )
)

public val Res.string.settings_sub_size: StringResource
  get() = MainString3.settings_sub_size

/**
 * Arabic is 53 bytes from 21846 up to 21899, and the default is 45 bytes from 16410 up to 16455.
 * settings_sub_small begins one byte after each end.
 */
private fun init_settings_sub_size(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_size", "settings_sub_size",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21846, 53),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16410, 45),
    )
)

public val Res.string.settings_sub_small: StringResource
  get() = MainString3.settings_sub_small

/**
 * Arabic covers 21900 through 21937, which is 38 bytes, and the default covers 16456 through
 * 16489, which is 34 bytes. It is the first size option after settings_sub_size.
 */
private fun init_settings_sub_small(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_small", "settings_sub_small",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21900, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16456, 34),
    )
)

public val Res.string.settings_sub_white: StringResource
  get() = MainString3.settings_sub_white

/**
 * Arabic is 38 bytes from 22129 up to 22167, and the default is 34 bytes from 16653 up to 16687.
 * It is the first color option after settings_sub_color.
 */
private fun init_settings_sub_white(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_white", "settings_sub_white",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22129, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16653, 34),
    )
)

public val Res.string.settings_sub_xlarge: StringResource
  get() = MainString3.settings_sub_xlarge

/**
 * Arabic is 51 bytes from 22022 up to 22073, and the default is 43 bytes from 16562 up to 16605.
 * It is the last size option, with settings_sub_color starting one byte after each end.
 */
private fun init_settings_sub_xlarge(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_xlarge", "settings_sub_xlarge",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22022, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16562, 43),
    )
)

public val Res.string.settings_sub_yellow: StringResource
  get() = MainString3.settings_sub_yellow

/**
 * Arabic is 39 bytes from 22168 up to 22207, and the default is 35 bytes from 16688 up to 16723.
 * It sits between sub_white and sub_cyan.
 */
private fun init_settings_sub_yellow(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_sub_yellow", "settings_sub_yellow",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22168, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16688, 35),
    )
)

public val Res.string.settings_subtitles_audio: StringResource
  get() = MainString3.settings_subtitles_audio

/**
 * Arabic is 68 bytes from 20564 up to 20632, and the default is 60 bytes from 15436 up to 15496.
 * settings_default_player follows it in both files.
 */
private fun init_settings_subtitles_audio(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_subtitles_audio", "settings_subtitles_audio",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20564, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15436, 60),
    )
)

public val Res.string.settings_support: StringResource
  get() = MainString3.settings_support

/**
 * Arabic is 64 bytes from 17030 up to 17094, and the default is 48 bytes from 12806 up to 12854.
 * settings_version precedes it and settings_tmdb_notice follows it.
 */
private fun init_settings_support(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_support", "settings_support",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17030, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12806, 48),
    )
)

public val Res.string.settings_switch: StringResource
  get() = MainString3.settings_switch

/**
 * The highest offsets declared here: Arabic is 59 bytes from 25111 up to 25170, and the default is
 * 43 bytes from 18931 up to 18974. Both lie well past settings_smart_route_note's ends at 22605
 * and 17045.
 */
private fun init_settings_switch(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_switch", "settings_switch",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25111, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18931, 43),
    )
)

/**
 * An extension property cannot have a backing field, so this getter stores nothing itself and
 * always reflects the object's cached value.
 */
public val Res.string.settings_title: StringResource
  get() = MainString3.settings_title

/**
 * Arabic is 46 bytes from 15501 up to 15547, and the default is 34 bytes from 11661 up to 11695.
 * settings_account follows one byte later in each file.
 */
private fun init_settings_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_title", "settings_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15501, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11661, 34),
    )
)

public val Res.string.settings_tmdb_notice: StringResource
  get() = MainString3.settings_tmdb_notice

/**
 * Arabic is 188 bytes from 17095 up to 17283, and the default is 124 bytes from 12855 up to 12979.
 * In both languages these are the largest items among the settings_ keys.
 */
private fun init_settings_tmdb_notice(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_tmdb_notice", "settings_tmdb_notice",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17095, 188),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12855, 124),
    )
)

public val Res.string.settings_unlimited: StringResource
  get() = MainString3.settings_unlimited

/**
 * Arabic is 50 bytes from 15856 up to 15906, and the default is 38 bytes from 11940 up to 11978.
 * settings_expires precedes it and settings_connections follows it.
 */
private fun init_settings_unlimited(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_unlimited", "settings_unlimited",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15856, 50),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11940, 38),
    )
)

public val Res.string.settings_user_agent: StringResource
  get() = MainString3.settings_user_agent

/**
 * Arabic is 63 bytes from 21471 (last byte 21533), and the default is 43 bytes from 16119 (last
 * byte 16161). It sits between settings_reconnect and settings_player_note.
 */
private fun init_settings_user_agent(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_user_agent", "settings_user_agent",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 21471, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 16119, 43),
    )
)

public val Res.string.settings_username: StringResource
  get() = MainString3.settings_username

/**
 * Arabic is 57 bytes from 15753 up to 15810, and the default is 37 bytes from 11865 up to 11902.
 * It follows settings_about and precedes settings_expires in both files.
 */
private fun init_settings_username(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_username", "settings_username",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15753, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11865, 37),
    )
)

public val Res.string.settings_version: StringResource
  get() = MainString3.settings_version

/**
 * Arabic is 44 bytes from 16985 up to 17029, and the default is 36 bytes from 12769 up to 12805. A
 * one-byte gap separates it from settings_clear_history before it.
 */
private fun init_settings_version(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:settings_version", "settings_version",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 16985, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 12769, 36),
    )
)

public val Res.string.speed_again: StringResource
  get() = MainString3.speed_again

/**
 * Arabic is 51 bytes from 1400 up to 1451, and the default is 35 bytes from 1008 up to 1043.
 * speed_failed precedes it and speed_close follows it in both files.
 */
private fun init_speed_again(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_again", "speed_again",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1400, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1008, 35),
    )
)

public val Res.string.speed_button: StringResource
  get() = MainString3.speed_button

/**
 * Arabic is 68 bytes from 855 up to 923, and the default is 48 bytes from 611 up to 659.
 * speed_title precedes it and speed_ping follows it.
 */
private fun init_speed_button(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_button", "speed_button",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 855, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 611, 48),
    )
)

public val Res.string.speed_cable: StringResource
  get() = MainString3.speed_cable

/**
 * Arabic is 31 bytes from 1212 up to 1243, and the default is 27 bytes from 876 up to 903.
 * speed_connection ends at 1172 and 848, leaving 40 and 28 bytes before this entry that none of
 * these keys cover.
 */
private fun init_speed_cable(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_cable", "speed_cable",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1212, 31),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 876, 27),
    )
)

public val Res.string.speed_close: StringResource
  get() = MainString3.speed_close

/**
 * Arabic is 35 bytes from 1452 (last byte 1486), and the default is 27 bytes from 1044 (last byte
 * 1070). speed_note does not start until 1615 and 1155.
 */
private fun init_speed_close(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_close", "speed_close",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1452, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1044, 27),
    )
)

public val Res.string.speed_connection: StringResource
  get() = MainString3.speed_connection

/**
 * Arabic is 44 bytes from 1128 up to 1172, and the default is 40 bytes from 808 up to 848.
 * speed_upload precedes it across a one-byte gap in each file.
 */
private fun init_speed_connection(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_connection", "speed_connection",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1128, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 808, 40),
    )
)

public val Res.string.speed_download: StringResource
  get() = MainString3.speed_download

/**
 * Arabic is 42 bytes from 1048 up to 1090, and the default is 34 bytes from 744 up to 778.
 * speed_upload begins one byte later, at 1091 and 779.
 */
private fun init_speed_download(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_download", "speed_download",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1048, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 744, 34),
    )
)

public val Res.string.speed_failed: StringResource
  get() = MainString3.speed_failed

/**
 * Arabic is 52 bytes from 1347 up to 1399, and the default is 32 bytes from 975 up to 1007. It
 * follows speed_measuring and precedes speed_again.
 */
private fun init_speed_failed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_failed", "speed_failed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1347, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 975, 32),
    )
)

public val Res.string.speed_finishing: StringResource
  get() = MainString3.speed_finishing

/**
 * Arabic is 71 bytes from 1818 up to 1889, and the default is 67 bytes from 1282 up to 1349, a
 * difference of only 4 bytes. speed_note ends just before it and speed_rate_excellent starts just
 * after.
 */
private fun init_speed_finishing(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_finishing", "speed_finishing",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1818, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1282, 67),
    )
)

public val Res.string.speed_mbps: StringResource
  get() = MainString3.speed_mbps

/**
 * Arabic is 46 bytes from 1244 up to 1290, and the default is 30 bytes from 904 up to 934. It sits
 * between speed_cable and speed_measuring.
 */
private fun init_speed_mbps(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_mbps", "speed_mbps",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1244, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 904, 30),
    )
)

public val Res.string.speed_measuring: StringResource
  get() = MainString3.speed_measuring

/**
 * Arabic is 55 bytes from 1291 up to 1346, and the default is 39 bytes from 935 up to 974.
 * speed_failed starts one byte after each end.
 */
private fun init_speed_measuring(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_measuring", "speed_measuring",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1291, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 935, 39),
    )
)

public val Res.string.speed_note: StringResource
  get() = MainString3.speed_note

/**
 * The largest items declared here: Arabic is 202 bytes from 1615 up to 1817, and the default is
 * 126 bytes from 1155 up to 1281. The loader reads exactly these lengths, so a size set too small
 * would read only part of the entry.
 */
private fun init_speed_note(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_note", "speed_note",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1615, 202),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1155, 126),
    )
)

public val Res.string.speed_ping: StringResource
  get() = MainString3.speed_ping

/**
 * Arabic is 54 bytes from 924 up to 978, and the default is 26 bytes from 660 up to 686, so the
 * Arabic item is more than twice the default's size.
 */
private fun init_speed_ping(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_ping", "speed_ping",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 924, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 660, 26),
    )
)

public val Res.string.speed_ping_value: StringResource
  get() = MainString3.speed_ping_value

/**
 * Arabic is 68 bytes from 979 up to 1047, and the default is 56 bytes from 687 up to 743. It comes
 * directly after speed_ping in both files, followed by speed_download.
 */
private fun init_speed_ping_value(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_ping_value", "speed_ping_value",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 979, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 687, 56),
    )
)

public val Res.string.speed_rate_excellent: StringResource
  get() = MainString3.speed_rate_excellent

/**
 * Arabic is 56 bytes from 1890 up to 1946, and the default is 40 bytes from 1350 up to 1390. In
 * file order the rate group runs excellent, good, weak, none, each followed by its hint, which is
 * not alphabetical.
 */
private fun init_speed_rate_excellent(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_rate_excellent", "speed_rate_excellent",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1890, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1350, 40),
    )
)

public val Res.string.speed_rate_excellent_hint: StringResource
  get() = MainString3.speed_rate_excellent_hint

/**
 * Arabic is 105 bytes from 1947 up to 2052, and the default is 69 bytes from 1391 up to 1460.
 * speed_rate_good follows at 2053 and 1461.
 */
private fun init_speed_rate_excellent_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_rate_excellent_hint", "speed_rate_excellent_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1947, 105),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1391, 69),
    )
)

public val Res.string.speed_rate_good: StringResource
  get() = MainString3.speed_rate_good

/**
 * Arabic is 47 bytes from 2053 up to 2100, and the default is 31 bytes from 1461 up to 1492. Its
 * hint starts one byte later in each file.
 */
private fun init_speed_rate_good(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_rate_good", "speed_rate_good",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2053, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1461, 31),
    )
)

public val Res.string.speed_rate_good_hint: StringResource
  get() = MainString3.speed_rate_good_hint

/**
 * Arabic is 124 bytes from 2101 up to 2225, and the default is 68 bytes from 1493 up to 1561, so
 * the Arabic item is 56 bytes longer.
 */
private fun init_speed_rate_good_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_rate_good_hint", "speed_rate_good_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2101, 124),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1493, 68),
    )
)

public val Res.string.speed_rate_none: StringResource
  get() = MainString3.speed_rate_none

/**
 * Arabic is 55 bytes from 2379 up to 2434, and the default is 43 bytes from 1675 up to 1718. It
 * comes after the weak pair in both files, though it sorts before it by name.
 */
private fun init_speed_rate_none(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_rate_none", "speed_rate_none",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2379, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1675, 43),
    )
)

public val Res.string.speed_rate_none_hint: StringResource
  get() = MainString3.speed_rate_none_hint

/**
 * The highest speed_ offsets here: Arabic is 96 bytes from 2435 up to 2531, and the default is 72
 * bytes from 1719 up to 1791.
 */
private fun init_speed_rate_none_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_rate_none_hint", "speed_rate_none_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2435, 96),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1719, 72),
    )
)

public val Res.string.speed_rate_weak: StringResource
  get() = MainString3.speed_rate_weak

/**
 * Arabic is 51 bytes from 2226 up to 2277, and the default is 31 bytes from 1562 up to 1593, the
 * same default size as speed_rate_good.
 */
private fun init_speed_rate_weak(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_rate_weak", "speed_rate_weak",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2226, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1562, 31),
    )
)

public val Res.string.speed_rate_weak_hint: StringResource
  get() = MainString3.speed_rate_weak_hint

/**
 * Arabic is 100 bytes from 2278 (last byte 2377), and the default is 80 bytes from 1594 (last byte
 * 1673). speed_rate_none starts after the one-byte gap.
 */
private fun init_speed_rate_weak_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_rate_weak_hint", "speed_rate_weak_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2278, 100),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1594, 80),
    )
)

public val Res.string.speed_title: StringResource
  get() = MainString3.speed_title

/**
 * The lowest offsets declared here: Arabic is 55 bytes from 799 up to 854, and the default is 35
 * bytes from 575 up to 610. speed_button follows one byte later in each file.
 */
private fun init_speed_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_title", "speed_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 799, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 575, 35),
    )
)

public val Res.string.speed_upload: StringResource
  get() = MainString3.speed_upload

/**
 * Arabic is 36 bytes from 1091 up to 1127, and the default is 28 bytes from 779 up to 807; it sits
 * between speed_download and speed_connection. Every item repeats the same two path strings, so
 * moving the resource directory means changing every entry alike.
 */
private fun init_speed_upload(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_upload", "speed_upload",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1091, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 779, 28),
    )
)
