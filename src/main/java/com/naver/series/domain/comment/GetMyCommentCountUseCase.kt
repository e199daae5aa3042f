/*
 * Returns the repository's getMyCommentCount result for one service type, with no caching or error
 * handling of its own.
 */
package com.naver.series.domain.comment

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.comment.CommentRepository
import javax.inject.Inject

class GetMyCommentCountUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
) : CoroutineUseCase<ServiceType, Int>() {

    override suspend fun execute(parameters: ServiceType): Int {
        return commentRepository.getMyCommentCount(parameters)
    }
}
