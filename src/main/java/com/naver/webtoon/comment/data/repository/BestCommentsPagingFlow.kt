package com.naver.webtoon.comment.data.repository

import androidx.paging.PagingData
import com.naver.webtoon.comment.data.local.model.BestCommentRoomModel
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 베스트 댓글을 [CommentEntity]로 매핑한다.
 * 댓글 상태의 핀이 PICK이면 그대로 두고, 아니면 [BestCommentRoomModel.pinType]을 사용한다.
 */
internal class BestCommentsPagingFlow(
    private val source: Flow<PagingData<BestCommentRoomModel>>,
) : Flow<PagingData<CommentEntity>> {
    /**
     * Every collect starts a fresh collection of source, wrapping the downstream collector so each
     * emitted page set is mapped first.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<CommentEntity>>) {
        source.collect(BestCommentsPagingCollector(collector))
    }
}
