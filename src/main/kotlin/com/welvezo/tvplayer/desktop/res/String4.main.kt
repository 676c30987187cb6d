/*
 * Describes 64 interface strings of the desktop player as StringResource values and exposes each
 * of them by name. Each descriptor carries an id, a key and two ResourceItem entries. One entry is
 * tagged with the Arabic language qualifier and points into values-ar/strings.main.cvr, and the
 * other has no qualifier and points into values/strings.main.cvr; both are given as a byte offset
 * and a byte length within their file. The private object MainString4 holds every descriptor in a
 * lazy property whose initializer is the matching private init_ function, so no descriptor is
 * built before its first read. Code outside the file reaches a descriptor through its Res.string
 * extension getter, or by passing a map to _collectMainString4Resources, which reads every
 * property and so builds them all.
 */
@file:OptIn(InternalResourceApi::class)

package com.welvezo.tvplayer.desktop.res

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Because the object is private, only the getters and the collector in this file can reach it.
 * Kotlin creates the object on its first use. Each property is a lazy delegate in the default
 * synchronized mode, so its init_ function runs at most once even when two threads read it at the
 * same moment. If an initializer throws, the property stays uninitialized and the next read runs
 * the initializer again.
 */
private object MainString4 {
  /**
   * The first read of speed_wait calls init_speed_wait and caches the result. Every later read,
   * whether from the getter or from the collector, returns that same instance, so a reference
   * comparison between two reads holds.
   */
  public val speed_wait: StringResource by 
      lazy { init_speed_wait() }

  public val speed_wifi: StringResource by 
      lazy { init_speed_wifi() }

  public val speed_wifi_tip: StringResource by 
      lazy { init_speed_wifi_tip() }

  public val status_back_at: StringResource by 
      lazy { init_status_back_at() }

  public val status_blocked_body: StringResource by 
      lazy { init_status_blocked_body() }

  public val status_blocked_title: StringResource by 
      lazy { init_status_blocked_title() }

  public val status_checking: StringResource by 
      lazy { init_status_checking() }

  public val status_limit_body: StringResource by 
      lazy { init_status_limit_body() }

  public val status_limit_title: StringResource by 
      lazy { init_status_limit_title() }

  public val status_maintenance_body: StringResource by 
      lazy { init_status_maintenance_body() }

  public val status_maintenance_title: StringResource by 
      lazy { init_status_maintenance_title() }

  public val status_offline_body: StringResource by 
      lazy { init_status_offline_body() }

  public val status_offline_title: StringResource by 
      lazy { init_status_offline_title() }

  public val status_retry: StringResource by 
      lazy { init_status_retry() }

  public val status_stopped_body: StringResource by 
      lazy { init_status_stopped_body() }

  public val status_stopped_title: StringResource by 
      lazy { init_status_stopped_title() }

  /**
   * Properties are declared in ascending alphabetical order of their keys, and the collector puts
   * them in the same order, so success_play sits between the status_ group and the sync_ group.
   */
  public val success_play: StringResource by 
      lazy { init_success_play() }

  public val sync_account: StringResource by 
      lazy { init_sync_account() }

  public val sync_continue: StringResource by 
      lazy { init_sync_continue() }

  public val sync_epg: StringResource by 
      lazy { init_sync_epg() }

  public val sync_epg_background: StringResource by 
      lazy { init_sync_epg_background() }

  public val sync_failed: StringResource by 
      lazy { init_sync_failed() }

  public val sync_live: StringResource by 
      lazy { init_sync_live() }

  public val sync_loading: StringResource by 
      lazy { init_sync_loading() }

  public val sync_movies: StringResource by 
      lazy { init_sync_movies() }

  public val sync_once: StringResource by 
      lazy { init_sync_once() }

  public val sync_retry: StringResource by 
      lazy { init_sync_retry() }

  public val sync_series: StringResource by 
      lazy { init_sync_series() }

  public val sync_subscription: StringResource by 
      lazy { init_sync_subscription() }

  /**
   * A property added here without a matching put in the collector can still be read through its
   * getter, but it is absent from every map the collector fills.
   */
  public val sync_subscription_unlimited: StringResource by 
      lazy { init_sync_subscription_unlimited() }

  public val sync_welcome: StringResource by 
      lazy { init_sync_welcome() }

  public val trailer_close: StringResource by 
      lazy { init_trailer_close() }

  public val trailer_hint: StringResource by 
      lazy { init_trailer_hint() }

  public val trailer_loading: StringResource by 
      lazy { init_trailer_loading() }

