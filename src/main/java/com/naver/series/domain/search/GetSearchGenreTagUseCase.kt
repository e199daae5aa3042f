/*
 * Loads genre tags for a search query, optionally narrowed by service type, by unpacking
 * Parameters into the search repository's getSearchGenreTag call.
 */
package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchGenreTag
import com.naver.series.domain.repository.search.SearchRepository
import javax.inject.Inject

class GetSearchGenreTagUseCase @Inject constructor(
    private val repository: SearchRepository
) : CoroutineUseCase<GetSearchGenreTagUseCase.Parameters, SearchGenreTag>() {

    override suspend fun execute(parameters: Parameters): SearchGenreTag {
        return repository.getSearchGenreTag(
            parameters.query,
            parameters.serviceType
        )
    }

    /**
     * serviceType is nullable and is forwarded as is, so a null reaches the repository unchanged.
     */
    data class Parameters(val query: String, val serviceType: ServiceType?)
}
