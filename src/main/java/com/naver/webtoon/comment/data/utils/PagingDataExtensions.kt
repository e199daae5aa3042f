/*
 * Applies a suspend transform to every item of each PagingData the flow emits, giving a flow of
 * transformed pages.
 */
package com.naver.webtoon.comment.data.utils

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun <T : Any, R : Any> Flow<PagingData<T>>.pagingMap(
    transform: suspend (value: T) -> R
): Flow<PagingData<R>> {
    return map {
        it.map(transform)
    }
}
