/*
 * Records a vote on a single comment. execute forwards the whole Params to
 * CommentRepository.voteComment and returns the wrapped vote result as is, which may be null. The
 * UseCase base receives Dispatchers.IO.
 */
package com.naver.series.comment.usecase

import com.naver.series.comment.CommentRepository
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentVoteResult
import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * 좋아요 / 싫어요 유즈케이스 (Repository 호출)
 */
class VoteCommentUseCase @Inject constructor(
    val repository: CommentRepository
) : UseCase<VoteCommentUseCase.Params, CommentResponse<CommentVoteResult>?>(Dispatchers.IO) {
    override suspend fun execute(parameters: Params): CommentResponse<CommentVoteResult>? {
        return repository.voteComment(parameters)
    }

    /**
     * voteStatus is a plain String that is forwarded without any check on its value. objectId and
     * commentNo together identify the target comment.
     */
    data class Params(
        val serviceType: ServiceType,
        val objectId: String,
        val voteStatus: String,
        val commentNo: Long
    )
}
