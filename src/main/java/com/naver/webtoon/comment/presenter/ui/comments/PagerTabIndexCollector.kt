/*
 * Collects page indices from a flow and stores each one through CommentsViewModel.saveTabIndex, so
 * the view model's tab follows the pager.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import kotlinx.coroutines.flow.FlowCollector

internal class PagerTabIndexCollector(
    private val model: CommentsViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model.saveTabIndex(value)
    }

}
