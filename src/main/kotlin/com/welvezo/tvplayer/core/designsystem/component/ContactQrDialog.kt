/*
 * Shows a dialog with a title and hint, then one column per distinct contact URL holding a QR
 * code, its label and its detail text, with a close item at the bottom. The same onClose callback
 * serves as the dialog's dismiss handler and as the close item's click handler. A single focus
 * requester links the close item to a one-time effect that moves focus onto it.
 */
package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.desktop.NavDialog

/**
 * Modal presenting QR code(s) alongside their label + raw value (IP / number) as a typed fallback.
 * Focus starts on the close button.
 */
@Composable
fun ContactQrDialog(
    title: String,
    hint: String,
    closeLabel: String,
    contacts: List<QrContact>,
    onClose: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the
    // modifier on the close item point at the same node.
    val closeFocus = remember { FocusRequester() }
    // LaunchedEffect(Unit) runs once when the dialog enters composition, and runCatching swallows
    // any exception from requestFocus, for example when the requester is not yet attached.
    LaunchedEffect(Unit) { runCatching { closeFocus.requestFocus() } }

    // De-duplicate by url so the same code isn't drawn twice.
    val shown = contacts.distinctBy { it.url }

    // usePlatformDefaultWidth = false lifts the platform's default dialog width, so the width
    // follows the row of QR codes.
    NavDialog(
        onDismiss = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier = Modifier
                .background(AromaColors.surface, RoundedCornerShape(14.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, color = AromaColors.text, fontSize = 20.sp, fontWeight = FontWeight.Medium)
            Text(hint, color = AromaColors.textMuted, fontSize = 14.sp)

            Row(
                horizontalArrangement = Arrangement.spacedBy(28.dp),
                verticalAlignment = Alignment.Top,
            ) {
                shown.forEach { c ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The size depends on the deduplicated list. Three entries where two share
                        // a URL leave two shown, so each gets 170.dp, while three distinct URLs
                        // give 150.dp each.
                        QrCode(text = c.url, size = if (shown.size > 2) 150.dp else 170.dp)
                        Text(c.label, color = AromaColors.text, fontSize = 14.sp)
                        // Force LTR on the raw IP / number so it isn't reordered inside an RTL layout.
                        Text(
                            c.detail,
                            color = AromaColors.textMuted,
                            fontSize = 13.sp,
                            style = androidx.compose.ui.text.TextStyle(
                                textDirection = androidx.compose.ui.text.style.TextDirection.Ltr,
                            ),
                        )
                    }
                }
            }

            // selected is fixed at false, and only this item takes the initial focus request.
            SelectableItem(
                label = closeLabel,
                selected = false,
                onClick = onClose,
                modifier = Modifier.focusRequester(closeFocus),
            )
        }
    }
}
