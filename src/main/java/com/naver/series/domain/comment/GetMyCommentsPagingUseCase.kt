/*
 * Builds a cold Flow of paged comments for a service type with the Paging library, and nothing
 * loads until the flow is collected.
 */
package com.naver.series.domain.comment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.comment.Comment
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.comment.CommentRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMyCommentsPagingUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
) : UseCase<ServiceType, Flow<PagingData<Comment>>>() {

    override fun execute(parameters: ServiceType): Flow<PagingData<Comment>> {
        // initialLoadSize is set to the page size, so the first load fetches 20 items rather than
        // the library's default of three pages.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE,
            ),
            pagingSourceFactory = { createPagingSource(parameters) }
        ).flow
    }

    private fun createPagingSource(type: ServiceType) = commentRepository.pagedComments(type)

    companion object {
        private const val PAGE_SIZE = 20
    }
}
