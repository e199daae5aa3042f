/*
 * Models the header section as loading, success or failure; unlike the body state, a failure
 * carries no items, so itemList is empty for every state except Success.
 */
package com.naver.series.home.content

import com.naver.series.domain.model.contents.ContentsHomeItem

sealed interface ContentsHeaderUiState {

    val error: Throwable?
        get() = (this as? Failure)?.error

    val itemList: List<ContentsHomeItem>
        get() = if (this is Success) itemList else emptyList()

    val succeeded get() = this is Success

    object Loading : ContentsHeaderUiState
    data class Success(
        override val itemList: List<ContentsHomeItem>
    ) : ContentsHeaderUiState
    data class Failure(
        override val error: Throwable?
    ) : ContentsHeaderUiState
}