  public val trailer_open_youtube: StringResource by 
      lazy { init_trailer_open_youtube() }

  public val trailer_unavailable: StringResource by 
      lazy { init_trailer_unavailable() }

  public val update_allow: StringResource by 
      lazy { init_update_allow() }

  public val update_current: StringResource by 
      lazy { init_update_current() }

  public val update_downloading: StringResource by 
      lazy { init_update_downloading() }

  public val update_failed: StringResource by 
      lazy { init_update_failed() }

  public val update_later: StringResource by 
      lazy { init_update_later() }

  public val update_no_installer: StringResource by 
      lazy { init_update_no_installer() }

  public val update_now: StringResource by 
      lazy { init_update_now() }

  public val update_progress: StringResource by 
      lazy { init_update_progress() }

  public val update_size: StringResource by 
      lazy { init_update_size() }

  public val update_title: StringResource by 
      lazy { init_update_title() }

  /**
   * Each property holds only a descriptor and never the text. The text is read from the .cvr byte
   * range when a caller asks the resource library for the string.
   */
  public val vod_all: StringResource by 
      lazy { init_vod_all() }

  public val vod_all_qualities: StringResource by 
      lazy { init_vod_all_qualities() }

  public val vod_all_years: StringResource by 
      lazy { init_vod_all_years() }

  public val vod_continue: StringResource by 
      lazy { init_vod_continue() }

  public val vod_locked_hint: StringResource by 
      lazy { init_vod_locked_hint() }

  public val vod_locked_title: StringResource by 
      lazy { init_vod_locked_title() }

  public val vod_move_hint: StringResource by 
      lazy { init_vod_move_hint() }

  public val vod_movies: StringResource by 
      lazy { init_vod_movies() }

  public val vod_movies_empty: StringResource by 
      lazy { init_vod_movies_empty() }

  public val vod_no_results: StringResource by 
      lazy { init_vod_no_results() }

  public val vod_recent: StringResource by 
      lazy { init_vod_recent() }

  public val vod_series: StringResource by 
      lazy { init_vod_series() }

  public val vod_series_empty: StringResource by 
      lazy { init_vod_series_empty() }

  public val vod_sort_name: StringResource by 
      lazy { init_vod_sort_name() }

  public val vod_sort_newest: StringResource by 
      lazy { init_vod_sort_newest() }

  public val vod_sort_rating: StringResource by 
      lazy { init_vod_sort_rating() }

  public val vod_top_list: StringResource by 
      lazy { init_vod_top_list() }

  public val vod_top_rated: StringResource by 
      lazy { init_vod_top_rated() }
}

/**
 * Fills a map owned by the caller with all 64 key-to-descriptor pairs and returns nothing. Because
 * of the annotation, any caller must itself opt in to InternalResourceApi. MutableMap.put replaces
 * an existing value, so an entry already stored under one of these keys is overwritten, while
 * entries under other keys are left untouched.
 */
