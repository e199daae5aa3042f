/*
 * Pushes each chosen sort type into ContentsViewModel through updateSortType, so it can be handed
 * around as a single-argument callback.
 */
package com.naver.series.home.content

import com.naver.series.home.common.ListOptions

/**
 * 선택된 정렬 타입을 ContentsViewModel에 반영한다.
 */
internal class SortTypeUpdater(
    private val viewModel: ContentsViewModel
) : (ListOptions.SortTypeUiState) -> Unit {
    override fun invoke(sortType: ListOptions.SortTypeUiState) {
        viewModel.updateSortType(sortType)
    }
}
