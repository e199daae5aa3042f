/*
 * Maps the current checkout state to what the user sees: nothing when idle, a loading screen while
 * in progress, an error view or dialog on failure, and a hand-off to onSuccess on success. Every
 * failure action calls clearCheckoutProcess before it retries or navigates back, so both paths
 * start from a cleared checkout process.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.SeriesLoadingScreen
import com.naver.series.common.ui.compose.component.dialog.MessageDialog
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.domain.model.purchase.CheckoutProcessType
import com.naver.series.feature.purchase.multi.R
import com.naver.series.feature.purchase.multi.model.CheckoutProcessState

@Composable
fun MultiPurchaseCheckoutIndicator(
    checkoutProcessState: CheckoutProcessState,
    onSuccess: (CheckoutProcessState.Success) -> Unit,
    retryCheckoutPolling: () -> Unit,
    navigationBack: () -> Unit,
    clearCheckoutProcess: () -> Unit,
) {
    when (checkoutProcessState) {
        is CheckoutProcessState.Failure -> {
            // Service operation errors get their own error view with reload and back actions. Any
            // other cause is split by process type below.
            when (checkoutProcessState.cause) {
                is ServiceOperationError -> CheckoutError(
                    checkoutProcessState.cause,
                    reload = {
                        clearCheckoutProcess()
                        retryCheckoutPolling()
                    },
                    navigationBack = {
                        clearCheckoutProcess()
                        navigationBack()
                    },
                )

                else -> {
                    // ASYNC failures show the network error page, whose refresh clears the process
                    // and polls again. Any other process type shows a short failure dialog
                    // instead.
                    if (checkoutProcessState.type == CheckoutProcessType.ASYNC) {
                        SeriesNetworkError(
                            onRefresh = {
                                clearCheckoutProcess()
                                retryCheckoutPolling()
                            }
                        )
                    } else {
                        // The positive button's handler is empty. Only onDismiss clears the
                        // checkout process.
                        MessageDialog(
                            message = stringResource(id = R.string.multi_purchase_fail),
                            onClickPositive = {
                                // nothing
                            },
                            onDismiss = {
                                clearCheckoutProcess()
                            }
                        )
                    }
                }
            }
        }

        CheckoutProcessState.Idle -> {
            // nothing
        }

        is CheckoutProcessState.InProgress -> {
            SeriesLoadingScreen()
        }

        is CheckoutProcessState.Success -> {
            // The success state is handed to onSuccess directly from composition, and nothing is
            // drawn for it here.
            onSuccess(checkoutProcessState)
        }
    }
}
