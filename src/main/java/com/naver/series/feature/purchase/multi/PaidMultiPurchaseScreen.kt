/*
 * Lays out the paid multi purchase flow: a scaffold whose toolbar and body change with
 * screenState. Apart from the activity's view models and a saved discount-details flag, everything
 * comes in as parameters and leaves through callbacks. The caller therefore owns the step and
 * moves it to CheckoutReview when a purchase button is pressed. The selection step further
 * branches on load state: loading placeholder, error with reload, or the paged list. The review
 * step returns to selection through onScreenStateChange, while the toolbar's back goes to the back
 * dispatcher.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.purchase.multi

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.naver.series.common.ui.compose.component.dialog.MessageDialog
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.component.toolbar.MultiPurchaseToolbar
import com.naver.series.feature.purchase.multi.model.CheckoutProcessState
import com.naver.series.feature.purchase.multi.model.CheckoutReviewUiState
import com.naver.series.feature.purchase.multi.model.MultiPurchaseUiState
import com.naver.series.feature.purchase.multi.model.ScreenState
import com.naver.series.feature.purchase.multi.screen.MultiPurchaseCheckoutScreen
import com.naver.series.feature.purchase.multi.screen.MultiPurchaseLoadingScreen
import com.naver.series.feature.purchase.multi.screen.MultiPurchaseNetworkErrorScreen
import com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseCheckoutViewModel
import com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseViewModel
import kotlinx.coroutines.flow.filterNotNull
import com.naver.series.feature.purchase.multi.screen.PaidMultiPurchaseScreen as PaidMultiPurchaseVolumeSelection

/**
 * Paid multi purchase screen: toolbar, the volume selection while screenState is VolumeSelection
 * and the checkout review otherwise. isUnlimited holds whether the last purchase button was buy
 * (true) or lend (false); the activity asks for the review with it when the review step opens.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun PaidMultiPurchaseScreen(
    screenState: ScreenState,
    uiState: MultiPurchaseUiState,
    includeExpiredVolume: Boolean,
    volumeOrder: VolumeOrder,
    fromRecentReadVolumeOption: Boolean,
    selectedVolumes: Set<MultiPurchaseVolume>,
    checkoutReviewState: CheckoutReviewUiState,
    checkoutProcess: CheckoutProcessState,
    isUnlimited: Boolean,
    onUnlimitedChange: (Boolean) -> Unit,
    shouldShowMultiPurchaseError: Boolean,
    onMultiPurchaseErrorChange: (Boolean) -> Unit,
    snackbarHost: @Composable () -> Unit,
    onShowSnackbar: suspend (String) -> Unit,
    onReload: () -> Unit,
    onToggleExpiredFilter: () -> Unit,
    onToggleVolumeOrder: () -> Unit,
    onToggleFromRecentReadVolumeOption: () -> Unit,
    onSelectItems: (Array<MultiPurchaseVolume>, Boolean, Boolean) -> Unit,
    onSelectItemsByCount: (Int) -> Unit,
    onClearSelected: () -> Unit,
    onConfirmCheckout: (Boolean) -> Unit,
    onFreeMultiPurchase: () -> Unit,
    onCheckoutSuccess: (CheckoutProcessState.Success, Boolean) -> Unit,
    onClearCheckoutState: () -> Unit,
    getDueDateGuide: (ServiceType) -> String,
    onScreenStateChange: (ScreenState) -> Unit,
) {
    // The activity's own instances: the same store owner and keys as its viewModels().
    val multiPurchaseViewModel = viewModel<MultiPurchaseViewModel>()
    // Used only for the review's retry of a pending purchase.
    val checkoutViewModel = viewModel<MultiPurchaseCheckoutViewModel>()
    // Null when no back dispatcher owner is provided, in which case the toolbar's back does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The list takes these flags as State objects. rememberUpdatedState keeps one State per
    // argument whose value tracks each recomposition, so the list reads the latest flag while the
    // State object itself stays the same.
    val includeExpiredVolumeState = rememberUpdatedState(includeExpiredVolume)
    val volumeOrderState = rememberUpdatedState(volumeOrder)
    val fromRecentReadVolumeState = rememberUpdatedState(fromRecentReadVolumeOption)
    // rememberSaveable keeps the discount details expanded or collapsed across configuration
    // changes and process recreation; expanded before a rotation stays expanded after it.
    var isShowingDiscountDetails by rememberSaveable { mutableStateOf(false) }

    // Shown when the view model could not fetch the last read volume for the recent-read option.
    if (shouldShowMultiPurchaseError) {
        // Both the positive button and dismissal clear the flag through the caller, which removes
        // the dialog on the next composition.
        MessageDialog(
            message = stringResource(R.string.network_error_message),
            onClickPositive = { onMultiPurchaseErrorChange(false) },
            onDismiss = { onMultiPurchaseErrorChange(false) },
        )
    }

    // The same scaffold serves both steps. Only the title, the info icon (shown just during
    // selection) and the body change with screenState.
    Scaffold(
        topBar = {
            MultiPurchaseToolbar(
                titleText = stringResource(
                    if (screenState == ScreenState.CheckoutReview) {
                        R.string.title_purchase_info
                    } else {
                        R.string.title_paid_multi_purchase
                    }
                ),
                // Back goes through the activity's back handler, so the review step returns to
                // the volume selection and the selection closes the screen.
                onClickBack = { backDispatcher?.onBackPressed() },
                infoDialogTitle = stringResource(R.string.dialog_multi_purchase_info_title),
                infoDialogMessages = stringArrayResource(R.array.dialog_multi_purchase_info_message).toList(),
                showInfo = screenState == ScreenState.VolumeSelection,
                onClickAction = onFreeMultiPurchase,
            )
        },
        snackbarHost = snackbarHost,
        containerColor = LocalSeriesColor.current.b09,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            when (screenState) {
                ScreenState.VolumeSelection -> when (uiState) {
                    MultiPurchaseUiState.Loading -> {
                        // The loading screen gets the current filter flags so its placeholder
                        // matches the chosen options. Its snackbar callback suspends until the
                        // message is shown and then always reports Dismissed.
                        MultiPurchaseLoadingScreen(
                            showExpired = includeExpiredVolume,
                            recentRead = fromRecentReadVolumeOption,
                            showSnackbar = { message ->
                                onShowSnackbar(message)
                                SnackbarResult.Dismissed
                            },
                        )
                    }

                    is MultiPurchaseUiState.Error -> {
                        // Retry goes to the caller's reload.
                        MultiPurchaseNetworkErrorScreen(onRefresh = onReload)
                    }

                    is MultiPurchaseUiState.Success -> {
                        // Keyed on the paging flow, so the filterNotNull wrapper, which drops null
                        // emissions, is built once per flow and collectAsLazyPagingItems does not
                        // restart on each recomposition. A new flow, such as after a filter
                        // change, starts a fresh collection.
                        val pagingItems = remember(uiState.volumeListPagingData) {
                            uiState.volumeListPagingData.filterNotNull()
                        }.collectAsLazyPagingItems()
                        // Select-all goes straight to the view model, while the other selection
                        // actions go through the caller, and purchase is always enabled here. A
                        // purchase click records buy or lend before switching the step, so the
                        // review step sees the matching flag.
                        PaidMultiPurchaseVolumeSelection(
                            list = uiState.discountInfo,
                            isShowingDiscountDetails = isShowingDiscountDetails,
                            toggleShowDiscountDetails = { isShowingDiscountDetails = !isShowingDiscountDetails },
                            includeExpiredVolume = includeExpiredVolumeState,
                            toggleExpiredFilter = onToggleExpiredFilter,
                            volumeOrder = volumeOrderState,
                            toggleVolumeOrder = onToggleVolumeOrder,
                            pagingItems = pagingItems,
                            selectedItems = selectedVolumes,
                            selectItems = onSelectItems,
                            selectItemsByCount = onSelectItemsByCount,
                            selectAllItems = multiPurchaseViewModel::selectAllVolumes,
                            clearSelected = onClearSelected,
                            saleType = uiState.contentsHome.contents.contentsSaleType,
                            toggleFromRecentReadVolumeOption = onToggleFromRecentReadVolumeOption,
                            fromRecentReadVolume = fromRecentReadVolumeState,
                            isPurchaseEnabled = true,
                            onClickPurchase = { isBuying ->
                                onUnlimitedChange(isBuying)
                                onScreenStateChange(ScreenState.CheckoutReview)
                            },
                        )
                    }
                }

                // Reload refreshes the review timestamp in the view model and retry polls the
                // pending purchase again. The in-screen back switches to VolumeSelection directly
                // instead of using the activity's back handler.
                ScreenState.CheckoutReview -> {
                    MultiPurchaseCheckoutScreen(
                        checkoutReviewUiState = checkoutReviewState,
                        checkoutProcessState = checkoutProcess,
                        confirmCheckout = onConfirmCheckout,
                        reload = multiPurchaseViewModel::refreshCheckoutReviewTimestamp,
                        retryCheckoutPolling = checkoutViewModel::processPendingPurchase,
                        navigationBack = { onScreenStateChange(ScreenState.VolumeSelection) },
                        onCheckoutSuccess = onCheckoutSuccess,
                        clearCheckoutProcess = onClearCheckoutState,
                    )
                }
            }
        }
    }
}
