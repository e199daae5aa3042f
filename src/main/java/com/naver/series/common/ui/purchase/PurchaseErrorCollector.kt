/*
 * Handles each ApiError from the purchase flow by showing the error with the navigator, context
 * and logger, and then resetting the view model's purchase state.
 */
package com.naver.series.common.ui.purchase

import android.content.Context
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.flow.FlowCollector

class PurchaseErrorCollector(
    private val viewModel: PurchaseViewModel,
    private val navigator: Navigator,
    private val context: Context,
    private val logger: ClientLogger
) : FlowCollector<ApiError> {
    override suspend fun emit(value: ApiError) {
        handlePurchaseError(value)
    }

    private suspend fun handlePurchaseError(apiError: ApiError) {
        showPurchaseError(navigator, context, viewModel, logger, apiError)
        // Runs only after showPurchaseError returns, so the reset follows the error display.
        viewModel.resetPurchaseState()
    }
}
