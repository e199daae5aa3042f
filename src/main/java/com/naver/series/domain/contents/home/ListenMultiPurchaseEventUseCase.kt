/*
 * Exposes the multi-purchase event stream for the Int key passed in, taken straight from the
 * purchase repository as a Flow whose events may be null.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenMultiPurchaseEventUseCase @Inject constructor(
    private val repository: MultiPurchaseRepository
) : UseCase<Int, Flow<MultiPurchaseEvent?>>() {
    /**
     * There is no filtering or mapping here, so collectors see exactly what the repository emits,
     * nulls included.
     */
    override fun execute(parameters: Int): Flow<MultiPurchaseEvent?> =
        repository.listenMultiPurchaseEvent(parameters)
}
