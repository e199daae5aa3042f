/*
 * Reads the payment prerequisites once and stores their payment URL in the purchase view model's
 * UI state.
 */
package com.naver.series.common.ui.purchase

import com.naver.series.domain.model.purchase.PaymentPrerequisites
import com.naver.series.domain.purchase.ListenPaymentPrerequisitesUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun listenPaymentPrerequisites(
    listenPaymentPrerequisites: ListenPaymentPrerequisitesUseCase,
    viewModel: PurchaseViewModel,
) {
    val prerequisitesFlow = listenPaymentPrerequisites.invoke(Unit)
    // first() suspends until the first emission, then stops collecting; a flow that completes
    // empty throws.
    val prerequisites: PaymentPrerequisites = prerequisitesFlow.first()
    viewModel.uiStateFlow.update { it.copy(paymentUrl = prerequisites.paymentUrl) }
}
