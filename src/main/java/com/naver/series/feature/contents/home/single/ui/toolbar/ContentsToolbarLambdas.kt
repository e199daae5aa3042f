/*
 * Holds one shared composable lambda per screen layer, so every layer passes the same lambda
 * object instead of creating a new one. scaffoldLambda is the entry point, and the other lambdas
 * are reached through it.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ContentsToolbarLambdas {
    val toolbarLambda: @Composable () -> Unit = { ToolbarLambda.renderToolbar() }

    /**
     * Runs in LazyItemScope; it hands the receiver and the item index on to ItemLambda.
     */
    val itemLambda: @Composable (LazyItemScope.(Int) -> Unit) = { index -> ItemLambda.renderListItem(this, index) }

    val lazyColumnLambda: @Composable ((PaddingValues) -> Unit) = { contentPadding -> LazyColumnLambda.renderLazyColumn(contentPadding) }

    val scaffoldLambda: @Composable () -> Unit = { ScaffoldLambda.renderScaffold() }
}
