/*
 * Exposes one hundred string resources as extension properties on Res.string, each backed by a
 * lazily built StringResource that points at a byte range in one of two strings.main.cvr files: an
 * Arabic one and a default one. Reading Res.string.x goes through its getter into the private
 * MainString2 object. That object's lazy delegate calls the matching init_ function once and keeps
 * the result. _collectMainString2Resources copies all one hundred entries into a caller's map,
 * keyed by resource name, which forces every delegate to initialize. The file-level opt-in lets
 * these declarations use the InternalResourceApi-marked library constructors without an opt-in at
 * each call.
 */
@file:OptIn(InternalResourceApi::class)

package com.welvezo.tvplayer.desktop.res

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Holds each StringResource as a field of a private singleton, so every getter and the collector
 * share one instance per key. Because the object is private at top level, its members are
 * reachable only from declarations in the same source file; other code reaches them through the
 * public Res.string extensions or the collector. The first access to any member creates the
 * object, but each field's StringResource is built only when that field is first read.
 */
private object MainString2 {
  /**
   * Kotlin's lazy, in its default synchronized mode, runs init_pin_confirm at most once, even if
   * two threads read the field at the same time, and returns that same instance on every later
   * read. If the initializer throws, no value is stored, so the next read runs it again.
   */
  public val pin_confirm: StringResource by 
      lazy { init_pin_confirm() }

  /**
   * Fields follow the alphabetical order of their keys, but that order has no effect on which
   * bytes are read: pin_delete is declared second here, yet its ranges (413 Arabic, 273 default)
   * are the last of the six pin entries in both cvr files.
   */
  public val pin_delete: StringResource by 
      lazy { init_pin_delete() }

  public val pin_hint: StringResource by 
      lazy { init_pin_hint() }

  public val pin_locked: StringResource by 
      lazy { init_pin_locked() }

  public val pin_mismatch: StringResource by 
      lazy { init_pin_mismatch() }

  public val pin_wrong: StringResource by 
      lazy { init_pin_wrong() }

  public val player_audio: StringResource by 
      lazy { init_player_audio() }

  public val player_back: StringResource by 
      lazy { init_player_back() }

  public val player_channels: StringResource by 
      lazy { init_player_channels() }

  /**
   * Like every field, this one only names the Kotlin property; the key the library uses comes from
   * the string literals inside init_player_episode_code and the collector, so renaming the field
   * alone leaves lookups by name unchanged.
   */
  public val player_episode_code: StringResource by 
      lazy { init_player_episode_code() }

  public val player_episodes: StringResource by 
      lazy { init_player_episodes() }

  public val player_favorite: StringResource by 
      lazy { init_player_favorite() }

  public val player_from_start: StringResource by 
      lazy { init_player_from_start() }

  public val player_live: StringResource by 
      lazy { init_player_live() }

  public val player_loading: StringResource by 
      lazy { init_player_loading() }

  public val player_maintenance_body: StringResource by 
      lazy { init_player_maintenance_body() }

  public val player_maintenance_body_vod: StringResource by 
      lazy { init_player_maintenance_body_vod() }

  public val player_maintenance_checking: StringResource by 
      lazy { init_player_maintenance_checking() }

  public val player_maintenance_live: StringResource by 
      lazy { init_player_maintenance_live() }

  public val player_maintenance_vod: StringResource by 
      lazy { init_player_maintenance_vod() }

  public val player_mark_intro: StringResource by 
      lazy { init_player_mark_intro() }

  public val player_next: StringResource by 
      lazy { init_player_next() }

  public val player_next_episode: StringResource by 
      lazy { init_player_next_episode() }

  public val player_next_in: StringResource by 
      lazy { init_player_next_in() }

  public val player_next_ok: StringResource by 
      lazy { init_player_next_ok() }

  public val player_no_subtitles: StringResource by 
      lazy { init_player_no_subtitles() }

  public val player_no_tracks: StringResource by 
      lazy { init_player_no_tracks() }

  public val player_now: StringResource by 
      lazy { init_player_now() }

  public val player_previous_channel: StringResource by 
      lazy { init_player_previous_channel() }

  public val player_quality: StringResource by 
      lazy { init_player_quality() }

  public val player_quality_auto: StringResource by 
      lazy { init_player_quality_auto() }

  public val player_reconnecting: StringResource by 
      lazy { init_player_reconnecting() }

  public val player_resize: StringResource by 
      lazy { init_player_resize() }

  /**
   * The digits in resize_16_9 and resize_4_3 are part of the key, and the same spelling must
   * appear in the field, the getter, the init function's two string literals and the collector's
   * map key.
   */
  public val player_resize_16_9: StringResource by 
      lazy { init_player_resize_16_9() }

  public val player_resize_4_3: StringResource by 
      lazy { init_player_resize_4_3() }

  public val player_resize_fill: StringResource by 
      lazy { init_player_resize_fill() }

  public val player_resize_fit: StringResource by 
      lazy { init_player_resize_fit() }

  public val player_resize_zoom: StringResource by 
      lazy { init_player_resize_zoom() }

  public val player_retry: StringResource by 
      lazy { init_player_retry() }

  public val player_route_improved: StringResource by 
      lazy { init_player_route_improved() }

  public val player_settings: StringResource by 
      lazy { init_player_settings() }

  public val player_settings_hint: StringResource by 
      lazy { init_player_settings_hint() }

  public val player_skip_intro: StringResource by 
      lazy { init_player_skip_intro() }

  public val player_skip_intro_hint: StringResource by 
      lazy { init_player_skip_intro_hint() }

  public val player_speed: StringResource by 
      lazy { init_player_speed() }

  public val player_sub_background: StringResource by 
      lazy { init_player_sub_background() }

  public val player_sub_bg_black: StringResource by 
      lazy { init_player_sub_bg_black() }

  public val player_sub_bg_none: StringResource by 
      lazy { init_player_sub_bg_none() }

  public val player_sub_bg_shaded: StringResource by 
      lazy { init_player_sub_bg_shaded() }

  public val player_sub_color: StringResource by 
      lazy { init_player_sub_color() }

  public val player_sub_cyan: StringResource by 
      lazy { init_player_sub_cyan() }

  public val player_sub_delay: StringResource by 
      lazy { init_player_sub_delay() }

  public val player_sub_delay_value: StringResource by 
      lazy { init_player_sub_delay_value() }

  public val player_sub_large: StringResource by 
      lazy { init_player_sub_large() }

  public val player_sub_medium: StringResource by 
      lazy { init_player_sub_medium() }

  public val player_sub_size: StringResource by 
      lazy { init_player_sub_size() }

  public val player_sub_small: StringResource by 
      lazy { init_player_sub_small() }

  public val player_sub_white: StringResource by 
      lazy { init_player_sub_white() }

  public val player_sub_xlarge: StringResource by 
      lazy { init_player_sub_xlarge() }

  public val player_sub_yellow: StringResource by 
      lazy { init_player_sub_yellow() }

