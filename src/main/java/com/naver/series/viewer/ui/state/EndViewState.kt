package com.naver.series.viewer.ui.state

/**
 * 뷰어 EndView 영역의 상태를 관리하는 sealed class.
 *
 * [Initializing]: 초기 상태
 * [EndViewVisited]: EndView 방문 여부 및 팝업 표시 여부
 */
sealed class EndViewState {

    /** 초기 상태 */
    object Initializing : EndViewState()

    /**
     * EndView 방문 상태.
     *
     * [visited]: 현재 권에서 EndView에 방문한 적이 있는지 여부
     * [popupShown]: 팝업을 표시했는지 여부
     */
    data class EndViewVisited(
        val contentsNo: Int,
        val volumeNo: Int,
        val visited: Boolean,
        val popupShown: Boolean
    ) : EndViewState()
}
