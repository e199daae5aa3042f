package com.cymenix.android.compose.epubreader.core.viewer.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

/**
 * 화면 하단 Drawer를 표시하는 Composable입니다.
 *
 * @param modifier UI 수정자
 * @param state Drawer 상태
 * @param enableNestedScroll NestedScroll 활성화 여부
 * @param style Drawer 스타일
 * @param drawerContent Drawer 영역에 표시할 콘텐츠
 * @param content 기본 콘텐츠
 */
@Composable
fun EPubBottomDrawer(
    modifier: Modifier = Modifier,
    state: EPubBottomDrawerState,
    enableNestedScroll: Boolean = true,
    style: EPubDrawerStyle = EPubDrawerStyle.IOS,
    drawerContent: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // Needed to turn the pixel offset into a dp height for the drawer.
    val density = LocalDensity.current
    // State의 단일 offset 값 (오버스크롤량 = Drawer 높이)
    val offsetValue = state.effectiveOffset
    // Attached to the outer box, the connection sees scrolls from any nested scrollable inside
    // content.
    val nestedScrollModifier = if (enableNestedScroll) Modifier.nestedScroll(state.nestedScroll) else Modifier

    Box(
        modifier = modifier
            .fillMaxSize()
            .then(nestedScrollModifier),
    ) {
        // Content: 스타일에 따라 offset 적용 여부 결정
        // OVERLAY 스타일에서는 콘텐츠가 이동하지 않음
        val contentOffsetY = if (style == EPubDrawerStyle.IOS) {
            -offsetValue
        } else {
            0f
        }

        // The offset is rounded to whole pixels, so an offset of 12.6 px shifts the content up 13
        // px.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(0, contentOffsetY.roundToInt()) },
        ) {
            content()
        }

        // Drawer: offsetValue > 0 인 경우에만 표시
        if (offsetValue > 0f) {
            // Drawer 높이를 offsetValue로 직접 제어
            val drawerHeightDp = with(density) { offsetValue.toDp() }

            // Height tracks the offset, so in IOS style the drawer fills exactly the gap the
            // content left. zIndex -1 draws it beneath the content, 1 draws it above.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(drawerHeightDp)
                    .align(Alignment.BottomCenter)
                    .zIndex(if (style == EPubDrawerStyle.OVERLAY) 1f else -1f),
            ) {
                drawerContent()
            }
        }
    }
}

/**
 * EPubBottomDrawerState를 생성합니다.
 *
 * @param triggerThresholdDp 새로고침이 시작되는 트리거 임계값
 * @param configuredMaxDragDistanceDp 최대 드래그 거리
 * @param onRefresh 새로고침 콜백
 * @return 생성된 EPubBottomDrawerState
 */
@Composable
fun rememberEPubBottomDrawerState(
    triggerThresholdDp: Float = 100f,
    configuredMaxDragDistanceDp: Float = 300f,
    onRefresh: () -> Unit,
): EPubBottomDrawerState {
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val triggerPx = with(density) { triggerThresholdDp.dp.toPx() }
    val effectiveMaxDragDp = calculateMaxDragDistanceDp(
        triggerThresholdDp = triggerThresholdDp,
        configuredMaxDragDistanceDp = configuredMaxDragDistanceDp,
    ).dp
    val maxDragPx = with(density) { effectiveMaxDragDp.toPx() }
    // Keeps the latest onRefresh without recreating the state each time a new lambda is passed.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    // A new state, with its offset back at zero, is made whenever the scope or either pixel value
    // changes, for example after a density change.
    return remember(coroutineScope, triggerPx, maxDragPx) {
        EPubBottomDrawerState(
            scope = coroutineScope,
            onRefreshTrigger = { currentOnRefresh() },
            triggerThresholdPx = triggerPx,
            maxDragDistancePx = maxDragPx,
        )
    }
}

/**
 * 트리거 임계값과 설정된 최대 드래그 거리로부터 실제 최대 드래그 거리(dp)를 구합니다.
 */
fun calculateMaxDragDistanceDp(
    triggerThresholdDp: Float,
    configuredMaxDragDistanceDp: Float,
): Float =
    resolveMaxDragDistance(
        triggerThresholdDp = triggerThresholdDp,
        configuredMaxDragDp = configuredMaxDragDistanceDp,
    )
