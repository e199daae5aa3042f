package com.cymenix.android.compose.epubreader.core.viewer.drawer

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * EPubBottomDrawer의 상태를 관리하는 클래스입니다.
 * 드래그 핸들링, 오프셋 계산, 새로고침 트리거 등을 담당합니다.
 *
 * @param scope Coroutine 스코프
 * @param onRefreshTrigger 새로고침이 트리거될 때 호출되는 콜백
 * @param triggerThresholdPx 새로고침이 시작되는 임계값
 * @param maxDragDistancePx 최대 드래그 거리
 * @param throttleIntervalMillis 새로고침 연사 방지 간격
 */
@Stable
class EPubBottomDrawerState(
    private val scope: CoroutineScope,
    private val onRefreshTrigger: () -> Unit,
    val triggerThresholdPx: Float,
    private val maxDragDistancePx: Float,
    private val throttleIntervalMillis: Long = 500L,
) {
    // Drawer의 단일 offset 값 (오버스크롤량 = Drawer 높이)
    private val offsetState = mutableFloatStateOf(0f)
    private var returnAnimationJob: Job? = null
    /**
     * Time of the last fired refresh, used for throttling. It stays zero until the first refresh.
     */
    private var lastRefreshTimeMillis = 0L

    val offset get() = offsetState.floatValue

    /** The farthest the drawer opens, in px. */
    val maxOffset: Float get() = maxDragDistancePx

    private val nestedScrollConnection = object : NestedScrollConnection {
        /**
         * 드래그 종료 시점에 릴리즈 판정을 수행합니다.
         * Drawer가 열려 있으면 남은 속도를 모두 소비합니다.
         */
        override suspend fun onPreFling(available: Velocity): Velocity {
            // Offset still holds the released value here, because the return animation only moves
            // it on later frames. Consuming all the velocity keeps the child from flinging under
            // an open drawer.
            applyReleaseDecision()
            return if (offset > 0f) available else Velocity.Zero
        }

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Only finger drags move the drawer. Fling and other sources pass through.
            if (source != NestedScrollSource.Drag) return Offset.Zero
            cancelReturnAnimation()
            // While the drawer is open, a downward drag closes it before the child may scroll.
            if (offset > 0f && available.y > 0f) return applyDelta(available.y)
            return Offset.Zero
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            if (source != NestedScrollSource.Drag) return Offset.Zero
            cancelReturnAnimation()
            // Upward scroll the child could not use opens the drawer, so an available.y of -30
            // adds 30 px.
            if (available.y < 0f) return applyDelta(available.y)
            return Offset.Zero
        }
    }

    private fun cancelReturnAnimation() {
        if (returnAnimationJob?.isActive == true) {
            returnAnimationJob?.cancel()
            returnAnimationJob = null
        }
    }

    private fun applyDelta(delta: Float): Offset {
        val old = offset
        // A negative delta grows the offset. When the offset changes, the whole delta is reported
        // as consumed, even if the clamp used only part of it.
        val new = (old - delta).coerceIn(0f, maxDragDistancePx)
        // At a bound nothing is consumed, which leaves the scroll to others.
        if (old == new) return Offset.Zero
        setOffset(new)
        return Offset(0f, delta)
    }

    /** Drawer offset 업데이트 */
    private fun setOffset(value: Float) {
        offsetState.floatValue = value
    }

    /**
     * 릴리즈 판정을 수행합니다. 판정 도출 결과에 따라 부수 효과를 실행합니다.
     */
    private fun applyReleaseDecision() {
        val currentTime = System.currentTimeMillis()
        val input = DrawerReleaseInput(
            offsetPx = offset,
            triggerThresholdPx = triggerThresholdPx,
            dragMultiplier = 1f,
            currentTimeMillis = currentTime,
            lastTriggerTimeMillis = lastRefreshTimeMillis,
            throttleIntervalMillis = throttleIntervalMillis,
        )
        val result = evaluateRelease(input)

        if (result.shouldTriggerImmediately) {
            // Time is recorded before the callback, so the throttle window holds even if the
            // callback throws.
            lastRefreshTimeMillis = currentTime
            onRefreshTrigger()
        }

        if (result.shouldAnimateBack) {
            startReturnAnimation()
        }
    }

    /**
     * Drawer를 닫는 스프링 백 애니메이션을 시작합니다.
     */
    private fun startReturnAnimation() {
        cancelReturnAnimation()
        returnAnimationJob = scope.launch {
            val start = offset
            animate(
                initialValue = start,
                targetValue = 0f,
                initialVelocity = 0f,
                animationSpec = spring(
                    dampingRatio = 1f,
                    stiffness = 1500f,
                ),
            ) { value, _ ->
                setOffset(value.coerceAtLeast(0f))
            }
            // Not reached after cancellation, so a new drag resumes from the current offset.
            setOffset(0f)
        }
    }

    /**
     * 수동 드래그를 처리합니다.
     *
     * @param deltaY Y축 이동량
     */
    fun onDrag(deltaY: Float) {
        cancelReturnAnimation()
        if (deltaY < 0 || (deltaY > 0 && offset > 0f)) {
            applyDelta(deltaY)
        }
    }

    /** 현재 Drawer offset 반환 */
    val dragOffset: Float
        get() = offset

    val effectiveOffset: Float
        get() = offset

    val nestedScroll: NestedScrollConnection
        get() = nestedScrollConnection

    fun onRelease() {
        scope.launch {
            applyReleaseDecision()
        }
    }
}
