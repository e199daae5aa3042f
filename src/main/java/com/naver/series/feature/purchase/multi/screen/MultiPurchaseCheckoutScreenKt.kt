/*
 * Chooses what the multi-purchase checkout screen shows from the review state: a checkout error, a
 * network error, a loading screen, or the loaded review with the checkout progress indicator on
 * top. A saved error flag carries a network failure across a reload, so the error stays visible
 * behind the loading screen. A checkbox state is seeded from the review's download-after-purchase
 * option. Its current value goes to onCheckoutSuccess along with the success result.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

import com.naver.series.common.ui.compose.component.SeriesCheckBoxState
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.SeriesLoadingScreen
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.common.ui.compose.component.rememberSeriesCheckBoxState
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.feature.purchase.multi.model.CheckoutProcessState
import com.naver.series.feature.purchase.multi.model.CheckoutReviewUiState

@Composable
fun MultiPurchaseCheckoutScreen(
    checkoutReviewUiState: CheckoutReviewUiState,
    checkoutProcessState: CheckoutProcessState,
    confirmCheckout: (Boolean) -> Unit,
    reload: () -> Unit,
    retryCheckoutPolling: () -> Unit,
    navigationBack: () -> Unit,
    onCheckoutSuccess: (CheckoutProcessState.Success, Boolean) -> Unit,
    clearCheckoutProcess: () -> Unit
) {
    // Keeps the network error visible while the review is reloading
    var error by rememberSaveable { mutableStateOf(false) }

    // This checkbox state is shared with CheckoutReviewLoaded, and its value is read again when
    // checkout succeeds.
    val checkBoxState: SeriesCheckBoxState = rememberSeriesCheckBoxState()

    val success = checkoutReviewUiState as? CheckoutReviewUiState.Success
    val contentsNo = success?.contentsNo
    // Keyed on contentsNo, so the checkbox is reset only when the contents number changes, not on
    // every recomposition; a user's toggle survives new Success states for the same contents.
    // While the state is not Success the key is null and nothing is written.
    LaunchedEffect(contentsNo) {
        success?.let { state ->
            checkBoxState.isChecked = state.downloadAfterPurchaseOption
        }
    }
    SeriesLargeScreenDefaults.run {
        Box(containerModifier().fillMaxSize(), contentAlignment = centerAlignment) {
            when (checkoutReviewUiState) {
                is CheckoutReviewUiState.Error -> {
                    // Only ServiceOperationError gets the dedicated checkout error with a back
                    // action; any other throwable is shown as a network error with refresh.
                    when (val throwable = checkoutReviewUiState.throwable) {
                        is ServiceOperationError -> {
                            CheckoutError(
                                error = throwable,
                                reload = reload,
                                navigationBack = navigationBack,
                            )
                        }

                        else -> {
                            // Setting the flag here lets the Loading branch keep the network error
                            // on screen while the reload triggered by refresh is running.
                            error = true
                            SeriesNetworkError(onRefresh = { reload() })
                        }
                    }
                }

                CheckoutReviewUiState.Loading -> {
                    // Both are drawn in the same Box, so the loading screen sits over the kept
                    // error.
                    if (error) SeriesNetworkError(onRefresh = { reload() })
                    SeriesLoadingScreen()
                }

                is CheckoutReviewUiState.Success -> {
                    // A loaded review clears the flag, so a later Loading shows only the loading
                    // screen.
                    error = false
                    val props = checkoutReviewUiState.toCheckoutReviewProperties(
                        confirmCheckout = confirmCheckout,
                        reload = reload
                    )
                    CheckoutReviewLoaded(props, checkBoxState)
                    // Drawn after the review in the Box, so the indicator overlays it; onSuccess
                    // adds the checkbox value at the moment of success.
                    MultiPurchaseCheckoutIndicator(
                        checkoutProcessState = checkoutProcessState,
                        onSuccess = {
                            onCheckoutSuccess(it, checkBoxState.isChecked)
                        },
                        retryCheckoutPolling = retryCheckoutPolling,
                        navigationBack = navigationBack,
                        clearCheckoutProcess = clearCheckoutProcess,
                    )
                }
            }
        }
    }
}
