/*
 * Submits new comment text. execute passes Params unchanged to CommentRepository.writeComment and
 * returns its wrapped CommentResult, which may be null. Dispatchers.IO goes to the UseCase base.
 */
package com.naver.series.comment.usecase

import com.naver.series.comment.CommentRepository
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * 댓글 작성 유즈케이스 (Repository 호출)
 */
class WriteCommentUseCase @Inject constructor(
    val repository: CommentRepository
) : UseCase<WriteCommentUseCase.Params, CommentResponse<CommentResult>?>(Dispatchers.IO) {
    override suspend fun execute(parameters: Params): CommentResponse<CommentResult>? {
        return repository.writeComment(parameters)
    }

    /**
     * categoryId and parentCommentNo may be null. page and pageSize default to null, so a caller
     * that omits them forwards no paging values.
     */
    data class Params(
        val serviceType: ServiceType,
        val objectId: String,
        val categoryId: String?,
        val parentCommentNo: Long?,
        val contents: String,
        val page: Int? = null,
        val pageSize: Int? = null
    )
}
