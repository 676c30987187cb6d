/*
 * Declares one hundred localized UI strings for the Compose Multiplatform resources library and
 * gives the rest of the app two ways to reach them. Each string is built once, on first access,
 * inside the private MainString1 holder. A lazy delegate there calls the string's private init
 * function. Code asks for a string through the typed extension property on Res.string, which only
 * forwards to the holder. _collectMainString1Resources instead hands every string to a
 * caller-supplied map keyed by name. Each descriptor lists an Arabic-qualified item and an
 * unqualified default, and both point at a byte offset and size inside a strings.main.cvr file.
 * The file-level opt-in lets this code call library constructors marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package com.welvezo.tvplayer.desktop.res

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Holder that keeps each StringResource behind a lazy delegate. An init function runs only when
 * its property is first read, and later reads return the same instance. Kotlin's lazy uses the
 * synchronized mode by default, so concurrent first reads still build one object. Because the
 * holder is private, the code here reaches it only through the Res.string extension properties and
 * the collector below.
 */
private object MainString1 {
  /**
   * Each property follows the same pattern: the lazy block calls the matching init function by
   * name. Adding a string means adding this property, its init function, a map.put line and an
   * extension property together. Otherwise the new key is missing from one of the two access
   * paths.
   */
  public val inbox_episodes_title: StringResource by 
      lazy { init_inbox_episodes_title() }

  public val inbox_title: StringResource by 
      lazy { init_inbox_title() }

  public val inbox_today: StringResource by 
      lazy { init_inbox_today() }

  public val inbox_yesterday: StringResource by 
      lazy { init_inbox_yesterday() }

  public val library_all_groups: StringResource by 
      lazy { init_library_all_groups() }

  public val library_cancel: StringResource by 
      lazy { init_library_cancel() }

  public val library_channels: StringResource by 
      lazy { init_library_channels() }

  public val library_clear_history: StringResource by 
      lazy { init_library_clear_history() }

  /**
   * Kotlin's lazy does not cache a failure. If init_library_clear_history_confirm threw, the
   * exception would reach the reader, and the next read would run the initializer again.
   */
  public val library_clear_history_confirm: StringResource by 
      lazy { init_library_clear_history_confirm() }

  public val library_delete: StringResource by 
      lazy { init_library_delete() }

  public val library_delete_group: StringResource by 
      lazy { init_library_delete_group() }

  public val library_favorites: StringResource by 
      lazy { init_library_favorites() }

  public val library_favorites_empty: StringResource by 
      lazy { init_library_favorites_empty() }

  public val library_group_empty: StringResource by 
      lazy { init_library_group_empty() }

  public val library_history: StringResource by 
      lazy { init_library_history() }

  public val library_history_empty: StringResource by 
      lazy { init_library_history_empty() }

  public val library_long_press_hint: StringResource by 
      lazy { init_library_long_press_hint() }

  public val library_move_top: StringResource by 
      lazy { init_library_move_top() }

  public val library_movies: StringResource by 
      lazy { init_library_movies() }

  public val library_new_group: StringResource by 
      lazy { init_library_new_group() }

  public val library_no_group: StringResource by 
      lazy { init_library_no_group() }

  public val library_put_in_group: StringResource by 
      lazy { init_library_put_in_group() }

  public val library_recording_pending: StringResource by 
      lazy { init_library_recording_pending() }

  public val library_recordings: StringResource by 
      lazy { init_library_recordings() }

  public val library_recordings_empty: StringResource by 
      lazy { init_library_recordings_empty() }

  public val library_remove_favorite: StringResource by 
      lazy { init_library_remove_favorite() }

  public val library_save: StringResource by 
      lazy { init_library_save() }

  public val library_series: StringResource by 
      lazy { init_library_series() }

  public val library_today: StringResource by 
      lazy { init_library_today() }

  public val library_yesterday: StringResource by 
      lazy { init_library_yesterday() }

  /**
   * Keys are kept in alphabetical order here and in the collector, which makes a missing
   * counterpart easy to spot. The byte offsets inside the init functions do not follow that order.
   */
  public val live_all: StringResource by 
      lazy { init_live_all() }

  public val live_badge: StringResource by 
      lazy { init_live_badge() }

  public val live_categories: StringResource by 
      lazy { init_live_categories() }

  public val live_channels: StringResource by 
      lazy { init_live_channels() }

  public val live_empty: StringResource by 
      lazy { init_live_empty() }

  public val live_epg_loading: StringResource by 
      lazy { init_live_epg_loading() }

  public val live_epg_none: StringResource by 
      lazy { init_live_epg_none() }

  public val live_favorites: StringResource by 
      lazy { init_live_favorites() }

  public val live_locked_hint: StringResource by 
      lazy { init_live_locked_hint() }

  public val live_locked_title: StringResource by 
      lazy { init_live_locked_title() }

  public val live_move_hint: StringResource by 
      lazy { init_live_move_hint() }

  public val live_no_channels: StringResource by 
      lazy { init_live_no_channels() }

  public val live_now: StringResource by 
      lazy { init_live_now() }

  public val live_watch_catchup: StringResource by 
      lazy { init_live_watch_catchup() }

  /**
   * The login_* entries point at the same two resource files as every other group. Only the key
   * prefix separates them, not a separate object or file.
   */
  public val login_close: StringResource by 
      lazy { init_login_close() }

  public val login_contact_provider: StringResource by 
      lazy { init_login_contact_provider() }

  public val login_continue_anyway: StringResource by 
      lazy { init_login_continue_anyway() }

  public val login_language: StringResource by 
      lazy { init_login_language() }

  public val login_loading: StringResource by 
      lazy { init_login_loading() }

  public val login_password: StringResource by 
      lazy { init_login_password() }

  public val login_qr_hint: StringResource by 
      lazy { init_login_qr_hint() }

  public val login_qr_loading: StringResource by 
      lazy { init_login_qr_loading() }

  public val login_qr_title: StringResource by 
      lazy { init_login_qr_title() }

  public val login_qr_unavailable: StringResource by 
      lazy { init_login_qr_unavailable() }

  public val login_qr_valid: StringResource by 
      lazy { init_login_qr_valid() }

  public val login_remember: StringResource by 
      lazy { init_login_remember() }

  public val login_retry: StringResource by 
      lazy { init_login_retry() }

  public val login_show_password: StringResource by 
      lazy { init_login_show_password() }

  public val login_submit: StringResource by 
      lazy { init_login_submit() }

  public val login_subtitle: StringResource by 
      lazy { init_login_subtitle() }

  public val login_support: StringResource by 
      lazy { init_login_support() }

  public val login_support_scan: StringResource by 
      lazy { init_login_support_scan() }

  public val login_username: StringResource by 
      lazy { init_login_username() }

  public val login_version: StringResource by 
      lazy { init_login_version() }

  public val message_dont_show: StringResource by 
      lazy { init_message_dont_show() }

