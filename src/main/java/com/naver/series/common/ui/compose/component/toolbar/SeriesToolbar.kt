/*
 * Renders a Material 3 top app bar built from one SeriesToolbarProperties value. The bar has a
 * single-line title with an optional trailing image, an optional back icon, caller-supplied action
 * slots, and an overflow menu built from dropdownMenus. The menu's open state and a focus
 * requester are kept in remembered local state. The more icon toggles that state, and focus
 * returns to the icon when the menu closes. Colors come from LocalSeriesColor, and scrolling
 * defaults to a pinned behavior.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.common.ui.compose.component.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.SeriesTextDropDown
import com.naver.series.common.ui.compose.component.image.IconSize
import com.naver.series.common.ui.compose.component.image.SeriesIcon
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * Default bar height, which is passed to TopAppBar as expandedHeight unless the caller overrides
 * it.
 */
val ToolbarHeight = 48.dp

/**
 * Each part is shown only when its properties are present: a null navigation hides the back icon,
 * and an empty dropdownMenus list hides the more button entirely. The default scroll behavior is
 * created here and is not attached to any scrolling content, so callers who want scroll reactions
 * pass the behavior they wire to their list.
 */
@Composable
fun SeriesToolbar(
    properties: SeriesToolbarProperties,
    height: Dp = ToolbarHeight,
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
) {
    // p01 fills the bar in both the scrolled and unscrolled states, so the background stays the
    // same while scrolling; p02 tints the title and all icons.
    val seriesColor = LocalSeriesColor.current
    // Whether the overflow menu is open. It survives recomposition but starts closed again
    // whenever the toolbar re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    // Shared by the more icon's focusRequester modifier and the menu's close callback, so both
    // refer to the same focus target.
    val focusRequester = remember { FocusRequester() }
    TopAppBar(
        expandedHeight = height,
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Long titles are cut to one line with an ellipsis. Only the font size is taken
                // from H5, and textModifier lets callers size or pad the text next to the optional
                // icon.
                Text(
                    text = properties.title.text,
                    fontSize = SeriesTextAppearance.H5.fontSize,
                    modifier = properties.title.textModifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The icon is a drawable resource id. It sits directly after the text in the same
                // vertically centered Row, so it moves with the title's length.
                properties.title.icon?.let { icon ->
                    SeriesImage(
                        painter = painterResource(id = icon),
                        modifier = properties.title.iconModifier,
                    )
                }
            }
        },
        navigationIcon = {
            properties.navigation?.let { navigation ->
                SeriesIcon(
                    resId = R.drawable.ic_nav_back,
                    contentDescription = stringResource(id = com.naver.series.resource.R.string.common_a11y_navigate_back),
                    onClick = { navigation.onClick() },
                )
            }
        },
        actions = {
            properties.actions.forEach { it.content.invoke(this) }
            if (properties.dropdownMenus.isNotEmpty()) {
                // The +4dp offset here and the -4dp offset on the anchor cancel out, leaving the
                // icon's horizontal position unchanged. Each item reports its index in
                // dropdownMenus, whose onClick then runs.
                SeriesTextDropDown(
                    modifier = Modifier
                        .size(IconSize)
                        .offset(x = 4.dp),
                    expanded = expanded,
                    onExpandedChange = {
                        expanded = it
                        // Hand focus back to the more button once the menu closes
                        if (!it) {
                            focusRequester.requestFocus()
                        }
                    },
                    selectedItem = {
                        SeriesIcon(
                            resId = R.drawable.ic_action_more_24,
                            contentDescription = stringResource(id = com.naver.series.resource.R.string.more),
                            modifier = Modifier
                                .offset(x = (-4).dp, y = 1.dp)
                                .focusRequester(focusRequester),
                            onClick = {
                                expanded = !expanded
                            },
                        )
                    },
                    textList = properties.dropdownMenus.map { stringResource(id = it.textResId) },
                    itemList = properties.dropdownMenus.indices.map { it.toString() },
                    appearance = SeriesTextAppearance.BODY1,
                    itemPadding = 12.dp,
                    onClickItem = { index -> properties.dropdownMenus[index.toInt()].onClick() },
                )
            }
        },
        colors = TopAppBarColors(
            containerColor = seriesColor.p01,
            scrolledContainerColor = seriesColor.p01,
            navigationIconContentColor = seriesColor.p02,
            titleContentColor = seriesColor.p02,
            actionIconContentColor = seriesColor.p02,
        ),
        scrollBehavior = scrollBehavior,
    )
}
