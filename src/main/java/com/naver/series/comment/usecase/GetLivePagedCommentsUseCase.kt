/*
 * Builds a paged comment list for one object by passing the parameter set to the repository, which
 * returns a CommentCountPagedListResult, and gives Dispatchers.IO to its UseCase base class.
 */
package com.naver.series.comment.usecase

import com.naver.series.comment.CommentRepository
import com.naver.series.comment.model.CommentFilter
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetLivePagedCommentsUseCase @Inject constructor(
    private val repository: CommentRepository
) : UseCase<GetLivePagedCommentsUseCase.Params, CommentRepository.CommentCountPagedListResult>(Dispatchers.IO) {

    /**
     * categoryId must be given, even as null, while filter, parentCommentNo, initialResponse and
     * isParentCommentBest all default to null; initialResponse lets a caller hand the repository a
     * CommentResponse it already holds.
     */
    data class Params(
        val serviceType: ServiceType,
        val objectId: String,
        val categoryId: String?,
        val filter: CommentFilter? = null,
        val parentCommentNo: Long? = null,
        val initialResponse: CommentResponse<CommentResult>? = null,
        val isParentCommentBest: Boolean? = null
    )

    /**
     * The call returns the repository's result object as is, with no unwrapping here.
     */
    override suspend fun execute(parameters: Params) = repository.getLivePagedComments(parameters)
}