  public val message_from_provider: StringResource by 
      lazy { init_message_from_provider() }

  public val message_link: StringResource by 
      lazy { init_message_link() }

  public val move_hint_horizontal: StringResource by 
      lazy { init_move_hint_horizontal() }

  /**
   * The multi_* strings are grouped only by prefix. Their Arabic items sit around offset 11207 to
   * 11500, well apart from the neighbouring move_hint_horizontal and nav_* ranges.
   */
  public val multi_big_three: StringResource by 
      lazy { init_multi_big_three() }

  public val multi_hint: StringResource by 
      lazy { init_multi_hint() }

  public val multi_limit: StringResource by 
      lazy { init_multi_limit() }

  public val multi_pick: StringResource by 
      lazy { init_multi_pick() }

  public val nav_favorites: StringResource by 
      lazy { init_nav_favorites() }

  public val nav_guide: StringResource by 
      lazy { init_nav_guide() }

  public val nav_home: StringResource by 
      lazy { init_nav_home() }

  public val nav_live_short: StringResource by 
      lazy { init_nav_live_short() }

  public val nav_more: StringResource by 
      lazy { init_nav_more() }

  public val nav_movies: StringResource by 
      lazy { init_nav_movies() }

  public val nav_multi: StringResource by 
      lazy { init_nav_multi() }

  public val nav_search: StringResource by 
      lazy { init_nav_search() }

  public val nav_series: StringResource by 
      lazy { init_nav_series() }

  public val nav_settings: StringResource by 
      lazy { init_nav_settings() }

  /**
   * Parental entries here only describe text. Nothing in this code checks a PIN or a lock state.
   */
  public val parental_categories: StringResource by 
      lazy { init_parental_categories() }

  public val parental_enter_pin: StringResource by 
      lazy { init_parental_enter_pin() }

  public val parental_gate: StringResource by 
      lazy { init_parental_gate() }

  public val parental_hide_adult: StringResource by 
      lazy { init_parental_hide_adult() }

  public val parental_pin: StringResource by 
      lazy { init_parental_pin() }

  public val parental_pin_change: StringResource by 
      lazy { init_parental_pin_change() }

  public val parental_pin_remove: StringResource by 
      lazy { init_parental_pin_remove() }

  public val parental_pin_remove_confirm: StringResource by 
      lazy { init_parental_pin_remove_confirm() }

  public val parental_pin_set: StringResource by 
      lazy { init_parental_pin_set() }

  public val parental_pin_title: StringResource by 
      lazy { init_parental_pin_title() }

  public val parental_relock: StringResource by 
      lazy { init_parental_relock() }

  public val parental_state_adult: StringResource by 
      lazy { init_parental_state_adult() }

  public val parental_state_locked: StringResource by 
      lazy { init_parental_state_locked() }

  public val parental_state_open: StringResource by 
      lazy { init_parental_state_open() }

  public val parental_type_live: StringResource by 
      lazy { init_parental_type_live() }

  public val parental_type_movies: StringResource by 
      lazy { init_parental_type_movies() }

  public val parental_type_series: StringResource by 
      lazy { init_parental_type_series() }

  /**
   * Last of the 100 holder properties. The collector's map.put list must match this list entry for
   * entry, because nothing here checks that the two stay in step.
   */
  public val pin_cancel: StringResource by 
      lazy { init_pin_cancel() }
}

@InternalResourceApi
internal fun _collectMainString1Resources(map: MutableMap<String, StringResource>) {
  // The string key equals the holder property's name and the key argument inside its init
  // function. For example, "inbox_episodes_title" maps to the descriptor whose id is
  // "string:inbox_episodes_title".
  map.put("inbox_episodes_title", MainString1.inbox_episodes_title)
  map.put("inbox_title", MainString1.inbox_title)
  map.put("inbox_today", MainString1.inbox_today)
  map.put("inbox_yesterday", MainString1.inbox_yesterday)
  map.put("library_all_groups", MainString1.library_all_groups)
  map.put("library_cancel", MainString1.library_cancel)
  map.put("library_channels", MainString1.library_channels)
  map.put("library_clear_history", MainString1.library_clear_history)
  // library_clear_history and library_clear_history_confirm share a prefix. Map keys are compared
  // as whole strings, so both entries are kept.
  map.put("library_clear_history_confirm", MainString1.library_clear_history_confirm)
  map.put("library_delete", MainString1.library_delete)
  map.put("library_delete_group", MainString1.library_delete_group)
  map.put("library_favorites", MainString1.library_favorites)
  map.put("library_favorites_empty", MainString1.library_favorites_empty)
  map.put("library_group_empty", MainString1.library_group_empty)
  map.put("library_history", MainString1.library_history)
  map.put("library_history_empty", MainString1.library_history_empty)
  map.put("library_long_press_hint", MainString1.library_long_press_hint)
  map.put("library_move_top", MainString1.library_move_top)
  map.put("library_movies", MainString1.library_movies)
  map.put("library_new_group", MainString1.library_new_group)
  map.put("library_no_group", MainString1.library_no_group)
  map.put("library_put_in_group", MainString1.library_put_in_group)
  map.put("library_recording_pending", MainString1.library_recording_pending)
  map.put("library_recordings", MainString1.library_recordings)
  map.put("library_recordings_empty", MainString1.library_recordings_empty)
  map.put("library_remove_favorite", MainString1.library_remove_favorite)
  map.put("library_save", MainString1.library_save)
  map.put("library_series", MainString1.library_series)
  map.put("library_today", MainString1.library_today)
  map.put("library_yesterday", MainString1.library_yesterday)
  map.put("live_all", MainString1.live_all)
  map.put("live_badge", MainString1.live_badge)
  map.put("live_categories", MainString1.live_categories)
  map.put("live_channels", MainString1.live_channels)
  map.put("live_empty", MainString1.live_empty)
  map.put("live_epg_loading", MainString1.live_epg_loading)
  map.put("live_epg_none", MainString1.live_epg_none)
  map.put("live_favorites", MainString1.live_favorites)
  map.put("live_locked_hint", MainString1.live_locked_hint)
  map.put("live_locked_title", MainString1.live_locked_title)
  map.put("live_move_hint", MainString1.live_move_hint)
  map.put("live_no_channels", MainString1.live_no_channels)
  map.put("live_now", MainString1.live_now)
  map.put("live_watch_catchup", MainString1.live_watch_catchup)
  map.put("login_close", MainString1.login_close)
  map.put("login_contact_provider", MainString1.login_contact_provider)
  map.put("login_continue_anyway", MainString1.login_continue_anyway)
  map.put("login_language", MainString1.login_language)
  map.put("login_loading", MainString1.login_loading)
  map.put("login_password", MainString1.login_password)
  map.put("login_qr_hint", MainString1.login_qr_hint)
  map.put("login_qr_loading", MainString1.login_qr_loading)
  map.put("login_qr_title", MainString1.login_qr_title)
  map.put("login_qr_unavailable", MainString1.login_qr_unavailable)
  map.put("login_qr_valid", MainString1.login_qr_valid)
  map.put("login_remember", MainString1.login_remember)
  map.put("login_retry", MainString1.login_retry)
  map.put("login_show_password", MainString1.login_show_password)
  map.put("login_submit", MainString1.login_submit)
  map.put("login_subtitle", MainString1.login_subtitle)
  map.put("login_support", MainString1.login_support)
  map.put("login_support_scan", MainString1.login_support_scan)
  map.put("login_username", MainString1.login_username)
  map.put("login_version", MainString1.login_version)
  map.put("message_dont_show", MainString1.message_dont_show)
  map.put("message_from_provider", MainString1.message_from_provider)
  map.put("message_link", MainString1.message_link)
  map.put("move_hint_horizontal", MainString1.move_hint_horizontal)
  map.put("multi_big_three", MainString1.multi_big_three)
  map.put("multi_hint", MainString1.multi_hint)
  map.put("multi_limit", MainString1.multi_limit)
  map.put("multi_pick", MainString1.multi_pick)
  map.put("nav_favorites", MainString1.nav_favorites)
  map.put("nav_guide", MainString1.nav_guide)
  map.put("nav_home", MainString1.nav_home)
  map.put("nav_live_short", MainString1.nav_live_short)
  map.put("nav_more", MainString1.nav_more)
  map.put("nav_movies", MainString1.nav_movies)
  map.put("nav_multi", MainString1.nav_multi)
  map.put("nav_search", MainString1.nav_search)
  map.put("nav_series", MainString1.nav_series)
  map.put("nav_settings", MainString1.nav_settings)
  map.put("parental_categories", MainString1.parental_categories)
  map.put("parental_enter_pin", MainString1.parental_enter_pin)
  map.put("parental_gate", MainString1.parental_gate)
  map.put("parental_hide_adult", MainString1.parental_hide_adult)
  map.put("parental_pin", MainString1.parental_pin)
  map.put("parental_pin_change", MainString1.parental_pin_change)
  map.put("parental_pin_remove", MainString1.parental_pin_remove)
  map.put("parental_pin_remove_confirm", MainString1.parental_pin_remove_confirm)
  map.put("parental_pin_set", MainString1.parental_pin_set)
  map.put("parental_pin_title", MainString1.parental_pin_title)
  map.put("parental_relock", MainString1.parental_relock)
  map.put("parental_state_adult", MainString1.parental_state_adult)
  map.put("parental_state_locked", MainString1.parental_state_locked)
  map.put("parental_state_open", MainString1.parental_state_open)
  map.put("parental_type_live", MainString1.parental_type_live)
  map.put("parental_type_movies", MainString1.parental_type_movies)
  map.put("parental_type_series", MainString1.parental_type_series)
  // Final put. After it, the map holds all 100 keys from this holder alongside whatever the caller
  // stored before.
  map.put("pin_cancel", MainString1.pin_cancel)
}

