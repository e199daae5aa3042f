/*
 * Asks the view model to refresh the contents with a zero timeout, then jumps the grid back to its
 * first item.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.foundation.lazy.grid.LazyGridState

class RightContentFragmentScrollToTopEffect(
    private val fragment: RightContentFragment,
    private val gridState: LazyGridState
) {

    suspend operator fun invoke() {
        fragment.contentsListViewModel()
            .refreshContents(
                timeout = 0f
            )

        gridState.scrollToItem(0)
    }

}
