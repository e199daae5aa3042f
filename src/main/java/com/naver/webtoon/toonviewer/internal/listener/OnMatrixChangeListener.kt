package com.naver.webtoon.toonviewer.internal.listener

/**
 * 이미지의 Matrix가 바뀌었을 때 전달하기 위한 인터페이스
 */
interface OnMatrixChangeListener {
    /**
     * Matrix 변경이 끝났을 때 호출되는 메소드
     */
    fun onMatrixChangeFinished() {}

    /**
     * Matrix가 변경될 때 호출되는 메소드
     */
    fun onMatrixChanged() {}
}
