/*
 * Lays out the More page as one scrolling column: the logo and title, a card for the active
 * profile and account, then a list of items. Each item only hands its click back to the caller.
 * Choosing a tab passes that Tab to onSelect, and the inbox, speed test and profile switch each
 * fire their own callback. The screen keeps no state besides its scroll position, so what it draws
 * depends only on its arguments.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import com.welvezo.tvplayer.core.designsystem.component.ltr
import com.welvezo.tvplayer.core.designsystem.formatMonth
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.home_expires
import com.welvezo.tvplayer.desktop.res.home_unlimited
import com.welvezo.tvplayer.desktop.res.inbox_title
import com.welvezo.tvplayer.desktop.res.nav_more
import com.welvezo.tvplayer.desktop.res.profiles_switch
import com.welvezo.tvplayer.desktop.res.speed_title
import org.jetbrains.compose.resources.stringResource

/** The tabs outside the bar, the inbox, the speed test and the profile switch. */
@Composable
fun MoreScreen(
    branding: Branding,
    account: SavedAccount,
    profileName: String,
    profileColor: Color,
    unread: Int,
    onSelect: (Tab) -> Unit,
    onInbox: () -> Unit,
    onSpeedTest: () -> Unit,
    onSwitchProfile: () -> Unit,
) {
    // verticalScroll comes before padding, so the 32 dp margin is part of the scrolled content
    // rather than a fixed frame around it.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(32.dp).widthIn(max = 640.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Logo(branding, 22.sp)
        Text(stringResource(Res.string.nav_more), fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
        // The profile card: a coloured badge, then the profile name over the account line.
        Row(Modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The 44 dp rounded square is filled with the profile's own colour, so each profile's
            // badge looks different.
            Box(
                Modifier.size(44.dp).background(profileColor, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The badge shows the first character of the trimmed name, upper-cased, so "
                // kids" gives "K". A blank name leaves the badge empty.
                Text(profileName.trim().take(1).uppercase(), color = Color.White, fontWeight = FontWeight.Bold)
            }
            Column(Modifier.padding(start = 14.dp)) {
                Text(profileName, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                // Username and expiry joined by a middle dot. A null expiresAt means no end date
                // and shows the unlimited text; otherwise the month goes through formatMonth and
                // ltr into the expiry string.
                Text(
                    account.username + " · " + (account.expiresAt?.let { stringResource(Res.string.home_expires, ltr(formatMonth(it))) }
                        ?: stringResource(Res.string.home_unlimited)),
                    color = AromaColors.textMuted,
                    fontSize = 13.sp,
                )
            }
        }
        // Every tab that has no place in the bar is listed in declaration order. More itself is
        // left out, since this page is More. None is drawn as selected, because the current tab is
        // More.
        Tab.entries.filter { !it.inBar && it != Tab.More }.forEach { tab ->
            SelectableItem(label = stringResource(tab.label), selected = false, onClick = { onSelect(tab) }, leadingIcon = tab.icon)
        }
        // The unread count is only passed as the item's value when it is above zero; 0 or less
        // gives null, so no number is shown.
        SelectableItem(
            label = stringResource(Res.string.inbox_title),
            selected = false,
            onClick = onInbox,
            value = unread.takeIf { it > 0 }?.toString(),
            leadingIcon = Icons.Outlined.Notifications,
        )
        SelectableItem(label = stringResource(Res.string.speed_title), selected = false, onClick = onSpeedTest, leadingIcon = Icons.Outlined.Speed)
        SelectableItem(label = stringResource(Res.string.profiles_switch), selected = false, onClick = onSwitchProfile, leadingIcon = Icons.Outlined.People)
    }
}
