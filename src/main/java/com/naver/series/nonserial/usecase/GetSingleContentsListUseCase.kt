/*
 * Loads the paged single-contents result for a service type by passing the call straight to the
 * repository, and gives Dispatchers.IO to the UseCase base.
 */
package com.naver.series.nonserial.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.nonserial.NonSerialContentsRepository
import com.naver.series.nonserial.NonSerialContentsRepository.SingleContentsPagedListResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class GetSingleContentsListUseCase @Inject constructor(
    val repository: NonSerialContentsRepository
) : UseCase<ServiceType, SingleContentsPagedListResult>(Dispatchers.IO) {
    /**
     * There is no mapping or error handling here, so any exception from the repository call
     * propagates out of execute.
     */
    override suspend fun execute(serviceType: ServiceType): SingleContentsPagedListResult
            = repository.getSingleContentsListResult(serviceType)
}
