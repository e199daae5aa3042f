/*
 * Takes no input (Unit) and returns the repository's PagedListResult of
 * DailyFreeParticipationModel unchanged, passing Dispatchers.IO to the UseCase base class.
 */
package com.naver.series.my.dailyfree

import com.naver.series.common.usecase.UseCase
import com.naver.series.my.dailyfree.model.DailyFreeParticipationModel
import com.naver.series.repository.remote.PagedListResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class DailyFreeParticipationListUseCase @Inject constructor(
    val repository: DailyFreeParticipationRepository
) : UseCase<Unit, PagedListResult<DailyFreeParticipationModel>>(Dispatchers.IO) {

    override suspend fun execute(parameters: Unit): PagedListResult<DailyFreeParticipationModel>? =
        repository.getDailyFreeParticipation()
}
