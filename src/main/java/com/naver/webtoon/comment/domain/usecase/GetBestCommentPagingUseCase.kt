/*
 * Builds the best-comment paging stream for either a whole work or a single page, and stamps each
 * comment with the current clean-bot setting. createCachedBestComments picks the repository and
 * caches its paging flow in the caller's scope. invoke then combines that flow with the clean-bot
 * flag. Each emission from either side yields a PagingData whose items are copies with useCleanBot
 * set.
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

internal class GetBestCommentPagingUseCase @Inject constructor(
    private val worksAllCommentRepository: WorksAllCommentRepository,
    private val episodeCommentRepository: EpisodeCommentRepository,
    private val getCleanBotStateUseCase: GetCleanBotStateUseCase,
) {

    operator fun invoke(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        enabledPickComment: Boolean,
        coroutineScope: CoroutineScope,
    ): Flow<PagingData<CommentEntity>> {
        // combine re-emits when the flag changes, so toggling clean-bot re-maps the already cached
        // PagingData instead of building a new paging flow.
        return createCachedBestComments(
            serviceTicketId = serviceTicketId,
            pageId = pageId,
            pageGroupId = pageGroupId,
            categoryId = categoryId,
            enabledPickComment = enabledPickComment,
            coroutineScope = coroutineScope
        ).combine(
            getCleanBotStateUseCase.observeCleanBotState()
        ) { pagingData, enabledCleanBot ->
            pagingData.map { commentEntity ->
                commentEntity.copy(useCleanBot = enabledCleanBot)
            }
        }
    }

    /**
     * cachedIn is applied before the combine, so the cache holds comments that do not yet have
     * useCleanBot applied.
     */
    private fun createCachedBestComments(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        enabledPickComment: Boolean,
        coroutineScope: CoroutineScope,
    ): Flow<PagingData<CommentEntity>> {
        // Example: a pageGroupId of "" or "  " counts as missing and falls through to the episode
        // branch. A pageGroupId of "g1" wins even when pageId is also set.
        return if (!pageGroupId.isNullOrBlank()) {
            worksAllCommentRepository.getAllBestCommentsPaging(
                serviceTicketId = serviceTicketId,
                pageGroupId = pageGroupId,
            )
        } else {
            // pageId!! throws a NullPointerException when pageGroupId is null or blank and pageId
            // is null, so callers must supply one of the two; categoryId and enabledPickComment
            // apply only on this branch.
            episodeCommentRepository.getBestCommentsPaging(
                serviceTicketId = serviceTicketId,
                pageId = pageId!!,
                categoryId = categoryId,
                enabledPickComment = enabledPickComment,
            )
        }.cachedIn(coroutineScope)
    }
}