/**
 * Typed accessor used by calling code. The getter reads the holder property, so the first call
 * triggers init_inbox_episodes_title and later calls return that same instance. It adds a
 * member-like name on the Res.string receiver without storing anything in it.
 */
public val Res.string.inbox_episodes_title: StringResource
  get() = MainString1.inbox_episodes_title

/**
 * Builds the descriptor with id "string:inbox_episodes_title" and key "inbox_episodes_title". The
 * Arabic item spans 80 bytes from offset 27399, ending before 27479. The default spans 64 bytes
 * from 20627, ending before 20691. At lookup the library chooses the item whose qualifiers match
 * the environment's language and otherwise falls back to the unqualified item.
 */
private fun init_inbox_episodes_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:inbox_episodes_title", "inbox_episodes_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27399, 80),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20627, 64),
    )
)

public val Res.string.inbox_title: StringResource
  get() = MainString1.inbox_title

/**
 * Arabic item: 39 bytes at 27307, ending before 27346. Default: 27 bytes at 20563, ending before
 * 20590. Neither range overlaps inbox_episodes_title, which begins later in both files.
 */
private fun init_inbox_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:inbox_title", "inbox_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27307, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20563, 27),
    )
)

public val Res.string.inbox_today: StringResource
  get() = MainString1.inbox_today

/**
 * Arabic 35 bytes at 27480, default 27 bytes at 20692. Each starts exactly one byte past the end
 * of inbox_episodes_title's item (27399 + 80 = 27479, 20627 + 64 = 20691), a spacing seen between
 * many neighbouring records.
 */
private fun init_inbox_today(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:inbox_today", "inbox_today",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27480, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20692, 27),
    )
)

public val Res.string.inbox_yesterday: StringResource
  get() = MainString1.inbox_yesterday

/**
 * Here the default item is the larger one: 35 bytes at 20720 against 31 Arabic bytes at 27516.
 * Sizes cannot be assumed to favour either language. Both items start one byte after inbox_today
 * ends (27515 and 20719).
 */
private fun init_inbox_yesterday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:inbox_yesterday", "inbox_yesterday",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27516, 31),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20720, 35),
    )
)

public val Res.string.library_all_groups: StringResource
  get() = MainString1.library_all_groups

/**
 * Arabic 38 bytes at 7437, default 30 bytes at 5513. The Arabic range ends before 7475, and
 * library_new_group's Arabic item starts one byte later at 7476. The default side repeats that
 * spacing at 5543 and 5544.
 */
private fun init_library_all_groups(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_all_groups", "library_all_groups",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7437, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5513, 30),
    )
)

/**
 * Accessors are top-level extension properties, so callers import them by name. Removing one
 * breaks only its call sites, while the holder entry and the map entry remain.
 */
public val Res.string.library_cancel: StringResource
  get() = MainString1.library_cancel

/**
 * Arabic 38 bytes at 7563, default 30 bytes at 5611. library_save's Arabic item ends before 7562
 * (7534 + 28), so this one follows it with the one-byte step. The defaults show the same step
 * (5582 + 28 = 5610).
 */
private fun init_library_cancel(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_cancel", "library_cancel",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7563, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5611, 30),
    )
)

public val Res.string.library_channels: StringResource
  get() = MainString1.library_channels

/**
 * Arabic 44 bytes at 6962, default 36 bytes at 5146. Each begins one byte after
 * library_clear_history ends (6908 + 53 = 6961, 5096 + 49 = 5145), even though the two keys are
 * not alphabetical neighbours.
 */
private fun init_library_channels(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_channels", "library_channels",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6962, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5146, 36),
    )
)

public val Res.string.library_clear_history: StringResource
  get() = MainString1.library_clear_history

/**
 * Arabic 53 bytes at 6908, default 49 bytes at 5096. These offsets sit right after library_history
 * (6868 + 39 = 6907, 5060 + 35 = 5095), so the byte layout follows a different order than the key
 * list.
 */
