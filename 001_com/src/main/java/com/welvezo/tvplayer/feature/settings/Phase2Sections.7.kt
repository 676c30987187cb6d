package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.parental.ContentRules
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import kotlinx.coroutines.launch

// Parental controls: PIN, adult filter, content type picker and per-category lock rows.
@Composable
private fun ParentalSection(
    parental: ParentalRepository,
    catalog: CatalogRepository,
    scope: kotlinx.coroutines.CoroutineScope,
    hideAdult: State<Boolean>,
    type: MutableState<ContentType>,
    hasPin: State<Boolean>,
    newPin: MutableState<Boolean>,
    confirmRemove: MutableState<Boolean>,
    pendingLock: MutableState<String?>,
) {
    // Starts empty, so every row reads as open until the first emission.
    val locked = parental.lockedCategories.collectAsState(emptyList())
    // Categories follow the selected content type and start as an empty list until the first
    // emission.
    val categories = catalog.catalog.categories(readType(type)).collectAsState(emptyList())

    ValueRow(stringResource(R.string.parental_pin), stringResource(if (readHasPin(hasPin) == true) R.string.parental_pin_change else R.string.parental_pin_set)) { setNewPin(newPin, true) }
    // Comparing with true treats anything but true as no PIN, hiding the remove row.
    if (readHasPin(hasPin) == true) {
        // While confirmRemove is set, the row shows the confirmation wording and appears selected.
        SelectableItem(stringResource(if (readConfirmRemove(confirmRemove)) R.string.parental_pin_remove_confirm else R.string.parental_pin_remove), readConfirmRemove(confirmRemove), {
            confirmRemoveLock(scope, confirmRemove, parental)
        })
    }
    ValueRow(stringResource(R.string.parental_hide_adult), stringResource(if (readHideAdult(hideAdult)) R.string.settings_on else R.string.settings_off)) {
        scope.launch { toggleAdultHidden(parental, hideAdult) }
    }

    Text(stringResource(R.string.parental_categories), color = AromaColors.text, fontSize = 14.sp,
        modifier = Modifier.padding(top = 14.dp, bottom = 2.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
        // The when has no else, so a new ContentType entry fails to compile until it gets a label.
        ContentType.entries.forEach { t -> SelectableItem(stringResource(when (t) { ContentType.Live -> R.string.parental_type_live; ContentType.Movie -> R.string.parental_type_movies; ContentType.Series -> R.string.parental_type_series }), t == readType(type), { selectType(t, type) }) }
    }
    readCategories(categories).forEach { c ->
        val adult = ContentRules.isAdult(c.name)
        // A lock matches only when both the content type and the category id match the current
        // row.
        val isLocked = readLocked(locked).any { it.type == readType(type) && it.categoryId == c.id }
        // Hidden takes precedence: an adult category reads as hidden while the filter is on,
        // whatever its lock state.
        ValueRow(c.name, stringResource(
            if (adult && readHideAdult(hideAdult)) R.string.parental_state_adult
            else if (isLocked) R.string.parental_state_locked
            else R.string.parental_state_open,
        )) {
            toggleCategoryLock(isLocked, scope, c, parental, type, hasPin, pendingLock, newPin)
        }
    }
}
