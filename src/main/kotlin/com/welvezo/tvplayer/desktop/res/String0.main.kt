/*
 * Declares the main table of plain string resources used by the app's home, details, guide, error,
 * badge and inbox screens. Each key has one StringResource descriptor holding two ResourceItems:
 * one qualified with the Arabic language and one with no qualifiers, which the Compose resources
 * library uses as the fallback for every other locale. Both items point into files named
 * strings.main.cvr under different values directories, as an offset and a byte length. A private
 * holder creates the descriptors lazily. The public Res.string extension getters read from that
 * holder, and the collector function copies every descriptor into a caller-supplied map keyed by
 * name.
 */
@file:OptIn(InternalResourceApi::class)

package com.welvezo.tvplayer.desktop.res

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Each property is built by its init_ function only on first access. Kotlin's default synchronized
 * lazy guarantees a single instance per key, even when several threads read it at once.
 */
private object MainString0 {
  /**
   * Backs Res.string.badge_new and the "badge_new" entry in the collector map, so both return the
   * same object.
   */
  public val badge_new: StringResource by 
      lazy { init_badge_new() }

  public val badge_new_episode: StringResource by 
      lazy { init_badge_new_episode() }

  public val badge_new_episode_details: StringResource by 
      lazy { init_badge_new_episode_details() }

  public val badge_new_episode_short: StringResource by 
      lazy { init_badge_new_episode_short() }

  public val details_aired: StringResource by 
      lazy { init_details_aired() }

  public val details_all_ages: StringResource by 
      lazy { init_details_all_ages() }

  public val details_audio_auto: StringResource by 
      lazy { init_details_audio_auto() }

  public val details_continue_episode: StringResource by 
      lazy { init_details_continue_episode() }

  public val details_director: StringResource by 
      lazy { init_details_director() }

  public val details_episode_code: StringResource by 
      lazy { init_details_episode_code() }

  public val details_failed: StringResource by 
      lazy { init_details_failed() }

  public val details_favorite_add: StringResource by 
      lazy { init_details_favorite_add() }

  public val details_favorite_remove: StringResource by 
      lazy { init_details_favorite_remove() }

  public val details_from_start: StringResource by 
      lazy { init_details_from_start() }

  public val details_hours_minutes: StringResource by 
      lazy { init_details_hours_minutes() }

  public val details_in_progress: StringResource by 
      lazy { init_details_in_progress() }

  public val details_loading: StringResource by 
      lazy { init_details_loading() }

  public val details_minutes: StringResource by 
      lazy { init_details_minutes() }

  public val details_no_episodes: StringResource by 
      lazy { init_details_no_episodes() }

  public val details_play: StringResource by 
      lazy { init_details_play() }

  public val details_play_episode: StringResource by 
      lazy { init_details_play_episode() }

  public val details_resume: StringResource by 
      lazy { init_details_resume() }

  public val details_retry: StringResource by 
      lazy { init_details_retry() }

  public val details_season: StringResource by 
      lazy { init_details_season() }

  public val details_season_progress: StringResource by 
      lazy { init_details_season_progress() }

  public val details_section_movies: StringResource by 
      lazy { init_details_section_movies() }

  public val details_section_series: StringResource by 
      lazy { init_details_section_series() }

  public val details_time_left: StringResource by 
      lazy { init_details_time_left() }

  public val details_trailer: StringResource by 
      lazy { init_details_trailer() }

  public val error_banned: StringResource by 
      lazy { init_error_banned() }

  public val error_connections_full: StringResource by 
      lazy { init_error_connections_full() }

  public val error_connections_full_title: StringResource by 
      lazy { init_error_connections_full_title() }

  public val error_disabled: StringResource by 
      lazy { init_error_disabled() }

  public val error_empty_fields: StringResource by 
      lazy { init_error_empty_fields() }

  public val error_expired: StringResource by 
      lazy { init_error_expired() }

  public val error_expired_no_date: StringResource by 
      lazy { init_error_expired_no_date() }

  public val error_invalid_credentials: StringResource by 
      lazy { init_error_invalid_credentials() }

  public val error_no_internet: StringResource by 
      lazy { init_error_no_internet() }

  public val error_no_server: StringResource by 
      lazy { init_error_no_server() }

  public val error_server_unreachable: StringResource by 
      lazy { init_error_server_unreachable() }

  public val error_title_credentials: StringResource by 
      lazy { init_error_title_credentials() }

  public val error_title_expired: StringResource by 
      lazy { init_error_title_expired() }

  public val error_title_internet: StringResource by 
      lazy { init_error_title_internet() }

  public val error_title_server: StringResource by 
      lazy { init_error_title_server() }

  /**
   * Like the other guide_action_ entries, this descriptor is created only when its getter or the
   * collector first touches it.
   */
  public val guide_action_cancel_recording: StringResource by 
      lazy { init_guide_action_cancel_recording() }

  public val guide_action_cancel_reminder: StringResource by 
      lazy { init_guide_action_cancel_reminder() }

  public val guide_action_from_start: StringResource by 
      lazy { init_guide_action_from_start() }

  public val guide_action_record: StringResource by 
      lazy { init_guide_action_record() }

  public val guide_action_recording_set: StringResource by 
      lazy { init_guide_action_recording_set() }

  public val guide_action_remind: StringResource by 
      lazy { init_guide_action_remind() }

  public val guide_action_reminder_set: StringResource by 
      lazy { init_guide_action_reminder_set() }

  public val guide_action_watch: StringResource by 
      lazy { init_guide_action_watch() }

  public val guide_archive: StringResource by 
      lazy { init_guide_archive() }

  public val guide_failed: StringResource by 
      lazy { init_guide_failed() }

  public val guide_hint_catchup: StringResource by 
      lazy { init_guide_hint_catchup() }

  public val guide_hint_future: StringResource by 
      lazy { init_guide_hint_future() }

  public val guide_hint_more: StringResource by 
      lazy { init_guide_hint_more() }

  public val guide_hint_no_archive: StringResource by 
      lazy { init_guide_hint_no_archive() }

  public val guide_hint_now: StringResource by 
      lazy { init_guide_hint_now() }

  public val guide_hint_restart: StringResource by 
      lazy { init_guide_hint_restart() }

  public val guide_last_update: StringResource by 
      lazy { init_guide_last_update() }

  public val guide_legend_archive: StringResource by 
      lazy { init_guide_legend_archive() }

  public val guide_legend_now: StringResource by 
      lazy { init_guide_legend_now() }

  public val guide_legend_recording: StringResource by 
      lazy { init_guide_legend_recording() }

  public val guide_legend_reminder: StringResource by 
      lazy { init_guide_legend_reminder() }

  public val guide_legend_time: StringResource by 
      lazy { init_guide_legend_time() }

  public val guide_loading: StringResource by 
      lazy { init_guide_loading() }

  public val guide_minutes: StringResource by 
      lazy { init_guide_minutes() }