private fun init_library_clear_history(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_clear_history", "library_clear_history",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6908, 53),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5096, 49),
    )
)

public val Res.string.library_clear_history_confirm: StringResource
  get() = MainString1.library_clear_history_confirm

/**
 * Arabic 85 bytes at 7602, ending before 7687. Default 69 bytes at 5642, ending before 5711. Both
 * follow library_cancel's items with the one-byte step, and library_delete begins at 7688 and
 * 5712.
 */
private fun init_library_clear_history_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_clear_history_confirm", "library_clear_history_confirm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7602, 85),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5642, 69),
    )
)

public val Res.string.library_delete: StringResource
  get() = MainString1.library_delete

/**
 * Arabic and default items are both 30 bytes, at 7688 and 5712, so equal sizes across languages
 * also occur. The ranges end before 7718 and 5742.
 */
private fun init_library_delete(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_delete", "library_delete",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7688, 30),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5712, 30),
    )
)

public val Res.string.library_delete_group: StringResource
  get() = MainString1.library_delete_group

/**
 * Arabic 60 bytes at 7719, default 44 bytes at 5743. Both start one byte after library_delete
 * ends. library_group_empty continues at 7780 and 5788 (7719 + 60 + 1, 5743 + 44 + 1).
 */
private fun init_library_delete_group(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_delete_group", "library_delete_group",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7719, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5743, 44),
    )
)

public val Res.string.library_favorites: StringResource
  get() = MainString1.library_favorites

/**
 * Arabic 45 bytes at 6822, default 37 bytes at 5022. These are the lowest offsets among the
 * library_* entries in both files, and library_history follows at 6868 and 5060.
 */
private fun init_library_favorites(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_favorites", "library_favorites",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6822, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5022, 37),
    )
)

public val Res.string.library_favorites_empty: StringResource
  get() = MainString1.library_favorites_empty

/**
 * Arabic 75 bytes at 7097, default 55 bytes at 5245. It sits directly after library_series (7050 +
 * 46 = 7096, 5214 + 30 = 5244) and before library_history_empty at 7173 and 5301.
 */
private fun init_library_favorites_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_favorites_empty", "library_favorites_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7097, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5245, 55),
    )
)

public val Res.string.library_group_empty: StringResource
  get() = MainString1.library_group_empty

/**
 * Arabic 75 bytes at 7780, default 55 bytes at 5788, the same pair of sizes as
 * library_favorites_empty. Equal sizes do not make the two entries interchangeable, since their
 * offsets differ.
 */
private fun init_library_group_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_group_empty", "library_group_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7780, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5788, 55),
    )
)

public val Res.string.library_history: StringResource
  get() = MainString1.library_history

/**
 * Arabic 39 bytes at 6868, default 35 bytes at 5060. The ranges end before 6907 and 5095, and
 * library_clear_history starts one byte later.
 */
private fun init_library_history(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_history", "library_history",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6868, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5060, 35),
    )
)

public val Res.string.library_history_empty: StringResource
  get() = MainString1.library_history_empty

/**
 * Arabic 73 bytes at 7173, default 57 bytes at 5301. The ranges end before 7246 and 5358, and
 * library_recordings takes the next slot at 7247 and 5359.
 */
private fun init_library_history_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_history_empty", "library_history_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7173, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5301, 57),
    )
)

public val Res.string.library_long_press_hint: StringResource
  get() = MainString1.library_long_press_hint

/**
 * Arabic 103 bytes at 7856 against 67 default bytes at 5844. That 36-byte difference is the widest
 * between languages in the library_* group. The Arabic range ends before 7959.
 */
private fun init_library_long_press_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_long_press_hint", "library_long_press_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7856, 103),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5844, 67),
    )
)

public val Res.string.library_move_top: StringResource
  get() = MainString1.library_move_top

/**
 * Arabic 60 bytes at 7960, default 40 bytes at 5912. Each begins one byte after
 * library_long_press_hint ends (7959, 5911).
 */
private fun init_library_move_top(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_move_top", "library_move_top",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7960, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5912, 40),
    )
)

public val Res.string.library_movies: StringResource
  get() = MainString1.library_movies

/**
 * Arabic 42 bytes at 7007, default 30 bytes at 5183. It sits between library_channels, which ends
 * before 7006 and 5182, and library_series.
 */
private fun init_library_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_movies", "library_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7007, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5183, 30),
    )
)

public val Res.string.library_new_group: StringResource
  get() = MainString1.library_new_group

/**
 * Arabic 57 bytes at 7476, default 37 bytes at 5544. It follows library_all_groups and is followed
 * by library_save at 7534 and 5582.
 */
private fun init_library_new_group(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_new_group", "library_new_group",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7476, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5544, 37),
    )
)

public val Res.string.library_no_group: StringResource
  get() = MainString1.library_no_group

/**
 * Arabic 52 bytes at 8090, default 36 bytes at 5998. Both start one byte after
 * library_put_in_group's ranges end at 8089 and 5997.
 */
private fun init_library_no_group(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_no_group", "library_no_group",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8090, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5998, 36),
    )
)

public val Res.string.library_put_in_group: StringResource
  get() = MainString1.library_put_in_group

/**
 * Arabic 68 bytes at 8021, default 44 bytes at 5953. It follows library_move_top (7960 + 60 =
 * 8020, 5912 + 40 = 5952).
 */
private fun init_library_put_in_group(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_put_in_group", "library_put_in_group",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8021, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5953, 44),
    )
)

public val Res.string.library_recording_pending: StringResource
  get() = MainString1.library_recording_pending

/**
 * Arabic 65 bytes at 7371, default 57 bytes at 5455. The ranges end before 7436 and 5512, just
 * ahead of library_all_groups at 7437 and 5513.
 */
private fun init_library_recording_pending(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_recording_pending", "library_recording_pending",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7371, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5455, 57),
    )
)

public val Res.string.library_recordings: StringResource
  get() = MainString1.library_recordings

/**
 * Arabic 50 bytes at 7247, default 42 bytes at 5359. library_recordings_empty follows at 7298 and
 * 5402 (7247 + 50 + 1, 5359 + 42 + 1).
 */
private fun init_library_recordings(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_recordings", "library_recordings",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7247, 50),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5359, 42),
    )
)

public val Res.string.library_recordings_empty: StringResource
  get() = MainString1.library_recordings_empty

/**
 * Arabic 72 bytes at 7298, default 52 bytes at 5402. The ranges end before 7370 and 5454, with
 * library_recording_pending next.
 */
private fun init_library_recordings_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_recordings_empty", "library_recordings_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7298, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5402, 52),
    )
)

public val Res.string.library_remove_favorite: StringResource
  get() = MainString1.library_remove_favorite

/**
 * Arabic 71 bytes at 8143, default 59 bytes at 6035. It comes directly after library_no_group
 * (8090 + 52 = 8142, 5998 + 36 = 6034).
 */
private fun init_library_remove_favorite(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_remove_favorite", "library_remove_favorite",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8143, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6035, 59),
    )
)

