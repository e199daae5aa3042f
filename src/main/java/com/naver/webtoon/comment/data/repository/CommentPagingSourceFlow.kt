/*
 * Wraps a Room-backed paging flow so that collectors receive domain comments, and hands the
 * per-page conversion to CommentPagingSourceCollector.
 */
package com.naver.webtoon.comment.data.repository

import androidx.paging.PagingData
import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Room paging의 [CommentRoomModel]을 도메인 [CommentEntity]로 매핑한다.
 */
internal class CommentPagingSourceFlow(
    private val source: Flow<PagingData<CommentRoomModel>>,
) : Flow<PagingData<CommentEntity>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CommentEntity>>) {
        // Nothing runs until collect is called. Each call starts its own collection of source
        // through a fresh adapter.
        source.collect(CommentPagingSourceCollector(collector))
    }
}
