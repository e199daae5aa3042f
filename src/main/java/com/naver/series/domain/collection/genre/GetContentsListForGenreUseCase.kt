/*
 * Routes a genre collection page request to one of three repositories, chosen by which Parameters
 * variant the caller builds, and returns that repository's ContentsList as is. The caller decides
 * the source only by the variant it constructs. execute matches the variant and forwards its
 * fields by name, so no state is kept between calls. Paging and filtering (offset, limit,
 * sortType, termination) pass through unchanged, with no checks or defaults here.
 */
package com.naver.series.domain.collection.genre

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.ContentsList
import com.naver.series.domain.repository.collection.ExclusiveCollectionRepository
import com.naver.series.domain.repository.collection.HighRatedAdultCollectionRepository
import com.naver.series.domain.repository.collection.SubGenreCollectionRepository
import javax.inject.Inject

class GetContentsListForGenreUseCase @Inject constructor(
    private val subGenreCollectionRepository: SubGenreCollectionRepository,
    private val highRatedAdultCollectionRepository: HighRatedAdultCollectionRepository,
    private val exclusiveCollectionRepository: ExclusiveCollectionRepository,
) : CoroutineUseCase<GetContentsListForGenreUseCase.Parameters, ContentsList>() {

    /**
     * The when needs no else branch because Parameters is sealed, so adding a variant fails to
     * compile until a branch for it is added here. Only the exclusive branch omits serviceType,
     * because its variant has no such field.
     */
    override suspend fun execute(parameters: Parameters): ContentsList = when (parameters) {
        is Parameters.ExclusiveCollectionParameters ->
            exclusiveCollectionRepository.getCollection(
                genreNo = parameters.genreNo,
                sortType = parameters.sortType,
                termination = parameters.termination,
                offset = parameters.offset,
                limit = parameters.limit
            )
        is Parameters.HighRatedAdultCollectionParameters ->
            highRatedAdultCollectionRepository.getCollection(
                serviceType = parameters.serviceType,
                genreNo = parameters.genreNo,
                sortType = parameters.sortType,
                termination = parameters.termination,
                offset = parameters.offset,
                limit = parameters.limit
            )
        is Parameters.SubGenreCollectionParameters ->
            subGenreCollectionRepository.getCollection(
                serviceType = parameters.serviceType,
                genreNo = parameters.genreNo,
                subGenreNo = parameters.subGenreNo,
                sortType = parameters.sortType,
                termination = parameters.termination,
                offset = parameters.offset,
                limit = parameters.limit
            )
    }

    /**
     * All three variants share genreNo, sortType, termination, offset and limit. The exclusive
     * variant drops serviceType, and only the sub-genre variant adds subGenreNo.
     */
    sealed interface Parameters {
        /**
         * Only this variant carries subGenreNo, which is forwarded with genreNo to pick one
         * sub-genre's collection.
         */
        data class SubGenreCollectionParameters(
            val genreNo: Int,
            val serviceType: ServiceType,
            val sortType: String,
            val termination: Boolean,
            val offset: Int,
            val limit: Int,
            val subGenreNo: Int
        ) : Parameters

        data class HighRatedAdultCollectionParameters(
            val genreNo: Int,
            val serviceType: ServiceType,
            val sortType: String,
            val termination: Boolean,
            val offset: Int,
            val limit: Int
        ) : Parameters

        /**
         * This variant has no serviceType, so the exclusive repository is queried with genre,
         * sort, termination and paging values only.
         */
        data class ExclusiveCollectionParameters(
            val genreNo: Int,
            val sortType: String,
            val termination: Boolean,
            val offset: Int,
            val limit: Int
        ) : Parameters
    }
}
