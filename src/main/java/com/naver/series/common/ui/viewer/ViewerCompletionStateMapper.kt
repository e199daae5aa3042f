/*
 * Copies a loaded viewer's content number, volume number and both event lists into a completion
 * state, showing the end view only when isEndVolume is true.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.common.ui.viewer.state.ViewerCompletionState

internal fun toViewerCompletionState(
    it: ViewerUiState.Loaded,
    isEndVolume: Boolean,
): ViewerCompletionState {
    return ViewerCompletionState(
        endViewShow = isEndVolume,
        contentsNo = it.contentsNo,
        volumeNo = it.volumeNo,
        integrationLogList = it.data.integrationLogList,
        appsFlyerEventList = it.data.appsFlyerEventList,
    )
}