@InternalResourceApi
internal fun _collectMainString4Resources(map: MutableMap<String, StringResource>) {
  // Reading MainString4.speed_wait here runs its lazy initializer, so one call to this function
  // builds every descriptor in the file, not only the ones looked up later. Each key string equals
  // the property name and the key argument passed to StringResource.
  map.put("speed_wait", MainString4.speed_wait)
  map.put("speed_wifi", MainString4.speed_wifi)
  map.put("speed_wifi_tip", MainString4.speed_wifi_tip)
  map.put("status_back_at", MainString4.status_back_at)
  map.put("status_blocked_body", MainString4.status_blocked_body)
  map.put("status_blocked_title", MainString4.status_blocked_title)
  map.put("status_checking", MainString4.status_checking)
  map.put("status_limit_body", MainString4.status_limit_body)
  map.put("status_limit_title", MainString4.status_limit_title)
  map.put("status_maintenance_body", MainString4.status_maintenance_body)
  map.put("status_maintenance_title", MainString4.status_maintenance_title)
  map.put("status_offline_body", MainString4.status_offline_body)
  map.put("status_offline_title", MainString4.status_offline_title)
  map.put("status_retry", MainString4.status_retry)
  map.put("status_stopped_body", MainString4.status_stopped_body)
  map.put("status_stopped_title", MainString4.status_stopped_title)
  // The key string is written separately from the property it reads. A typo in the key would file
  // the descriptor under the wrong name while the success_play getter went on working, because
  // nothing checks the key against the property.
  map.put("success_play", MainString4.success_play)
  map.put("sync_account", MainString4.sync_account)
  map.put("sync_continue", MainString4.sync_continue)
  map.put("sync_epg", MainString4.sync_epg)
  map.put("sync_epg_background", MainString4.sync_epg_background)
  map.put("sync_failed", MainString4.sync_failed)
  map.put("sync_live", MainString4.sync_live)
  map.put("sync_loading", MainString4.sync_loading)
  map.put("sync_movies", MainString4.sync_movies)
  map.put("sync_once", MainString4.sync_once)
  map.put("sync_retry", MainString4.sync_retry)
  map.put("sync_series", MainString4.sync_series)
  map.put("sync_subscription", MainString4.sync_subscription)
  map.put("sync_subscription_unlimited", MainString4.sync_subscription_unlimited)
  map.put("sync_welcome", MainString4.sync_welcome)
  map.put("trailer_close", MainString4.trailer_close)
  map.put("trailer_hint", MainString4.trailer_hint)
  map.put("trailer_loading", MainString4.trailer_loading)
  // Keys are plain strings, so this key and the key argument inside init_trailer_open_youtube have
  // to be kept identical by hand.
  map.put("trailer_open_youtube", MainString4.trailer_open_youtube)
  map.put("trailer_unavailable", MainString4.trailer_unavailable)
  map.put("update_allow", MainString4.update_allow)
  map.put("update_current", MainString4.update_current)
  map.put("update_downloading", MainString4.update_downloading)
  map.put("update_failed", MainString4.update_failed)
  map.put("update_later", MainString4.update_later)
  map.put("update_no_installer", MainString4.update_no_installer)
  map.put("update_now", MainString4.update_now)
  map.put("update_progress", MainString4.update_progress)
  map.put("update_size", MainString4.update_size)
  map.put("update_title", MainString4.update_title)
  map.put("vod_all", MainString4.vod_all)
  map.put("vod_all_qualities", MainString4.vod_all_qualities)
  map.put("vod_all_years", MainString4.vod_all_years)
  map.put("vod_continue", MainString4.vod_continue)
  map.put("vod_locked_hint", MainString4.vod_locked_hint)
  map.put("vod_locked_title", MainString4.vod_locked_title)
  map.put("vod_move_hint", MainString4.vod_move_hint)
  map.put("vod_movies", MainString4.vod_movies)
  map.put("vod_movies_empty", MainString4.vod_movies_empty)
  map.put("vod_no_results", MainString4.vod_no_results)
  map.put("vod_recent", MainString4.vod_recent)
  map.put("vod_series", MainString4.vod_series)
  map.put("vod_series_empty", MainString4.vod_series_empty)
  map.put("vod_sort_name", MainString4.vod_sort_name)
  map.put("vod_sort_newest", MainString4.vod_sort_newest)
  map.put("vod_sort_rating", MainString4.vod_sort_rating)
  map.put("vod_top_list", MainString4.vod_top_list)
  // This is the last of the 64 puts; the count matches the 64 properties in MainString4.
  map.put("vod_top_rated", MainString4.vod_top_rated)
}

/**
 * This extension property has no backing field. Each read goes to MainString4, so the first read
 * of any getter in this file creates the object and then builds only the one lazy property it asks
 * for.
 */
public val Res.string.speed_wait: StringResource
  get() = MainString4.speed_wait

/**
 * Builds the descriptor with id string:speed_wait and key speed_wait. When the current language is
 * ar, the library chooses the qualified item and reads 126 bytes, offsets 1488 through 1613, of
 * the values-ar file. For any other language, such as fr, no qualified item matches, so the
 * library falls back to the unqualified item and reads 82 bytes, offsets 1072 through 1153, of the
 * values file.
 */
private fun init_speed_wait(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_wait", "speed_wait",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1488, 126),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1072, 82),
    )
)

/**
 * Returns the cached descriptor rather than a new one, so callers that keep it in state get the
 * same object on every read.
 */
public val Res.string.speed_wifi: StringResource
  get() = MainString4.speed_wifi

/**
 * The Arabic text takes 38 bytes, 1173 through 1210, and the default text takes 26 bytes, 849
 * through 874. The two files have independent offsets, so the same key sits at a different
 * position in each.
 */
private fun init_speed_wifi(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_wifi", "speed_wifi",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 1173, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 849, 26),
    )
)

public val Res.string.speed_wifi_tip: StringResource
  get() = MainString4.speed_wifi_tip