  public val player_subtitles: StringResource by 
      lazy { init_player_subtitles() }

  public val player_subtitles_off: StringResource by 
      lazy { init_player_subtitles_off() }

  public val profiles_add: StringResource by 
      lazy { init_profiles_add() }

  public val profiles_back: StringResource by 
      lazy { init_profiles_back() }

  public val profiles_cancel: StringResource by 
      lazy { init_profiles_cancel() }

  public val profiles_current: StringResource by 
      lazy { init_profiles_current() }

  public val profiles_delete: StringResource by 
      lazy { init_profiles_delete() }

  public val profiles_delete_confirm: StringResource by 
      lazy { init_profiles_delete_confirm() }

  public val profiles_kids_badge: StringResource by 
      lazy { init_profiles_kids_badge() }

  public val profiles_locked_badge: StringResource by 
      lazy { init_profiles_locked_badge() }

  public val profiles_manage: StringResource by 
      lazy { init_profiles_manage() }

  public val profiles_name: StringResource by 
      lazy { init_profiles_name() }

  public val profiles_pin: StringResource by 
      lazy { init_profiles_pin() }

  public val profiles_pin_change: StringResource by 
      lazy { init_profiles_pin_change() }

  public val profiles_pin_for: StringResource by 
      lazy { init_profiles_pin_for() }

  public val profiles_pin_remove: StringResource by 
      lazy { init_profiles_pin_remove() }

  public val profiles_pin_set: StringResource by 
      lazy { init_profiles_pin_set() }

  public val profiles_save: StringResource by 
      lazy { init_profiles_save() }

  public val profiles_switch: StringResource by 
      lazy { init_profiles_switch() }

  public val profiles_tip_pin: StringResource by 
      lazy { init_profiles_tip_pin() }

  public val profiles_type: StringResource by 
      lazy { init_profiles_type() }

  public val profiles_type_kids: StringResource by 
      lazy { init_profiles_type_kids() }

  public val profiles_type_normal: StringResource by 
      lazy { init_profiles_type_normal() }

  public val profiles_who: StringResource by 
      lazy { init_profiles_who() }

  /**
   * reminder_body and reminder_title point at the highest offsets among these hundred entries
   * (28260 and 28213 Arabic, 21328 and 21289 default), so their position in the declaration list
   * says nothing about their place in the cvr data.
   */
  public val reminder_body: StringResource by 
      lazy { init_reminder_body() }

  public val reminder_title: StringResource by 
      lazy { init_reminder_title() }

  public val search_channels: StringResource by 
      lazy { init_search_channels() }

  public val search_clear: StringResource by 
      lazy { init_search_clear() }

  public val search_hint: StringResource by 
      lazy { init_search_hint() }

  public val search_live: StringResource by 
      lazy { init_search_live() }

  public val search_movies: StringResource by 
      lazy { init_search_movies() }

  public val search_none: StringResource by 
      lazy { init_search_none() }

  public val search_programmes: StringResource by 
      lazy { init_search_programmes() }

  public val search_recent: StringResource by 
      lazy { init_search_recent() }

  public val search_series: StringResource by 
      lazy { init_search_series() }

  public val search_space: StringResource by 
      lazy { init_search_space() }

  public val search_start: StringResource by 
      lazy { init_search_start() }

  public val search_tab_all: StringResource by 
      lazy { init_search_tab_all() }

  public val search_tab_channels: StringResource by 
      lazy { init_search_tab_channels() }

  public val search_tab_movies: StringResource by 
      lazy { init_search_tab_movies() }
}

