/*
 * True only when prepend and append are both idle and have reached the end of pagination.
 */
package com.naver.webtoon.comment.presenter.paging3

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal fun CombinedLoadStates.isAllNotLoading(): Boolean {
    return prepend is LoadState.NotLoading && prepend.endOfPaginationReached &&
            append is LoadState.NotLoading && append.endOfPaginationReached
}
