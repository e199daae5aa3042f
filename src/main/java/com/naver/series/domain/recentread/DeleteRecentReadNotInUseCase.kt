/*
 * Forwards a user ID, deletion time, ID list and service type to the repository's deleteNotIn and
 * returns its nullable Int result unchanged.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.recentread.RecentReadRepository
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject

class DeleteRecentReadNotInUseCase @Inject constructor(
    private val repository: RecentReadRepository,
) : CoroutineUseCase<DeleteRecentReadNotInUseCase.Params, Int?>() {
    override suspend fun execute(parameters: Params): Int? {
        // The repository call takes the ID list before the service type, which is a different
        // order from the Params fields.
        return repository.deleteNotIn(parameters.userID, parameters.deletionTime, parameters.recentReadIdList, parameters.serviceType)
    }

    data class Params(
        val userID: String,
        val deletionTime: Long,
        val serviceType: ServiceType,
        val recentReadIdList: List<Int>,
    )
}