/**
 * 154 Arabic bytes run from 2532 through 2685, and 102 default bytes run from 1792 through 1893.
 * If the text at that position in either .cvr file changes length, this offset and size must
 * change with it, or the read returns part of a neighbouring entry.
 */
private fun init_speed_wifi_tip(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:speed_wifi_tip", "speed_wifi_tip",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 2532, 154),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 1792, 102),
    )
)

public val Res.string.status_back_at: StringResource
  get() = MainString4.status_back_at

/**
 * The Arabic range is 26938 through 27007 (70 bytes) and the default range is 20290 through 20339
 * (50 bytes). The next Arabic range, status_checking, begins at 27009, which leaves one byte
 * between the two; the status_ ranges in both files are packed in this way.
 */
private fun init_status_back_at(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_back_at", "status_back_at",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26938, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20290, 50),
    )
)

public val Res.string.status_blocked_body: StringResource
  get() = MainString4.status_blocked_body

/**
 * The Arabic range is 26372 through 26538 (167 bytes) and the default range is 19868 through 19982
 * (115 bytes). In the default file the blocked title ends at 19866 and this body starts at 19868,
 * so the two sit almost back to back.
 */
private fun init_status_blocked_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_blocked_body", "status_blocked_body",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26372, 167),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19868, 115),
    )
)

public val Res.string.status_blocked_title: StringResource
  get() = MainString4.status_blocked_title

/**
 * The Arabic range is 26311 through 26370 (60 bytes) and the default range is 19819 through 19866
 * (48 bytes). Title and body are separate descriptors, so each is looked up and read on its own.
 */
private fun init_status_blocked_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_blocked_title", "status_blocked_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26311, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19819, 48),
    )
)

public val Res.string.status_checking: StringResource
  get() = MainString4.status_checking

/**
 * The Arabic range is 27009 through 27063 (55 bytes) and the default range is 20341 through 20379
 * (39 bytes); the default range ends one byte before status_retry begins at 20381.
 */
private fun init_status_checking(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_checking", "status_checking",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27009, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20341, 39),
    )
)

public val Res.string.status_limit_body: StringResource
  get() = MainString4.status_limit_body

/**
 * This is the longest Arabic range in the file: 221 bytes, 25904 through 26124. The default range
 * is 153 bytes, 19504 through 19656. Because offset and size are both given, reading this string
 * touches only that slice of the file.
 */
private fun init_status_limit_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_limit_body", "status_limit_body",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25904, 221),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19504, 153),
    )
)

public val Res.string.status_limit_title: StringResource
  get() = MainString4.status_limit_title

/**
 * The Arabic range is 25821 through 25902 (82 bytes) and the default range is 19453 through 19502
 * (50 bytes). These are the lowest status_ offsets in both files, and status_limit_body starts at
 * 25904 and 19504, one byte past each end.
 */
private fun init_status_limit_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_limit_title", "status_limit_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25821, 82),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19453, 50),
    )
)

public val Res.string.status_maintenance_body: StringResource
  get() = MainString4.status_maintenance_body

/**
 * The Arabic range is 26187 through 26309 (123 bytes) and the default range is 19715 through 19817
 * (103 bytes).
 */
private fun init_status_maintenance_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_maintenance_body", "status_maintenance_body",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26187, 123),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19715, 103),
    )
)

public val Res.string.status_maintenance_title: StringResource
  get() = MainString4.status_maintenance_title

/**
 * The Arabic range is 26126 through 26185 (60 bytes), right after the limit body ends at 26124.
 * The default range is 19658 through 19713 (56 bytes).
 */
private fun init_status_maintenance_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_maintenance_title", "status_maintenance_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26126, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19658, 56),
    )
)

public val Res.string.status_offline_body: StringResource
  get() = MainString4.status_offline_body

/**
 * The Arabic range is 26605 through 26727 (123 bytes) and the default range is 20033 through 20119
 * (87 bytes). The Arabic size equals that of status_maintenance_body, but each descriptor has its
 * own offset, so equal sizes never make one read the other's bytes.
 */
private fun init_status_offline_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_offline_body", "status_offline_body",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26605, 123),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20033, 87),
    )
)

public val Res.string.status_offline_title: StringResource
  get() = MainString4.status_offline_title

/**
 * The Arabic range is 26540 through 26603 (64 bytes) and the default range is 19984 through 20031
 * (48 bytes).
 */
private fun init_status_offline_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_offline_title", "status_offline_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26540, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19984, 48),
    )
)

public val Res.string.status_retry: StringResource
  get() = MainString4.status_retry