  public val guide_never: StringResource by 
      lazy { init_guide_never() }

  public val guide_no_data: StringResource by 
      lazy { init_guide_no_data() }

  public val guide_offset: StringResource by 
      lazy { init_guide_offset() }

  public val guide_offset_hint: StringResource by 
      lazy { init_guide_offset_hint() }

  public val guide_offset_reset: StringResource by 
      lazy { init_guide_offset_reset() }

  public val guide_programmes: StringResource by 
      lazy { init_guide_programmes() }

  public val guide_record_needs_archive: StringResource by 
      lazy { init_guide_record_needs_archive() }

  public val guide_recording_off: StringResource by 
      lazy { init_guide_recording_off() }

  public val guide_recording_on: StringResource by 
      lazy { init_guide_recording_on() }

  public val guide_refresh: StringResource by 
      lazy { init_guide_refresh() }

  public val guide_refreshing: StringResource by 
      lazy { init_guide_refreshing() }

  public val guide_remaining: StringResource by 
      lazy { init_guide_remaining() }

  public val guide_reminder_off: StringResource by 
      lazy { init_guide_reminder_off() }

  public val guide_reminder_on: StringResource by 
      lazy { init_guide_reminder_on() }

  public val guide_today: StringResource by 
      lazy { init_guide_today() }

  public val guide_tomorrow: StringResource by 
      lazy { init_guide_tomorrow() }

  public val guide_yesterday: StringResource by 
      lazy { init_guide_yesterday() }

  public val home_continue: StringResource by 
      lazy { init_home_continue() }

  public val home_continue_watching: StringResource by 
      lazy { init_home_continue_watching() }

  public val home_empty: StringResource by 
      lazy { init_home_empty() }

  public val home_expires: StringResource by 
      lazy { init_home_expires() }

  public val home_hero_featured: StringResource by 
      lazy { init_home_hero_featured() }

  public val home_hero_label: StringResource by 
      lazy { init_home_hero_label() }

  public val home_latest_movies: StringResource by 
      lazy { init_home_latest_movies() }

  public val home_latest_series: StringResource by 
      lazy { init_home_latest_series() }

  public val home_recent_channels: StringResource by 
      lazy { init_home_recent_channels() }

  public val home_recents: StringResource by 
      lazy { init_home_recents() }

  public val home_see_all: StringResource by 
      lazy { init_home_see_all() }

  public val home_unlimited: StringResource by 
      lazy { init_home_unlimited() }

  public val home_watch_now: StringResource by 
      lazy { init_home_watch_now() }

  /**
   * This entry and inbox_empty are the last two holder properties. Both point past offset 27000 in
   * the Arabic file and past offset 20500 in the default file.
   */
  public val inbox_days_ago: StringResource by 
      lazy { init_inbox_days_ago() }

  public val inbox_empty: StringResource by 
      lazy { init_inbox_empty() }
}

/**
 * Copies all one hundred string descriptors into the map under their bare keys. Reading each
 * holder property here forces its lazy initialiser, so one call builds every descriptor in this
 * table. A key that is already present is overwritten by MutableMap.put.
 */
@InternalResourceApi
internal fun _collectMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each string literal here must equal the second argument of the matching init_ function.
  // Otherwise, a lookup by name in the filled map would miss the resource, or find it under a
  // different key.
  map.put("badge_new", MainString0.badge_new)
  map.put("badge_new_episode", MainString0.badge_new_episode)
  map.put("badge_new_episode_details", MainString0.badge_new_episode_details)
  map.put("badge_new_episode_short", MainString0.badge_new_episode_short)
  map.put("details_aired", MainString0.details_aired)
  map.put("details_all_ages", MainString0.details_all_ages)
  map.put("details_audio_auto", MainString0.details_audio_auto)
  map.put("details_continue_episode", MainString0.details_continue_episode)
  map.put("details_director", MainString0.details_director)
  map.put("details_episode_code", MainString0.details_episode_code)
  map.put("details_failed", MainString0.details_failed)
  map.put("details_favorite_add", MainString0.details_favorite_add)
  map.put("details_favorite_remove", MainString0.details_favorite_remove)
  map.put("details_from_start", MainString0.details_from_start)
  map.put("details_hours_minutes", MainString0.details_hours_minutes)
  map.put("details_in_progress", MainString0.details_in_progress)
  map.put("details_loading", MainString0.details_loading)
  map.put("details_minutes", MainString0.details_minutes)
  map.put("details_no_episodes", MainString0.details_no_episodes)
  map.put("details_play", MainString0.details_play)
  map.put("details_play_episode", MainString0.details_play_episode)
  map.put("details_resume", MainString0.details_resume)
  map.put("details_retry", MainString0.details_retry)
  map.put("details_season", MainString0.details_season)
  map.put("details_season_progress", MainString0.details_season_progress)
  map.put("details_section_movies", MainString0.details_section_movies)
  map.put("details_section_series", MainString0.details_section_series)
  map.put("details_time_left", MainString0.details_time_left)
  map.put("details_trailer", MainString0.details_trailer)
  map.put("error_banned", MainString0.error_banned)
  map.put("error_connections_full", MainString0.error_connections_full)
  map.put("error_connections_full_title", MainString0.error_connections_full_title)
  map.put("error_disabled", MainString0.error_disabled)
  map.put("error_empty_fields", MainString0.error_empty_fields)
  map.put("error_expired", MainString0.error_expired)
  map.put("error_expired_no_date", MainString0.error_expired_no_date)
  map.put("error_invalid_credentials", MainString0.error_invalid_credentials)
  map.put("error_no_internet", MainString0.error_no_internet)
  map.put("error_no_server", MainString0.error_no_server)
  map.put("error_server_unreachable", MainString0.error_server_unreachable)
  map.put("error_title_credentials", MainString0.error_title_credentials)
  map.put("error_title_expired", MainString0.error_title_expired)
  map.put("error_title_internet", MainString0.error_title_internet)
  map.put("error_title_server", MainString0.error_title_server)
  map.put("guide_action_cancel_recording", MainString0.guide_action_cancel_recording)
  map.put("guide_action_cancel_reminder", MainString0.guide_action_cancel_reminder)
  map.put("guide_action_from_start", MainString0.guide_action_from_start)
  map.put("guide_action_record", MainString0.guide_action_record)
  map.put("guide_action_recording_set", MainString0.guide_action_recording_set)
  map.put("guide_action_remind", MainString0.guide_action_remind)
  map.put("guide_action_reminder_set", MainString0.guide_action_reminder_set)
  map.put("guide_action_watch", MainString0.guide_action_watch)
  map.put("guide_archive", MainString0.guide_archive)
  map.put("guide_failed", MainString0.guide_failed)
  map.put("guide_hint_catchup", MainString0.guide_hint_catchup)
  map.put("guide_hint_future", MainString0.guide_hint_future)
  map.put("guide_hint_more", MainString0.guide_hint_more)
  map.put("guide_hint_no_archive", MainString0.guide_hint_no_archive)
  map.put("guide_hint_now", MainString0.guide_hint_now)
  map.put("guide_hint_restart", MainString0.guide_hint_restart)
  map.put("guide_last_update", MainString0.guide_last_update)
  map.put("guide_legend_archive", MainString0.guide_legend_archive)
  map.put("guide_legend_now", MainString0.guide_legend_now)
  map.put("guide_legend_recording", MainString0.guide_legend_recording)
  map.put("guide_legend_reminder", MainString0.guide_legend_reminder)
  map.put("guide_legend_time", MainString0.guide_legend_time)
  map.put("guide_loading", MainString0.guide_loading)
  map.put("guide_minutes", MainString0.guide_minutes)
  map.put("guide_never", MainString0.guide_never)
  map.put("guide_no_data", MainString0.guide_no_data)
  map.put("guide_offset", MainString0.guide_offset)
  map.put("guide_offset_hint", MainString0.guide_offset_hint)
  map.put("guide_offset_reset", MainString0.guide_offset_reset)
  map.put("guide_programmes", MainString0.guide_programmes)
  map.put("guide_record_needs_archive", MainString0.guide_record_needs_archive)
  map.put("guide_recording_off", MainString0.guide_recording_off)
  map.put("guide_recording_on", MainString0.guide_recording_on)
  map.put("guide_refresh", MainString0.guide_refresh)
  map.put("guide_refreshing", MainString0.guide_refreshing)
  map.put("guide_remaining", MainString0.guide_remaining)
  map.put("guide_reminder_off", MainString0.guide_reminder_off)
  map.put("guide_reminder_on", MainString0.guide_reminder_on)
  map.put("guide_today", MainString0.guide_today)
  map.put("guide_tomorrow", MainString0.guide_tomorrow)
  map.put("guide_yesterday", MainString0.guide_yesterday)
  map.put("home_continue", MainString0.home_continue)
  map.put("home_continue_watching", MainString0.home_continue_watching)
  map.put("home_empty", MainString0.home_empty)
  map.put("home_expires", MainString0.home_expires)
  map.put("home_hero_featured", MainString0.home_hero_featured)
  map.put("home_hero_label", MainString0.home_hero_label)
  map.put("home_latest_movies", MainString0.home_latest_movies)
  map.put("home_latest_series", MainString0.home_latest_series)
  map.put("home_recent_channels", MainString0.home_recent_channels)
  map.put("home_recents", MainString0.home_recents)
  map.put("home_see_all", MainString0.home_see_all)
  map.put("home_unlimited", MainString0.home_unlimited)
  map.put("home_watch_now", MainString0.home_watch_now)
  map.put("inbox_days_ago", MainString0.inbox_days_ago)
  // Last put of the table; after this call the map holds one entry per holder property declared
  // above.
  map.put("inbox_empty", MainString0.inbox_empty)
}

