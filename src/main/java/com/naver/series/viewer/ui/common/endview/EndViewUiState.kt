/*
 * Models the end view as either loading or loaded with its meta item and a concerned flag.
 */
package com.naver.series.viewer.ui.common.endview

import com.naver.series.viewer.model.EndViewItem

sealed class EndViewUiState {

    object EndViewLoading : EndViewUiState()

    data class EndViewLoadedUiState(
        val metaData: EndViewItem.Meta,
        val concerned: Boolean,
    ) : EndViewUiState()
}