/**
 * The Arabic range is 27065 through 27112 (48 bytes) and the default range is 20381 through 20412
 * (32 bytes). These are the highest status_ offsets in both files.
 */
private fun init_status_retry(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_retry", "status_retry",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27065, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20381, 32),
    )
)

public val Res.string.status_stopped_body: StringResource
  get() = MainString4.status_stopped_body

/**
 * The Arabic range is 26798 through 26936 (139 bytes) and the default range is 20178 through 20288
 * (111 bytes).
 */
private fun init_status_stopped_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_stopped_body", "status_stopped_body",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26798, 139),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20178, 111),
    )
)

public val Res.string.status_stopped_title: StringResource
  get() = MainString4.status_stopped_title

/**
 * The Arabic range is 26729 through 26796 (68 bytes) and the default range is 20121 through 20176
 * (56 bytes).
 */
private fun init_status_stopped_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_stopped_title", "status_stopped_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 26729, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20121, 56),
    )
)

/**
 * The getter is public while MainString4 is private, so outside this file the getter and the
 * collector are the only ways to reach the descriptor.
 */
public val Res.string.success_play: StringResource
  get() = MainString4.success_play

/**
 * The Arabic range is 25671 through 25706 (36 bytes) and the default range is 19351 through 19378
 * (28 bytes). Both lie just below the status_ block in their files.
 */
private fun init_success_play(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:success_play", "success_play",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25671, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19351, 28),
    )
)

public val Res.string.sync_account: StringResource
  get() = MainString4.sync_account

/**
 * The Arabic range is 4263 through 4298 (36 bytes) and the default range is 3111 through 3142 (32
 * bytes). The sync_ ranges lie far below the status_ ranges, so the byte order inside a file does
 * not follow the alphabetical order of the properties.
 */
private fun init_sync_account(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_account", "sync_account",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4263, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3111, 32),
    )
)

public val Res.string.sync_continue: StringResource
  get() = MainString4.sync_continue

/**
 * The Arabic range is 4622 through 4658 (37 bytes) and the default range is 3358 through 3390 (33
 * bytes).
 */
private fun init_sync_continue(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_continue", "sync_continue",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4622, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3358, 33),
    )
)

public val Res.string.sync_epg: StringResource
  get() = MainString4.sync_epg

/**
 * The Arabic range is 5989 through 6036 (48 bytes) and the default range is 4381 through 4408 (28
 * bytes). In both files these lie well above the other sync_ ranges.
 */
private fun init_sync_epg(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_epg", "sync_epg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5989, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4381, 28),
    )
)

public val Res.string.sync_epg_background: StringResource
  get() = MainString4.sync_epg_background

/**
 * The Arabic range is 6038 through 6136 (99 bytes), starting one byte after sync_epg ends at 6036.
 * The default range is 4410 through 4492 (83 bytes).
 */
private fun init_sync_epg_background(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_epg_background", "sync_epg_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6038, 99),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4410, 83),
    )
)

public val Res.string.sync_failed: StringResource
  get() = MainString4.sync_failed

/**
 * The Arabic range is 4519 through 4565 (47 bytes) and the default range is 3291 through 3329 (39
 * bytes).
 */
private fun init_sync_failed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_failed", "sync_failed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4519, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3291, 39),
    )
)

public val Res.string.sync_live: StringResource
  get() = MainString4.sync_live

/**
 * The Arabic range is 4300 through 4360 (61 bytes) and the default range is 3144 through 3180 (37
 * bytes).
 */
private fun init_sync_live(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_live", "sync_live",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4300, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3144, 37),
    )
)

public val Res.string.sync_loading: StringResource
  get() = MainString4.sync_loading

/**
 * The Arabic range is 4446 through 4517 (72 bytes) and the default range is 3238 through 3289 (52
 * bytes).
 */
private fun init_sync_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_loading", "sync_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4446, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3238, 52),
    )
)

public val Res.string.sync_movies: StringResource
  get() = MainString4.sync_movies

/**
 * The Arabic range is 4362 through 4400 (39 bytes) and the default range is 3182 through 3208 (27
 * bytes).
 */
private fun init_sync_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_movies", "sync_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4362, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3182, 27),
    )
)

public val Res.string.sync_once: StringResource
  get() = MainString4.sync_once

/**
 * The Arabic range is 4660 through 4748 (89 bytes) and the default range is 3392 through 3456 (65
 * bytes).
 */
private fun init_sync_once(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_once", "sync_once",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4660, 89),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3392, 65),
    )
)