/**
 * Each Res.string getter only delegates to the holder. The first read from any thread runs the
 * matching init_ function, and every later read returns the cached descriptor.
 */
public val Res.string.badge_new: StringResource
  get() = MainString0.badge_new

/**
 * The id carries a "string:" prefix while the key is bare, so the same key can sit in another
 * resource type without clashing. The Arabic text is 29 bytes at 6543, ending before 6572. The
 * default text is 21 bytes at 4799, ending before 4820.
 */
private fun init_badge_new(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:badge_new", "badge_new",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6543, 29),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4799, 21),
    )
)

public val Res.string.badge_new_episode: StringResource
  get() = MainString0.badge_new_episode

/**
 * The Arabic range 6573 to 6626 (53 bytes) starts one byte after badge_new ends at 6572. The
 * default range 4821 to 4862 (41 bytes) likewise follows badge_new's 4820.
 */
private fun init_badge_new_episode(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:badge_new_episode", "badge_new_episode",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6573, 53),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4821, 41),
    )
)

public val Res.string.badge_new_episode_details: StringResource
  get() = MainString0.badge_new_episode_details

/**
 * Arabic: 61 bytes from 24736, ending before 24797. Default: 49 bytes from 18648, ending before
 * 18697. Both start one byte after details_aired's ranges end.
 */
private fun init_badge_new_episode_details(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:badge_new_episode_details", "badge_new_episode_details",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24736, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18648, 49),
    )
)

public val Res.string.badge_new_episode_short: StringResource
  get() = MainString0.badge_new_episode_short

/**
 * Arabic: 43 bytes from 24798, ending before 24841. Default: 35 bytes from 18698, ending before
 * 18733. These sit directly after badge_new_episode_details in each file.
 */
private fun init_badge_new_episode_short(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:badge_new_episode_short", "badge_new_episode_short",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24798, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18698, 35),
    )
)

public val Res.string.details_aired: StringResource
  get() = MainString0.details_aired

/**
 * Arabic: 49 bytes from 24686, ending before 24735. Default: 37 bytes from 18610, ending before
 * 18647. The next ranges, for badge_new_episode_details, begin at 24736 and 18648.
 */
private fun init_details_aired(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_aired", "details_aired",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24686, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18610, 37),
    )
)

public val Res.string.details_all_ages: StringResource
  get() = MainString0.details_all_ages

/**
 * Arabic: 52 bytes from 24361, ending before 24413. Default: 36 bytes from 18337, ending before
 * 18373. details_audio_auto follows at 24414 and 18374.
 */
private fun init_details_all_ages(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_all_ages", "details_all_ages",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24361, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18337, 36),
    )
)

public val Res.string.details_audio_auto: StringResource
  get() = MainString0.details_audio_auto

/**
 * Arabic: 42 bytes from 24414, ending before 24456. Default: 34 bytes from 18374, ending before
 * 18408. details_hours_minutes follows at 24457 and 18409.
 */
private fun init_details_audio_auto(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_audio_auto", "details_audio_auto",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24414, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18374, 34),
    )
)

public val Res.string.details_continue_episode: StringResource
  get() = MainString0.details_continue_episode

/**
 * Arabic: 56 bytes from 23949, ending before 24005. Default: 52 bytes from 18005, ending before
 * 18057. details_no_episodes starts one byte later in each file.
 */
private fun init_details_continue_episode(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_continue_episode", "details_continue_episode",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23949, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18005, 52),
    )
)

public val Res.string.details_director: StringResource
  get() = MainString0.details_director

/**
 * Arabic: 40 bytes from 23768, ending before 23808. Default: 36 bytes from 17852, ending before
 * 17888. details_minutes begins at 23809 and 17889.
 */
private fun init_details_director(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_director", "details_director",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23768, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17852, 36),
    )
)

public val Res.string.details_episode_code: StringResource
  get() = MainString0.details_episode_code

/**
 * Arabic: 48 bytes from 24637, ending before 24685. Default: 44 bytes from 18565, ending before
 * 18609. details_aired begins right after, at 24686 and 18610.
 */
private fun init_details_episode_code(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_episode_code", "details_episode_code",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24637, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18565, 44),
    )
)

