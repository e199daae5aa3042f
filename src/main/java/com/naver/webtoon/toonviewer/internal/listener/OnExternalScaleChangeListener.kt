package com.naver.webtoon.toonviewer.internal.listener

/**
 * 외부에서 Scale 값이 바뀌었을 때 전달하기 위한 인터페이스
 */
internal fun interface OnExternalScaleChangeListener {
    /**
     * 외부에서 Scale 값이 바뀌었을 때 호출되는 메소드
     */
    fun onExternalScaleChanged(scale: Float)
}