@InternalResourceApi
internal fun _collectMainString2Resources(map: MutableMap<String, StringResource>) {
  // Map keys carry no string: prefix, unlike the StringResource id, so a lookup of "pin_confirm"
  // returns the same object that Res.string.pin_confirm yields.
  map.put("pin_confirm", MainString2.pin_confirm)
  map.put("pin_delete", MainString2.pin_delete)
  map.put("pin_hint", MainString2.pin_hint)
  map.put("pin_locked", MainString2.pin_locked)
  map.put("pin_mismatch", MainString2.pin_mismatch)
  map.put("pin_wrong", MainString2.pin_wrong)
  map.put("player_audio", MainString2.player_audio)
  map.put("player_back", MainString2.player_back)
  map.put("player_channels", MainString2.player_channels)
  map.put("player_episode_code", MainString2.player_episode_code)
  map.put("player_episodes", MainString2.player_episodes)
  map.put("player_favorite", MainString2.player_favorite)
  map.put("player_from_start", MainString2.player_from_start)
  map.put("player_live", MainString2.player_live)
  map.put("player_loading", MainString2.player_loading)
  // The live and vod maintenance bodies are separate keys with different lengths in both languages
  // (123 and 135 bytes Arabic, 99 and 107 default), so neither can stand in for the other.
  map.put("player_maintenance_body", MainString2.player_maintenance_body)
  map.put("player_maintenance_body_vod", MainString2.player_maintenance_body_vod)
  map.put("player_maintenance_checking", MainString2.player_maintenance_checking)
  map.put("player_maintenance_live", MainString2.player_maintenance_live)
  map.put("player_maintenance_vod", MainString2.player_maintenance_vod)
  map.put("player_mark_intro", MainString2.player_mark_intro)
  map.put("player_next", MainString2.player_next)
  map.put("player_next_episode", MainString2.player_next_episode)
  map.put("player_next_in", MainString2.player_next_in)
  map.put("player_next_ok", MainString2.player_next_ok)
  map.put("player_no_subtitles", MainString2.player_no_subtitles)
  map.put("player_no_tracks", MainString2.player_no_tracks)
  map.put("player_now", MainString2.player_now)
  map.put("player_previous_channel", MainString2.player_previous_channel)
  map.put("player_quality", MainString2.player_quality)
  map.put("player_quality_auto", MainString2.player_quality_auto)
  map.put("player_reconnecting", MainString2.player_reconnecting)
  map.put("player_resize", MainString2.player_resize)
  map.put("player_resize_16_9", MainString2.player_resize_16_9)
  map.put("player_resize_4_3", MainString2.player_resize_4_3)
  map.put("player_resize_fill", MainString2.player_resize_fill)
  map.put("player_resize_fit", MainString2.player_resize_fit)
  map.put("player_resize_zoom", MainString2.player_resize_zoom)
  map.put("player_retry", MainString2.player_retry)
  map.put("player_route_improved", MainString2.player_route_improved)
  map.put("player_settings", MainString2.player_settings)
  map.put("player_settings_hint", MainString2.player_settings_hint)
  map.put("player_skip_intro", MainString2.player_skip_intro)
  map.put("player_skip_intro_hint", MainString2.player_skip_intro_hint)
  map.put("player_speed", MainString2.player_speed)
  map.put("player_sub_background", MainString2.player_sub_background)
  map.put("player_sub_bg_black", MainString2.player_sub_bg_black)
  map.put("player_sub_bg_none", MainString2.player_sub_bg_none)
  map.put("player_sub_bg_shaded", MainString2.player_sub_bg_shaded)
  map.put("player_sub_color", MainString2.player_sub_color)
  map.put("player_sub_cyan", MainString2.player_sub_cyan)
  map.put("player_sub_delay", MainString2.player_sub_delay)
  map.put("player_sub_delay_value", MainString2.player_sub_delay_value)
  map.put("player_sub_large", MainString2.player_sub_large)
  map.put("player_sub_medium", MainString2.player_sub_medium)
  map.put("player_sub_size", MainString2.player_sub_size)
  map.put("player_sub_small", MainString2.player_sub_small)
  map.put("player_sub_white", MainString2.player_sub_white)
  map.put("player_sub_xlarge", MainString2.player_sub_xlarge)
  map.put("player_sub_yellow", MainString2.player_sub_yellow)
  map.put("player_subtitles", MainString2.player_subtitles)
  map.put("player_subtitles_off", MainString2.player_subtitles_off)
  // The profiles_ entries begin here. In the cvr data they occupy a contiguous run from
  // profiles_who (17471 Arabic, 13103 default) to profiles_tip_pin, with profiles_manage at 20484
  // and 15392 set apart from that run.
  map.put("profiles_add", MainString2.profiles_add)
  map.put("profiles_back", MainString2.profiles_back)
  map.put("profiles_cancel", MainString2.profiles_cancel)
  map.put("profiles_current", MainString2.profiles_current)
  map.put("profiles_delete", MainString2.profiles_delete)
  map.put("profiles_delete_confirm", MainString2.profiles_delete_confirm)
  map.put("profiles_kids_badge", MainString2.profiles_kids_badge)
  map.put("profiles_locked_badge", MainString2.profiles_locked_badge)
  map.put("profiles_manage", MainString2.profiles_manage)
  map.put("profiles_name", MainString2.profiles_name)
  map.put("profiles_pin", MainString2.profiles_pin)
  map.put("profiles_pin_change", MainString2.profiles_pin_change)
  map.put("profiles_pin_for", MainString2.profiles_pin_for)
  map.put("profiles_pin_remove", MainString2.profiles_pin_remove)
  map.put("profiles_pin_set", MainString2.profiles_pin_set)
  map.put("profiles_save", MainString2.profiles_save)
  map.put("profiles_switch", MainString2.profiles_switch)
  map.put("profiles_tip_pin", MainString2.profiles_tip_pin)
  map.put("profiles_type", MainString2.profiles_type)
  map.put("profiles_type_kids", MainString2.profiles_type_kids)
  map.put("profiles_type_normal", MainString2.profiles_type_normal)
  map.put("profiles_who", MainString2.profiles_who)
  // The reminder_ keys sit between the profiles_ and search_ keys in this list, but their byte
  // ranges lie well past both groups in each cvr file.
  map.put("reminder_body", MainString2.reminder_body)
  map.put("reminder_title", MainString2.reminder_title)
  map.put("search_channels", MainString2.search_channels)
  map.put("search_clear", MainString2.search_clear)
  map.put("search_hint", MainString2.search_hint)
  map.put("search_live", MainString2.search_live)
  map.put("search_movies", MainString2.search_movies)
  map.put("search_none", MainString2.search_none)
  map.put("search_programmes", MainString2.search_programmes)
  map.put("search_recent", MainString2.search_recent)
  map.put("search_series", MainString2.search_series)
  map.put("search_space", MainString2.search_space)
  map.put("search_start", MainString2.search_start)
  map.put("search_tab_all", MainString2.search_tab_all)
  map.put("search_tab_channels", MainString2.search_tab_channels)
  // This is the last put. After it the map holds one hundred distinct keys from this function, and
  // because no name repeats, none of these calls overwrites another.
  map.put("search_tab_movies", MainString2.search_tab_movies)
}

/**
 * The extension getter returns the cached object field, so repeated reads, such as during
 * recomposition, return the identical StringResource rather than a newly allocated one with its
 * own item set.
 */
public val Res.string.pin_confirm: StringResource
  get() = MainString2.pin_confirm

/**
 * Builds the resource from an id, a key and a set of two ResourceItems. The library picks the item
 * whose qualifiers match the current environment (here the LanguageQualifier("ar") item for an
 * Arabic locale) and otherwise falls back to the item with an empty qualifier set. Each item names
 * a cvr path, a byte offset and a size: the Arabic item reads bytes 280 up to 339 and the default
 * item 172 up to 219. The trailing commas inside setOf add no element.
 */
private fun init_pin_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_confirm", "pin_confirm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 280, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 172, 47),
    )
)

/**
 * Like all hundred getters, this one has no logic of its own; it forwards to the field so that the
 * lazy delegate decides when init_pin_delete runs.
 */
public val Res.string.pin_delete: StringResource
  get() = MainString2.pin_delete

/**
 * Both items are 26 bytes long, at Arabic 413 to 439 and default 273 to 299. Each starts one byte
 * past the end of pin_mismatch (412 and 272) and is the last of the six pin entries in its file.
 */
private fun init_pin_delete(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_delete", "pin_delete",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 413, 26),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 273, 26),
    )
)

public val Res.string.pin_hint: StringResource
  get() = MainString2.pin_hint

/**
 * pin_hint opens the run of pin entries in both files at offset 10. Its ranges end, exclusive, at
 * 66 Arabic (10+56) and 38 default (10+28), and pin_wrong starts one byte later at 67 and 39.
 * Changing a size here means shifting every following offset in that run to match the cvr data, or
 * the ranges would overlap.
 */
private fun init_pin_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_hint", "pin_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10, 28),
    )
)

public val Res.string.pin_locked: StringResource
  get() = MainString2.pin_locked

/**
 * Arabic bytes 165 to 279 (size 114, the largest pin entry) and default 97 to 171 (size 74). It
 * follows pin_wrong and ends one byte before pin_confirm starts at 280 and 172.
 */
private fun init_pin_locked(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_locked", "pin_locked",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 165, 114),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 97, 74),
    )
)

public val Res.string.pin_mismatch: StringResource
  get() = MainString2.pin_mismatch

/**
 * Reads Arabic bytes 340 to 412 and default 220 to 272. Each start is one byte past the end of
 * pin_confirm (339 and 219), continuing the same back-to-back layout.
 */
private fun init_pin_mismatch(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_mismatch", "pin_mismatch",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 340, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 220, 52),
    )
)

public val Res.string.pin_wrong: StringResource
  get() = MainString2.pin_wrong

/**
 * Second in the pin run: Arabic 67 to 164 (size 97) and default 39 to 96 (size 57), each starting
 * one byte past pin_hint's end. pin_locked follows at 165 and 97.
 */
private fun init_pin_wrong(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_wrong", "pin_wrong",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 67, 97),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 39, 57),
    )
)

public val Res.string.player_audio: StringResource
  get() = MainString2.player_audio

