package com.naver.webtoon.toonviewer.internal.transition

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.items.images.ImageViewHolder
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.canScrollInDirection
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getAdjacentPosition
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getItemViewTypeAt
import com.naver.webtoon.toonviewer.internal.transition.model.GestureState
import com.naver.webtoon.toonviewer.internal.transition.model.MovementRange
import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.internal.widget.GroupScalableLayout
import kotlin.math.abs

/**
 * GestureDetector.SimpleOnGestureListener를 구현하여 터치 및 제스처 이벤트를 처리합니다.
 * RecyclerView에서 발생하는 터치 이벤트를 감지하고, 조건에 따라 Transition 애니메이션을 제어합니다.
 *
 * 주요 기능:
 * - 터치 이벤트(onDown, onFling, onScroll) 처리
 * - Transition 시작/종료 판단 및 실행
 * - 현재 아이템과 방향에 따른 Transition 유효성 검사
 * - GroupScalableLayout 또는 ImageViewHolder의 확대 상태에 따른 Transition 방지
 */
internal class TransitionGestureDetectorListener(
    private val recyclerView: RecyclerView,
    private val listener: TransitionGestureDetector.OnTransitionGestureListener,
    private val disallowTransitionWhenScaled: Boolean,
) : GestureDetector.SimpleOnGestureListener() {
    companion object {
        /**
         * Minimum milliseconds between transition start and the end animation; handleTouchUp
         * delays the end animation by the shortfall.
         */
        internal const val MIN_START_ANIMATION_TIME = 50L
    }

    // 내부 변수 초기화
    private var gestureState = GestureState()
    private val touchSlop: Int
    private val scrollFactor: Float
    /**
     * Measured in pixels per second, the same unit as the velocityX that onFling stores.
     */
    private val minFlingVelocity: Int

    init {
        val context = recyclerView.context
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
        scrollFactor = ViewConfigurationCompat.getScaledVerticalScrollFactor(config, context)
        minFlingVelocity = config.scaledMinimumFlingVelocity
    }

    val position: Int
        get() = gestureState.currentPosition

    // 현재 끝 애니메이션 진행 중인지 여부.
    val isAnimating: Boolean
        get() = gestureState.inEndAnimation

    // 현재 Transition이 진행 중인지 여부를 반환하는 프로퍼티
    val isTracking: Boolean
        get() = gestureState.inTransition

    // 이벤트 가로채기 허용 여부
    val isMoveAllowed: Boolean
        get() = gestureState.interceptEvent

    // 최초 터치 이벤트 시 스크롤 방향
    val startDirection: MotionDirection
        get() = gestureState.startDirection

    // 최초 터치 이벤트 시 x좌표
    val startX: Float
        get() = gestureState.startX

    /**
     * 터치 종료 시 끝 애니메이션을 시작합니다.
     *
     * Transition 시작 후 MIN_START_ANIMATION_TIME 보다 짧게 지난 경우 최소 시간을 보장하기 위해 [recyclerView] 의 postDelayed 을 통해 딜레이 후 애니메이션 실행
     */
    fun handleTouchUp(upEvent: MotionEvent) {
        // Without an active transition, UP does nothing and no end animation starts.
        if (gestureState.inTransition) {
            // Example: a transition that started 20 ms before UP gives elapsed 20, so the end
            // animation is posted 30 ms later.
            val elapsed = System.currentTimeMillis() - gestureState.startAnimationMills
            if (elapsed < MIN_START_ANIMATION_TIME) {
                recyclerView.postDelayed({
                    startEndAnimation(upEvent)
                }, MIN_START_ANIMATION_TIME - elapsed)
                return
            }
            startEndAnimation(upEvent)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Transition 진행 중일 경우 상태를 유지
        if (!gestureState.inTransition) {
            val startX = e.x
            val currentPosition =
                recyclerView.findChildViewUnder(e.x, e.y)
                    ?.let { recyclerView.getChildViewHolder(it)?.bindingAdapterPosition } ?: -1
            gestureState =
                GestureState(
                    startX = startX,
                    currentPosition = currentPosition,
                    movementRange = MovementRange(e.x),
                    lastVelocity = 0f,
                )
        }
        return false
    }

    /**
     * 손가락을 떼고난 이후 호출되는 콜백.
     * Scroll 콜백이 마지막 호출 이후 onFling 콜백에서 터치 좌표 한번 더 처리
     */
    override fun onFling(
        downEvent: MotionEvent?,
        moveEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Velocity is stored before handleMove so resolveDirection, run later from handleTouchUp,
        // sees the fling speed.
        gestureState = gestureState.copy(lastVelocity = velocityX)
        handleMove(downEvent, moveEvent)
        return true
    }

    override fun onScroll(
        downEvent: MotionEvent?,
        moveEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        handleMove(downEvent, moveEvent)
        return true
    }

    /**
     * 터치 이벤트로부터 이동 방향 및 Transition 시작 여부를 계산합니다.
     * 검증 조건:
     * 1. 최초 이동 방향 확정
     * 2. 이동 방향에 따른 스크롤 가능 여부
     * 3. 현재 아이템과 대상 아이템의 타입
     * 4. 확대 상태(GroupScalableLayout, ImageViewHolder) 여부
     * 5. 멀티터치 방지 (Transition 시작 전)
     * 조건 만족 시, Transition이 시작되지 않았다면 inTransition 상태로 전환하고,
     * movementRange 를 갱신한 뒤 이동을 전달합니다.
     */
    private fun handleMove(
        downEvent: MotionEvent?,
        moveEvent: MotionEvent,
    ) {
        // Both gesture callbacks may pass a null down event; nothing is tracked then.
        if (downEvent == null) return

        // 최초 이동 시 방향 설정
        if (gestureState.startDirection == MotionDirection.None) {
            // The first non-zero horizontal offset fixes startDirection until the next state
            // reset; a zero offset returns and retries on the next move.
            MotionDirection.fromDelta(moveEvent.x - downEvent.x).takeIf { it != MotionDirection.None }?.let {
                gestureState = gestureState.copy(startDirection = it)
            } ?: return
        }

        // 이동 방향에 따른 스크롤 가능 여부 체크 및 아이템 타입 검사
        if (recyclerView.canScrollInDirection(gestureState.startDirection).isFalse()) return

        val currentViewtype = recyclerView.getItemViewTypeAt(gestureState.currentPosition)
        val anotherPosition =
            recyclerView.getAdjacentPosition(
                gestureState.currentPosition,
                gestureState.startDirection,
            )
        val anotherViewtype = recyclerView.getItemViewTypeAt(anotherPosition)
        // 현재 아이템 또는 대상 아이템이 지정된 타입이 아니면 Transition 하지 않음
        val containsExcludeItem =
            isSpecialItemType(currentViewtype).isFalse() || isSpecialItemType(anotherViewtype).isFalse()
        // Clearing interceptEvent makes the detector stop intercepting and watch later moves for a
        // direction reversal.
        if (containsExcludeItem) {
            gestureState = gestureState.copy(interceptEvent = false)
            return
        }
        // 확대된 상태에서는 Transition 금지 (설정에 따라)
        if (isZoomed(recyclerView, downEvent) && disallowTransitionWhenScaled) return

        // Transition 시작 전 멀티터치 금지
        if (gestureState.inTransition.isFalse() && moveEvent.pointerCount > 1) return

        // Transition이 시작되지 않은 상태라면 시작 처리
        if (gestureState.inTransition.isFalse()) {
            if (listener.canStartTransition(recyclerView, downEvent.x, downEvent.y, gestureState.startDirection).isFalse()) return
            gestureState =
                gestureState.copy(
                    startAnimationMills = System.currentTimeMillis(),
                    inTransition = true,
                )
        }

        // 이동 범위 업데이트
        gestureState =
            gestureState.copy(
                movementRange = gestureState.movementRange.extendTo(moveEvent.x),
            )

        // 이동 중 UI 이벤트 전달
        listener.onTransitionMove(recyclerView, moveEvent.x, moveEvent.y)
    }

    /**
     * 끝 애니메이션 상태로 전환하고 결정된 방향으로 끝 애니메이션을 진행합니다.
     * 애니메이션이 끝나면 Transition 상태를 해제합니다.
     */
    private fun startEndAnimation(upEvent: MotionEvent) {
        // Set first so the detector drops further touches until onEnd clears both flags.
        gestureState = gestureState.copy(inEndAnimation = true)

        val motionDirection =
            resolveDirection(
                startX = gestureState.startX,
                endX = upEvent.x,
                movementRange = gestureState.movementRange,
                lastVelocity = gestureState.lastVelocity,
            )

        listener.animateTransitionEnd(
            recyclerView = recyclerView,
            x = upEvent.x,
            y = upEvent.y,
            motionDirection = motionDirection,
        ) {
            // Until the listener invokes onEnd, isAnimating stays true and touches stay ignored.
            gestureState = gestureState.copy(inTransition = false, inEndAnimation = false)
        }
    }

    /**
     * 이동 거리가 scrollFactor 보다 작고 fling 속도도 최소값보다 작으면 None,
     * 이동 범위의 끝에서 scrollFactor 보다 많이 되돌아온 경우에도 None, 그 외에는 이동 방향으로 결정
     */
    private fun resolveDirection(
        startX: Float,
        endX: Float,
        movementRange: MovementRange,
        lastVelocity: Float,
    ): MotionDirection {
        val diff = endX - startX
        val rawDirection = MotionDirection.fromDelta(diff)

        // Example with scrollFactor 64 and a minimum of 100: a 40 px drag at 300 px/s goes on,
        // while the same drag at 50 px/s returns None.
        if (abs(diff) < scrollFactor && abs(lastVelocity) < minFlingVelocity) return MotionDirection.None

        val edgeX =
            when (rawDirection) {
                MotionDirection.Left -> movementRange.start
                MotionDirection.Right -> movementRange.endInclusive
                else -> return rawDirection
            }

        // Example: start 500, range 200..500, end 300 gives Left with edge 200; coming back 100 px
        // exceeds scrollFactor 64, so the result is None.
        return if (abs(endX - edgeX) > scrollFactor) MotionDirection.None else rawDirection
    }

    /**
     * 지정된 아이템 뷰 타입인지 확인
     */
    private fun isSpecialItemType(itemViewtype: Int) =
        itemViewtype == 16777216 || itemViewtype == android.R.raw.loaderror

    /**
     * GroupScalableLayout 또는 ImageViewHolder가 확대된 상태인지 확인.
     */
    private fun isZoomed(
        recyclerView: RecyclerView,
        downEvent: MotionEvent,
    ): Boolean {
        val childView = recyclerView.findChildViewUnder(downEvent.x, downEvent.y) ?: return false
        // A GroupScalableLayout child is checked directly; otherwise the scale of an
        // ImageViewHolder decides, and any other holder is never zoomed.
        return when (childView) {
            is GroupScalableLayout -> childView.scaleFactor != 1f
            else -> {
                val holder = recyclerView.findContainingViewHolder(childView)
                when (holder) {
                    is ImageViewHolder -> holder.currentScale != 1f
                    else -> false
                }
            }
        }
    }
}
