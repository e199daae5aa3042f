/*
 * Maps every comment in each emitted Room page to its domain entity and re-emits the result
 * downstream. It is the collector that CommentPagingSourceFlow attaches to its source.
 */
package com.naver.webtoon.comment.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentEntity
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CommentPagingSourceCollector(
    private val collector: FlowCollector<PagingData<CommentEntity>>,
) : FlowCollector<PagingData<CommentRoomModel>> {
    override suspend fun emit(value: PagingData<CommentRoomModel>) {
        collector.emit(value.map { it.toCommentEntity() })
    }
}
