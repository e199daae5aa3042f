/*
 * Turns each page of best-comment Room rows into domain comments and forwards it to the wrapped
 * downstream collector. BestCommentsPagingFlow hands this collector to its source, so pages pass
 * through emit one at a time, in the order they are emitted.
 */
package com.naver.webtoon.comment.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.naver.webtoon.comment.data.local.model.BestCommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentEntity
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentPinType
import kotlinx.coroutines.flow.FlowCollector

internal class BestCommentsPagingCollector(
    private val collector: FlowCollector<PagingData<CommentEntity>>,
) : FlowCollector<PagingData<BestCommentRoomModel>> {
    override suspend fun emit(value: PagingData<BestCommentRoomModel>) {
        collector.emit(
            value.map { model ->
                val pinType = if (model.comment.state.pinType == CommentPinType.PICK) {
                    CommentPinType.PICK
                } else {
                    model.pinType
                }
                model.comment
                    .copy(state = model.comment.state.copy(pinType = pinType))
                    .toCommentEntity()
            },
        )
    }
}
