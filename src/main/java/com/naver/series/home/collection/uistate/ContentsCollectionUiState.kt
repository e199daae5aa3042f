/*
 * Models a contents collection screen as loading, failed with its throwable, or success with the
 * lists and paging fields. A success is built from a domain ContentsCollection through mapUiState,
 * which copies the model's fields and attaches the sorting option given by the caller.
 */
package com.naver.series.home.collection.uistate

import com.naver.series.domain.model.freeserial.ContentsCollection
import com.naver.series.domain.model.freeserial.ContentsCollectionItem

sealed class ContentsCollectionUiState {
    object Loading : ContentsCollectionUiState()
    data class Failed(val throwable: Throwable) : ContentsCollectionUiState()
    data class Success(
        val topFixContentsList: List<ContentsCollectionItem>,
        val contentsList: List<ContentsCollectionItem>,
        val title: String?,
        val offset: Int,
        val hasMore: Boolean,
        val moreLoading: Boolean,
        val sortingOption: String?
    ) : ContentsCollectionUiState() {
        companion object {
            /**
             * The model's allContentsList becomes contentsList, and moreLoading always starts
             * false, so a freshly mapped state never shows a pending extra load.
             */
            fun mapUiState(model: ContentsCollection, sortingOption: String?): ContentsCollectionUiState {
                return Success(
                    topFixContentsList = model.topFixContentsList,
                    contentsList = model.allContentsList,
                    title = model.title,
                    offset = model.offset,
                    hasMore = model.hasMore,
                    moreLoading = false,
                    sortingOption = sortingOption
                )
            }
        }
    }
}