public val Res.string.library_save: StringResource
  get() = MainString1.library_save

/**
 * Arabic and default items are both 28 bytes, at 7534 and 5582. These are the smallest library_*
 * items in each file.
 */
private fun init_library_save(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_save", "library_save",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7534, 28),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5582, 28),
    )
)

public val Res.string.library_series: StringResource
  get() = MainString1.library_series

/**
 * Arabic 46 bytes at 7050, default 30 bytes at 5214. Each starts one byte after library_movies
 * ends (7049, 5213).
 */
private fun init_library_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_series", "library_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 7050, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 5214, 30),
    )
)

public val Res.string.library_today: StringResource
  get() = MainString1.library_today

/**
 * Arabic 37 bytes at 8215, default 29 bytes at 6095, following library_remove_favorite (8143 + 71
 * = 8214, 6035 + 59 = 6094). This is a separate key from inbox_today, whose items lie far away at
 * 27480 and 20692.
 */
private fun init_library_today(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_today", "library_today",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8215, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6095, 29),
    )
)

public val Res.string.library_yesterday: StringResource
  get() = MainString1.library_yesterday

/**
 * Arabic 33 bytes at 8253 and default 37 bytes at 6125, another case where the default is larger.
 * live_categories continues at 8287 and 6163.
 */
private fun init_library_yesterday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:library_yesterday", "library_yesterday",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8253, 33),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6125, 37),
    )
)

/**
 * Like every accessor here, this one holds no state. Each read goes to the holder's lazy property.
 */
public val Res.string.live_all: StringResource
  get() = MainString1.live_all

/**
 * Arabic 44 bytes at 8523, default 32 bytes at 6343. It begins one byte after live_favorites ends
 * (8480 + 42 = 8522, 6308 + 34 = 6342).
 */
private fun init_live_all(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_all", "live_all",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8523, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6343, 32),
    )
)

public val Res.string.live_badge: StringResource
  get() = MainString1.live_badge

/**
 * Arabic 34 bytes at 8568, default 26 bytes at 6376. It sits right after live_all and ahead of
 * live_now at 8603 and 6403.
 */
private fun init_live_badge(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_badge", "live_badge",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8568, 34),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6376, 26),
    )
)

public val Res.string.live_categories: StringResource
  get() = MainString1.live_categories

/**
 * Arabic and default items are both 39 bytes, at 8287 and 6163. These are the lowest offsets among
 * live_* entries, directly after library_yesterday's ranges.
 */
private fun init_live_categories(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_categories", "live_categories",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8287, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6163, 39),
    )
)

public val Res.string.live_channels: StringResource
  get() = MainString1.live_channels

/**
 * Arabic 41 bytes at 8438, default 33 bytes at 6274. It follows live_move_hint, whose ranges end
 * before 8437 and 6273.
 */
private fun init_live_channels(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_channels", "live_channels",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8438, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6274, 33),
    )
)

public val Res.string.live_empty: StringResource
  get() = MainString1.live_empty

/**
 * Arabic 58 bytes at 8915, default 50 bytes at 6619. It starts one byte after live_no_channels
 * ends (8858 + 56 = 8914, 6578 + 40 = 6618).
 */
private fun init_live_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_empty", "live_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8915, 58),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6619, 50),
    )
)

public val Res.string.live_epg_loading: StringResource
  get() = MainString1.live_epg_loading

/**
 * Arabic 72 bytes at 8632, default 48 bytes at 6424. live_epg_none follows at 8705 and 6473.
 */
private fun init_live_epg_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_epg_loading", "live_epg_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8632, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6424, 48),
    )
)

public val Res.string.live_epg_none: StringResource
  get() = MainString1.live_epg_none

/**
 * Arabic 85 bytes at 8705, default 53 bytes at 6473. The ranges end before 8790 and 6526, with
 * live_watch_catchup next.
 */
private fun init_live_epg_none(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_epg_none", "live_epg_none",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8705, 85),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6473, 53),
    )
)

public val Res.string.live_favorites: StringResource
  get() = MainString1.live_favorites

/**
 * Arabic 42 bytes at 8480, default 34 bytes at 6308. It is distinct from library_favorites and
 * nav_favorites, which carry their own offsets.
 */
private fun init_live_favorites(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_favorites", "live_favorites",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8480, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6308, 34),
    )
)

public val Res.string.live_locked_hint: StringResource
  get() = MainString1.live_locked_hint

/**
 * Arabic 84 bytes at 9028, ending before 9112, the highest Arabic offset among live_* keys.
 * Default 68 bytes at 6716.
 */
private fun init_live_locked_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_locked_hint", "live_locked_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9028, 84),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6716, 68),
    )
)

public val Res.string.live_locked_title: StringResource
  get() = MainString1.live_locked_title

/**
 * Arabic 53 bytes at 8974, default 45 bytes at 6670. It follows live_empty and precedes
 * live_locked_hint at 9028 and 6716 (8974 + 53 + 1, 6670 + 45 + 1).
 */
private fun init_live_locked_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_locked_title", "live_locked_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8974, 53),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6670, 45),
    )
)

public val Res.string.live_move_hint: StringResource
  get() = MainString1.live_move_hint

/**
 * Arabic 110 bytes at 8327 against 70 default bytes at 6203, the largest live_* items in both
 * files. They end before 8437 and 6273.
 */
private fun init_live_move_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_move_hint", "live_move_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8327, 110),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6203, 70),
    )
)

public val Res.string.live_no_channels: StringResource
  get() = MainString1.live_no_channels

/**
 * Arabic 56 bytes at 8858, default 40 bytes at 6578. It follows live_watch_catchup (8791 + 66 =
 * 8857, 6527 + 50 = 6577).
 */
private fun init_live_no_channels(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_no_channels", "live_no_channels",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8858, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6578, 40),
    )
)

public val Res.string.live_now: StringResource
  get() = MainString1.live_now

/**
 * Arabic 28 bytes at 8603, default 20 bytes at 6403. That default is the smallest item among these
 * 100 entries.
 */
private fun init_live_now(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_now", "live_now",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8603, 28),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6403, 20),
    )
)

public val Res.string.live_watch_catchup: StringResource
  get() = MainString1.live_watch_catchup

/**
 * Arabic 66 bytes at 8791, default 50 bytes at 6527. Each starts one byte after live_epg_none
 * ends.
 */
private fun init_live_watch_catchup(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_watch_catchup", "live_watch_catchup",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 8791, 66),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6527, 50),
    )
)

/**
 * The Res.string receiver serves only for naming: the getter ignores it and returns the holder's
 * value.
 */
public val Res.string.login_close: StringResource
  get() = MainString1.login_close

/**
 * Arabic 35 bytes at 5176, default 27 bytes at 3784. It follows login_support_scan (5097 + 78 =
 * 5175, 3725 + 58 = 3783).
 */
