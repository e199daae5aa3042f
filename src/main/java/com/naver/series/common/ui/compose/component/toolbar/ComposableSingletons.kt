/*
 * Holds composable lambdas for a sample screen: a Scaffold whose top bar is a SeriesToolbar with a
 * title and icon, a navigation button, two actions and two dropdown entries, above a scrolling
 * list of 100 text rows. Each lambda is stored once as a property and handed out through a getter.
 * The Scaffold's inner padding flows into itemListLambda, whose LazyColumn renders textItemLambda
 * for each index. The file-level opt-in lets experimental Material 3 APIs be called here without
 * warnings.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.common.ui.compose.component.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesIcon
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * As an object, its lambda properties are created once, on first access, so repeated getter calls
 * return the same instances.
 */
internal object ComposableSingletons {
    /**
     * Reads the theme colors once and uses them for the delete text, the container and the
     * content. It uses favoriteActionLambda and itemListLambda, which are declared below it, but
     * only reads them when composed, after every initializer has run.
     */
    private val toolbarLambda: @Composable () -> Unit = {
        val seriesColor = LocalSeriesColor.current
        Scaffold(
                topBar = {
                    SeriesToolbar(SeriesToolbarProperties(
                            title = ToolbarTitleProperties(
                                    text = "title",
                                    icon = R.drawable.ic_nav_info,
                                    iconModifier = Modifier.padding(start = 4.dp)
                            ),
                            navigation = ToolbarNavigationProperties {},
                            actions = listOf(
                                    ToolbarActionProperties(content = favoriteActionLambda),
                                    ToolbarActionProperties(content = {
                                        SeriesText(
                                                text = stringResource(id = R.string.delete),
                                                color = seriesColor.p02,
                                        )
                                    })
                            ),
                            dropdownMenus = listOf(
                                    ToolbarDropdownProperties(R.string.contents_home_menu_share) {},
                                    ToolbarDropdownProperties(R.string.contents_home_menu_purchase_history) {}
                            )
                    ))
                },
                containerColor = seriesColor.b11,
                contentColor = seriesColor.t01,
                content = itemListLambda
        )
    }

    /**
     * The click handler is empty, so tapping the icon has no effect.
     */
    private val favoriteActionLambda: @Composable RowScope.() -> Unit = {
        SeriesIcon(
                resId = R.drawable.icon_end_view_favorite_off,
                onClick = {}
        )
    }

    /**
     * For example, index 7 shows "text 7" in a full-width row 100dp tall, followed by a divider.
     */
    private val textItemLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Text(text = "text $index", modifier = Modifier
                .fillMaxWidth()
                .height(100.dp))
        Divider()
    }

    /**
     * Applying the Scaffold's padding keeps the first rows from being drawn under the top bar.
     */
    private val itemListLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Fixes the list at 100 rows, with indices 0 to 99.
            items(count = 100, itemContent = textItemLambda)
        }
    }

    /**
     * Returns the shared icon action lambda.
     */
    fun getLambda1(): @Composable RowScope.() -> Unit {
        return favoriteActionLambda // SeriesIcon
    }

    /**
     * Returns the shared row lambda.
     */
    fun getLambda2(): @Composable LazyItemScope.(Int) -> Unit {
        return textItemLambda // item
    }

    /**
     * Returns the shared list lambda.
     */
    fun getLambda3(): @Composable (PaddingValues) -> Unit {
        return itemListLambda // LazyColumn
    }
}
