/*
 * Loads the participation list by calling the repository on the IO dispatcher. It returns the
 * paged result through the CoroutineUseCase contract.
 */
package com.naver.series.feature.dailyfree

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.data.model.network.my.DailyFreeParticipationItemResponse
import com.naver.series.data.my.DailyFreeParticipationRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DailyFreeParticipationListUseCase @Inject constructor(
    val repository: DailyFreeParticipationRepositoryImpl
) : CoroutineUseCase<Unit, PagedListResult<DailyFreeParticipationItemResponse>>() {
    override suspend fun execute(parameters: Unit): PagedListResult<DailyFreeParticipationItemResponse> {
        // The repository call runs off the caller's dispatcher, so the view model's liveData block
        // can call this without blocking the main thread.
        return withContext(Dispatchers.IO) {
            repository.getDailyFreeParticipation()
        }
    }
}
