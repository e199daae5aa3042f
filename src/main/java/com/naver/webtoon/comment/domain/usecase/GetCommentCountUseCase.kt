/*
 * Returns the comment-count Flow for a work or a single page, preferring the work when both ids
 * are given.
 */
package com.naver.webtoon.comment.domain.usecase

import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import javax.inject.Inject

internal class GetCommentCountUseCase @Inject constructor(
    private val worksAllCommentRepository: WorksAllCommentRepository,
    private val episodeCommentRepository: EpisodeCommentRepository,
) {
    /**
     * The branches are tried in order. A non-blank pageGroupId wins; otherwise a non-blank pageId
     * is queried together with categoryId. If both ids are null or blank, emptyFlow completes
     * without emitting anything. orEmpty only satisfies the type, since each branch is reached
     * only with a non-null id.
     */
    operator fun invoke(pageGroupId: String?, pageId: String?, categoryId: String?): Flow<Long?> = when {
        pageGroupId.isNullOrBlank().not() -> worksAllCommentRepository.getCommentCount(pageGroupId.orEmpty())
        pageId.isNullOrBlank().not() -> episodeCommentRepository.getCommentCount(pageId.orEmpty(), categoryId)
        else -> emptyFlow()
    }
}