public val Res.string.details_failed: StringResource
  get() = MainString0.details_failed

/**
 * Arabic: 74 bytes from 23311, ending before 23385. Default: 58 bytes from 17511, ending before
 * 17569. details_retry follows at 23386 and 17570.
 */
private fun init_details_failed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_failed", "details_failed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23311, 74),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17511, 58),
    )
)

public val Res.string.details_favorite_add: StringResource
  get() = MainString0.details_favorite_add

/**
 * Arabic: 72 bytes from 23623, ending before 23695. Default: 52 bytes from 17739, ending before
 * 17791. The remove counterpart starts one byte later in both files.
 */
private fun init_details_favorite_add(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_favorite_add", "details_favorite_add",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23623, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17739, 52),
    )
)

public val Res.string.details_favorite_remove: StringResource
  get() = MainString0.details_favorite_remove

/**
 * Arabic: 71 bytes from 23696, ending before 23767. Default: 59 bytes from 17792, ending before
 * 17851. This pairs with details_favorite_add, whose ranges end just before these start.
 */
private fun init_details_favorite_remove(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_favorite_remove", "details_favorite_remove",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23696, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17792, 59),
    )
)

public val Res.string.details_from_start: StringResource
  get() = MainString0.details_from_start

/**
 * Arabic: 54 bytes from 23524, ending before 23578. Default: 42 bytes from 17660, ending before
 * 17702. details_trailer follows at 23579 and 17703.
 */
private fun init_details_from_start(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_from_start", "details_from_start",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23524, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17660, 42),
    )
)

public val Res.string.details_hours_minutes: StringResource
  get() = MainString0.details_hours_minutes

/**
 * Both variants are 49 bytes long: the Arabic one from 24457 and the default one from 18409. Equal
 * lengths are a coincidence, not a rule, since each ResourceItem carries its own size.
 */
private fun init_details_hours_minutes(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_hours_minutes", "details_hours_minutes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24457, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18409, 49),
    )
)

public val Res.string.details_in_progress: StringResource
  get() = MainString0.details_in_progress

/**
 * Arabic: 59 bytes from 24066, ending before 24125. Default: 43 bytes from 18102, ending before
 * 18145. Both start right after details_no_episodes.
 */
private fun init_details_in_progress(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_in_progress", "details_in_progress",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24066, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18102, 43),
    )
)

public val Res.string.details_loading: StringResource
  get() = MainString0.details_loading

/**
 * Arabic: 59 bytes from 23251, ending before 23310. Default: 39 bytes from 17471, ending before
 * 17510. details_failed begins one byte later in each file.
 */
private fun init_details_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_loading", "details_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23251, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17471, 39),
    )
)

public val Res.string.details_minutes: StringResource
  get() = MainString0.details_minutes

/**
 * Arabic: 43 bytes from 23809, ending before 23852. Default: 35 bytes from 17889, ending before
 * 17924. details_season follows at 23853 and 17925.
 */
private fun init_details_minutes(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_minutes", "details_minutes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23809, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17889, 35),
    )
)

public val Res.string.details_no_episodes: StringResource
  get() = MainString0.details_no_episodes

/**
 * Arabic: 59 bytes from 24006, ending before 24065. Default: 43 bytes from 18058, ending before
 * 18101. details_in_progress follows at 24066 and 18102.
 */
private fun init_details_no_episodes(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_no_episodes", "details_no_episodes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24006, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18058, 43),
    )
)

public val Res.string.details_play: StringResource
  get() = MainString0.details_play

/**
 * Arabic: 36 bytes from 23444, ending before 23480. Default: 28 bytes from 17600, ending before
 * 17628. details_resume starts at 23481 and 17629.
 */
private fun init_details_play(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_play", "details_play",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23444, 36),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17600, 28),
    )
)

public val Res.string.details_play_episode: StringResource
  get() = MainString0.details_play_episode

/**
 * Arabic: 48 bytes from 23900, ending before 23948. Default: 40 bytes from 17964, ending before
 * 18004. details_continue_episode begins one byte after each.
 */
private fun init_details_play_episode(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_play_episode", "details_play_episode",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23900, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17964, 40),
    )
)

public val Res.string.details_resume: StringResource
  get() = MainString0.details_resume

/**
 * Arabic: 42 bytes from 23481, ending before 23523. Default: 30 bytes from 17629, ending before
 * 17659. details_from_start follows at 23524 and 17660.
 */
private fun init_details_resume(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_resume", "details_resume",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23481, 42),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17629, 30),
    )
)

public val Res.string.details_retry: StringResource
  get() = MainString0.details_retry

/**
 * Arabic: 57 bytes from 23386, ending before 23443. Default: 29 bytes from 17570, ending before
 * 17599. details_play follows at 23444 and 17600.
 */
private fun init_details_retry(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_retry", "details_retry",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23386, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17570, 29),
    )
)

public val Res.string.details_season: StringResource
  get() = MainString0.details_season

/**
 * Arabic: 46 bytes from 23853, ending before 23899. Default: 38 bytes from 17925, ending before
 * 17963. This is separate from the plural details_seasons resource, which lives in the plurals
 * table.
 */
private fun init_details_season(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_season", "details_season",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23853, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17925, 38),
    )
)

public val Res.string.details_season_progress: StringResource
  get() = MainString0.details_season_progress

/**
 * Arabic: 67 bytes from 24569, ending before 24636. Default: 59 bytes from 18505, ending before
 * 18564. details_episode_code follows at 24637 and 18565.
 */
private fun init_details_season_progress(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_season_progress", "details_season_progress",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24569, 67),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18505, 59),
    )
)

public val Res.string.details_section_movies: StringResource
  get() = MainString0.details_section_movies

/**
 * Arabic: 46 bytes from 24263, ending before 24309. Default: 38 bytes from 18259, ending before
 * 18297. details_section_series begins one byte later.
 */
private fun init_details_section_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_section_movies", "details_section_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24263, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18259, 38),
    )
)

public val Res.string.details_section_series: StringResource
  get() = MainString0.details_section_series

/**
 * Arabic: 50 bytes from 24310, ending before 24360. Default: 38 bytes from 18298, ending before
 * 18336. details_all_ages follows at 24361 and 18337.
 */
private fun init_details_section_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_section_series", "details_section_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24310, 50),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18298, 38),
    )
)

public val Res.string.details_time_left: StringResource
  get() = MainString0.details_time_left

/**
 * Arabic: 61 bytes from 24507, ending before 24568. Default: 45 bytes from 18459, ending before
 * 18504. details_season_progress follows at 24569 and 18505.
 */
private fun init_details_time_left(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_time_left", "details_time_left",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 24507, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 18459, 45),
    )
)

public val Res.string.details_trailer: StringResource
  get() = MainString0.details_trailer

/**
 * Arabic: 43 bytes from 23579, ending before 23622. Default: 35 bytes from 17703, ending before
 * 17738. details_favorite_add starts at 23623 and 17739.
 */