private fun init_login_close(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_close", "login_close",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5176, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3784, 27),
    )
)

public val Res.string.login_contact_provider: StringResource
  get() = MainString1.login_contact_provider

/**
 * Arabic 70 bytes at 5212, default 58 bytes at 3812. login_retry continues at 5283 and 3871.
 */
private fun init_login_contact_provider(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_contact_provider", "login_contact_provider",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5212, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3812, 58),
    )
)

public val Res.string.login_continue_anyway: StringResource
  get() = MainString1.login_continue_anyway

/**
 * Arabic 77 bytes at 5331, default 49 bytes at 3903. The ranges end before 5408 and 3952, the
 * highest ends among login_* keys.
 */
private fun init_login_continue_anyway(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_continue_anyway", "login_continue_anyway",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5331, 77),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3903, 49),
    )
)

public val Res.string.login_language: StringResource
  get() = MainString1.login_language

/**
 * Arabic 38 bytes at 3106, default 34 bytes at 2182. It follows login_show_password (3034 + 71 =
 * 3105, 2134 + 47 = 2181).
 */
private fun init_login_language(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_language", "login_language",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3106, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2182, 34),
    )
)

public val Res.string.login_loading: StringResource
  get() = MainString1.login_loading

/**
 * Arabic 69 bytes at 2964, default 41 bytes at 2092. It sits after login_submit and before
 * login_show_password at 3034 and 2134.
 */
private fun init_login_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_loading", "login_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2964, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2092, 41),
    )
)

public val Res.string.login_password: StringResource
  get() = MainString1.login_password

/**
 * Arabic 50 bytes at 2817, default 34 bytes at 1985. It begins one byte after login_username ends
 * (2762 + 54 = 2816, 1950 + 34 = 1984).
 */
private fun init_login_password(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_password", "login_password",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2817, 50),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1985, 34),
    )
)

public val Res.string.login_qr_hint: StringResource
  get() = MainString1.login_qr_hint

/**
 * Arabic 101 bytes at 4750, default 77 bytes at 3458, the largest login_* items in both files.
 * login_qr_valid follows at 4852 and 3536.
 */
private fun init_login_qr_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_qr_hint", "login_qr_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4750, 101),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3458, 77),
    )
)

public val Res.string.login_qr_loading: StringResource
  get() = MainString1.login_qr_loading

/**
 * Arabic 68 bytes at 4927, default 48 bytes at 3607. It follows login_qr_valid (4852 + 74 = 4926,
 * 3536 + 70 = 3606).
 */
private fun init_login_qr_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_qr_loading", "login_qr_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4927, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3607, 48),
    )
)

public val Res.string.login_qr_title: StringResource
  get() = MainString1.login_qr_title

/**
 * Arabic 70 bytes at 3233, default 54 bytes at 2289. It sits after login_version and well apart
 * from the other login_qr_* items, which start at 4750 and 3458.
 */
private fun init_login_qr_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_qr_title", "login_qr_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3233, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2289, 54),
    )
)

public val Res.string.login_qr_unavailable: StringResource
  get() = MainString1.login_qr_unavailable

/**
 * Arabic 100 bytes at 4996, default 68 bytes at 3656. The ranges end before 5096 and 3724, and
 * login_support_scan starts one byte later.
 */
private fun init_login_qr_unavailable(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_qr_unavailable", "login_qr_unavailable",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4996, 100),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3656, 68),
    )
)

public val Res.string.login_qr_valid: StringResource
  get() = MainString1.login_qr_valid

/**
 * Arabic 74 bytes at 4852, default 70 bytes at 3536, only 4 bytes apart in size. The ranges end
 * before 4926 and 3606.
 */
private fun init_login_qr_valid(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_qr_valid", "login_qr_valid",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4852, 74),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3536, 70),
    )
)

public val Res.string.login_remember: StringResource
  get() = MainString1.login_remember

/**
 * Arabic 42 bytes at 2868, default 38 bytes at 2020. It follows login_password (2817 + 50 = 2867,
 * 1985 + 34 = 2019).
 */
private fun init_login_remember(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_remember", "login_remember",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2868, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2020, 38),
    )
)

public val Res.string.login_retry: StringResource
  get() = MainString1.login_retry

/**
 * Arabic 47 bytes at 5283, default 31 bytes at 3871. It starts one byte after
 * login_contact_provider ends, and login_continue_anyway follows at 5331 and 3903.
 */
private fun init_login_retry(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_retry", "login_retry",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5283, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3871, 31),
    )
)

public val Res.string.login_show_password: StringResource
  get() = MainString1.login_show_password

/**
 * Arabic 71 bytes at 3034, default 47 bytes at 2134. Each begins one byte after login_loading ends
 * (2964 + 69 = 3033, 2092 + 41 = 2133).
 */
private fun init_login_show_password(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_show_password", "login_show_password",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3034, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2134, 47),
    )
)

public val Res.string.login_submit: StringResource
  get() = MainString1.login_submit

/**
 * Arabic 52 bytes at 2911, default 32 bytes at 2059. It follows login_remember (2868 + 42 = 2910,
 * 2020 + 38 = 2058).
 */
private fun init_login_submit(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_submit", "login_submit",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2911, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2059, 32),
    )
)

public val Res.string.login_subtitle: StringResource
  get() = MainString1.login_subtitle

/**
 * Arabic 74 bytes at 2687, default 54 bytes at 1895, the lowest offsets among login_* keys.
 * login_username follows at 2762 and 1950.
 */
private fun init_login_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_subtitle", "login_subtitle",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2687, 74),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1895, 54),
    )
)

public val Res.string.login_support: StringResource
  get() = MainString1.login_support

/**
 * Arabic 37 bytes at 3145, default 33 bytes at 2217. It follows login_language and precedes
 * login_version at 3183 and 2251.
 */
private fun init_login_support(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_support", "login_support",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3145, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2217, 33),
    )
)

public val Res.string.login_support_scan: StringResource
  get() = MainString1.login_support_scan

/**
 * Arabic 78 bytes at 5097, default 58 bytes at 3725. It begins one byte after login_qr_unavailable
 * ends (5096, 3724).
 */
private fun init_login_support_scan(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_support_scan", "login_support_scan",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5097, 78),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3725, 58),
    )
)

public val Res.string.login_username: StringResource
  get() = MainString1.login_username

/**
 * Arabic 54 bytes at 2762, default 34 bytes at 1950. The ranges end before 2816 and 1984, with
 * login_password next.
 */
private fun init_login_username(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_username", "login_username",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2762, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1950, 34),
    )
)

public val Res.string.login_version: StringResource
  get() = MainString1.login_version

/**
 * Arabic 49 bytes at 3183, default 37 bytes at 2251. It follows login_support (3145 + 37 = 3182,
 * 2217 + 33 = 2250), with login_qr_title next.
 */
private fun init_login_version(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_version", "login_version",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3183, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2251, 37),
    )
)