/**
 * Arabic 12248 to 12284 and default 9152 to 9180. player_back, declared after this entry, lies
 * just before it in both files (ending at 12247 and 9151), so byte positions cannot be inferred
 * from declaration order.
 */
private fun init_player_audio(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_audio", "player_audio",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12248, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9152, 28),
    )
)

public val Res.string.player_back: StringResource
  get() = MainString2.player_back

/**
 * Arabic 12216+31 ends at 12247 and default 9124+27 at 9151, one byte before player_audio begins.
 * It follows player_retry, which ends at 12215 and 9123.
 */
private fun init_player_back(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_back", "player_back",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12216, 31),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9124, 27),
    )
)

public val Res.string.player_channels: StringResource
  get() = MainString2.player_channels

/**
 * Arabic 12512 to 12555 and default 9340 to 9375. It sits after player_next_episode (ending at
 * 12511 and 9339) and before player_live, which starts at 12556 and 9376.
 */
private fun init_player_channels(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_channels", "player_channels",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12512, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9340, 35),
    )
)

public val Res.string.player_episode_code: StringResource
  get() = MainString2.player_episode_code

/**
 * Arabic 14596 to 14643 and default 10984 to 11027. The next range in both files belongs to
 * search_hint at 14644 and 11028, so entries with different key prefixes are interleaved in the
 * cvr data.
 */
private fun init_player_episode_code(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_episode_code", "player_episode_code",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14596, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10984, 43),
    )
)

public val Res.string.player_episodes: StringResource
  get() = MainString2.player_episodes

/**
 * Arabic 14184+43 ends at 14227 and default 10680+35 at 10715. It starts one byte past
 * player_sub_bg_black, and player_from_start follows at 14228 and 10716.
 */
private fun init_player_episodes(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_episodes", "player_episodes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14184, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10680, 35),
    )
)

public val Res.string.player_favorite: StringResource
  get() = MainString2.player_favorite

/**
 * Arabic 14282 to 14325 and default 10758 to 10793, between player_from_start and player_next_in.
 * The Arabic item is 8 bytes longer than the default (43 against 35).
 */
private fun init_player_favorite(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_favorite", "player_favorite",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14282, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10758, 35),
    )
)

public val Res.string.player_from_start: StringResource
  get() = MainString2.player_from_start

/**
 * Arabic 14228+53 ends at 14281 and default 10716+41 at 10757. player_favorite starts one byte
 * later at 14282 and 10758.
 */
private fun init_player_from_start(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_from_start", "player_from_start",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14228, 53),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10716, 41),
    )
)

public val Res.string.player_live: StringResource
  get() = MainString2.player_live

/**
 * Arabic 12556 to 12591 and default 9376 to 9403. These sizes, 35 and 27, are eight bytes apart,
 * the same gap as for player_next.
 */
private fun init_player_live(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_live", "player_live",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12556, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9376, 27),
    )
)

public val Res.string.player_loading: StringResource
  get() = MainString2.player_loading

/**
 * player_loading opens the long run of player_ entries in both files, at Arabic 11501 to 11559 and
 * default 8609 to 8647. player_reconnecting starts one byte after each end.
 */
private fun init_player_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_loading", "player_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11501, 58),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8609, 38),
    )
)

public val Res.string.player_maintenance_body: StringResource
  get() = MainString2.player_maintenance_body

/**
 * Arabic 11811+123 ends at 11934 and default 8827+99 at 8926. It follows player_maintenance_vod
 * and is followed by player_maintenance_body_vod at 11935 and 8927.
 */
private fun init_player_maintenance_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_maintenance_body", "player_maintenance_body",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11811, 123),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8827, 99),
    )
)

public val Res.string.player_maintenance_body_vod: StringResource
  get() = MainString2.player_maintenance_body_vod

/**
 * The largest player_ entry in both languages, with 135 bytes Arabic (11935 to 12070) and 107
 * default (8927 to 9034). player_maintenance_checking starts one byte after each end.
 */
private fun init_player_maintenance_body_vod(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_maintenance_body_vod", "player_maintenance_body_vod",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11935, 135),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8927, 107),
    )
)

public val Res.string.player_maintenance_checking: StringResource
  get() = MainString2.player_maintenance_checking

/**
 * Arabic 12071 to 12158 (87 bytes) and default 9035 to 9094 (59 bytes). player_retry follows at
 * 12159 and 9095.
 */
private fun init_player_maintenance_checking(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_maintenance_checking", "player_maintenance_checking",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12071, 87),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9035, 59),
    )
)

public val Res.string.player_maintenance_live: StringResource
  get() = MainString2.player_maintenance_live

/**
 * Arabic 11640+75 ends at 11715 and default 8696+59 at 8755. It comes right after
 * player_reconnecting, and player_maintenance_vod starts at 11716 and 8756.
 */
private fun init_player_maintenance_live(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_maintenance_live", "player_maintenance_live",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11640, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8696, 59),
    )
)

public val Res.string.player_maintenance_vod: StringResource
  get() = MainString2.player_maintenance_vod

/**
 * Arabic 11716 to 11810 and default 8756 to 8826. It is 94 against 70 bytes, and
 * player_maintenance_body begins one byte after each end.
 */
private fun init_player_maintenance_vod(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_maintenance_vod", "player_maintenance_vod",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11716, 94),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8756, 70),
    )
)

public val Res.string.player_mark_intro: StringResource
  get() = MainString2.player_mark_intro

/**
 * Arabic 12928 to 13001 and default 9664 to 9709. The Arabic item is 73 bytes against 45, and
 * player_previous_channel follows at 13002 and 9710.
 */
private fun init_player_mark_intro(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_mark_intro", "player_mark_intro",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12928, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9664, 45),
    )
)

public val Res.string.player_next: StringResource
  get() = MainString2.player_next

/**
 * Arabic 12623+35 ends at 12658 and default 9427+27 at 9454. It follows player_now, and
 * player_resize_fit starts one byte later at 12659 and 9455.
 */
private fun init_player_next(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_next", "player_next",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12623, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9427, 27),
    )
)

public val Res.string.player_next_episode: StringResource
  get() = MainString2.player_next_episode

/**
 * Arabic 12448 to 12511 and default 9296 to 9339. It is distinct from player_next and
 * player_next_in, whose ranges lie elsewhere (12623 and 14326 Arabic).
 */
private fun init_player_next_episode(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_next_episode", "player_next_episode",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12448, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9296, 43),
    )
)

public val Res.string.player_next_in: StringResource
  get() = MainString2.player_next_in

/**
 * Arabic 14326+82 ends at 14408 and default 10794+54 at 10848. It follows player_favorite, and
 * player_next_ok comes next at 14409 and 10849.
 */
private fun init_player_next_in(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_next_in", "player_next_in",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14326, 82),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10794, 54),
    )
)

public val Res.string.player_next_ok: StringResource
  get() = MainString2.player_next_ok

