/*
 * Asks CommentRepository.getMyComment for a paged list of comments and returns its result
 * unchanged, which may be null. The whole Params object is passed through, and the UseCase base is
 * given Dispatchers.IO.
 */
package com.naver.series.comment.usecase

import com.naver.series.comment.CommentRepository
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.CommentPagedListResult
import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * 내가 쓴 댓글 가져오기 유즈케이스 (Repository 호출)
 */

class MyCommentGetListUseCase @Inject constructor(
    private val repository: CommentRepository
) : UseCase<MyCommentGetListUseCase.Params, CommentPagedListResult<CommentItem>?>(Dispatchers.IO) {
    override suspend fun execute(parameters: Params): CommentPagedListResult<CommentItem>? {
        return repository.getMyComment(parameters)
    }

    /**
     * The only input is the service type, so no page number or page size is sent from here.
     */
    data class Params(
        val serviceType: ServiceType
    )
}