public val Res.string.sync_retry: StringResource
  get() = MainString4.sync_retry

/**
 * The Arabic range is 4567 through 4620 (54 bytes) and the default range is 3331 through 3356 (26
 * bytes).
 */
private fun init_sync_retry(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_retry", "sync_retry",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4567, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3331, 26),
    )
)

public val Res.string.sync_series: StringResource
  get() = MainString4.sync_series

/**
 * The Arabic range is 4402 through 4444 (43 bytes) and the default range is 3210 through 3236 (27
 * bytes).
 */
private fun init_sync_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_series", "sync_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4402, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3210, 27),
    )
)

public val Res.string.sync_subscription: StringResource
  get() = MainString4.sync_subscription

/**
 * The Arabic range is 4121 through 4185 (65 bytes) and the default range is 2985 through 3041 (57
 * bytes). sync_subscription_unlimited follows one byte later in each file, at 4187 and 3043.
 */
private fun init_sync_subscription(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_subscription", "sync_subscription",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4121, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2985, 57),
    )
)

public val Res.string.sync_subscription_unlimited: StringResource
  get() = MainString4.sync_subscription_unlimited

/**
 * The Arabic range is 4187 through 4261 (75 bytes) and the default range is 3043 through 3109 (67
 * bytes).
 */
private fun init_sync_subscription_unlimited(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_subscription_unlimited", "sync_subscription_unlimited",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4187, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3043, 67),
    )
)

/**
 * Like every getter here, it can be called before or after the collector runs, and it gets the
 * same instance either way.
 */
public val Res.string.sync_welcome: StringResource
  get() = MainString4.sync_welcome

/**
 * The Arabic range is 4076 through 4119 (44 bytes) and the default range is 2944 through 2983 (40
 * bytes). These are the lowest sync_ offsets in both files.
 */
private fun init_sync_welcome(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sync_welcome", "sync_welcome",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4076, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2944, 40),
    )
)

public val Res.string.trailer_close: StringResource
  get() = MainString4.trailer_close

/**
 * The Arabic range is 761 through 797 (37 bytes) and the default range is 545 through 573 (29
 * bytes).
 */
private fun init_trailer_close(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:trailer_close", "trailer_close",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 761, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 545, 29),
    )
)

public val Res.string.trailer_hint: StringResource
  get() = MainString4.trailer_hint

/**
 * The Arabic range is 551 through 630 (80 bytes) and the default range is 375 through 438 (64
 * bytes).
 */
private fun init_trailer_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:trailer_hint", "trailer_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 551, 80),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 375, 64),
    )
)

public val Res.string.trailer_loading: StringResource
  get() = MainString4.trailer_loading

/**
 * The Arabic range is 475 through 549 (75 bytes) and the default range is 327 through 373 (47
 * bytes). These are the lowest offsets in this file for both languages.
 */
private fun init_trailer_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:trailer_loading", "trailer_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 475, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 327, 47),
    )
)

public val Res.string.trailer_open_youtube: StringResource
  get() = MainString4.trailer_open_youtube

/**
 * The Arabic range is 700 through 759 (60 bytes) and the default range is 496 through 543 (48
 * bytes).
 */
private fun init_trailer_open_youtube(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:trailer_open_youtube", "trailer_open_youtube",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 700, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 496, 48),
    )
)

public val Res.string.trailer_unavailable: StringResource
  get() = MainString4.trailer_unavailable

/**
 * The Arabic range is 632 through 698 (67 bytes) and the default range is 440 through 494 (55
 * bytes).
 */
private fun init_trailer_unavailable(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:trailer_unavailable", "trailer_unavailable",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 632, 67),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 440, 55),
    )
)

/**
 * Reading this getter builds only the update_allow descriptor. The other update_ properties stay
 * unbuilt until they are read or the collector runs.
 */
public val Res.string.update_allow: StringResource
  get() = MainString4.update_allow

/**
 * The Arabic range is 27950 through 28085 (136 bytes) and the default range is 21082 through 21169
 * (88 bytes).
 */
private fun init_update_allow(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_allow", "update_allow",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27950, 136),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21082, 88),
    )
)

public val Res.string.update_current: StringResource
  get() = MainString4.update_current

/**
 * The Arabic range is 27656 through 27701 (46 bytes) and the default range is 20856 through 20897
 * (42 bytes).
 */
private fun init_update_current(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_current", "update_current",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27656, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20856, 42),
    )
)

public val Res.string.update_downloading: StringResource
  get() = MainString4.update_downloading

