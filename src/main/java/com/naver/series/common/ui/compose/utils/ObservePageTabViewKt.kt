/*
 * Reports the pager's current page to action once at every lifecycle start, and again each time
 * the shown page changes while this stays composed.
 */
package com.naver.series.common.ui.compose.utils

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.LifecycleStartEffect
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.runningReduce

@Composable
fun ObservePageTabView(
    pagerState: PagerState,
    action: (pageIndex: Int) -> Unit,
) {
    LifecycleStartEffect(Unit) {
        action(pagerState.currentPage)
        onStopOrDispose { }
    }

    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage } // 페이지 변경 시 최신 페이지 번호를 Flow로 전달한다.
            .distinctUntilChanged()
            .runningReduce { _, pageIndex ->
                action(pageIndex)
                pageIndex
            }
            .collect()
    }
}
