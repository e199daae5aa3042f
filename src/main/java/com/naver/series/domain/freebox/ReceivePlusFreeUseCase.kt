/*
 * Receives plus free through the gift-box repository for one contents number and ticket sequence,
 * and yields the same nullable ReceiveGiftBox type.
 */
package com.naver.series.domain.freebox

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.freebox.GiftBoxRepository
import com.naver.series.domain.model.freebox.ReceiveGiftBox

import javax.inject.Inject

class ReceivePlusFreeUseCase @Inject constructor(private val repository: GiftBoxRepository) :
    CoroutineUseCase<ReceivePlusFreeUseCase.Params, ReceiveGiftBox?>() {

    /**
     * Only the repository method differs from ReceiveGiftBoxUseCase; each use case has its own
     * Params class, so their values are not interchangeable.
     */
    override suspend fun execute(parameters: Params): ReceiveGiftBox? =
        repository.receivePlusFree(parameters.contentsNo, parameters.ticketSequence)

    data class Params(val contentsNo: Int, val ticketSequence: Long)
}