/**
 * The Arabic range is 27818 through 27879 (62 bytes) and the default range is 20974 through 21019
 * (46 bytes).
 */
private fun init_update_downloading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_downloading", "update_downloading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27818, 62),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20974, 46),
    )
)

public val Res.string.update_failed: StringResource
  get() = MainString4.update_failed

/**
 * The Arabic range is 28087 through 28135 (49 bytes) and the default range is 21171 through 21211
 * (41 bytes).
 */
private fun init_update_failed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_failed", "update_failed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 28087, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21171, 41),
    )
)

public val Res.string.update_later: StringResource
  get() = MainString4.update_later

/**
 * The Arabic range is 27881 through 27916 (36 bytes) and the default range is 21021 through 21048
 * (28 bytes).
 */
private fun init_update_later(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_later", "update_later",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27881, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21021, 28),
    )
)

public val Res.string.update_no_installer: StringResource
  get() = MainString4.update_no_installer

/**
 * Both items have a size of 75 bytes. The Arabic range is 28137 through 28211 and the default
 * range is 21213 through 21287. These are the highest offsets in this file for both languages.
 */
private fun init_update_no_installer(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_no_installer", "update_no_installer",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 28137, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21213, 75),
    )
)

public val Res.string.update_now: StringResource
  get() = MainString4.update_now

/**
 * The Arabic range is 27767 through 27816 (50 bytes) and the default range is 20939 through 20972
 * (34 bytes).
 */
private fun init_update_now(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_now", "update_now",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27767, 50),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20939, 34),
    )
)

public val Res.string.update_progress: StringResource
  get() = MainString4.update_progress

/**
 * Both items have a size of 31 bytes. The Arabic range is 27918 through 27948 and the default
 * range is 21050 through 21080.
 */
private fun init_update_progress(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_progress", "update_progress",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27918, 31),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21050, 31),
    )
)

public val Res.string.update_size: StringResource
  get() = MainString4.update_size

/**
 * The Arabic range is 27703 through 27765 (63 bytes) and the default range is 20899 through 20937
 * (39 bytes).
 */
private fun init_update_size(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_size", "update_size",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27703, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20899, 39),
    )
)

public val Res.string.update_title: StringResource
  get() = MainString4.update_title

/**
 * The Arabic range is 27595 through 27654 (60 bytes) and the default range is 20799 through 20854
 * (56 bytes). These are the lowest update_ offsets in both files.
 */
private fun init_update_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:update_title", "update_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27595, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20799, 56),
    )
)

/**
 * Resolving this descriptor never reaches another resource; when no Arabic match applies, the
 * fallback is the unqualified item in this descriptor and not a different key.
 */
public val Res.string.vod_all: StringResource
  get() = MainString4.vod_all

/**
 * This is the shortest pair in the file. The Arabic range is 22798 through 22824 (27 bytes) and
 * the default range is 17170 through 17188 (19 bytes).
 */
private fun init_vod_all(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_all", "vod_all",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22798, 27),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17170, 19),
    )
)

public val Res.string.vod_all_qualities: StringResource
  get() = MainString4.vod_all_qualities

/**
 * The Arabic range is 25057 through 25109 (53 bytes) and the default range is 18885 through 18929
 * (45 bytes).
 */
private fun init_vod_all_qualities(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_all_qualities", "vod_all_qualities",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25057, 53),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18885, 45),
    )
)

public val Res.string.vod_all_years: StringResource
  get() = MainString4.vod_all_years

/**
 * The Arabic range is 25007 through 25055 (49 bytes) and the default range is 18851 through 18883
 * (33 bytes).
 */
private fun init_vod_all_years(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_all_years", "vod_all_years",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25007, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18851, 33),
    )
)

public val Res.string.vod_continue: StringResource
  get() = MainString4.vod_continue

/**
 * The Arabic range is 24946 through 25005 (60 bytes) and the default range is 18806 through 18849
 * (44 bytes).
 */
private fun init_vod_continue(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_continue", "vod_continue",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24946, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18806, 44),
    )
)

public val Res.string.vod_locked_hint: StringResource
  get() = MainString4.vod_locked_hint

/**
 * The Arabic range is 24179 through 24261 (83 bytes) and the default range is 18191 through 18257
 * (67 bytes).
 */
private fun init_vod_locked_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_locked_hint", "vod_locked_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24179, 83),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18191, 67),
    )
)

public val Res.string.vod_locked_title: StringResource
  get() = MainString4.vod_locked_title

