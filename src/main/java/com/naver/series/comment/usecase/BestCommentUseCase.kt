/*
 * Fetches the best comments for one object by handing the whole parameter set to the comment
 * repository, and gives Dispatchers.IO to its UseCase base class.
 */
package com.naver.series.comment.usecase

import com.naver.series.comment.CommentRepository
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class BestCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : UseCase<BestCommentUseCase.Params, CommentResponse<CommentResult>>(Dispatchers.IO) {

    data class Params(
        val serviceType: ServiceType,
        val objectId: String,
        val categoryId: String? = null
    )

    /**
     * Params goes through unchanged, so the repository reads serviceType, objectId and the
     * optional categoryId itself.
     */
    override suspend fun execute(parameters: Params) = commentRepository.getBestComment(parameters)
}
