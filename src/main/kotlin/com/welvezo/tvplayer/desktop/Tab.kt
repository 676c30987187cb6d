/*
 * Defines the app's navigation destinations, each carrying a label string resource, an outlined
 * icon, a filled icon and a flag for whether it is shown in the navigation bar. The filled icons
 * are imported under Filled-prefixed aliases so both icon sets can share one file without name
 * clashes. Entries are plain enum constants, so any code iterating entries or values() sees them
 * in declaration order, and ordinals follow that order too. Callers choose icon or selectedIcon by
 * selection state and filter on inBar.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth as FilledCalendarMonth
import androidx.compose.material.icons.filled.Favorite as FilledFavorite
import androidx.compose.material.icons.filled.GridView as FilledGridView
import androidx.compose.material.icons.filled.Home as FilledHome
import androidx.compose.material.icons.filled.LiveTv as FilledLiveTv
import androidx.compose.material.icons.filled.Menu as FilledMenu
import androidx.compose.material.icons.filled.Movie as FilledMovie
import androidx.compose.material.icons.filled.Search as FilledSearch
import androidx.compose.material.icons.filled.Settings as FilledSettings
import androidx.compose.material.icons.filled.Tv as FilledTv
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.ui.graphics.vector.ImageVector
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.nav_favorites
import com.welvezo.tvplayer.desktop.res.nav_guide
import com.welvezo.tvplayer.desktop.res.nav_home
import com.welvezo.tvplayer.desktop.res.nav_live_short
import com.welvezo.tvplayer.desktop.res.nav_more
import com.welvezo.tvplayer.desktop.res.nav_movies
import com.welvezo.tvplayer.desktop.res.nav_multi
import com.welvezo.tvplayer.desktop.res.nav_search
import com.welvezo.tvplayer.desktop.res.nav_series
import com.welvezo.tvplayer.desktop.res.nav_settings
import org.jetbrains.compose.resources.StringResource

/**
 * The [Tab]s are the main navigation destinations, with the outlined icon when not selected
 * and the filled one when selected. [inBar]` = false` marks the "More" entry, which does not
 * appear in the bar.
 */
enum class Tab(
    val label: StringResource,
    val icon: ImageVector,
    val selectedIcon: ImageVector,
    val inBar: Boolean,
) {
    /**
     * Nine of the ten entries have inBar true; filtering on it yields Home through Settings, in
     * this order.
     */
    Home(Res.string.nav_home, Icons.Outlined.Home, Icons.Filled.FilledHome, true),
    Live(Res.string.nav_live_short, Icons.Outlined.LiveTv, Icons.Filled.FilledLiveTv, true),
    Guide(Res.string.nav_guide, Icons.Outlined.CalendarMonth, Icons.Filled.FilledCalendarMonth, true),
    /**
     * Movies uses the Movie icons while Series uses the Tv ones; each icon pair is given per
     * entry, not derived from its name.
     */
    Movies(Res.string.nav_movies, Icons.Outlined.Movie, Icons.Filled.FilledMovie, true),
    Series(Res.string.nav_series, Icons.Outlined.Tv, Icons.Filled.FilledTv, true),
    Multi(Res.string.nav_multi, Icons.Outlined.GridView, Icons.Filled.FilledGridView, true),
    Search(Res.string.nav_search, Icons.Outlined.Search, Icons.Filled.FilledSearch, true),
    /**
     * Favorites is the one entry whose outlined and filled icons have different names:
     * FavoriteBorder versus Favorite.
     */
    Favorites(Res.string.nav_favorites, Icons.Outlined.FavoriteBorder, Icons.Filled.FilledFavorite, true),
    Settings(Res.string.nav_settings, Icons.Outlined.Settings, Icons.Filled.FilledSettings, true),
    /**
     * More is the only entry with inBar false, so a bar built by filtering on inBar leaves it out;
     * it is declared last, so moving it would shift its ordinal and the position of every entry
     * after it.
     */
    More(Res.string.nav_more, Icons.Outlined.Menu, Icons.Filled.FilledMenu, false),
}
