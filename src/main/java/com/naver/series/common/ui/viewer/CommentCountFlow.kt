package com.naver.series.common.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 로드된 상태마다 댓글 수를 조회해 전달합니다. 조회에 실패하면 0을 전달합니다.
 */
private class CommentCountFlow(
        private val flow: Flow<ViewerUiState>,
        private val model: ViewerViewModel
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Upstream must emit only Loaded states, since the collector casts each value.
        flow.collect(CommentCountCollector(collector, model))
    }
}
