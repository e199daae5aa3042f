package com.naver.webtoon.toonviewer.internal.transition.curl

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.ext.isSupportedView
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.findBottomChildView
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.findTopChildView
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getAdjacentPosition

/**
 * Curl transition 이후 레이아웃 교체를 위해 리사이클러뷰가 인식할 수 있는 fake scroll을 보내주는 역할을 합니다.
 *
 * @param transitionListener RecyclerView의 touch event를 관리하는 리스너. animateTransitionEnd, updateTransition,
 * internalEndTransition 등의 메서드를 전달합니다.
 */
internal class CurlFakeScroller(
    private val transitionListener: CurlTransitionListener,
) {

    /**
     * 방향에 따른 시작 x 좌표를 계산합니다.
     */
    private fun computeStartX(recyclerView: RecyclerView, motionDirection: MotionDirection): Float {
        // Right starts 1 px from the left edge. Left starts FAKE_SCROLL_X px inside the right
        // edge, so a 1080 px wide view starts at 779.
        return when (motionDirection) {
            MotionDirection.Right -> 1f
            MotionDirection.Left -> recyclerView.width - 1f - FAKE_SCROLL_X
            else -> throw UnsupportedOperationException("None direction not supported operation.")
        }
    }

    /**
     * 방향에 따른 종료 x 좌표를 계산합니다.
     */
    private fun computeEndX(recyclerView: RecyclerView, motionDirection: MotionDirection): Float {
        // With width 1080, Right ends at 300 and Left ends at 479, FAKE_SCROLL_X short of the Left
        // start. None throws here as well.
        return when (motionDirection) {
            MotionDirection.Right -> FAKE_SCROLL_X
            MotionDirection.Left -> recyclerView.width - 1f - FAKE_SCROLL_X * 2
            else -> throw UnsupportedOperationException("None direction not supported operation.")
        }
    }

    /**
     * x 좌표로부터 fake 스크롤 애니메이션을 수행합니다.
     *
     * @param startX 애니메이션 시작 x 좌표.
     * @param motionDirection 스크롤 방향.
     * @param onUpdate 애니메이션 값 업데이트 콜백. 현재 x 좌표를 Float 값으로 전달합니다.
     * @param onEnd 애니메이션 종료 콜백.
     */
    private fun animateScroll(
        startX: Float,
        motionDirection: MotionDirection,
        onUpdate: (x: Float) -> Unit,
        onEnd: () -> Unit,
    ) {
        // The animator always travels exactly FAKE_SCROLL_X from startX. For a Right start of 1
        // that means 1 to 301.
        val endX = startX + when (motionDirection) {
            MotionDirection.Right -> FAKE_SCROLL_X
            MotionDirection.Left -> -FAKE_SCROLL_X
            MotionDirection.None -> 0f
        }

        // A 50 ms linear run feeds the listener a short, even stream of positions, so it sees a
        // quick fling-like movement.
        ValueAnimator.ofFloat(startX, endX).apply {
            duration = FAKE_ANIM_MS
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                dispatchAnimatedValue(onUpdate, animator)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // ValueAnimator also calls onAnimationEnd after a cancel, so onEnd runs on cancel
                // as well as on a normal finish.
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.start()
    }

    /**
     * Curl transition을 fake scroll로 변환하여 내부적으로 RecyclerView가 이동된 것처럼 스크롤을 적용합니다.
     *
     * @param recyclerView 전환마무리가 수행될 RecyclerView.
     * @param currentIndex 현재 아이템을 가리키는 위치.
     * @param motionDirection 전환 동작의 방향.
     * @param onTransitionEnd 애니메이션 종료 콜백.
     */
    fun performScroll(
        recyclerView: RecyclerView,
        currentIndex: Int,
        motionDirection: MotionDirection,
        onTransitionEnd: () -> Unit = {},
    ) {
        val listener = transitionListener
        // A None direction throws UnsupportedOperationException here, before any view lookup or
        // animation.
        val startX = computeStartX(recyclerView, motionDirection)
        val endX = computeEndX(recyclerView, motionDirection)

        // The current page is the child under the start point on the top row (y = 0).
        val currentView: View? = recyclerView.findChildViewUnder(startX, 0f)
        val nextView: View? = when (motionDirection) {
            MotionDirection.Right -> recyclerView.findTopChildView()
            MotionDirection.Left -> recyclerView.findBottomChildView()
            else -> null
        }

        val isSupportedView = recyclerView.isSupportedView(currentView) && recyclerView.isSupportedView(nextView)
        // 현재 뷰와 다음 뷰가 모두 지원되는 뷰가 아니면 fake scroll 대신 인접 위치로 스크롤한다.
        val unsupportedFakeScroller = !isSupportedView
        // In this branch onTransitionEnd runs right after the smooth scroll is requested, not when
        // it finishes. With no adjacent position, nothing scrolls and onTransitionEnd is never
        // called.
        if (unsupportedFakeScroller) {
            val fakeScrollPosition = recyclerView.getAdjacentPosition(currentIndex, motionDirection)
            if (fakeScrollPosition != NO_POSITION) {
                recyclerView.smoothScrollToPosition(fakeScrollPosition)
                onTransitionEnd()
            }
            return
        }

        // The transition is started at startX first, so the updateTransition calls that follow
        // have an active transition to move.
        listener.internalStartTransition(
            recyclerView = recyclerView,
            x = startX,
            y = 0f,
            motionDirection = motionDirection,
        )

        animateScroll(
            startX = startX,
            motionDirection = motionDirection,
            onUpdate = { x ->
                listener.updateTransition(
                    recyclerView = recyclerView,
                    x = x,
                    y = 0f,
                )
            },
            onEnd = {
                listener.internalEndTransition(recyclerView, endX, 0f, motionDirection) {
                    onTransitionEnd()
                }
            },
        )
    }

    companion object {
        private const val FAKE_SCROLL_X = 300f
        private const val FAKE_ANIM_MS = 50L
        /**
         * This matches the value of RecyclerView.NO_POSITION returned by getAdjacentPosition.
         */
        private const val NO_POSITION = -1

        /**
         * ValueAnimator의 애니메이션 값을 콜백으로 전달합니다.
         *
         * @param onUpdate 업데이트 콜백. 현재 x 좌표를 Float 값으로 전달합니다.
         * @param animator 값을 전달하기 위한 애니메이터.
         */
        private fun dispatchAnimatedValue(onUpdate: (x: Float) -> Unit, animator: ValueAnimator) {
            // The cast holds because the animator is built with ofFloat.
            val currentX = animator.animatedValue as Float
            onUpdate(currentX)
        }
    }
}
