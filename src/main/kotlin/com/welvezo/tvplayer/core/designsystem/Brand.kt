/*
 * Provides the branded building blocks: a button whose look follows ButtonVariant, a translucent
 * panel for grouping a few lines, and that panel's heading. BrandButton builds one shared shape
 * and label. It then picks an outlined Material button for Ghost and a filled one for the other
 * variants. The filled colour comes from whatever colour scheme the surrounding MaterialTheme
 * provides. GlassPanel and PanelTitle take their colours from AromaColors instead.
 */
package com.welvezo.tvplayer.core.designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

/** Shared sizes of the branded controls. */
object BrandSizes {
    /**
     * The default height of BrandButton; a caller's height argument replaces it.
     */
    val ButtonH = 44.dp
}

/** Primary fills with the accent, Destructive with red, Ghost is outlined only. */
enum class ButtonVariant { Primary, Destructive, Ghost }

/** A full-text button in one of the [ButtonVariant] looks. */
@Composable
fun BrandButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    height: Dp = BrandSizes.ButtonH,
) {
    // Both button kinds share this 8 dp corner shape, so the Ghost outline and the filled variants
    // have the same outline.
    val shape = RoundedCornerShape(8.dp)
    // The label is built once and placed in whichever button is chosen. maxLines = 1 keeps long
    // text on one line inside the fixed height.
    val label: @Composable () -> Unit = { Text(text, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1) }
    // Only Ghost takes the outlined branch. Primary and Destructive share the filled button and
    // differ only in container colour (primary versus error), both with white text.
    when (variant) {
        ButtonVariant.Ghost -> OutlinedButton(
            onClick = onClick,
            modifier = modifier.height(height),
            shape = shape,
            border = BorderStroke(1.dp, AromaColors.textFaint),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AromaColors.text),
        ) { label() }
        else -> Button(
            onClick = onClick,
            modifier = modifier.height(height),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (variant == ButtonVariant.Destructive) MaterialTheme.colorScheme.error
                else MaterialTheme.colorScheme.primary,
                contentColor = Color.White,
            ),
        ) { label() }
    }
}

/** A raised, slightly see-through panel that groups a few lines. */
@Composable
fun GlassPanel(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The order of modifiers matters. The outer 6 dp vertical padding lies outside the rounded
    // background, as a gap between stacked panels. The inner 16 dp padding lies inside it. Alpha
    // 0.85 lets what is behind show faintly.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .background(AromaColors.surfaceRaised.copy(alpha = 0.85f), RoundedCornerShape(12.dp))
            .padding(16.dp),
        content = content,
    )
}

/** The heading line of a [GlassPanel]. */
@Composable
fun PanelTitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier = modifier, color = AromaColors.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}
