/*
 * Passes the Int parameter to the multi-purchase repository's clear call without suspending and
 * returns Unit. Nothing is caught, so repository failures reach the caller.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import javax.inject.Inject

class ClearMultiPurchaseEventUseCase @Inject constructor(
    private val multiPurchaseRepository: MultiPurchaseRepository
) :
    UseCase<Int, Unit>() {

    override fun execute(parameters: Int) {
        multiPurchaseRepository.clearMultiPurchase(parameters)
    }
}
