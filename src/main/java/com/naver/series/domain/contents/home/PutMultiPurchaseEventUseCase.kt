/*
 * Passes a multi-purchase event to the multi-purchase repository's post method, with no checks or
 * changes. The call is synchronous, unlike the coroutine use cases beside it.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import javax.inject.Inject

class PutMultiPurchaseEventUseCase @Inject constructor(
    private val repository: MultiPurchaseRepository,
) : UseCase<MultiPurchaseEvent, Unit>() {
    override fun execute(parameters: MultiPurchaseEvent) {
        repository.postMultiPurchaseEvent(parameters)
    }
}
