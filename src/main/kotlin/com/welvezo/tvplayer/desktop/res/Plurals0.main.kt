/*
 * Registers four plural resources, each with an Arabic variant and a default variant, both stored
 * as byte ranges inside a packed strings.main.cvr file. A private holder object builds each
 * PluralStringResource lazily, on the first read through one of the Res.plurals extension getters,
 * so no descriptor exists until something asks for it. The collector function walks the same four
 * entries and copies them into a caller-supplied map by key, which forces all four lazy values to
 * initialise. The Compose resources library chooses between the two variants and reads the bytes
 * once a caller resolves the resource.
 */
@file:OptIn(InternalResourceApi::class)

package com.welvezo.tvplayer.desktop.res

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource

/**
 * Holds one lazily built descriptor per plural key. Kotlin's default lazy is synchronized, so
 * concurrent first reads still create a single instance, and every later read returns that same
 * instance.
 */
private object MainPlurals0 {
  public val details_seasons: PluralStringResource by 
      lazy { init_details_seasons() }

  public val inbox_new_episodes: PluralStringResource by 
      lazy { init_inbox_new_episodes() }

  public val live_archive_days: PluralStringResource by 
      lazy { init_live_archive_days() }

  public val vod_count: PluralStringResource by 
      lazy { init_vod_count() }
}

/**
 * Fills the given map under each resource's bare key, not its "plurals:"-prefixed id.
 * MutableMap.put replaces any earlier value stored under the same key, and reading each holder
 * property here runs its lazy initialiser.
 */
@InternalResourceApi
internal fun _collectMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("details_seasons", MainPlurals0.details_seasons)
  map.put("inbox_new_episodes", MainPlurals0.inbox_new_episodes)
  map.put("live_archive_days", MainPlurals0.live_archive_days)
  map.put("vod_count", MainPlurals0.vod_count)
}

public val Res.plurals.details_seasons: PluralStringResource
  get() = MainPlurals0.details_seasons

/**
 * The Arabic text is 193 bytes starting at offset 28754, ending before 28947. One byte later, at
 * 28948, the next entry (inbox_new_episodes) begins. The default text is 67 bytes starting at
 * 21518.
 */
private fun init_details_seasons(): PluralStringResource = org.jetbrains.compose.resources.PluralStringResource(
  "plurals:details_seasons", "details_seasons",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 28754, 193),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21518, 67),
    )
)

public val Res.plurals.inbox_new_episodes: PluralStringResource
  get() = MainPlurals0.inbox_new_episodes

private fun init_inbox_new_episodes(): PluralStringResource = org.jetbrains.compose.resources.PluralStringResource(
  "plurals:inbox_new_episodes", "inbox_new_episodes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 28948, 344),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21586, 106),
    )
)

public val Res.plurals.live_archive_days: PluralStringResource
  get() = MainPlurals0.live_archive_days

/**
 * In the default file this entry spans 21362 up to 21455 (93 bytes), and vod_count begins at
 * 21456. Changing either packed file without regenerating these offsets would make reads land on a
 * neighbour's bytes.
 */
private fun init_live_archive_days(): PluralStringResource = org.jetbrains.compose.resources.PluralStringResource(
  "plurals:live_archive_days", "live_archive_days",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 28298, 247),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21362, 93),
    )
)

public val Res.plurals.vod_count: PluralStringResource
  get() = MainPlurals0.vod_count

private fun init_vod_count(): PluralStringResource = org.jetbrains.compose.resources.PluralStringResource(
  "plurals:vod_count", "vod_count",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar"),
          ), "composeResources/com.welvezo.tvplayer.desktop.res/values-ar/strings.main.cvr", 28546, 207),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
          "composeResources/com.welvezo.tvplayer.desktop.res/values/strings.main.cvr", 21456, 61),
    )
)
