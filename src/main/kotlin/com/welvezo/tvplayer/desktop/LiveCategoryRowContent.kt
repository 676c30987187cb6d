/*
 * Draws the inside of one category row in one of two layouts chosen by isMoving. In move mode it
 * shows a swap icon, the name, and up and down buttons that call viewModel.moveCategory with -1
 * and +1. Otherwise it shows a lock or favorites marker, the name and the category's count. The
 * invoke is an extension on RowScope, so it can only be called inside a Row's content, which the
 * weight modifier on the name requires.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.SwapVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.feature.live.LiveCategory
import com.welvezo.tvplayer.feature.live.LiveViewModel

internal class LiveCategoryRowContent(private val isMoving: Boolean, private val c: LiveCategory, private val name: String, private val viewModel: LiveViewModel) {
    @Composable
    operator fun RowScope.invoke() {
        if (isMoving) Icon(
            imageVector = Icons.Outlined.SwapVert,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        // Locked is checked first, so a locked favorites category shows the lock rather than the
        // heart; other unlocked categories get no leading icon.
        if (!isMoving) when {
            c.locked -> Icon(
                imageVector = Icons.Outlined.Lock,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AromaColors.textMuted,
            )
            c.id == LiveViewModel.FAVORITES -> Icon(
                imageVector = Icons.Filled.Favorite,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        // weight(1f) gives the name whatever width the fixed-size icons and trailing items leave,
        // and a long name wraps to at most two lines before ending in an ellipsis.
        Text(
            text = name,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 6.dp),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The two 28dp arrow buttons take the count's place while moving, so the count is hidden
        // in move mode.
        if (isMoving) {
            IconButton(onClick = { viewModel.moveCategory(c.id, -1) }, modifier = Modifier.size(28.dp)) {
                Icon(Icons.Outlined.ArrowUpward, null, modifier = Modifier.size(16.dp))
            }
            IconButton(onClick = { viewModel.moveCategory(c.id, +1) }, modifier = Modifier.size(28.dp)) {
                Icon(Icons.Outlined.ArrowDownward, null, modifier = Modifier.size(16.dp))
            }
        } else {
            Text(text = c.count.toString(), color = AromaColors.textFaint, fontSize = 12.sp)
        }
    }

}
