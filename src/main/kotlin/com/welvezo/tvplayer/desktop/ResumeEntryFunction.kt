/*
 * Turns the five-parameter resume function into a callback taking only a watch history entry, so
 * it can be passed wherever a (WatchHistoryEntity) -> Unit is expected.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import kotlinx.coroutines.CoroutineScope

/** Binds the captured values to `resumeEntry`, leaving only the history entry free. */
internal class ResumeEntryFunction(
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
     * Arguments go out in the order scope, container, navigate, playback, entry, which must match
     * the parameter order of resumeEntry's type.
     */
    override fun invoke(entry: WatchHistoryEntity) {
        resumeEntry(scope, container, navigate, playback, entry)
    }
}
