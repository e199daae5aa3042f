/*
 * Draws the body of the free multi purchase flow inside the padding its caller's scaffold
 * provides. The state to show comes in as parameters, but the review request and the step change
 * are written directly to the activity's MultiPurchaseViewModel, so this body both reads state
 * from its caller and changes it. Checkout retry and reset go to MultiPurchaseCheckoutViewModel,
 * and everything else leaves through callbacks.
 */
package com.naver.series.feature.purchase.multi

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.SaleType
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.model.CheckoutProcessState
import com.naver.series.feature.purchase.multi.model.CheckoutReviewUiState
import com.naver.series.feature.purchase.multi.model.MultiPurchaseUiState
import com.naver.series.feature.purchase.multi.model.ScreenState
import com.naver.series.feature.purchase.multi.screen.FreeMultiPurchaseScreen
import com.naver.series.feature.purchase.multi.screen.MultiPurchaseCheckoutScreen
import com.naver.series.feature.purchase.multi.screen.MultiPurchaseLoadingScreen
import com.naver.series.feature.purchase.multi.screen.MultiPurchaseNetworkErrorScreen
import com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseCheckoutViewModel
import com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseViewModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * Body of the free multi purchase screen: the volume selection while screenState is
 * VolumeSelection, the checkout review otherwise. The purchase button asks the screen's view
 * model for the review and moves to it; back from the review goes through the activity's back
 * handler.
 */
@Suppress("LongParameterList")
@Composable
internal fun PurchaseContent(
    paddingValues: PaddingValues,
    volumeOrderFlow: State<VolumeOrder>,
    selectedVolumes: Set<MultiPurchaseVolume>,
    screenState: ScreenState,
    uiState: MultiPurchaseUiState,
    checkoutReviewState: CheckoutReviewUiState,
    checkoutState: CheckoutProcessState,
    onReload: () -> Unit,
    onShowSnackbar: suspend (String) -> Unit,
    onToggleVolumeOrder: () -> Unit,
    onSelectItems: (Array<MultiPurchaseVolume>, Boolean, Boolean) -> Unit,
    onSelectItemsByCount: (Int) -> Unit,
    onSelectAll: () -> Unit,
    onClearSelected: () -> Unit,
    onCheckoutSuccess: (CheckoutProcessState.Success, Boolean) -> Unit,
    onConfirmCheckout: (Boolean) -> Unit,
) {
    // The activity's own instances: the same store owner and keys as its viewModels().
    val multiPurchaseViewModel = viewModel<MultiPurchaseViewModel>()
    // Backs the review's retry of a pending purchase and its reset of the checkout process.
    val checkoutViewModel = viewModel<MultiPurchaseCheckoutViewModel>()
    // Null when no dispatcher owner is provided, which makes the review's back a no-op.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        when (screenState) {
            ScreenState.VolumeSelection -> when (uiState) {
                MultiPurchaseUiState.Loading -> {
                    // Filter flags are null here because this flow has no expired or recent-read
                    // filters to mirror. The snackbar callback reports Dismissed once the message
                    // has been shown.
                    MultiPurchaseLoadingScreen(
                        showExpired = null,
                        recentRead = null,
                        showSnackbar = { message ->
                            onShowSnackbar(message)
                            SnackbarResult.Dismissed
                        },
                    )
                }

                is MultiPurchaseUiState.Error -> {
                    MultiPurchaseNetworkErrorScreen(onRefresh = onReload)
                }

                is MultiPurchaseUiState.Success -> {
                    // Keyed on the paging flow so the filterNotNull wrapper and its paging
                    // collection survive recomposition and restart only for a new flow.
                    val pagingItems = remember(uiState.volumeListPagingData) {
                        uiState.volumeListPagingData.filterNotNull()
                    }.collectAsLazyPagingItems()
                    // The list hands selectItems an Array<out>, and the spread copies it into the
                    // plain Array onSelectItems takes; one tapped volume becomes a one-element
                    // array. A null sale type is treated as ALL_LEND_FREE. Purchase sends the
                    // review request before switching the step.
                    FreeMultiPurchaseScreen(
                        volumeOrder = volumeOrderFlow,
                        toggleVolumeOrder = onToggleVolumeOrder,
                        pagingItems = pagingItems,
                        selectedItems = selectedVolumes,
                        selectItems = { volumes, isSelected, shouldLog ->
                            onSelectItems(arrayOf(*volumes), isSelected, shouldLog)
                        },
                        selectItemsByCount = onSelectItemsByCount,
                        selectAllItems = onSelectAll,
                        clearSelected = onClearSelected,
                        saleType = uiState.contentsHome.contents.contentsSaleType ?: SaleType.ALL_LEND_FREE,
                        ignoreSelection = false,
                        onClickPurchase = { isBuying ->
                            multiPurchaseViewModel.requestCheckoutReview(isBuying)
                            multiPurchaseViewModel.setScreenState(ScreenState.CheckoutReview)
                        },
                    )
                }
            }

            ScreenState.CheckoutReview -> {
                // Back uses the activity's dispatcher, unlike the paid screen, which switches the
                // step itself. Resetting the checkout process goes straight to the checkout view
                // model.
                MultiPurchaseCheckoutScreen(
                    checkoutReviewUiState = checkoutReviewState,
                    checkoutProcessState = checkoutState,
                    confirmCheckout = onConfirmCheckout,
                    reload = multiPurchaseViewModel::refreshCheckoutReviewTimestamp,
                    retryCheckoutPolling = checkoutViewModel::processPendingPurchase,
                    navigationBack = { backDispatcher?.onBackPressed() },
                    onCheckoutSuccess = onCheckoutSuccess,
                    clearCheckoutProcess = checkoutViewModel::resetCheckout,
                )
            }
        }
    }
}