/**
 * Arabic 14409 to 14491 (82 bytes, the same as player_next_in) and default 10849 to 10899 (50
 * bytes). player_sub_delay starts one byte later.
 */
private fun init_player_next_ok(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_next_ok", "player_next_ok",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14409, 82),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10849, 50),
    )
)

public val Res.string.player_no_subtitles: StringResource
  get() = MainString2.player_no_subtitles

/**
 * Arabic 13544 to 13603 and default 10140 to 10183. It starts one byte past player_resize_4_3, and
 * player_sub_size follows at 13604 and 10184.
 */
private fun init_player_no_subtitles(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_no_subtitles", "player_no_subtitles",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13544, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10140, 43),
    )
)

public val Res.string.player_no_tracks: StringResource
  get() = MainString2.player_no_tracks

/**
 * Arabic 12375+72 ends at 12447 and default 9251+44 at 9295. It sits between player_subtitles_off
 * and player_next_episode in both files.
 */
private fun init_player_no_tracks(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_no_tracks", "player_no_tracks",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12375, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9251, 44),
    )
)

public val Res.string.player_now: StringResource
  get() = MainString2.player_now

/**
 * The shortest default item among these entries at 22 bytes (9404 to 9426); the Arabic item spans
 * 12592 to 12622. player_next follows at 12623 and 9427.
 */
private fun init_player_now(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_now", "player_now",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12592, 30),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9404, 22),
    )
)

public val Res.string.player_previous_channel: StringResource
  get() = MainString2.player_previous_channel

/**
 * Arabic 13002 to 13069 and default 9710 to 9765. It follows player_mark_intro, and
 * player_route_improved begins one byte after each end.
 */
private fun init_player_previous_channel(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_previous_channel", "player_previous_channel",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13002, 67),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9710, 55),
    )
)

public val Res.string.player_quality: StringResource
  get() = MainString2.player_quality

/**
 * Arabic 13309+38 ends at 13347 and default 9937+34 at 9971. player_quality_auto starts one byte
 * later at 13348 and 9972.
 */
private fun init_player_quality(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_quality", "player_quality",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13309, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9937, 34),
    )
)

public val Res.string.player_quality_auto: StringResource
  get() = MainString2.player_quality_auto

/**
 * Arabic 13348 to 13391 and default 9972 to 10007. player_speed follows at 13392 and 10008.
 */
private fun init_player_quality_auto(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_quality_auto", "player_quality_auto",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13348, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9972, 35),
    )
)

public val Res.string.player_reconnecting: StringResource
  get() = MainString2.player_reconnecting

/**
 * Arabic 11560 to 11639 (79 bytes) and default 8648 to 8695 (47 bytes). It starts one byte past
 * player_loading and is followed by player_maintenance_live.
 */
private fun init_player_reconnecting(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_reconnecting", "player_reconnecting",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11560, 79),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8648, 47),
    )
)

public val Res.string.player_resize: StringResource
  get() = MainString2.player_resize

/**
 * Arabic 13429+49 ends at 13478 and default 10037+37 at 10074. player_resize_16_9 follows at 13479
 * and 10075, so the resize choices sit apart from this entry's group head, player_resize_fit at
 * 12659.
 */
private fun init_player_resize(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_resize", "player_resize",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13429, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10037, 37),
    )
)

public val Res.string.player_resize_16_9: StringResource
  get() = MainString2.player_resize_16_9

/**
 * Both items are 34 bytes, Arabic 13479 to 13513 and default 10075 to 10109, and player_resize_4_3
 * starts one byte after each. Equal sizes mean the lookup still reads different offsets in the two
 * files.
 */
private fun init_player_resize_16_9(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_resize_16_9", "player_resize_16_9",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13479, 34),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10075, 34),
    )
)

public val Res.string.player_resize_4_3: StringResource
  get() = MainString2.player_resize_4_3

/**
 * Both items are 29 bytes, Arabic 13514 to 13543 and default 10110 to 10139. player_no_subtitles
 * starts one byte later at 13544 and 10140.
 */
private fun init_player_resize_4_3(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_resize_4_3", "player_resize_4_3",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13514, 29),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10110, 29),
    )
)

public val Res.string.player_resize_fill: StringResource
  get() = MainString2.player_resize_fill

/**
 * Both items are 34 bytes, Arabic 12701 to 12735 and default 9485 to 9519. It follows
 * player_resize_fit and precedes player_resize_zoom.
 */
private fun init_player_resize_fill(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_resize_fill", "player_resize_fill",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12701, 34),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9485, 34),
    )
)

public val Res.string.player_resize_fit: StringResource
  get() = MainString2.player_resize_fit

/**
 * Arabic 12659+41 ends at 12700 and default 9455+29 at 9484. It starts one byte past player_next,
 * and player_resize_fill follows at 12701 and 9485.
 */
private fun init_player_resize_fit(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_resize_fit", "player_resize_fit",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12659, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9455, 29),
    )
)

public val Res.string.player_resize_zoom: StringResource
  get() = MainString2.player_resize_zoom

/**
 * Arabic 12736 to 12778 and default 9520 to 9554. player_skip_intro starts one byte after each
 * end, at 12779 and 9555.
 */
private fun init_player_resize_zoom(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_resize_zoom", "player_resize_zoom",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12736, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9520, 34),
    )
)

public val Res.string.player_retry: StringResource
  get() = MainString2.player_retry

/**
 * Arabic 12159 to 12215, which at 56 bytes is exactly twice the default's 28 (9095 to 9123).
 * player_back follows at 12216 and 9124.
 */
private fun init_player_retry(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_retry", "player_retry",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12159, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9095, 28),
    )
)

public val Res.string.player_route_improved: StringResource
  get() = MainString2.player_route_improved

/**
 * Arabic 13070+89 ends at 13159 and default 9766+65 at 9831. It comes after
 * player_previous_channel and before player_settings.
 */
private fun init_player_route_improved(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_route_improved", "player_route_improved",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13070, 89),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9766, 65),
    )
)

public val Res.string.player_settings: StringResource
  get() = MainString2.player_settings

/**
 * Arabic 13160 to 13207 and default 9832 to 9867. player_settings_hint starts one byte later at
 * 13208 and 9868.
 */
private fun init_player_settings(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_settings", "player_settings",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13160, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9832, 35),
    )
)

public val Res.string.player_settings_hint: StringResource
  get() = MainString2.player_settings_hint

/**
 * The Arabic item is 100 bytes (13208 to 13308) and the default 68 (9868 to 9936). player_quality
 * follows one byte after each end.
 */
private fun init_player_settings_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_settings_hint", "player_settings_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13208, 100),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9868, 68),
    )
)

public val Res.string.player_skip_intro: StringResource
  get() = MainString2.player_skip_intro

/**
 * Arabic 12779+57 ends at 12836 and default 9555+41 at 9596. player_skip_intro_hint starts at
 * 12837 and 9597.
 */
