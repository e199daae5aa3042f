package com.naver.webtoon.toonviewer.internal.items.images

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.ToonType

/**
 * Trigger 계산을 위한 인터페이스
 */
internal interface TriggerCalculator {
    companion object {
        /**
         * [ToonType] 에 따른 Calculator 를 반환하는 함수
         */
        fun create(toonType: ToonType): TriggerCalculator {
            // The when has no else branch, so adding a ToonType subtype fails to compile until it
            // is mapped here.
            return when (toonType) {
                ToonType.Scroll -> ScrollTriggerCalculator()
                is ToonType.Page -> PageTriggerCalculator()
            }
        }
    }

    /**
     * 역스크롤 여부 판별
     */
    fun isScrollingForward(dx: Int, dy: Int): Boolean

    /**
     * 이미지가 톤뷰어에 정상적으로 포함되는 지 여부 판별
     */
    fun isPositionVisible(
        parentView: RecyclerView,
        itemViewBounds: Rect,
        cutData: ImageDataModel?,
        adapterPosition: Int,
    ): Boolean

    /**
     * baseLine 과 다른 performEffect offset 계산
     */
    fun getTriggerOffset(parentView: View?, cutData: ImageDataModel?): Float?

    /**
     * baseLine 의 백분율 계산
     */
    fun toPercent(rootView: View, cutView: View, baseLine: Float): Float

    /**
     * 이미지가 톤뷰어에 교차되는 지 여부 판별
     */
    fun intersects(parentViewBounds: Rect, itemViewBounds: Rect): Boolean
}
