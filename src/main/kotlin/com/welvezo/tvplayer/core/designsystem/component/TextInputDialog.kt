/*
 * Shows a titled, single-line text field with Save and Cancel items inside a NavDialog. The
 * field's text lives in local Compose state, and its focus state lives there too, which sets the
 * border style. The keyboard Done action and the Save item both read that state and call onDone.
 * Cancel and the dialog's own dismissal both go to onDismiss. Closing the dialog after onDone is
 * left to the caller.
 */
package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.desktop.NavDialog

/**
 * Small Aroma-styled text-entry dialog. The field takes focus when shown,
 * input is cut to [maxLength], and only non-blank text is passed to [onDone].
 */
@Composable
internal fun TextInputDialog(
    title: String,
    initial: String,
    maxLength: Int,
    saveLabel: String,
    cancelLabel: String,
    onDone: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember seeds the state from initial only once, so a later change to initial is ignored
    // while the dialog stays composed.
    var text by remember { mutableStateOf(initial) }
    // Updated by onFocusChanged; when true, the border is 2dp in AromaColors.focus, otherwise it
    // is 1dp grey.
    var focused by remember { mutableStateOf(false) }
    val requester = remember { FocusRequester() }
    // LaunchedEffect(Unit) runs once when the dialog enters composition. runCatching swallows any
    // exception from requestFocus, so a failed request leaves the field unfocused instead of
    // crashing.
    LaunchedEffect(Unit) { runCatching { requester.requestFocus() } }
    NavDialog(onDismiss = onDismiss) {
        Column(
            modifier =
                Modifier
                    .width(380.dp)
                    .background(AromaColors.surface, RoundedCornerShape(14.dp))
                    .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(
                title,
                modifier = Modifier.fillMaxWidth(),
                color = AromaColors.text,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
            )
            BasicTextField(
                value = text,
                onValueChange = { text = it.take(maxLength) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (text.isNotBlank()) onDone(text) }),
                textStyle = TextStyle(color = AromaColors.text, fontSize = 16.sp),
                cursorBrush = SolidColor(AromaColors.text),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(requester)
                        .onFocusChanged { focused = it.isFocused }
                        .background(AromaColors.background, RoundedCornerShape(8.dp))
                        .border(
                            if (focused) 2.dp else 1.dp,
                            if (focused) AromaColors.focus else Color(0xFF444441),
                            RoundedCornerShape(8.dp),
                        )
                        .padding(horizontal = 14.dp, vertical = 12.dp),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Save repeats the Done check, so the keyboard and the button accept exactly the
                // same input.
                SelectableItem(saveLabel, false, onClick = { if (text.isNotBlank()) onDone(text) })
                SelectableItem(cancelLabel, false, onClick = onDismiss)
            }
        }
    }
}