private fun init_details_trailer(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:details_trailer", "details_trailer",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 23579, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 17703, 35),
    )
)

public val Res.string.error_banned: StringResource
  get() = MainString0.error_banned

/**
 * Both variants are 60 bytes: the Arabic one spans 3669 to 3729 and the default one 2621 to 2681.
 * error_disabled begins one byte after each.
 */
private fun init_error_banned(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_banned", "error_banned",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3669, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2621, 60),
    )
)

public val Res.string.error_connections_full: StringResource
  get() = MainString0.error_connections_full

/**
 * The longest plain string in this table. The Arabic text is 222 bytes from 5766, ending before
 * 5988, and the default text is 154 bytes from 4226, ending before 4380.
 */
private fun init_error_connections_full(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_connections_full", "error_connections_full",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5766, 222),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4226, 154),
    )
)

public val Res.string.error_connections_full_title: StringResource
  get() = MainString0.error_connections_full_title

/**
 * Arabic: 88 bytes from 5677, ending before 5765. Default: 68 bytes from 4157, ending before 4225.
 * error_connections_full starts one byte later, at 5766 and 4226.
 */
private fun init_error_connections_full_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_connections_full_title", "error_connections_full_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5677, 88),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4157, 68),
    )
)

public val Res.string.error_disabled: StringResource
  get() = MainString0.error_disabled

/**
 * Arabic: 62 bytes from 3730, ending before 3792. Default: 54 bytes from 2682, ending before 2736.
 * error_server_unreachable follows at 3793 and 2737.
 */
private fun init_error_disabled(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_disabled", "error_disabled",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3730, 62),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2682, 54),
    )
)

public val Res.string.error_empty_fields: StringResource
  get() = MainString0.error_empty_fields

/**
 * Among the error_ ranges in the default file, this one has the lowest offset. It spans 2344 to
 * 2414 (70 bytes), and the Arabic one spans 3304 to 3406 (102 bytes).
 */
private fun init_error_empty_fields(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_empty_fields", "error_empty_fields",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3304, 102),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2344, 70),
    )
)

public val Res.string.error_expired: StringResource
  get() = MainString0.error_expired

/**
 * Arabic: 69 bytes from 3533, ending before 3602. Default: 65 bytes from 2485, ending before 2550.
 * error_expired_no_date follows at 3603 and 2551.
 */
private fun init_error_expired(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_expired", "error_expired",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3533, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2485, 65),
    )
)

public val Res.string.error_expired_no_date: StringResource
  get() = MainString0.error_expired_no_date

/**
 * Here the default text is longer than the Arabic one: 69 bytes from 2551 against 65 bytes from
 * 3603. Each variant is sized on its own.
 */
private fun init_error_expired_no_date(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_expired_no_date", "error_expired_no_date",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3603, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2551, 69),
    )
)

public val Res.string.error_invalid_credentials: StringResource
  get() = MainString0.error_invalid_credentials

/**
 * Arabic: 125 bytes from 3407, ending before 3532. Default: 69 bytes from 2415, ending before
 * 2484. error_expired begins one byte later in each file.
 */
private fun init_error_invalid_credentials(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_invalid_credentials", "error_invalid_credentials",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3407, 125),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2415, 69),
    )
)

public val Res.string.error_no_internet: StringResource
  get() = MainString0.error_no_internet

/**
 * Arabic: 85 bytes from 3918, ending before 4003. Default: 57 bytes from 2834, ending before 2891.
 * error_no_server follows at 4004 and 2892.
 */
private fun init_error_no_internet(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_no_internet", "error_no_internet",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3918, 85),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2834, 57),
    )
)

public val Res.string.error_no_server: StringResource
  get() = MainString0.error_no_server

/**
 * Arabic: 71 bytes from 4004, ending before 4075. Default: 51 bytes from 2892, ending before 2943.
 */
private fun init_error_no_server(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_no_server", "error_no_server",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 4004, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2892, 51),
    )
)

public val Res.string.error_server_unreachable: StringResource
  get() = MainString0.error_server_unreachable

/**
 * Arabic: 124 bytes from 3793, ending before 3917. Default: 96 bytes from 2737, ending before
 * 2833. error_no_internet follows at 3918 and 2834.
 */
private fun init_error_server_unreachable(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_server_unreachable", "error_server_unreachable",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 3793, 124),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 2737, 96),
    )
)

public val Res.string.error_title_credentials: StringResource
  get() = MainString0.error_title_credentials

/**
 * Arabic: 71 bytes from 5409, ending before 5480. Default: 51 bytes from 3953, ending before 4004.
 * error_title_expired begins one byte later.
 */
private fun init_error_title_credentials(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_title_credentials", "error_title_credentials",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5409, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 3953, 51),
    )
)

public val Res.string.error_title_expired: StringResource
  get() = MainString0.error_title_expired

/**
 * Arabic: 63 bytes from 5481, ending before 5544. Default: 55 bytes from 4005, ending before 4060.
 * error_title_server follows at 5545 and 4061.
 */
private fun init_error_title_expired(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_title_expired", "error_title_expired",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5481, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4005, 55),
    )
)

public val Res.string.error_title_internet: StringResource
  get() = MainString0.error_title_internet

/**
 * Arabic: 64 bytes from 5612, ending before 5676. Default: 44 bytes from 4112, ending before 4156.
 * error_connections_full_title follows at 5677 and 4157.
 */
private fun init_error_title_internet(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_title_internet", "error_title_internet",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5612, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4112, 44),
    )
)

public val Res.string.error_title_server: StringResource
  get() = MainString0.error_title_server

/**
 * Arabic: 66 bytes from 5545, ending before 5611. Default: 50 bytes from 4061, ending before 4111.
 * error_title_internet begins one byte later.
 */
private fun init_error_title_server(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_title_server", "error_title_server",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 5545, 66),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4061, 50),
    )
)

public val Res.string.guide_action_cancel_recording: StringResource
  get() = MainString0.guide_action_cancel_recording

/**
 * Arabic: 73 bytes from 10693, ending before 10766. Default: 61 bytes from 7977, ending before
 * 8038. guide_hint_more follows at 10767 and 8039.
 */
private fun init_guide_action_cancel_recording(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_action_cancel_recording", "guide_action_cancel_recording",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10693, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7977, 61),
    )
)

public val Res.string.guide_action_cancel_reminder: StringResource
  get() = MainString0.guide_action_cancel_reminder

/**
 * Arabic: 72 bytes from 10509, ending before 10581. Default: 56 bytes from 7829, ending before
 * 7885. guide_action_record follows at 10582 and 7886.
 */
private fun init_guide_action_cancel_reminder(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_action_cancel_reminder", "guide_action_cancel_reminder",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10509, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7829, 56),
    )
)

public val Res.string.guide_action_from_start: StringResource
  get() = MainString0.guide_action_from_start

/**
 * Arabic: 71 bytes from 10323, ending before 10394. Default: 55 bytes from 7683, ending before
 * 7738. guide_action_remind begins one byte later.
 */
