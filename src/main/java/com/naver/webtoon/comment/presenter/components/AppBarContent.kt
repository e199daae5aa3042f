/*
 * A composable function object that fills a ConstraintLayoutScope with an app bar: an optional
 * back button, a title with a view count, and a trailing row of actions. Each call resets the
 * scope, recreates the references and constraints, and finally snapshots the scope's container as
 * a RawConstraintSet. The first snapshot is stored in both state and ref, and later snapshots are
 * sent to the channel. The actions row reports its measured width into actionsWidth, which moves
 * the start guideline used to center a cut-mode title.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.naver.webtoon.comment.domain.entity.ViewCount
import kotlinx.coroutines.channels.Channel

internal class AppBarContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val state: MutableState<ConstraintSet?>,
    private val ref: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>,
    private val painter: Painter?,
    private val onBack: () -> Unit,
    private val title: String,
    private val viewCount: ViewCount,
    private val isCut: Boolean,
    private val contentColor: Color,
    private val actions: @Composable (RowScope.() -> Unit),
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; any other value is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass registered, so the references and the guideline below are
        // rebuilt from scratch on each recomposition.
        scope.reset()
        // These are the back button, the title and the actions, in that order.
        val (toolbarRef, titleRef, actionRef) = scope.createRefs()
        val density = LocalDensity.current

        // 액션 영역의 너비만큼 시작 쪽에 가이드라인을 두어 타이틀을 가운데에 맞춤
        val actionsWidth = remember { mutableStateOf(60.dp) }
        // The guideline stays at 60.dp until the actions row reports its size; for example, a 96px
        // row at density 2 moves it to 48.dp.
        val textBarrier = scope.createGuidelineFromStart(actionsWidth.value)

        // With a null painter no button is drawn, but toolbarRef still exists, and the non-cut
        // title still links to its end.
        painter?.let {
            showBackButton(
                onBack = onBack,
                modifier = with(scope) { Modifier.constrainAs(toolbarRef, ConstrainToParent) },
                painterResource = it,
                tintColor = contentColor,
            )
        }

        // 타이틀 — 뒤로가기 버튼(또는 가이드라인)과 액션 영역 사이에 배치
        val constrainTitle = remember(isCut, toolbarRef, actionRef, textBarrier) {
            // The constraint object is remembered and rebuilt only when isCut, a reference or the
            // guideline changes, and the guideline changes whenever actionsWidth does.
            ConstrainWithDimension(isCut, toolbarRef, actionRef, textBarrier)
        }
        Box(
            modifier = with(scope) { Modifier.constrainAs(titleRef, constrainTitle) },
        ) {
            showTitle(
                title = title,
                viewCount = viewCount,
                modifier = when (isCut) {
                    // In cut mode the title is centered in a box that runs from the guideline to
                    // the actions.
                    true -> Modifier.align(Alignment.Center)
                    // Otherwise the title sits at the start, right after the back button.
                    false -> Modifier.align(Alignment.CenterStart)
                },
                titleColor = contentColor,
            )
        }

        // The listener is keyed on density, so pixel widths are always converted with the current
        // density.
        val storeWidth = remember(density) { StoreWidthDp(density, actionsWidth) }
        Row(
            modifier = with(scope) {
                // onSizeChanged is outermost, so the width it reports includes the 12.dp start and
                // 8.dp end padding.
                Modifier
                    .onSizeChanged(storeWidth)
                    .constrainAs(actionRef, ConstrainCenterVertically)
            }
                .padding(start = 12.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) { actions() }

        // 이미 제약이 있으면 새 제약을 채널로 보내고, 없으면 처음 제약으로 저장
        SideEffect {
            // The clone keeps this snapshot from changing when the scope is reset on the next
            // pass.
            val set = RawConstraintSet(scope.containerObject.clone())
            if (state.value != null && ref.value != null) {
                // trySend does not suspend; if the channel cannot accept the set, that set is
                // dropped.
                channel.trySend(set)
                return@SideEffect
            }
            // This runs on the first pass, or whenever either holder is still null.
            state.value = set
            ref.value = state.value
        }
    }

}