/**
 * Typed and by-name lookups return the same holder object, so either path sees one descriptor per
 * key.
 */
public val Res.string.message_dont_show: StringResource
  get() = MainString1.message_dont_show

/**
 * Arabic 73 bytes at 27233, default 49 bytes at 20513. It follows message_link (27184 + 48 =
 * 27232, 20480 + 32 = 20512) and precedes inbox_title at 27307 and 20563.
 */
private fun init_message_dont_show(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:message_dont_show", "message_dont_show",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27233, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20513, 49),
    )
)

public val Res.string.message_from_provider: StringResource
  get() = MainString1.message_from_provider

/**
 * Arabic 69 bytes at 27114, default 65 bytes at 20414. message_link follows at 27184 and 20480.
 */
private fun init_message_from_provider(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:message_from_provider", "message_from_provider",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27114, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20414, 65),
    )
)

public val Res.string.message_link: StringResource
  get() = MainString1.message_link

/**
 * Arabic 48 bytes at 27184, default 32 bytes at 20480. Each range ends one byte before
 * message_dont_show begins.
 */
private fun init_message_link(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:message_link", "message_link",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27184, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20480, 32),
    )
)

public val Res.string.move_hint_horizontal: StringResource
  get() = MainString1.move_hint_horizontal

/**
 * Arabic 112 bytes at 25708 against 72 default bytes at 19380, a 40-byte difference. The ranges
 * end before 25820 and 19452.
 */
private fun init_move_hint_horizontal(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:move_hint_horizontal", "move_hint_horizontal",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25708, 112),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19380, 72),
    )
)

public val Res.string.multi_big_three: StringResource
  get() = MainString1.multi_big_three

/**
 * Arabic 95 bytes at 11250, default 51 bytes at 8418, so the Arabic item is nearly twice the size.
 * It follows multi_pick (11207 + 42 = 11249, 8379 + 38 = 8417).
 */
private fun init_multi_big_three(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:multi_big_three", "multi_big_three",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11250, 95),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8418, 51),
    )
)

public val Res.string.multi_hint: StringResource
  get() = MainString1.multi_hint

/**
 * Arabic 74 bytes at 11346, default 70 bytes at 8470. It starts one byte after multi_big_three
 * ends (11345, 8469).
 */
private fun init_multi_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:multi_hint", "multi_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11346, 74),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8470, 70),
    )
)

public val Res.string.multi_limit: StringResource
  get() = MainString1.multi_limit

/**
 * Arabic 79 bytes at 11421, default 67 bytes at 8541. It follows multi_hint (11346 + 74 = 11420,
 * 8470 + 70 = 8540).
 */
private fun init_multi_limit(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:multi_limit", "multi_limit",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11421, 79),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8541, 67),
    )
)

public val Res.string.multi_pick: StringResource
  get() = MainString1.multi_pick

/**
 * Arabic 42 bytes at 11207, default 38 bytes at 8379, the lowest offsets among multi_* keys.
 * multi_big_three follows at 11250 and 8418.
 */
private fun init_multi_pick(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:multi_pick", "multi_pick",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11207, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8379, 38),
    )
)

/**
 * Three keys end in favorites: library_favorites, live_favorites and nav_favorites. Each has its
 * own accessor and its own byte ranges, so changing one text leaves the others untouched.
 */
public val Res.string.nav_favorites: StringResource
  get() = MainString1.nav_favorites

/**
 * Arabic 41 bytes at 25428, default 33 bytes at 19172. It follows nav_search (25401 + 26 = 25427,
 * 19145 + 26 = 19171).
 */
private fun init_nav_favorites(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_favorites", "nav_favorites",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25428, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19172, 33),
    )
)

public val Res.string.nav_guide: StringResource
  get() = MainString1.nav_guide

/**
 * Arabic 33 bytes at 25251, default 25 bytes at 19031. It begins one byte after nav_live_short
 * ends (25250, 19030).
 */
private fun init_nav_guide(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_guide", "nav_guide",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25251, 33),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19031, 25),
    )
)

public val Res.string.nav_home: StringResource
  get() = MainString1.nav_home

/**
 * Arabic 40 bytes at 25171, default 24 bytes at 18975, the lowest offsets among nav_* keys.
 * nav_live_short follows at 25212 and 19000.
 */
private fun init_nav_home(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_home", "nav_home",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25171, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18975, 24),
    )
)

public val Res.string.nav_live_short: StringResource
  get() = MainString1.nav_live_short

/**
 * Arabic 38 bytes at 25212, default 30 bytes at 19000. The ranges end before 25250 and 19030, with
 * nav_guide next.
 */
private fun init_nav_live_short(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_live_short", "nav_live_short",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25212, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19000, 30),
    )
)

public val Res.string.nav_more: StringResource
  get() = MainString1.nav_more

/**
 * Arabic 32 bytes at 25515, default 24 bytes at 19239. It follows nav_settings (25470 + 44 =
 * 25514, 19206 + 32 = 19238).
 */
private fun init_nav_more(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_more", "nav_more",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25515, 32),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19239, 24),
    )
)

public val Res.string.nav_movies: StringResource
  get() = MainString1.nav_movies

/**
 * Arabic 38 bytes at 25285, default 26 bytes at 19057. It follows nav_guide and precedes
 * nav_series at 25324 and 19084.
 */
private fun init_nav_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_movies", "nav_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25285, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19057, 26),
    )
)

public val Res.string.nav_multi: StringResource
  get() = MainString1.nav_multi

/**
 * Arabic and default items are both 33 bytes, at 25367 and 19111. Each starts one byte after
 * nav_series ends (25366, 19110).
 */
private fun init_nav_multi(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_multi", "nav_multi",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25367, 33),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19111, 33),
    )
)

public val Res.string.nav_search: StringResource
  get() = MainString1.nav_search

/**
 * Arabic and default items are both 26 bytes, at 25401 and 19145. That Arabic item is the smallest
 * among these 100 entries.
 */
private fun init_nav_search(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_search", "nav_search",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25401, 26),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19145, 26),
    )
)

public val Res.string.nav_series: StringResource
  get() = MainString1.nav_series

/**
 * Arabic 42 bytes at 25324, default 26 bytes at 19084. It follows nav_movies (25285 + 38 = 25323,
 * 19057 + 26 = 19083).
 */
private fun init_nav_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_series", "nav_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25324, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19084, 26),
    )
)

public val Res.string.nav_settings: StringResource
  get() = MainString1.nav_settings

/**
 * Arabic 44 bytes at 25470, default 32 bytes at 19206. It begins one byte after nav_favorites ends
 * (25469, 19205).
 */
private fun init_nav_settings(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nav_settings", "nav_settings",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25470, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19206, 32),
    )
)

/**
 * Accessors for parental_* keys work like all the others here: they return a cached descriptor and
 * do nothing else.
 */
public val Res.string.parental_categories: StringResource
  get() = MainString1.parental_categories

