/*
 * Adapts a five-argument resume function into a one-argument watch-history callback by holding the
 * scope, container, navigation callback and launcher fixed from construction.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import kotlinx.coroutines.CoroutineScope

/** Binds the captured values to `resumeEntry`, leaving only the history entry free. */
internal class LibraryResumeEntryFunction(
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val navigate: (Route) -> Unit,
    private val playback: PlaybackLauncher,
    private val resumeEntry: (
        scope: CoroutineScope,
        container: AppContainer,
        navigate: (Route) -> Unit,
        playback: PlaybackLauncher,
        entry: WatchHistoryEntity,
    ) -> Unit,
) : (WatchHistoryEntity) -> Unit {
    /**
     * Every call forwards the same stored four values, so all entries resumed through one instance
     * share them and only the entry varies.
     */
    override fun invoke(entry: WatchHistoryEntity) {
        resumeEntry(scope, container, navigate, playback, entry)
    }
}