private fun init_player_skip_intro(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_skip_intro", "player_skip_intro",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12779, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9555, 41),
    )
)

public val Res.string.player_skip_intro_hint: StringResource
  get() = MainString2.player_skip_intro_hint

/**
 * Arabic 12837 to 12927 (90 bytes) and default 9597 to 9663 (66 bytes). It is followed by
 * player_mark_intro at 12928 and 9664.
 */
private fun init_player_skip_intro_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_skip_intro_hint", "player_skip_intro_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12837, 90),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9597, 66),
    )
)

public val Res.string.player_speed: StringResource
  get() = MainString2.player_speed

/**
 * Arabic 13392 to 13428 and default 10008 to 10036. player_resize starts one byte later at 13429
 * and 10037.
 */
private fun init_player_speed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_speed", "player_speed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13392, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10008, 28),
    )
)

public val Res.string.player_sub_background: StringResource
  get() = MainString2.player_sub_background

/**
 * Arabic 13709+65 ends at 13774 and default 10273+57 at 10330. It follows player_sub_color, and
 * the size choices begin next with player_sub_small at 13775 and 10331.
 */
private fun init_player_sub_background(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_background", "player_sub_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13709, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10273, 57),
    )
)

public val Res.string.player_sub_bg_black: StringResource
  get() = MainString2.player_sub_bg_black

/**
 * Arabic 14140 to 14183 and default 10644 to 10679. It is the last of the three background choices
 * and is followed by player_episodes at 14184 and 10680.
 */
private fun init_player_sub_bg_black(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_bg_black", "player_sub_bg_black",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14140, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10644, 35),
    )
)

public val Res.string.player_sub_bg_none: StringResource
  get() = MainString2.player_sub_bg_none

/**
 * Arabic 14056+38 ends at 14094 and default 10572+34 at 10606. It is the first background choice
 * in the data and comes before player_sub_bg_shaded, though it is declared second here.
 */
private fun init_player_sub_bg_none(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_bg_none", "player_sub_bg_none",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14056, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10572, 34),
    )
)

public val Res.string.player_sub_bg_shaded: StringResource
  get() = MainString2.player_sub_bg_shaded

/**
 * Arabic 14095 to 14139 and default 10607 to 10643. player_sub_bg_black starts one byte later at
 * 14140 and 10644.
 */
private fun init_player_sub_bg_shaded(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_bg_shaded", "player_sub_bg_shaded",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14095, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10607, 36),
    )
)

public val Res.string.player_sub_color: StringResource
  get() = MainString2.player_sub_color

/**
 * Arabic 13656 to 13708 and default 10228 to 10272. The color choices (white, yellow, cyan) do not
 * follow it directly; they sit after the size choices, starting at 13941.
 */
private fun init_player_sub_color(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_color", "player_sub_color",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13656, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10228, 44),
    )
)

public val Res.string.player_sub_cyan: StringResource
  get() = MainString2.player_sub_cyan

/**
 * Arabic 14016+39 ends at 14055 and default 10540+31 at 10571. It is the last color choice in the
 * data, and player_sub_bg_none follows at 14056 and 10572.
 */
private fun init_player_sub_cyan(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_cyan", "player_sub_cyan",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14016, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10540, 31),
    )
)

public val Res.string.player_sub_delay: StringResource
  get() = MainString2.player_sub_delay

/**
 * Arabic 14492 to 14552 and default 10900 to 10944. It starts one byte past player_next_ok, and
 * player_sub_delay_value follows at 14553 and 10945.
 */
private fun init_player_sub_delay(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_delay", "player_sub_delay",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14492, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10900, 44),
    )
)

public val Res.string.player_sub_delay_value: StringResource
  get() = MainString2.player_sub_delay_value

/**
 * Arabic 14553+42 ends at 14595 and default 10945+38 at 10983. player_episode_code starts one byte
 * later at 14596 and 10984.
 */
private fun init_player_sub_delay_value(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_delay_value", "player_sub_delay_value",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14553, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10945, 38),
    )
)

public val Res.string.player_sub_large: StringResource
  get() = MainString2.player_sub_large

/**
 * Arabic 13854 to 13890 and default 10398 to 10430. It sits between player_sub_medium and
 * player_sub_xlarge, matching the size order rather than the alphabetical order used here.
 */
private fun init_player_sub_large(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_large", "player_sub_large",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13854, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10398, 32),
    )
)

public val Res.string.player_sub_medium: StringResource
  get() = MainString2.player_sub_medium

/**
 * Arabic 13812+41 ends at 13853 and default 10364+33 at 10397. player_sub_large follows at 13854
 * and 10398.
 */
private fun init_player_sub_medium(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_medium", "player_sub_medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13812, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10364, 33),
    )
)

public val Res.string.player_sub_size: StringResource
  get() = MainString2.player_sub_size

/**
 * Arabic 13604 to 13655 and default 10184 to 10227. player_sub_color starts one byte after each
 * end, at 13656 and 10228.
 */
private fun init_player_sub_size(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_size", "player_sub_size",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13604, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10184, 43),
    )
)

public val Res.string.player_sub_small: StringResource
  get() = MainString2.player_sub_small

/**
 * Arabic 13775 to 13811 and default 10331 to 10363. It is the first of the four size choices in
 * both files.
 */
private fun init_player_sub_small(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_small", "player_sub_small",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13775, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10331, 32),
    )
)

public val Res.string.player_sub_white: StringResource
  get() = MainString2.player_sub_white

/**
 * Arabic 13941+36 ends at 13977 and default 10473+32 at 10505. It starts one byte past
 * player_sub_xlarge and is followed by player_sub_yellow.
 */
private fun init_player_sub_white(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_white", "player_sub_white",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13941, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10473, 32),
    )
)

public val Res.string.player_sub_xlarge: StringResource
  get() = MainString2.player_sub_xlarge

/**
 * Arabic 13891 to 13940 and default 10431 to 10472. It is the last size choice, and
 * player_sub_white begins at 13941 and 10473.
 */
private fun init_player_sub_xlarge(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_xlarge", "player_sub_xlarge",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13891, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10431, 41),
    )
)

public val Res.string.player_sub_yellow: StringResource
  get() = MainString2.player_sub_yellow

/**
 * Arabic 13978 to 14015 and default 10506 to 10539. player_sub_cyan starts one byte later at 14016
 * and 10540.
 */
private fun init_player_sub_yellow(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_sub_yellow", "player_sub_yellow",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 13978, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 10506, 33),
    )
)

public val Res.string.player_subtitles: StringResource
  get() = MainString2.player_subtitles

/**
 * Arabic 12285+44 ends at 12329 and default 9181+36 at 9217. It follows player_audio, and
 * player_subtitles_off starts at 12330 and 9218.
 */
private fun init_player_subtitles(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_subtitles", "player_subtitles",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12285, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9181, 36),
    )
)

public val Res.string.player_subtitles_off: StringResource
  get() = MainString2.player_subtitles_off