/**
 * The Arabic range is 24126 through 24177 (52 bytes) and the default range is 18146 through 18189
 * (44 bytes).
 */
private fun init_vod_locked_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_locked_title", "vod_locked_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24126, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18146, 44),
    )
)

public val Res.string.vod_move_hint: StringResource
  get() = MainString4.vod_move_hint

/**
 * The Arabic range is 22645 through 22753 (109 bytes) and the default range is 17073 through 17141
 * (69 bytes).
 */
private fun init_vod_move_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_move_hint", "vod_move_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22645, 109),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17073, 69),
    )
)

public val Res.string.vod_movies: StringResource
  get() = MainString4.vod_movies

/**
 * The Arabic range is 22606 through 22643 (38 bytes) and the default range is 17046 through 17071
 * (26 bytes). These are the lowest vod_ offsets in both files.
 */
private fun init_vod_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_movies", "vod_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22606, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17046, 26),
    )
)

public val Res.string.vod_movies_empty: StringResource
  get() = MainString4.vod_movies_empty

/**
 * The Arabic range is 23109 through 23176 (68 bytes) and the default range is 17381 through 17424
 * (44 bytes).
 */
private fun init_vod_movies_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_movies_empty", "vod_movies_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23109, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17381, 44),
    )
)

public val Res.string.vod_no_results: StringResource
  get() = MainString4.vod_no_results

/**
 * The Arabic range is 23006 through 23107 (102 bytes) and the default range is 17318 through 17379
 * (62 bytes).
 */
private fun init_vod_no_results(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_no_results", "vod_no_results",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23006, 102),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17318, 62),
    )
)

public val Res.string.vod_recent: StringResource
  get() = MainString4.vod_recent

/**
 * The Arabic range is 24842 through 24887 (46 bytes) and the default range is 18734 through 18771
 * (38 bytes).
 */
private fun init_vod_recent(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_recent", "vod_recent",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24842, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18734, 38),
    )
)

public val Res.string.vod_series: StringResource
  get() = MainString4.vod_series

/**
 * The Arabic range is 22755 through 22796 (42 bytes) and the default range is 17143 through 17168
 * (26 bytes).
 */
private fun init_vod_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_series", "vod_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22755, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17143, 26),
    )
)

public val Res.string.vod_series_empty: StringResource
  get() = MainString4.vod_series_empty

/**
 * The Arabic range is 23178 through 23249 (72 bytes) and the default range is 17426 through 17469
 * (44 bytes).
 */
private fun init_vod_series_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_series_empty", "vod_series_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23178, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17426, 44),
    )
)

public val Res.string.vod_sort_name: StringResource
  get() = MainString4.vod_sort_name

/**
 * The Arabic range is 22866 through 22902 (37 bytes) and the default range is 17222 through 17250
 * (29 bytes).
 */
private fun init_vod_sort_name(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_sort_name", "vod_sort_name",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22866, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17222, 29),
    )
)

public val Res.string.vod_sort_newest: StringResource
  get() = MainString4.vod_sort_newest

/**
 * The Arabic range is 22826 through 22864 (39 bytes) and the default range is 17190 through 17220
 * (31 bytes).
 */
private fun init_vod_sort_newest(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_sort_newest", "vod_sort_newest",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22826, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17190, 31),
    )
)

public val Res.string.vod_sort_rating: StringResource
  get() = MainString4.vod_sort_rating

/**
 * The Arabic range is 22904 through 22946 (43 bytes) and the default range is 17252 through 17282
 * (31 bytes).
 */
private fun init_vod_sort_rating(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_sort_rating", "vod_sort_rating",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22904, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17252, 31),
    )
)

public val Res.string.vod_top_list: StringResource
  get() = MainString4.vod_top_list

/**
 * The Arabic range is 24889 through 24944 (56 bytes) and the default range is 18773 through 18804
 * (32 bytes).
 */
private fun init_vod_top_list(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_top_list", "vod_top_list",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24889, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18773, 32),
    )
)

/**
 * This is the last getter. Like the rest, it returns the cached descriptor and builds it on the
 * first read.
 */
public val Res.string.vod_top_rated: StringResource
  get() = MainString4.vod_top_rated

/**
 * The Arabic range is 22948 through 23004 (57 bytes) and the default range is 17284 through 17316
 * (33 bytes). vod_no_results starts one byte past each end, at 23006 and 17318.
 */
private fun init_vod_top_rated(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:vod_top_rated", "vod_top_rated",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 22948, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17284, 33),
    )
)
