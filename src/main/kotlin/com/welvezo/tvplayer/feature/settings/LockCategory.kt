/*
 * Locks one category in the parental repository under the content type currently held in the
 * shared state.
 */
package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.MutableState

import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.database.CategoryEntity
import com.welvezo.tvplayer.core.database.ContentType

internal suspend fun lockCategory(
    parental: ParentalRepository,
    category: CategoryEntity,
    typeState: MutableState<ContentType>,
) {
    // The type is read at call time, not captured earlier.
    parental.setLocked(typeState.value, category.id, true)
}
