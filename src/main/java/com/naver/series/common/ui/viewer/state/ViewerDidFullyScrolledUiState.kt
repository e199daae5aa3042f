/*
 * The state is either NotYet, or DidFullyScrolled carrying whether a popup is displayed.
 */
package com.naver.series.common.ui.viewer.state

sealed class ViewerDidFullyScrolledUiState {
    data object NotYet : ViewerDidFullyScrolledUiState()

    data class DidFullyScrolled(val popupDisplay: Boolean) : ViewerDidFullyScrolledUiState()
}
