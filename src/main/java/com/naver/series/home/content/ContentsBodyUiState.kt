/*
 * Models the body section as loading, success with a hasMore flag, or failure that can keep
 * earlier items; error is non-null only for Failure, and itemList is empty while loading.
 */
package com.naver.series.home.content

import com.naver.series.domain.model.contents.ContentsHomeItem

sealed interface ContentsBodyUiState {

    val error: Throwable?
        get() = (this as? Failure)?.error

    val itemList: List<ContentsHomeItem>
        get() = when (this) {
            is Loading -> emptyList()
            is Success -> itemList
            is Failure -> itemList
        }

    val succeeded get() = this is Success

    object Loading : ContentsBodyUiState

    data class Success(
        override val itemList: List<ContentsHomeItem>,
        val hasMore: Boolean
    ) : ContentsBodyUiState
    data class Failure(
        override val error: Throwable?,
        override val itemList: List<ContentsHomeItem> = emptyList()
    ) : ContentsBodyUiState
}
