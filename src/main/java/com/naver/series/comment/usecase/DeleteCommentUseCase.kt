/*
 * Deletes one comment by passing the parameter set to the comment repository, and gives
 * Dispatchers.IO to its UseCase base class.
 */
package com.naver.series.comment.usecase

import com.naver.series.comment.CommentRepository
import com.naver.series.comment.model.CommentDeleteResult
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class DeleteCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : UseCase<DeleteCommentUseCase.Params, CommentResponse<CommentDeleteResult>>(Dispatchers.IO) {

    /**
     * commentNo picks which comment under objectId is deleted; categoryId is optional and defaults
     * to null.
     */
    data class Params(
        val serviceType: ServiceType,
        val objectId: String,
        val commentNo: Long,
        val categoryId: String? = null
    )

    override suspend fun execute(parameters: Params) = commentRepository.deleteComment(parameters)
}
