/*
 * The volume list is in one of three states: loaded rows, a failure with its cause, or still
 * loading.
 */
package com.naver.series.feature.viewer.comic.ui.setting.volume

sealed class ViewerVolumeListUiState {

    data class Loaded(val volumeUiStateList : List<ViewerVolumeListItemUiState>) : ViewerVolumeListUiState()

    data class Error(val cause: Throwable) : ViewerVolumeListUiState()

    data object Loading : ViewerVolumeListUiState()
}
