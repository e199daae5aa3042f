package com.naver.webtoon.toonviewer.internal.items.images.cut

// 현재 cut 의 라이프 사이클동안 일어나는 모든 이벤트를 관리하는 인터페이스
internal interface CutEvents {

    /**
     * Enter and exit default to no-ops; only onScroll must be implemented.
     */
    fun onCutEnter() {}

    fun onCutExit() {}

    fun onCutLoad() {}

    fun onCutRelease() {}

    fun onScroll(percentagePastBaseLine: Float, reverseScroll: Boolean)
}
