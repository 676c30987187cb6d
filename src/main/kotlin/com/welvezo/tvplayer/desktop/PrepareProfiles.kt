/*
 * Prepares profiles for the account's username, then asks the container to refresh a stale
 * catalog.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.runtime.AppContainer

internal suspend fun prepareProfiles(container: AppContainer, account: SavedAccount) {
  container.profiles.prepare(account.username)
  container.refreshCatalogIfStale()
}
