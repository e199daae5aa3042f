/*
 * Fills the scaffold body with a scrolling column of demo rows.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object LazyColumnLambda {
    @Composable
    fun renderLazyColumn(contentPadding: PaddingValues) {
        // The padding comes from Scaffold, so the rows start below the top bar.
        LazyColumn(modifier = Modifier.padding(contentPadding)) {
            // Draws 100 rows with indices 0 to 99, each through the shared itemLambda.
            items(count = 100, itemContent = ContentsToolbarLambdas.itemLambda)
        }
    }
}
