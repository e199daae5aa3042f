/*
 * Builds a paged stream of fan comments for one page and stamps each comment with the current
 * clean-bot setting. invoke first gets the repository's paging flow and caches it in the caller's
 * scope. It then combines that flow with the clean-bot state flow. Each emission from either side
 * produces a new PagingData whose items are copies carrying useCleanBot.
 */
package com.naver.webtoon.comment.domain.usecase

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * 팬 댓글 목록 Paging을 제공하는 UseCase입니다.
 * 각 댓글에는 클린봇 상태가 반영됩니다.
 */
class GetFanCommentPagingUseCase @Inject constructor(
    private val episodeCommentRepository: EpisodeCommentRepository,
    private val getCleanBotStateUseCase: GetCleanBotStateUseCase,
) {
    /**
     * cachedIn shares the loaded pages within scope, so the returned flow can be collected again
     * without reloading while scope is active.
     */
    private fun cachedFanComments(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        scope: CoroutineScope,
    ): Flow<PagingData<CommentEntity>> {
        if (!pageGroupId.isNullOrBlank()) {
            TODO("찐팬 댓글 pageGroupId 조회는 아직 지원하지 않습니다.")
        }
        return episodeCommentRepository
            .getFanCommentsPaging(
                serviceTicketId = serviceTicketId,
                pageId = pageId!!,
                categoryId = categoryId,
            ).cachedIn(scope)
    }

    /**
     * A clean-bot change re-maps the latest PagingData, so comments already loaded get the new
     * flag without a new request.
     */
    operator fun invoke(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        scope: CoroutineScope,
    ): Flow<PagingData<CommentEntity>> = cachedFanComments(
        serviceTicketId = serviceTicketId,
        pageId = pageId,
        pageGroupId = pageGroupId,
        categoryId = categoryId,
        scope = scope,
    ).combine(getCleanBotStateUseCase.observeCleanBotState()) { pagingData, useCleanBot ->
        pagingData.map { it.copy(useCleanBot = useCleanBot) }
    }
}
