/*
 * Feeds the view model's error LiveData into a new PurchaseErrorCollector, which shows each error
 * and then resets the purchase state.
 */
package com.naver.series.common.ui.purchase

import android.content.Context
import androidx.lifecycle.asFlow
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.navigator.Navigator
import com.naver.series.data.model.network.shared.common.ApiError
import kotlinx.coroutines.flow.filterIsInstance

class PurchaseErrorObserver(
    private val viewModel: PurchaseViewModel,
    private val navigator: Navigator,
    private val context: Context,
    private val logger: ClientLogger
) {
    suspend fun observe() {
        viewModel.errorLiveData
            .asFlow()
            .filterIsInstance<ApiError>()
            .collect(
                PurchaseErrorCollector(
                    viewModel = viewModel,
                    navigator = navigator,
                    context = context,
                    logger = logger
                )
            )
    }
}
