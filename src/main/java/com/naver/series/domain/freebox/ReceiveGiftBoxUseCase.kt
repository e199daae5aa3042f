/*
 * Receives a gift box through the repository for one contents number and ticket sequence, and
 * returns its nullable result unchanged.
 */
package com.naver.series.domain.freebox

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.freebox.GiftBoxRepository
import com.naver.series.domain.model.freebox.ReceiveGiftBox

import javax.inject.Inject

class ReceiveGiftBoxUseCase @Inject constructor(private val repository: GiftBoxRepository) :
    CoroutineUseCase<ReceiveGiftBoxUseCase.Params, ReceiveGiftBox?>() {

    /**
     * Has the same Params shape as ReceivePlusFreeUseCase but calls receiveGiftBox instead of
     * receivePlusFree.
     */
    override suspend fun execute(parameters: Params): ReceiveGiftBox? =
        repository.receiveGiftBox(parameters.contentsNo, parameters.ticketSequence)

    data class Params(val contentsNo: Int, val ticketSequence: Long)
}
