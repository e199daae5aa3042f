/*
 * Builds an end-view horizontal section from two preview contents with ids 1 and 2, and passes
 * hasNext as true and a title lambda that returns a fixed string.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEndViewHorizontalSectionKt4 {
    // Sample section with two related works and no-op click handlers
    val sectionLambda: @Composable () -> Unit = @Composable {
        // identify maps each item to itself, and rowScope takes the stored lambda from
        // ComposableSingletonsEndViewHorizontalSectionKt rather than the ones in the numbered
        // objects.
        EndViewHorizontalSection(
            items = listOf(
                createPreviewContents(1, "\uad00\ub828 \uc791\ud488 1"),
                createPreviewContents(2, "\uad00\ub828 \uc791\ud488 2"),
            ),
            hasNext = true,
            rowScope = ComposableSingletonsEndViewHorizontalSectionKt.rowScopeLambda,
            identify = { contents -> contents },
            title = { "\ud568\uaed8 \ubcf4\uba74 \uc88b\uc740 \uc791\ud488" },
            onItemClick = { },
            onClick = { },
        )
    }
}
