/*
 * For each viewer state it receives, looks up the comment count for that comic volume and passes
 * it downstream, sending 0 when no count comes back.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.model.common.ServiceType
import kotlinx.coroutines.flow.FlowCollector

internal class CommentCountCollector(
        private val collector: FlowCollector<Long>,
        private val model: ViewerViewModel
) : FlowCollector<ViewerUiState> {
    override suspend fun emit(value: ViewerUiState) {
        // Every state must be Loaded; any other state makes this cast throw, which ends the
        // collection.
        value as ViewerUiState.Loaded
        collector.emit(
                model.getCommentCountUseCase.executeSafely(
                        CommentPageId.createPageId(
                                ServiceType.COMIC,
                                value.contentsNo,
                                value.volumeNo
                        )
                ).dataOrNull() ?: 0L
        )
    }
}
