/*
 * Draws one demo list row, a full-width text line followed by a divider.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ItemLambda {
    @Composable
    fun renderListItem(scope: LazyItemScope, index: Int) {
        with(scope) {
            // Each row is 100dp tall and shows its position, e.g. index 3 reads "text 3".
            androidx.compose.material3.Text(
                text = "text $index",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )
            // The divider follows every row, including the last one.
            androidx.compose.material3.Divider()
        }
    }
}
