package com.naver.webtoon.toonviewer.internal.transition

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.transition.curl.CurlTransition
import com.naver.webtoon.toonviewer.internal.transition.none.NoneTransition
import com.naver.webtoon.toonviewer.internal.transition.slide.SlideTransition
import com.naver.webtoon.toonviewer.transition.TransitionType

/**
 * Each transition gets the RecyclerView as an argument on every call, so the interface itself
 * holds no view reference.
 */
internal interface Transition {
    /**
     * Transition animation을 시작합니다.
     * recyclerView : 전체 RecyclerView 컴포넌트
     * currentIndex : 시작 시점 기준 포지션
     * motionDirection : TransitionGestureDetector에서 결정된 이동 방향
     */
    fun start(
        recyclerView: RecyclerView,
        currentIndex: Int,
        motionDirection: MotionDirection,
    )

    /**
     * Transition animation을 종료합니다.
     */
    fun finish(recyclerView: RecyclerView)

    /**
     * Transition이 취소되었을 때 호출됩니다.
     */
    fun cancel(recyclerView: RecyclerView)

    /**
     * 터치 이벤트를 처리합니다.
     */
    fun handleTouch(
        recyclerView: RecyclerView,
        ev: MotionEvent,
    )

    /**
     * 현재 애니메이션이 진행 중인지 여부를 반환합니다.
     */
    fun isRunning(): Boolean

    companion object {
        /**
         * The when is exhaustive, so a new TransitionType entry will not compile until it is
         * mapped here to a fresh instance.
         */
        fun create(transitionType: TransitionType): Transition {
            return when (transitionType) {
                TransitionType.Slide -> SlideTransition()
                TransitionType.PageCurl -> CurlTransition()
                TransitionType.None -> NoneTransition()
            }
        }
    }
}
