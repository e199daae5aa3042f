/*
 * Saves one visit record under a new-dot feature key, and the two listen-visit use cases read
 * these records back.
 */
package com.naver.series.domain.preference

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.VisitRecordRepository
import javax.inject.Inject

class SaveVisitRecordUseCase @Inject constructor(
        private val visitRecordRepository: VisitRecordRepository
) : UseCase<SaveVisitRecordUseCase.Parameters, Unit>() {

    /**
     * visitedRecord is passed through unchanged, so it must be a number string for GNB listeners
     * or a ServiceType name for service-type listeners.
     */
    data class Parameters(
            val newDotFeatureKey: String,
            val visitedRecord: String
    )

    override fun execute(parameters: Parameters) {
        visitRecordRepository.saveVisitRecord(parameters.newDotFeatureKey, parameters.visitedRecord)
    }
}
