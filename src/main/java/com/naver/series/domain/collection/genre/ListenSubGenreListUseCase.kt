/*
 * Builds a cold Flow that, once collected, fetches a sub-genre list from one of three
 * repositories, picked by the Parameters variant, and emits it once. The repository call runs
 * inside the flow builder, so calling execute does no work. Each new collection fetches the list
 * again.
 */
package com.naver.series.domain.collection.genre

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.genre.SubGenre
import com.naver.series.domain.repository.collection.ExclusiveGenreRepository
import com.naver.series.domain.repository.collection.HighRatedAdultGenreRepository
import com.naver.series.domain.repository.collection.SubGenreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ListenSubGenreListUseCase @Inject constructor(
    private val normalGenreRepository: SubGenreRepository,
    private val highRatedAdultGenreRepository: HighRatedAdultGenreRepository,
    private val exclusiveGenreRepository: ExclusiveGenreRepository
) : UseCase<ListenSubGenreListUseCase.Parameters, Flow<List<SubGenre>>>() {

    override fun execute(parameters: Parameters): Flow<List<SubGenre>> = flow<List<SubGenre>> {
        // This when is exhaustive over the sealed Parameters, so it yields a value with no else
        // branch.
        val subGenres = when(parameters) {
            is Parameters.ExclusiveContentsListParameter -> {
                exclusiveGenreRepository.getGenreList()
            }
            is Parameters.HighRatedAdultGenreListParameter -> {
                highRatedAdultGenreRepository.getGenreList(parameters.serviceType)
            }
            is Parameters.SubGenreListParameter -> {
                normalGenreRepository.getSubGenreList(parameters.parentGenreNo, parameters.serviceType)
            }
        }
        // There is exactly one emission, after which the flow completes. An exception from the
        // repository call reaches the collector instead.
        emit(subGenres)
    }

    sealed interface Parameters {
        data class SubGenreListParameter(val parentGenreNo: Int, val serviceType: ServiceType) : Parameters
        data class HighRatedAdultGenreListParameter(val serviceType: ServiceType) : Parameters
        /**
         * This variant is a data object because the exclusive genre list takes no arguments.
         */
        data object ExclusiveContentsListParameter : Parameters
    }
}
