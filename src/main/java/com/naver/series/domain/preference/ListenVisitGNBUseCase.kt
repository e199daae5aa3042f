/*
 * Observes the visit records saved under a new-dot feature key and turns them into a set of GNB
 * order numbers that updates whenever the repository flow emits.
 */
package com.naver.series.domain.preference

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.VisitRecordRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ListenVisitGNBUseCase @Inject constructor(
        private val visitRecordRepository: VisitRecordRepository
) : UseCase<ListenVisitGNBUseCase.Parameters, Flow<Set<Int>>>() {

    data class Parameters(
            val newDotFeatureKey: String
    )

    override fun execute(parameters: ListenVisitGNBUseCase.Parameters): Flow<Set<Int>> {
        /**
         * Each record is parsed with toInt, so "3" becomes 3, while a non-numeric record throws
         * NumberFormatException inside the flow; duplicates collapse into one set entry.
         */
        return visitRecordRepository.observeVisitRecord(parameters.newDotFeatureKey).map { visitedRecords ->
            visitedRecords.map { gnbOrder ->
                gnbOrder.toInt()
            }.toSet()
        }
    }
}
