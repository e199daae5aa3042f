/*
 * Models viewer state as a sealed hierarchy whose variants, apart from the idle object, carry the
 * content number and the volumes involved.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.data.model.common.ContentsViewingData
import com.naver.series.domain.model.viewer.common.ViewerRightCheckState

sealed class ViewerUiState {

    /**
     * Empty companion lets extensions be declared on ViewerUiState.Companion.
     */
    companion object

    data object Idle : ViewerUiState()

    /**
     * currentVolumeNo is nullable, so no volume need be open yet.
     */
    data class Pending(
        val contentsNo: Int,
        val currentVolumeNo: Int?,
    ) : ViewerUiState()

    /**
     * Holds both current and target volume, so the displayed volume and the one being fetched can
     * differ.
     */
    data class Loading(
        val contentsNo: Int,
        val currentVolumeNo: Int?,
        val targetVolumeNo: Int,
        val data: ContentsViewingData,
        val rightCheckState: ViewerRightCheckState,
        val isFirstSetup: Boolean,
        val isNextVolumeLoading: Boolean,
    ) : ViewerUiState()

    data class Loaded(
        val contentsNo: Int,
        val volumeNo: Int,
        val data: ContentsViewingData,
        val isFirstSetup: Boolean,
    ) : ViewerUiState()

    /**
     * Keeps both volumes beside the exception, so the failed request stays identifiable.
     */
    data class Error(
        val contentsNo: Int,
        val currentVolumeNo: Int?,
        val targetVolumeNo: Int,
        val exception: Exception,
    ) : ViewerUiState()
}
