/*
 * Emits whether a user has cached read records, by mapping each value of the repository's cached
 * count flow to count above zero.
 */
package com.naver.series.domain.readrecord

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.viewer.ReadRecordRepository
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetExistPendingReadRecordUseCase @Inject constructor(private val readRecordRepository: ReadRecordRepository) : UseCase<GetExistPendingReadRecordUseCase.Parameters, Flow<Boolean>>() {

    @JvmInline
    value class Parameters(val userID: String?)

    @FlowPreview
    override fun execute(parameters: Parameters): Flow<Boolean> {
        /**
         * A null ID throws IllegalArgumentException as soon as execute is called, not when the
         * flow is collected.
         */
        requireNotNull(parameters.userID) { "UserID is null" }
        /**
         * Counts map to booleans: 0 gives false, 3 gives true.
         */
        return flowOf(parameters.userID).flatMapConcat { userId ->
            readRecordRepository.getReadRecordCacheCount(userId)
                .map { count -> count > 0 }
        }
    }
}
