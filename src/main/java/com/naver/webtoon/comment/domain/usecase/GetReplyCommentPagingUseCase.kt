/*
 * Streams paged reply comments for a post, stamping each comment with the current CleanBot
 * setting. The repository's paging flow is cached in the caller's scope, then combined with the
 * CleanBot state flow, so a change in either yields a fresh PagingData.
 */
package com.naver.webtoon.comment.domain.usecase

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * Handles pagination logic for loading reply comments.
 * Combines data from the repository with the current CleanBot state.
 */
class GetReplyCommentPagingUseCase @Inject constructor(
    private val replyCommentRepository: ReplyCommentRepository,
    private val getCleanBotStateUseCase: GetCleanBotStateUseCase
) {
    fun getReplyCommentPaging(
        serviceTicketId: String,
        postId: String,
        offsetPostId: String?,
        reverse: Boolean,
        scope: CoroutineScope
    ): Flow<PagingData<CommentEntity>> {
        // Caching before combine lets the same PagingData be mapped again when only CleanBot
        // changes; flipping it from true to false re-emits the cached pages with every comment's
        // useCleanBot set to false.
        return combine(
            replyCommentRepository.getReplyCommentPagingSource(
                serviceTicketId,
                postId,
                offsetPostId,
                reverse
            ).cachedIn(scope),
            getCleanBotStateUseCase.observeCleanBotState()
        ) { pagingData, useCleanBot ->
            pagingData.map { comment ->
                comment.copy(useCleanBot = useCleanBot)
            }
        }
    }
}