/**
 * The Arabic item, 12330 to 12374, is the same length (44) as player_subtitles before it. The
 * default spans 9218 to 9250, and player_no_tracks follows.
 */
private fun init_player_subtitles_off(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:player_subtitles_off", "player_subtitles_off",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 12330, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 9218, 32),
    )
)

public val Res.string.profiles_add: StringResource
  get() = MainString2.profiles_add

/**
 * Arabic 17756 to 17812 and default 13344 to 13380. It starts one byte past profiles_switch and is
 * followed by profiles_name at 17813 and 13381.
 */
private fun init_profiles_add(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_add", "profiles_add",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17756, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13344, 36),
    )
)

public val Res.string.profiles_back: StringResource
  get() = MainString2.profiles_back

/**
 * Arabic 18355+33 ends at 18388 and default 13799+29 at 13828. It follows profiles_delete_confirm,
 * and profiles_save starts at 18389 and 13829.
 */
private fun init_profiles_back(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_back", "profiles_back",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18355, 33),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13799, 29),
    )
)

public val Res.string.profiles_cancel: StringResource
  get() = MainString2.profiles_cancel

/**
 * Arabic 18419 to 18458 and default 13859 to 13890. profiles_tip_pin starts one byte after each
 * end, at 18459 and 13891.
 */
private fun init_profiles_cancel(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_cancel", "profiles_cancel",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18419, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13859, 31),
    )
)

public val Res.string.profiles_current: StringResource
  get() = MainString2.profiles_current

/**
 * Arabic 17643 to 17683 and default 13263 to 13299. It sits between profiles_locked_badge and
 * profiles_switch.
 */
private fun init_profiles_current(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_current", "profiles_current",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17643, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13263, 36),
    )
)

public val Res.string.profiles_delete: StringResource
  get() = MainString2.profiles_delete

/**
 * Arabic 18215+63 ends at 18278 and default 13695+43 at 13738. profiles_delete_confirm starts at
 * 18279 and 13739.
 */
private fun init_profiles_delete(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_delete", "profiles_delete",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18215, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13695, 43),
    )
)

public val Res.string.profiles_delete_confirm: StringResource
  get() = MainString2.profiles_delete_confirm

/**
 * Arabic 18279 to 18354 (75 bytes) and default 13739 to 13798 (59 bytes). profiles_back follows
 * one byte after each end.
 */
private fun init_profiles_delete_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_delete_confirm", "profiles_delete_confirm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18279, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13739, 59),
    )
)

public val Res.string.profiles_kids_badge: StringResource
  get() = MainString2.profiles_kids_badge

/**
 * Arabic 17557+43 ends at 17600 and default 13189+35 at 13224. It starts one byte past
 * profiles_pin_for, and profiles_locked_badge follows at 17601 and 13225.
 */
private fun init_profiles_kids_badge(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_kids_badge", "profiles_kids_badge",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17557, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13189, 35),
    )
)

public val Res.string.profiles_locked_badge: StringResource
  get() = MainString2.profiles_locked_badge

/**
 * Arabic 17601 to 17642 and default 13225 to 13262. profiles_current starts one byte later at
 * 17643 and 13263.
 */
private fun init_profiles_locked_badge(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_locked_badge", "profiles_locked_badge",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17601, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13225, 37),
    )
)

public val Res.string.profiles_manage: StringResource
  get() = MainString2.profiles_manage

/**
 * It lies apart from the other profiles_ ranges, at Arabic 20484 to 20563 and default 15392 to
 * 15435. Its neighbors in the cvr data are none of the entries declared here.
 */
private fun init_profiles_manage(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_manage", "profiles_manage",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20484, 79),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15392, 43),
    )
)

public val Res.string.profiles_name: StringResource
  get() = MainString2.profiles_name

/**
 * Arabic 17813+37 ends at 17850 and default 13381+29 at 13410. profiles_type starts one byte later
 * at 17851 and 13411.
 */
private fun init_profiles_name(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_name", "profiles_name",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17813, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13381, 29),
    )
)

public val Res.string.profiles_pin: StringResource
  get() = MainString2.profiles_pin

/**
 * Arabic 17989 to 18049 (60 bytes) and default 13533 to 13569 (36 bytes). It starts one byte past
 * profiles_type_normal, and profiles_pin_set follows.
 */
private fun init_profiles_pin(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_pin", "profiles_pin",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17989, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13533, 36),
    )
)

public val Res.string.profiles_pin_change: StringResource
  get() = MainString2.profiles_pin_change

/**
 * Arabic 18103 to 18158 and default 13607 to 13650. The set, change and remove entries appear in
 * that order in the data, not in the alphabetical order used for these declarations.
 */
private fun init_profiles_pin_change(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_pin_change", "profiles_pin_change",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18103, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13607, 43),
    )
)

public val Res.string.profiles_pin_for: StringResource
  get() = MainString2.profiles_pin_for

/**
 * Both items are 40 bytes, at Arabic 17516 to 17556 and default 13148 to 13188. It starts one byte
 * past profiles_who in each file.
 */
private fun init_profiles_pin_for(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_pin_for", "profiles_pin_for",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17516, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13148, 40),
    )
)

public val Res.string.profiles_pin_remove: StringResource
  get() = MainString2.profiles_pin_remove

/**
 * Arabic 18159+55 ends at 18214 and default 13651+43 at 13694. It is the same size as
 * profiles_pin_change in both files and is followed by profiles_delete at 18215 and 13695.
 */
private fun init_profiles_pin_remove(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_pin_remove", "profiles_pin_remove",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18159, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13651, 43),
    )
)

public val Res.string.profiles_pin_set: StringResource
  get() = MainString2.profiles_pin_set

/**
 * Arabic 18050 to 18102 and default 13570 to 13606. profiles_pin_change starts one byte after each
 * end, at 18103 and 13607.
 */
private fun init_profiles_pin_set(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_pin_set", "profiles_pin_set",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18050, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13570, 36),
    )
)

public val Res.string.profiles_save: StringResource
  get() = MainString2.profiles_save

/**
 * Both items are 29 bytes, Arabic 18389 to 18418 and default 13829 to 13858. profiles_cancel
 * starts one byte later.
 */
private fun init_profiles_save(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_save", "profiles_save",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18389, 29),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13829, 29),
    )
)

public val Res.string.profiles_switch: StringResource
  get() = MainString2.profiles_switch

/**
 * Arabic 17684 to 17755 (71 bytes) and default 13300 to 13343 (43 bytes). profiles_add follows at
 * 17756 and 13344.
 */
private fun init_profiles_switch(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_switch", "profiles_switch",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17684, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13300, 43),
    )
)

public val Res.string.profiles_tip_pin: StringResource
  get() = MainString2.profiles_tip_pin

/**
 * The largest items declared here, 192 bytes Arabic (18459 to 18651) and 116 default (13891 to
 * 14007). Each starts one byte past the end of profiles_cancel.
 */
