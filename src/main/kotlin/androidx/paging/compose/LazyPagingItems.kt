/*
 * Turns a flow of PagingData into a list that Compose can read. collectAsLazyPagingItems remembers
 * one LazyPagingItems per flow and starts its collection, which passes each PagingData to a
 * presenter. Each presenter event copies the presenter's snapshot into Compose state, and
 * itemCount, get and peek all read that copy.
 */
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Minimal `LazyPagingItems` built on `PagingDataPresenter.collectFrom`. The presenter's snapshot is
 * mirrored into a [mutableStateOf] on every paging event for snapshot-aware reads.
 */
class LazyPagingItems<T : Any> internal constructor(
    private val flow: Flow<PagingData<T>>,
) {
    /**
     * Each paging event swaps in a fresh copy, which recomposes anything that read it.
     */
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            snapshot = snapshot()
        }
    }

    private var snapshot: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())

    val itemCount: Int get() = snapshot.size

    operator fun get(index: Int): T? {
        // Called only to record the access so the presenter can load nearby pages; the returned
        // value comes from the state copy.
        presenter.get(index)
        return snapshot[index]
    }

    /**
     * Unlike get, records no access, so it never prompts loading.
     */
    fun peek(index: Int): T? = snapshot[index]

    internal suspend fun collect() {
        // collectLatest cancels the running collectFrom when a newer PagingData arrives.
        flow.collectLatest(presenter::collectFrom)
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { items.collect() }
    return items
}

/** Item key that falls back to an index-based placeholder key for items not yet loaded. */
fun <T : Any> LazyPagingItems<T>.itemKey(
    key: ((T) -> Any)? = null,
): (index: Int) -> Any {
    // An unloaded item or a null key lambda gives, for index 5, "placeholder-5".
    return { index ->
        peek(index)?.let { item -> key?.invoke(item) }
            ?: "placeholder-$index"
    }
}
