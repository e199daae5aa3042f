/*
 * Exposes fan comments as a paging flow of domain entities by routing every source page through
 * FanCommentsPagingCollector.
 */
package com.naver.webtoon.comment.data.repository

import androidx.paging.PagingData
import com.naver.webtoon.comment.data.local.model.FanCommentRoomModel
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FanCommentRoomModel]을 [CommentEntity]로 변환하고 writer.fanScore를 채운다.
 */
internal class FanCommentsPagingFlow(
    private val source: Flow<PagingData<FanCommentRoomModel>>,
) : Flow<PagingData<CommentEntity>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CommentEntity>>) {
        // Collection suspends here until the source completes or fails. Each call wraps the given
        // collector in a new adapter.
        source.collect(FanCommentsPagingCollector(collector))
    }
}