/**
 * Arabic 55 bytes at 19362, default 47 bytes at 14522. It follows parental_relock (19310 + 51 =
 * 19361, 14482 + 39 = 14521).
 */
private fun init_parental_categories(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_categories", "parental_categories",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19362, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14522, 47),
    )
)

public val Res.string.parental_enter_pin: StringResource
  get() = MainString1.parental_enter_pin

/**
 * Arabic 70 bytes at 18770, default 50 bytes at 14090. It begins one byte after parental_gate ends
 * (18769, 14089).
 */
private fun init_parental_enter_pin(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_enter_pin", "parental_enter_pin",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18770, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14090, 50),
    )
)

public val Res.string.parental_gate: StringResource
  get() = MainString1.parental_gate

/**
 * Arabic 117 bytes at 18652 and default 81 bytes at 14008. These are the largest items of the 100
 * in each file and the lowest offsets among parental_* keys.
 */
private fun init_parental_gate(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_gate", "parental_gate",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18652, 117),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14008, 81),
    )
)

public val Res.string.parental_hide_adult: StringResource
  get() = MainString1.parental_hide_adult

/**
 * Arabic 79 bytes at 19230, default 51 bytes at 14430. It follows parental_pin_remove_confirm
 * (19134 + 95 = 19229, 14354 + 75 = 14429).
 */
private fun init_parental_hide_adult(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_hide_adult", "parental_hide_adult",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19230, 79),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14430, 51),
    )
)

public val Res.string.parental_pin: StringResource
  get() = MainString1.parental_pin

/**
 * Arabic 52 bytes at 18916, default 36 bytes at 14192. It follows parental_pin_title and precedes
 * parental_pin_set at 18969 and 14229.
 */
private fun init_parental_pin(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_pin", "parental_pin",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18916, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14192, 36),
    )
)

public val Res.string.parental_pin_change: StringResource
  get() = MainString1.parental_pin_change

/**
 * Arabic 55 bytes at 19022, default 43 bytes at 14266. It starts one byte after parental_pin_set
 * ends (18969 + 52 = 19021, 14229 + 36 = 14265).
 */
private fun init_parental_pin_change(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_pin_change", "parental_pin_change",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19022, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14266, 43),
    )
)

public val Res.string.parental_pin_remove: StringResource
  get() = MainString1.parental_pin_remove

/**
 * Arabic 55 bytes at 19078, default 43 bytes at 14310. These are the same sizes as
 * parental_pin_change, which it directly follows.
 */
private fun init_parental_pin_remove(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_pin_remove", "parental_pin_remove",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19078, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14310, 43),
    )
)

public val Res.string.parental_pin_remove_confirm: StringResource
  get() = MainString1.parental_pin_remove_confirm

/**
 * Arabic 95 bytes at 19134, default 75 bytes at 14354. The ranges end before 19229 and 14429, with
 * parental_hide_adult next.
 */
private fun init_parental_pin_remove_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_pin_remove_confirm", "parental_pin_remove_confirm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19134, 95),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14354, 75),
    )
)

public val Res.string.parental_pin_set: StringResource
  get() = MainString1.parental_pin_set

/**
 * Arabic 52 bytes at 18969, default 36 bytes at 14229, matching parental_pin's sizes. It follows
 * that entry one byte after 18968 and 14228.
 */
private fun init_parental_pin_set(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_pin_set", "parental_pin_set",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18969, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14229, 36),
    )
)

public val Res.string.parental_pin_title: StringResource
  get() = MainString1.parental_pin_title

/**
 * Arabic 74 bytes at 18841, default 50 bytes at 14141. It follows parental_enter_pin (18770 + 70 =
 * 18840, 14090 + 50 = 14140).
 */
private fun init_parental_pin_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_pin_title", "parental_pin_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 18841, 74),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14141, 50),
    )
)

public val Res.string.parental_relock: StringResource
  get() = MainString1.parental_relock

/**
 * Arabic 51 bytes at 19310, default 39 bytes at 14482. It begins one byte after
 * parental_hide_adult ends (19309, 14481).
 */
private fun init_parental_relock(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_relock", "parental_relock",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19310, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14482, 39),
    )
)

public val Res.string.parental_state_adult: StringResource
  get() = MainString1.parental_state_adult

/**
 * Arabic 44 bytes at 19645, default 36 bytes at 14753, the highest offsets among parental_* keys.
 * It follows parental_state_locked (19599 + 45 = 19644, 14715 + 37 = 14752).
 */
private fun init_parental_state_adult(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_state_adult", "parental_state_adult",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19645, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14753, 36),
    )
)

public val Res.string.parental_state_locked: StringResource
  get() = MainString1.parental_state_locked

/**
 * Arabic 45 bytes at 19599, default 37 bytes at 14715. It follows parental_state_open and precedes
 * parental_state_adult.
 */
private fun init_parental_state_locked(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_state_locked", "parental_state_locked",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19599, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14715, 37),
    )
)

public val Res.string.parental_state_open: StringResource
  get() = MainString1.parental_state_open

/**
 * Arabic 43 bytes at 19555, default 35 bytes at 14679. It begins one byte after
 * parental_type_series ends (19506 + 48 = 19554, 14642 + 36 = 14678).
 */
private fun init_parental_state_open(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_state_open", "parental_state_open",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19555, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14679, 35),
    )
)

public val Res.string.parental_type_live: StringResource
  get() = MainString1.parental_type_live

/**
 * Arabic 42 bytes at 19418, default 34 bytes at 14570. It follows parental_categories (19362 + 55
 * = 19417, 14522 + 47 = 14569).
 */
private fun init_parental_type_live(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_type_live", "parental_type_live",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19418, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14570, 34),
    )
)

public val Res.string.parental_type_movies: StringResource
  get() = MainString1.parental_type_movies

/**
 * Arabic 44 bytes at 19461, default 36 bytes at 14605. It starts one byte after parental_type_live
 * ends (19460, 14604).
 */
private fun init_parental_type_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_type_movies", "parental_type_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19461, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14605, 36),
    )
)

public val Res.string.parental_type_series: StringResource
  get() = MainString1.parental_type_series

/**
 * Arabic 48 bytes at 19506, default 36 bytes at 14642. The ranges end before 19554 and 14678, with
 * parental_state_open next.
 */
private fun init_parental_type_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:parental_type_series", "parental_type_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19506, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14642, 36),
    )
)

/**
 * Last accessor. It returns the same object the collector stores under "pin_cancel", so typed and
 * by-name lookups agree.
 */
public val Res.string.pin_cancel: StringResource
  get() = MainString1.pin_cancel

/**
 * Arabic 34 bytes at 440, default 26 bytes at 300, by far the lowest offsets of the 100 entries.
 * pin_cancel is last alphabetically, which shows again that key order says nothing about byte
 * position.
 */
private fun init_pin_cancel(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_cancel", "pin_cancel",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 440, 34),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 300, 26),
    )
)