private fun init_guide_action_from_start(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_action_from_start", "guide_action_from_start",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10323, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7683, 55),
    )
)

public val Res.string.guide_action_record: StringResource
  get() = MainString0.guide_action_record

/**
 * Arabic: 39 bytes from 10582, ending before 10621. Default: 35 bytes from 7886, ending before
 * 7921. guide_action_recording_set follows at 10622 and 7922.
 */
private fun init_guide_action_record(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_action_record", "guide_action_record",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10582, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7886, 35),
    )
)

public val Res.string.guide_action_recording_set: StringResource
  get() = MainString0.guide_action_recording_set

/**
 * Arabic: 70 bytes from 10622, ending before 10692. Default: 54 bytes from 7922, ending before
 * 7976. guide_action_cancel_recording follows at 10693 and 7977.
 */
private fun init_guide_action_recording_set(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_action_recording_set", "guide_action_recording_set",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10622, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7922, 54),
    )
)

public val Res.string.guide_action_remind: StringResource
  get() = MainString0.guide_action_remind

/**
 * Arabic: 43 bytes from 10395, ending before 10438. Default: 39 bytes from 7739, ending before
 * 7778. guide_action_reminder_set begins one byte later.
 */
private fun init_guide_action_remind(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_action_remind", "guide_action_remind",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10395, 43),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7739, 39),
    )
)

public val Res.string.guide_action_reminder_set: StringResource
  get() = MainString0.guide_action_reminder_set

/**
 * Arabic: 69 bytes from 10439, ending before 10508. Default: 49 bytes from 7779, ending before
 * 7828. guide_action_cancel_reminder follows at 10509 and 7829.
 */
private fun init_guide_action_reminder_set(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_action_reminder_set", "guide_action_reminder_set",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10439, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7779, 49),
    )
)

public val Res.string.guide_action_watch: StringResource
  get() = MainString0.guide_action_watch

/**
 * Arabic: 38 bytes from 10284, ending before 10322. Default: 34 bytes from 7648, ending before
 * 7682. guide_action_from_start follows at 10323 and 7683.
 */
private fun init_guide_action_watch(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_action_watch", "guide_action_watch",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10284, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7648, 34),
    )
)

public val Res.string.guide_archive: StringResource
  get() = MainString0.guide_archive

/**
 * Arabic: 41 bytes from 9276, ending before 9317. Default: 33 bytes from 6928, ending before 6961.
 * guide_hint_now begins one byte later.
 */
private fun init_guide_archive(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_archive", "guide_archive",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9276, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6928, 33),
    )
)

public val Res.string.guide_failed: StringResource
  get() = MainString0.guide_failed

/**
 * Arabic: 68 bytes from 9869, ending before 9937. Default: 56 bytes from 7345, ending before 7401.
 * guide_no_data follows at 9938 and 7402.
 */
private fun init_guide_failed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_failed", "guide_failed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9869, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7345, 56),
    )
)

public val Res.string.guide_hint_catchup: StringResource
  get() = MainString0.guide_hint_catchup

/**
 * Arabic: 102 bytes from 9520, ending before 9622. Default: 74 bytes from 7092, ending before
 * 7166. guide_hint_no_archive follows at 9623 and 7167.
 */
private fun init_guide_hint_catchup(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_hint_catchup", "guide_hint_catchup",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9520, 102),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7092, 74),
    )
)

public val Res.string.guide_hint_future: StringResource
  get() = MainString0.guide_hint_future

/**
 * Arabic: 93 bytes from 9717, ending before 9810. Default: 73 bytes from 7233, ending before 7306.
 * guide_loading begins one byte later.
 */
private fun init_guide_hint_future(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_hint_future", "guide_hint_future",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9717, 93),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7233, 73),
    )
)

public val Res.string.guide_hint_more: StringResource
  get() = MainString0.guide_hint_more

/**
 * Arabic: 99 bytes from 10767, ending before 10866. Default: 59 bytes from 8039, ending before
 * 8098. guide_record_needs_archive follows at 10867 and 8099.
 */
private fun init_guide_hint_more(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_hint_more", "guide_hint_more",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10767, 99),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8039, 59),
    )
)

public val Res.string.guide_hint_no_archive: StringResource
  get() = MainString0.guide_hint_no_archive

/**
 * Arabic: 93 bytes from 9623, ending before 9716. Default: 65 bytes from 7167, ending before 7232.
 * guide_hint_future follows at 9717 and 7233.
 */
private fun init_guide_hint_no_archive(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_hint_no_archive", "guide_hint_no_archive",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9623, 93),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7167, 65),
    )
)

public val Res.string.guide_hint_now: StringResource
  get() = MainString0.guide_hint_now

/**
 * Arabic: 98 bytes from 9318, ending before 9416. Default: 58 bytes from 6962, ending before 7020.
 * guide_hint_restart begins one byte later.
 */
private fun init_guide_hint_now(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_hint_now", "guide_hint_now",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9318, 98),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6962, 58),
    )
)

public val Res.string.guide_hint_restart: StringResource
  get() = MainString0.guide_hint_restart

/**
 * Arabic: 102 bytes from 9417, ending before 9519. Default: 70 bytes from 7021, ending before
 * 7091. guide_hint_catchup follows at 9520 and 7092.
 */
private fun init_guide_hint_restart(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_hint_restart", "guide_hint_restart",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9417, 102),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7021, 70),
    )
)

public val Res.string.guide_last_update: StringResource
  get() = MainString0.guide_last_update

/**
 * Arabic: 49 bytes from 19829, ending before 19878. Default: 41 bytes from 14893, ending before
 * 14934. guide_never follows at 19879 and 14935.
 */
private fun init_guide_last_update(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_last_update", "guide_last_update",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19829, 49),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14893, 41),
    )
)

public val Res.string.guide_legend_archive: StringResource
  get() = MainString0.guide_legend_archive

/**
 * Arabic: 44 bytes from 10974, ending before 11018. Default: 40 bytes from 8186, ending before
 * 8226. guide_legend_now begins one byte later.
 */
private fun init_guide_legend_archive(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_legend_archive", "guide_legend_archive",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10974, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8186, 40),
    )
)

public val Res.string.guide_legend_now: StringResource
  get() = MainString0.guide_legend_now

/**
 * Arabic: 52 bytes from 11019, ending before 11071. Default: 32 bytes from 8227, ending before
 * 8259. guide_legend_reminder follows at 11072 and 8260.
 */
private fun init_guide_legend_now(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_legend_now", "guide_legend_now",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11019, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8227, 32),
    )
)

public val Res.string.guide_legend_recording: StringResource
  get() = MainString0.guide_legend_recording

/**
 * Arabic: 46 bytes from 11118, ending before 11164. Default: 42 bytes from 8302, ending before
 * 8344. guide_legend_time follows at 11165 and 8345.
 */
