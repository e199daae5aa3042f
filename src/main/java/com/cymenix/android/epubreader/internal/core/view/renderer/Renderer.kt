package com.cymenix.android.epubreader.internal.core.view.renderer

import android.view.View
import com.cymenix.android.epubreader.external.indicator.EPubEndIndicator

/**
 * 렌더러 추상 인터페이스
 */
internal interface Renderer {
    /**
     * 첫 페이지로 이동
     */
    fun moveFirstPage()

    /**
     * 이전 페이지로 이동
     */
    fun movePreviousPage()

    /**
     * 다음 페이지로 이동
     */
    fun moveNextPage(animated: Boolean)

    /**
     * 끝 페이지 인디케이터 설정
     */
    fun setEndIndicator(indicator: EPubEndIndicator?)

    /**
     * 끝 페이지로 노출할 뷰를 등록한다.
     */
    fun setEndPages(vararg views: View)

    /**
     * 특정 액션 영역을 감지하기 위한 콜백 설정
     */
    fun setOnTapListener(listener: OnTapSectionListener)

    /**
     * 페이지 변경 시 이벤트를 수신하기 위한 콜백 설정
     */
    fun setOnPageChangedListener(listener: OnPageChangedListener)

    /**
     * 끝 페이지 표시 인디케이터 필요 여부 설정
     */
    fun setEnabledEndIndicator(isEnabled: Boolean)

    /**
     * 액션 영역 구분값
     */
    enum class Section {
        // Tap sections reported to OnTapSectionListener.
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * 특정 액션 영역을 감지하기 위한 콜백
     */
    fun interface OnTapSectionListener {
        /**
         * Called with the Section that was tapped.
         */
        fun onTapSection(section: Section)
    }

    /**
     * 페이지 변경 시 이벤트를 수신하기 위한 콜백
     */
    fun interface OnPageChangedListener {
        /**
         * Receives a list of visible ratios when the page changes; nothing here fixes its size.
         */
        fun onChange(pageVisibleRatio: List<Float>)
    }
}
