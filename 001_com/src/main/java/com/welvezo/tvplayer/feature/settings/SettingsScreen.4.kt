package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem

@Composable
private fun AboutSection(versionName: String, supportWhatsapp: String?, onSpeedTest: () -> Unit) {
    // The empty value gives a row with only its label.
    ValueRow(stringResource(com.welvezo.tvplayer.core.designsystem.R.string.speed_button), "", onClick = { onSpeedTest() })
    InfoRow(stringResource(R.string.settings_version), versionName)
    // The WhatsApp row is left out entirely when supportWhatsapp is null.
    supportWhatsapp?.let { InfoRow(stringResource(R.string.settings_support), it) }
    Text(stringResource(R.string.settings_tmdb_notice), color = AromaColors.textFaint, fontSize = 12.sp, modifier = Modifier.padding(top = 12.dp))
}

@Composable
fun InfoRow(label: String, value: String, ltrValue: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth().background(AromaColors.surface, RoundedCornerShape(6.dp)).padding(horizontal = 14.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = AromaColors.text, fontSize = 13.sp)
        // The weighted spacer takes the leftover width, which pins the value to the row's end
        // edge.
        Spacer(Modifier.weight(1f))
        // With ltrValue set, the value is laid out left to right even in right-to-left locales, so
        // numbers and symbols keep their written order.
        Text(
            value,
            color = AromaColors.textMuted,
            fontSize = 13.sp,
            style = if (ltrValue) androidx.compose.ui.text.TextStyle(textDirection = androidx.compose.ui.text.style.TextDirection.Ltr) else androidx.compose.ui.text.TextStyle.Default,
        )
    }
}

/**
 * fillMaxWidth is applied after the caller's modifier, so the row always spans the full width.
 */
@Composable
fun ValueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = SelectableItem(label, false, onClick, modifier = modifier.fillMaxWidth(), value = value)
