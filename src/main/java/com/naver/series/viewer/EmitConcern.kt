/*
 * Emits the concern flag of the first meta end-view item in the UI state, and uses false when that
 * item's concern is null.
 */
package com.naver.series.viewer

import androidx.lifecycle.LiveDataScope
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.ui.state.ContentsViewUiState

// Emits nothing when there is no meta item.
internal suspend fun LiveDataScope<Boolean>.emitConcern(uiState: ContentsViewUiState) {
    val metaConcern = uiState.endViewItems.firstOrNull { it is EndViewItem.Meta } ?: return
    emit((metaConcern as EndViewItem.Meta).data.concern ?: false)
}
