/*
 * End-view state: Initializing first, then per-volume visited and popup-shown flags.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

sealed class EndViewState {

    object Initializing : EndViewState()

    data class EndViewVisited(
        val contentsNo: Int,
        val volumeNo: Int,
        val visited: Boolean,
        val popupShown: Boolean
    ) : EndViewState()
}
