package com.naver.series.domain.freebox.giftbox

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult
import com.naver.series.domain.repository.freebox.GiftBoxRepository
import javax.inject.Inject

/**
 * 선물상자 화면 - 선물하기 (회차감상권 받기)
 */
class ReceiveGiftUseCase @Inject constructor(private val repository: GiftBoxRepository) : CoroutineUseCase<ReceiveGiftUseCase.Params, GiftBoxIssueResult>() {

    /**
     * contentsNo and ticketSequence together pick which ticket the repository receives.
     */
    data class Params(
        val contentsNo: Int,
        val ticketSequence: Long
    )

    /**
     * No checks here; both values go to useGiftBoxFreeTicket as given.
     */
    override suspend fun execute(parameters: Params): GiftBoxIssueResult =
        repository.useGiftBoxFreeTicket(parameters.contentsNo, parameters.ticketSequence)
}
