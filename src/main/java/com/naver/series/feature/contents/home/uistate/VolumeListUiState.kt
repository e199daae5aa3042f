/*
 * Pairs a volume list's paging state with the list itself, which stays null until supplied.
 */
package com.naver.series.feature.contents.home.uistate

import com.naver.series.paging.PagingState

data class VolumeListUiState(
    val pagingState: PagingState<Any?>,
    val volumeList: List<Any?>? = null,
)
