/*
 * Streams the parent comment of a reply thread with the current CleanBot setting copied onto it,
 * by combining the repository's parent-comment flow with the CleanBot state flow.
 */
package com.naver.webtoon.comment.domain.usecase

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * Use case for fetching the parent comment of a reply.
 * Combines the parent comment entity with CleanBot configuration.
 */
class GetReplyParentCommentUseCase @Inject constructor(
    private val replyCommentRepository: ReplyCommentRepository,
    private val getCleanBotStateUseCase: GetCleanBotStateUseCase
) {
    fun getReplyParentCommentFlow(
        serviceTicketId: String,
        postId: String,
        categoryId: String?,
        pageGroupId: String?
    ): Flow<CommentEntity?> {
        // Emits once both sources have emitted, then on every later emission from either; a null
        // parent stays null instead of being copied.
        return combine(
            replyCommentRepository.getParentCommentFlow(
                serviceTicketId,
                postId,
                categoryId,
                pageGroupId
            ),
            getCleanBotStateUseCase.observeCleanBotState()
        ) { comment, useCleanBot ->
            comment?.copy(useCleanBot = useCleanBot)
        }
    }
}
