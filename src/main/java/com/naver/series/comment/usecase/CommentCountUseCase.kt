/*
 * Asks the comment repository for the comment count of one object, passing the parameter set
 * through and giving Dispatchers.IO to its UseCase base class.
 */
package com.naver.series.comment.usecase

import com.naver.series.comment.CommentRepository
import com.naver.series.comment.model.CommentCountResult
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CommentCountUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : UseCase<CommentCountUseCase.Params, CommentResponse<CommentCountResult>>(Dispatchers.IO) {

    /**
     * categoryId defaults to null, so callers may give only serviceType and objectId.
     */
    data class Params(
        val serviceType: ServiceType,
        val objectId: String,
        val categoryId: String? = null
    )

    /**
     * The result stays wrapped in CommentResponse, so callers unwrap the count themselves.
     */
    override suspend fun execute(parameters: Params) = commentRepository.getCommentCount(parameters)
}
