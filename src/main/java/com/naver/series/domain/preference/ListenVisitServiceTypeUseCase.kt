/*
 * Observes the visit records of a new-dot feature key as a set of ServiceType values that updates
 * whenever the repository flow emits.
 */
package com.naver.series.domain.preference

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.preference.VisitRecordRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ListenVisitServiceTypeUseCase @Inject constructor(
        private val visitRecordRepository: VisitRecordRepository
) : UseCase<ListenVisitServiceTypeUseCase.Parameters, Flow<Set<ServiceType>>>() {

    data class Parameters(
            val newDotFeatureKey: String
    )

    override fun execute(parameters: ListenVisitServiceTypeUseCase.Parameters): Flow<Set<ServiceType>> {
        /**
         * ServiceType.valueOf needs each record to match a constant name exactly, case included;
         * any other string throws IllegalArgumentException inside the flow, so records under this
         * key must be saved as enum names.
         */
        return visitRecordRepository.observeVisitRecord(parameters.newDotFeatureKey).map { visitedRecords ->
            visitedRecords.map { visitedRecord ->
                ServiceType.valueOf(visitedRecord)
            }.toSet()
        }
    }
}
