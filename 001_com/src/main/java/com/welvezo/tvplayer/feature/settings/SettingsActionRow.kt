package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.PinDialog

/** A settings row that runs [action]: [title] with its current state as [headline]. */
@Composable
fun SettingsActionRow(title: String, headline: String? = null, action: () -> Unit) =
    ValueRow(title, headline.orEmpty(), onClick = action)

/** A settings row that runs [action], drawing its own [content]. */
@Composable
fun SettingsActionRow(action: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Surface(
        onClick = action,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(
            contentColor = AromaColors.textMuted,
            focusedContainerColor = AromaColors.text,
            focusedContentColor = AromaColors.background,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/** Asks for a PIN checked by [onVerify]; [onUnlocked] runs once it is right. */
@Composable
fun PinPrompt(
    title: String,
    onVerify: suspend (String) -> PinResult,
    onUnlocked: () -> Unit,
    onCancel: () -> Unit,
) = PinDialog(title = title, onDismiss = onCancel, verify = onVerify, onUnlocked = onUnlocked)
