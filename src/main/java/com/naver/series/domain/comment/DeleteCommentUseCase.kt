/*
 * Runs the repository's fetchCommentsByPost for a service type and post id, and reports the
 * outcome as a Boolean instead of throwing.
 */
package com.naver.series.domain.comment

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.comment.CommentRepository
import javax.inject.Inject

class DeleteCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val logger: Logger
) : CoroutineUseCase<DeleteCommentUseCase.Params, Boolean>() {

    data class Params(
        val serviceType: ServiceType,
        val postId: String
    )

    override suspend fun execute(parameters: DeleteCommentUseCase.Params): Boolean {
        return try {
            commentRepository.fetchCommentsByPost(
                serviceType = parameters.serviceType,
                postId = parameters.postId
            )
            // True only means the repository call returned without throwing; its result is not
            // inspected.
            true
        } catch (e: Exception) {
            logger.logWarningException(e)
            false
        }
    }
}
