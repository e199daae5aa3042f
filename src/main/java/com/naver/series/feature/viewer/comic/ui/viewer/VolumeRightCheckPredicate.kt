/*
 * True when this loading state's rightCheckState refers to the given volumeNo.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState

internal fun ViewerUiState.Loading.isRightCheckMatching(volumeNo: Int): Boolean {
    return rightCheckState.volumeNo == volumeNo
}