private fun init_guide_legend_recording(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_legend_recording", "guide_legend_recording",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11118, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8302, 42),
    )
)

public val Res.string.guide_legend_reminder: StringResource
  get() = MainString0.guide_legend_reminder

/**
 * Arabic: 45 bytes from 11072, ending before 11117. Default: 41 bytes from 8260, ending before
 * 8301. guide_legend_recording begins one byte later.
 */
private fun init_guide_legend_reminder(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_legend_reminder", "guide_legend_reminder",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11072, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8260, 41),
    )
)

public val Res.string.guide_legend_time: StringResource
  get() = MainString0.guide_legend_time

/**
 * Arabic: 41 bytes from 11165, ending before 11206. Default: 33 bytes from 8345, ending before
 * 8378.
 */
private fun init_guide_legend_time(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_legend_time", "guide_legend_time",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 11165, 41),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8345, 33),
    )
)

public val Res.string.guide_loading: StringResource
  get() = MainString0.guide_loading

/**
 * Arabic: 57 bytes from 9811, ending before 9868. Default: 37 bytes from 7307, ending before 7344.
 * guide_failed follows at 9869 and 7345.
 */
private fun init_guide_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_loading", "guide_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9811, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7307, 37),
    )
)

public val Res.string.guide_minutes: StringResource
  get() = MainString0.guide_minutes

/**
 * Arabic: 37 bytes from 20009, ending before 20046. Default: 25 bytes from 15041, ending before
 * 15066. guide_offset_reset follows at 20047 and 15067.
 */
private fun init_guide_minutes(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_minutes", "guide_minutes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20009, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15041, 25),
    )
)

public val Res.string.guide_never: StringResource
  get() = MainString0.guide_never

/**
 * Arabic: 35 bytes from 19879, ending before 19914. Default: 27 bytes from 14935, ending before
 * 14962. guide_programmes begins one byte later.
 */
private fun init_guide_never(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_never", "guide_never",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19879, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14935, 27),
    )
)

public val Res.string.guide_no_data: StringResource
  get() = MainString0.guide_no_data

/**
 * Arabic: 73 bytes from 9938, ending before 10011. Default: 41 bytes from 7402, ending before
 * 7443. guide_reminder_on follows at 10012 and 7444.
 */
private fun init_guide_no_data(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_no_data", "guide_no_data",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9938, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7402, 41),
    )
)

public val Res.string.guide_offset: StringResource
  get() = MainString0.guide_offset

/**
 * Arabic: 48 bytes from 19960, ending before 20008. Default: 36 bytes from 15004, ending before
 * 15040. guide_minutes follows at 20009 and 15041.
 */
private fun init_guide_offset(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_offset", "guide_offset",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19960, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15004, 36),
    )
)

public val Res.string.guide_offset_hint: StringResource
  get() = MainString0.guide_offset_hint

/**
 * Arabic: 161 bytes from 20102, ending before 20263. Default: 97 bytes from 15102, ending before
 * 15199. It starts right after guide_offset_reset in both files.
 */
private fun init_guide_offset_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_offset_hint", "guide_offset_hint",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20102, 161),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15102, 97),
    )
)

public val Res.string.guide_offset_reset: StringResource
  get() = MainString0.guide_offset_reset

/**
 * Arabic: 54 bytes from 20047, ending before 20101. Default: 34 bytes from 15067, ending before
 * 15101. guide_offset_hint begins one byte later.
 */
private fun init_guide_offset_reset(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_offset_reset", "guide_offset_reset",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 20047, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 15067, 34),
    )
)

public val Res.string.guide_programmes: StringResource
  get() = MainString0.guide_programmes

/**
 * Arabic: 44 bytes from 19915, ending before 19959. Default: 40 bytes from 14963, ending before
 * 15003. guide_offset follows at 19960 and 15004.
 */
private fun init_guide_programmes(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_programmes", "guide_programmes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19915, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14963, 40),
    )
)

public val Res.string.guide_record_needs_archive: StringResource
  get() = MainString0.guide_record_needs_archive

/**
 * Arabic: 106 bytes from 10867, ending before 10973. Default: 86 bytes from 8099, ending before
 * 8185. guide_legend_archive follows at 10974 and 8186.
 */
private fun init_guide_record_needs_archive(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_record_needs_archive", "guide_record_needs_archive",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10867, 106),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 8099, 86),
    )
)

public val Res.string.guide_recording_off: StringResource
  get() = MainString0.guide_recording_off

/**
 * Arabic: 67 bytes from 10216, ending before 10283. Default: 55 bytes from 7592, ending before
 * 7647. guide_action_watch begins one byte later.
 */
private fun init_guide_recording_off(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_recording_off", "guide_recording_off",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10216, 67),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7592, 55),
    )
)

public val Res.string.guide_recording_on: StringResource
  get() = MainString0.guide_recording_on

/**
 * Arabic: 70 bytes from 10145, ending before 10215. Default: 54 bytes from 7537, ending before
 * 7591. guide_recording_off follows at 10216 and 7592.
 */
private fun init_guide_recording_on(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_recording_on", "guide_recording_on",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10145, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7537, 54),
    )
)

public val Res.string.guide_refresh: StringResource
  get() = MainString0.guide_refresh

/**
 * Arabic: 53 bytes from 19690, ending before 19743. Default: 41 bytes from 14790, ending before
 * 14831. guide_refreshing follows at 19744 and 14832.
 */
private fun init_guide_refresh(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_refresh", "guide_refresh",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19690, 53),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14790, 41),
    )
)

public val Res.string.guide_refreshing: StringResource
  get() = MainString0.guide_refreshing

/**
 * Arabic: 84 bytes from 19744, ending before 19828. Default: 60 bytes from 14832, ending before
 * 14892. guide_last_update begins one byte later.
 */
private fun init_guide_refreshing(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_refreshing", "guide_refreshing",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 19744, 84),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 14832, 60),
    )
)

public val Res.string.guide_remaining: StringResource
  get() = MainString0.guide_remaining

/**
 * Arabic: 59 bytes from 9216, ending before 9275. Default: 43 bytes from 6884, ending before 6927.
 * guide_archive follows at 9276 and 6928.
 */
private fun init_guide_remaining(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_remaining", "guide_remaining",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9216, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6884, 43),
    )
)

public val Res.string.guide_reminder_off: StringResource
  get() = MainString0.guide_reminder_off

/**
 * Arabic: 70 bytes from 10074, ending before 10144. Default: 50 bytes from 7486, ending before
 * 7536. guide_recording_on follows at 10145 and 7537.
 */
private fun init_guide_reminder_off(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_reminder_off", "guide_reminder_off",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10074, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7486, 50),
    )
)

public val Res.string.guide_reminder_on: StringResource
  get() = MainString0.guide_reminder_on

/**
 * Arabic: 61 bytes from 10012, ending before 10073. Default: 41 bytes from 7444, ending before
 * 7485. guide_reminder_off begins one byte later.
 */
