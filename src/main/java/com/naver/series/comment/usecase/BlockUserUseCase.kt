/*
 * Blocks the writer of a comment by unpacking the four parameters into named arguments for the
 * repository's blockUser call, then keeping only the result of the response.
 */
package com.naver.series.comment.usecase

import com.naver.series.comment.CommentRepository
import com.naver.series.comment.model.CommentBlockUserResult
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject

/**
 * It extends CoroutineUseCase and passes no dispatcher, unlike the UseCase-based classes here.
 */
class BlockUserUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : CoroutineUseCase<BlockUserUseCase.Params, CommentBlockUserResult?>() {

    data class Params(
        val serviceType: ServiceType,
        val objectId: String,
        val commentNo: Long,
        val idNo: String
    )

    /**
     * The response wrapper is dropped and only its result is returned, with a nullable return
     * type.
     */
    override suspend fun execute(parameters: Params): CommentBlockUserResult? =
        commentRepository.blockUser(
            serviceType = parameters.serviceType,
            objectId = parameters.objectId,
            commentNo = parameters.commentNo,
            idNo = parameters.idNo
        ).result
}
