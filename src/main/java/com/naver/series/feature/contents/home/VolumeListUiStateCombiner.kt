/*
 * Merges two volume list states: while the newest is Loading or Error it keeps the previous
 * volumeList, and otherwise the newest state wins whole.
 */
package com.naver.series.feature.contents.home

import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.paging.PagingState

internal fun combineVolumeListUiState(previous: VolumeListUiState, current: VolumeListUiState): VolumeListUiState {
	return when (current.pagingState) {
		is PagingState.Loading, is PagingState.Error -> current.copy(volumeList = previous.volumeList)
		else -> current
	}
}
