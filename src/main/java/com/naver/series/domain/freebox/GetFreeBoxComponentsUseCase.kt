/*
 * Loads the component list for one free-box tab by passing the menu id and service type straight
 * to the tab contents repository, with nothing added or filtered.
 */
package com.naver.series.domain.freebox

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxComponents
import com.naver.series.domain.repository.freebox.FreeBoxTabContentsRepository
import javax.inject.Inject

/**
 * 무료박스 컴포넌트 목록을 get 한다.
 */
class GetFreeBoxComponentsUseCase @Inject constructor(
    private val freeBoxTabContentsRepository: FreeBoxTabContentsRepository
) : CoroutineUseCase<GetFreeBoxComponentsUseCase.Parameters, List<FreeBoxComponents>>() {

    override suspend fun execute(parameters: Parameters): List<FreeBoxComponents> {
        return freeBoxTabContentsRepository.getFreeBoxTabInfo(parameters.lnbId, parameters.serviceType)
    }

    /**
     * Both values are forwarded unchanged to the repository call in execute.
     */
    data class Parameters(
        val lnbId: Long,
        val serviceType: ServiceType
    )
}
