/*
 * Returns the items of Loaded or Complete, otherwise an empty list.
 */
package com.naver.series.paging

fun <T> PagingState<T>.listOrEmpty(): List<T> = when (this) {
    is PagingState.Loaded -> list
    is PagingState.Complete -> list
    else -> emptyList()
}

