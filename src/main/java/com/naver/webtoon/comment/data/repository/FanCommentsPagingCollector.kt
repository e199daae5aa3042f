/*
 * Converts each page of fan-comment Room rows into domain comments whose writer carries the row's
 * fan score, then emits the page to the wrapped collector. FanCommentsPagingFlow supplies this
 * collector to its source.
 */
package com.naver.webtoon.comment.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.naver.webtoon.comment.data.local.model.FanCommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentEntity
import com.naver.webtoon.comment.data.local.model.toFanScoreEntity
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.FlowCollector

internal class FanCommentsPagingCollector(
    private val collector: FlowCollector<PagingData<CommentEntity>>,
) : FlowCollector<PagingData<FanCommentRoomModel>> {
    override suspend fun emit(value: PagingData<FanCommentRoomModel>) {
        collector.emit(
            value.map { model ->
                val entity = model.comment.toCommentEntity()
                entity.copy(
                    writer = entity.writer.copy(fanScore = model.fanScore?.toFanScoreEntity())
                )
            },
        )
    }
}
