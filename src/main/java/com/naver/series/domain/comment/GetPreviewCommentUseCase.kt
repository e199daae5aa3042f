/*
 * Fetches the best comment to preview for one contents and volume number within a service type,
 * returning the repository's PreviewComment directly.
 */
package com.naver.series.domain.comment

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.comment.PreviewComment
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.comment.CommentRepository
import javax.inject.Inject

class GetPreviewCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : CoroutineUseCase<GetPreviewCommentUseCase.Params, PreviewComment>() {

    override suspend fun execute(parameters: Params): PreviewComment {
        // Unlike DeleteCommentUseCase, failures here are not caught and reach the caller.
        return commentRepository.getBestComment(
            serviceType = parameters.serviceType,
            contentsNo = parameters.contentsNo,
            volumeNo = parameters.volumeNo,
        )
    }

    data class Params(
        val serviceType: ServiceType,
        val contentsNo: Int,
        val volumeNo: Int,
    )
}