private fun init_guide_reminder_on(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_reminder_on", "guide_reminder_on",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 10012, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 7444, 41),
    )
)

public val Res.string.guide_today: StringResource
  get() = MainString0.guide_today

/**
 * Arabic: 35 bytes from 9113, ending before 9148. Default: 27 bytes from 6785, ending before 6812.
 * guide_yesterday follows at 9149 and 6813.
 */
private fun init_guide_today(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_today", "guide_today",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9113, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6785, 27),
    )
)

public val Res.string.guide_tomorrow: StringResource
  get() = MainString0.guide_tomorrow

/**
 * Both variants are 34 bytes: the Arabic one from 9181 to 9215 and the default one from 6849 to
 * 6883. guide_remaining begins one byte after each.
 */
private fun init_guide_tomorrow(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_tomorrow", "guide_tomorrow",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9181, 34),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6849, 34),
    )
)

public val Res.string.guide_yesterday: StringResource
  get() = MainString0.guide_yesterday

/**
 * The Arabic variant is shorter than the default one: 31 bytes from 9149 against 35 bytes from
 * 6813. guide_tomorrow follows at 9181 and 6849.
 */
private fun init_guide_yesterday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:guide_yesterday", "guide_yesterday",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 9149, 31),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 6813, 35),
    )
)

public val Res.string.home_continue: StringResource
  get() = MainString0.home_continue

/**
 * Arabic: 61 bytes from 25548, ending before 25609. Default: 45 bytes from 19264, ending before
 * 19309. home_recents begins one byte later, unlike the other home_ entries, which sit much lower
 * in each file.
 */
private fun init_home_continue(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_continue", "home_continue",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25548, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19264, 45),
    )
)

public val Res.string.home_continue_watching: StringResource
  get() = MainString0.home_continue_watching

/**
 * Arabic: 70 bytes from 6138, ending before 6208. Default: 54 bytes from 4494, ending before 4548.
 * home_latest_series follows at 6209 and 4549.
 */
private fun init_home_continue_watching(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_continue_watching", "home_continue_watching",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6138, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4494, 54),
    )
)

public val Res.string.home_empty: StringResource
  get() = MainString0.home_empty

/**
 * Arabic: 62 bytes from 6679, ending before 6741. Default: 42 bytes from 4907, ending before 4949.
 * home_see_all follows at 6742 and 4950.
 */
private fun init_home_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_empty", "home_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6679, 62),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4907, 42),
    )
)

public val Res.string.home_expires: StringResource
  get() = MainString0.home_expires

/**
 * Arabic: 48 bytes from 6494, ending before 6542. Default: 36 bytes from 4762, ending before 4798.
 * badge_new begins one byte later in each file.
 */
private fun init_home_expires(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_expires", "home_expires",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6494, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4762, 36),
    )
)

public val Res.string.home_hero_featured: StringResource
  get() = MainString0.home_hero_featured

/**
 * Both variants are 38 bytes: the Arabic one from 6783 to 6821 and the default one from 4983 to
 * 5021.
 */
private fun init_home_hero_featured(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_hero_featured", "home_hero_featured",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6783, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4983, 38),
    )
)

public val Res.string.home_hero_label: StringResource
  get() = MainString0.home_hero_label

/**
 * Arabic: 51 bytes from 6627, ending before 6678. Default: 43 bytes from 4863, ending before 4906.
 * home_empty follows at 6679 and 4907.
 */
private fun init_home_hero_label(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_hero_label", "home_hero_label",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6627, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4863, 43),
    )
)

public val Res.string.home_latest_movies: StringResource
  get() = MainString0.home_latest_movies

/**
 * Arabic: 58 bytes from 6272, ending before 6330. Default: 46 bytes from 4596, ending before 4642.
 * home_recent_channels begins one byte later.
 */
private fun init_home_latest_movies(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_latest_movies", "home_latest_movies",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6272, 58),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4596, 46),
    )
)

public val Res.string.home_latest_series: StringResource
  get() = MainString0.home_latest_series

/**
 * Arabic: 62 bytes from 6209, ending before 6271. Default: 46 bytes from 4549, ending before 4595.
 * home_latest_movies follows at 6272 and 4596.
 */
private fun init_home_latest_series(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_latest_series", "home_latest_series",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6209, 62),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4549, 46),
    )
)

public val Res.string.home_recent_channels: StringResource
  get() = MainString0.home_recent_channels

/**
 * Arabic: 68 bytes from 6331, ending before 6399. Default: 48 bytes from 4643, ending before 4691.
 * home_watch_now follows at 6400 and 4692.
 */
private fun init_home_recent_channels(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_recent_channels", "home_recent_channels",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6331, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4643, 48),
    )
)

public val Res.string.home_recents: StringResource
  get() = MainString0.home_recents

/**
 * Arabic: 60 bytes from 25610, ending before 25670. Default: 40 bytes from 19310, ending before
 * 19350. Both directly follow home_continue.
 */
private fun init_home_recents(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_recents", "home_recents",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 25610, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 19310, 40),
    )
)

public val Res.string.home_see_all: StringResource
  get() = MainString0.home_see_all

/**
 * Arabic: 40 bytes from 6742, ending before 6782. Default: 32 bytes from 4950, ending before 4982.
 * home_hero_featured begins one byte later.
 */
private fun init_home_see_all(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_see_all", "home_see_all",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6742, 40),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4950, 32),
    )
)

public val Res.string.home_unlimited: StringResource
  get() = MainString0.home_unlimited

/**
 * Arabic: 46 bytes from 6447, ending before 6493. Default: 34 bytes from 4727, ending before 4761.
 * home_expires follows at 6494 and 4762.
 */
private fun init_home_unlimited(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_unlimited", "home_unlimited",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6447, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4727, 34),
    )
)

public val Res.string.home_watch_now: StringResource
  get() = MainString0.home_watch_now

/**
 * Arabic: 46 bytes from 6400, ending before 6446. Default: 34 bytes from 4692, ending before 4726.
 * home_unlimited follows at 6447 and 4727.
 */
private fun init_home_watch_now(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:home_watch_now", "home_watch_now",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 6400, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 4692, 34),
    )
)

public val Res.string.inbox_days_ago: StringResource
  get() = MainString0.inbox_days_ago

/**
 * Arabic: 46 bytes from 27548, ending before 27594. Default: 42 bytes from 20756, ending before
 * 20798. These are the highest offsets among the plain strings in this table.
 */
private fun init_inbox_days_ago(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:inbox_days_ago", "inbox_days_ago",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27548, 46),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20756, 42),
    )
)

public val Res.string.inbox_empty: StringResource
  get() = MainString0.inbox_empty

/**
 * Arabic: 51 bytes from 27347, ending before 27398. Default: 35 bytes from 20591, ending before
 * 20626. As elsewhere, a locale other than Arabic resolves to the unqualified item.
 */
private fun init_inbox_empty(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:inbox_empty", "inbox_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 27347, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 20591, 35),
    )
)