private fun init_profiles_tip_pin(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_tip_pin", "profiles_tip_pin",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18459, 192),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13891, 116),
    )
)

public val Res.string.profiles_type: StringResource
  get() = MainString2.profiles_type

/**
 * Arabic 17851+45 ends at 17896 and default 13411+37 at 13448. profiles_type_kids starts one byte
 * later at 17897 and 13449.
 */
private fun init_profiles_type(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_type", "profiles_type",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17851, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13411, 37),
    )
)

public val Res.string.profiles_type_kids: StringResource
  get() = MainString2.profiles_type_kids

/**
 * Arabic 17897 to 17947 and default 13449 to 13491. profiles_type_normal follows at 17948 and
 * 13492.
 */
private fun init_profiles_type_kids(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_type_kids", "profiles_type_kids",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17897, 50),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13449, 42),
    )
)

public val Res.string.profiles_type_normal: StringResource
  get() = MainString2.profiles_type_normal

/**
 * Both items are 40 bytes, at Arabic 17948 to 17988 and default 13492 to 13532. profiles_pin
 * starts one byte after each end.
 */
private fun init_profiles_type_normal(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_type_normal", "profiles_type_normal",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17948, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13492, 40),
    )
)

public val Res.string.profiles_who: StringResource
  get() = MainString2.profiles_who

/**
 * The first profiles_ range in both files, at Arabic 17471 and default 13103, each 44 bytes long.
 * profiles_pin_for follows at 17516 and 13148.
 */
private fun init_profiles_who(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profiles_who", "profiles_who",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 17471, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 13103, 44),
    )
)

public val Res.string.reminder_body: StringResource
  get() = MainString2.reminder_body

/**
 * Arabic 28260+37 ends at 28297 and default 21328+33 at 21361, the highest byte positions read by
 * any entry here. It starts one byte past reminder_title.
 */
private fun init_reminder_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:reminder_body", "reminder_body",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 28260, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21328, 33),
    )
)

public val Res.string.reminder_title: StringResource
  get() = MainString2.reminder_title

/**
 * Arabic 28213 to 28259 and default 21289 to 21327. reminder_body follows one byte later at 28260
 * and 21328.
 */
private fun init_reminder_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:reminder_title", "reminder_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 28213, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21289, 38),
    )
)

public val Res.string.search_channels: StringResource
  get() = MainString2.search_channels

/**
 * Arabic 14919 to 14962 and default 11231 to 11266. It starts one byte past search_none, and
 * search_movies follows at 14963 and 11267.
 */
private fun init_search_channels(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_channels", "search_channels",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14919, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11231, 35),
    )
)

public val Res.string.search_clear: StringResource
  get() = MainString2.search_clear

/**
 * Both items are 28 bytes, at Arabic 14789 to 14817 and default 11125 to 11153. search_start
 * begins at 14818 and 11154.
 */
private fun init_search_clear(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_clear", "search_clear",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14789, 28),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11125, 28),
    )
)

public val Res.string.search_hint: StringResource
  get() = MainString2.search_hint

/**
 * It opens the search_ run, starting one byte past player_episode_code. The Arabic item spans
 * 14644 to 14751 (107 bytes) and the default 11028 to 11095 (67 bytes).
 */
private fun init_search_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_hint", "search_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14644, 107),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11028, 67),
    )
)

public val Res.string.search_live: StringResource
  get() = MainString2.search_live

/**
 * Arabic 15453+47 ends at 15500 and default 11629+31 at 11660. It starts one byte past
 * search_programmes in each file.
 */
private fun init_search_live(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_live", "search_live",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15453, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11629, 31),
    )
)

public val Res.string.search_movies: StringResource
  get() = MainString2.search_movies

/**
 * Arabic 14963 to 15004 and default 11267 to 11296. search_series starts one byte later at 15005
 * and 11297.
 */
private fun init_search_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_movies", "search_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14963, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11267, 29),
    )
)

public val Res.string.search_none: StringResource
  get() = MainString2.search_none

/**
 * Arabic 14867 to 14918 and default 11195 to 11230. It sits between search_start and
 * search_channels in the data.
 */
private fun init_search_none(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_none", "search_none",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14867, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11195, 35),
    )
)

public val Res.string.search_programmes: StringResource
  get() = MainString2.search_programmes

/**
 * Arabic 15407 to 15452 and default 11587 to 11628. search_live follows at 15453 and 11629.
 */
private fun init_search_programmes(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_programmes", "search_programmes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15407, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11587, 41),
    )
)

public val Res.string.search_recent: StringResource
  get() = MainString2.search_recent

/**
 * Arabic 15104+73 ends at 15177 and default 11364+41 at 11405. The search tabs begin one byte
 * later with search_tab_all.
 */
private fun init_search_recent(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_recent", "search_recent",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15104, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11364, 41),
    )
)

public val Res.string.search_series: StringResource
  get() = MainString2.search_series

/**
 * Arabic 15005 to 15050 and default 11297 to 11326. These sizes, 45 and 29, are 16 bytes apart, as
 * for search_tab_channels on the Arabic side.
 */
private fun init_search_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_series", "search_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15005, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11297, 29),
    )
)

public val Res.string.search_space: StringResource
  get() = MainString2.search_space

/**
 * Arabic 14752 to 14788 and default 11096 to 11124. It starts one byte past search_hint, and
 * search_clear follows.
 */
private fun init_search_space(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_space", "search_space",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14752, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11096, 28),
    )
)

public val Res.string.search_start: StringResource
  get() = MainString2.search_start

/**
 * Arabic 14818+48 ends at 14866 and default 11154+40 at 11194. search_none starts one byte later
 * at 14867 and 11195.
 */
private fun init_search_start(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_start", "search_start",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 14818, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11154, 40),
    )
)

public val Res.string.search_tab_all: StringResource
  get() = MainString2.search_tab_all

/**
 * Arabic 15178 to 15212 and default 11406 to 11432. search_tab_channels begins one byte after each
 * end.
 */
private fun init_search_tab_all(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_tab_all", "search_tab_all",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15178, 34),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11406, 26),
    )
)

public val Res.string.search_tab_channels: StringResource
  get() = MainString2.search_tab_channels

/**
 * Arabic 15213+47 ends at 15260 and default 11433+39 at 11472. search_tab_movies begins later, at
 * 15311 and 11519.
 */
private fun init_search_tab_channels(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_tab_channels", "search_tab_channels",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15213, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11433, 39),
    )
)

/**
 * This is the last getter. Like the others it is public, so the private object stays hidden while
 * each key remains reachable through Res.string.
 */
public val Res.string.search_tab_movies: StringResource
  get() = MainString2.search_tab_movies

/**
 * Arabic 15311 to 15356 and default 11519 to 11552. As in every init function, the two paths
 * differ only in the values-ar directory, so each item's offsets apply to its own file alone.
 */
private fun init_search_tab_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:search_tab_movies", "search_tab_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 15311, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 11519, 33),
    )
)
