/*
 * Chooses the source of the newest-comments paging stream and tags every comment with the
 * clean-bot setting. A nonblank pageGroupId selects the works-wide repository; otherwise the
 * episode repository is used with pageId, categoryId and the pick flag. The chosen flow is cached
 * in the caller's scope, then combined with the clean-bot state, so each change of either input
 * emits comments copied with the current useCleanBot.
 */
package com.naver.webtoon.comment.domain.usecase

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * 최신 댓글 Paging 캐시를 제공하는 UseCase입니다.
 */
class GetNewestCommentPagingUseCase @Inject constructor(
    private val worksAllCommentRepository: WorksAllCommentRepository,
    private val episodeCommentRepository: EpisodeCommentRepository,
    private val getCleanBotStateUseCase: GetCleanBotStateUseCase,
) {
    private fun cachedComments(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        enabledPickComment: Boolean,
        scope: CoroutineScope,
    ): Flow<PagingData<CommentEntity>> {
        // For example, a pageGroupId of "" or "  " counts as absent, so the episode branch runs
        // and needs a non-null pageId.
        val isWorks = !pageGroupId.isNullOrBlank()
        val commentFlow = if (isWorks) {
            worksAllCommentRepository.getAllCommentPagingSource(
                serviceTicketId = serviceTicketId,
                pageGroupId = pageGroupId,
            )
        } else {
            // categoryId and enabledPickComment reach only this branch; the works branch ignores
            // them.
            episodeCommentRepository.getCommentPagingSource(
                serviceTicketId = serviceTicketId,
                pageId = pageId!!,
                categoryId = categoryId,
                enabledPickComment = enabledPickComment,
            )
        }

        // Caching lets combine re-map the pages already loaded on each clean-bot change without
        // reloading them.
        return commentFlow.cachedIn(scope)
    }

    operator fun invoke(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        enabledPickComment: Boolean,
        scope: CoroutineScope,
    ): Flow<PagingData<CommentEntity>> = cachedComments(
        serviceTicketId = serviceTicketId,
        pageId = pageId,
        pageGroupId = pageGroupId,
        categoryId = categoryId,
        enabledPickComment = enabledPickComment,
        scope = scope,
    ).combine(getCleanBotStateUseCase.observeCleanBotState()) { pagingData, useCleanBot ->
        pagingData.map { it.copy(useCleanBot = useCleanBot) }
    }
}
