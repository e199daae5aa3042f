/*
 * Drives a Compose screen for buying several paid volumes of one content at once, moving between a
 * volume-selection step and a checkout-review step held in MultiPurchaseViewModel's screenState.
 * MultiPurchaseViewModel owns the selection, filters, sort order and review result, while
 * MultiPurchaseCheckoutViewModel runs the checkout and exposes its progress. Entering review
 * fetches the review. Confirming passes through a duplicate-purchase check and, when a download is
 * requested, a network prompt, before the checkout starts from the review data. A successful
 * checkout sends analytics, may queue a download, resets checkout state and finishes, and the free
 * purchase screen also closes this one when it returns RESULT_OK.
 */
package com.naver.series.feature.purchase.multi

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.appsflyer.AppsFlyerLib
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHost
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.common.ui.extension.sendBrazePurchaseEvents
import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.domain.download.PutBundleDownloadVolumeUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.showMessageDialog
import com.naver.series.feature.purchase.multi.model.CheckoutProcessState
import com.naver.series.feature.purchase.multi.model.CheckoutReviewUiState
import com.naver.series.feature.purchase.multi.model.ScreenState
import com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseCheckoutViewModel
import com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PaidMultiPurchaseActivity : Hilt_PaidMultiPurchaseActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var downloadNetworkUtils: DownloadNetworkUtils

    @Inject
    lateinit var putBundleDownloadVolumeUseCase: PutBundleDownloadVolumeUseCase

    /**
     * Both view models are scoped to this activity, so the selection and checkout state they hold
     * outlive configuration changes and are shared by every callback below.
     */
    private val multiPurchaseViewModel: MultiPurchaseViewModel by viewModels()
    private val checkoutViewModel: MultiPurchaseCheckoutViewModel by viewModels()

    /**
     * One wrapper instance serves both the snackbar host placed in the screen and the
     * onShowSnackbar callback, so messages sent through the callback appear in that host.
     */
    private val snackbarHostState = SeriesSnackbarHostStateWrapper()

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity is started; any result from the launched screen goes to
     * onCheckoutActivityResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onCheckoutActivityResult(result)
    }

    private fun clearSelected() {
        multiPurchaseViewModel.clearSelectedVolumes()
    }

    /**
     * Called when the user confirms from the review step. checkDuplicatePurchase takes two
     * callbacks: the first shows the duplicate dialog and the second continues. On the continue
     * path with download-after-purchase checked, the network check runs first and the checkout
     * begins from either of its callbacks; without it, the checkout begins at once. The chosen
     * download option is stored in both cases.
     */
    private fun confirmCheckout(isCheckedDownloadAfterPurchase: Boolean) {
        checkoutViewModel.checkoutProcess.checkDuplicatePurchase(
            this,
            {
                // Already purchased: inform the user once the screen is resumed
                lifecycleScope.launch {
                    // withResumed holds the dialog back until the activity is resumed, so it is
                    // not built while the screen is paused or stopped.
                    withResumed {
                        AlertDialog.Builder(this@PaidMultiPurchaseActivity)
                            .showMessageDialog(R.string.multi_purchase_duplicated, actionPositive = {})
                    }
                }
            },
            {
                if (isCheckedDownloadAfterPurchase) {
                    lifecycleScope.launch {
                        withResumed {
                            downloadNetworkUtils.checkNetworkAndConfirm(
                                this@PaidMultiPurchaseActivity,
                                { allowed ->
                                    if (allowed == true) {
                                        multiPurchaseViewModel.disableMobileDataAlert()
                                    }
                                    requestCheckoutReview()
                                },
                                { requestCheckoutReview() }
                            )
                        }
                    }
                } else {
                    requestCheckoutReview()
                }
                multiPurchaseViewModel.setDownloadAfterPurchaseOption(isCheckedDownloadAfterPurchase)
            }
        )
    }

    /**
     * Only RESULT_OK closes this screen; a cancelled or any other result leaves the user on the
     * current step.
     */
    private fun onCheckoutActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * Any service type other than NOVEL gets the comic text. For NOVEL the result is the middle
     * dot string followed by the novel due-date guide.
     */
    private fun getDueDateGuide(serviceType: ServiceType): String {
        return getString(R.string.middle_dot) +
                getString(
                    if (serviceType == ServiceType.NOVEL)
                        R.string.multi_purchase_due_date_guide_novel
                    else
                        R.string.multi_purchase_due_date_guide_comic
                )
    }

    /**
     * Runs the after-checkout steps in a fixed order: toast, Braze events, AppsFlyer events,
     * optional download, the purchase event, then resetting checkout state just before finish.
     */
    private fun onCheckoutSuccess(
        result: CheckoutProcessState.Success, downloadAfterCheckout: Boolean
    ) {
        showToastRes(R.string.multi_purchase_success)
        result.brazeEventList?.let { sendBrazePurchaseEvents(it) }

        // Only events named af_purchase or use_ticket are forwarded to AppsFlyer, and a null list
        // sends nothing.
        result.appsFlyerEventList?.filter {
            it.eventName == "af_purchase" || it.eventName == "use_ticket"
        }?.let { appsFlyerEvents ->
            appsFlyerEvents.forEach { event ->
                AppsFlyerLib.getInstance().logEvent(this, event.eventName, event.properties)
            }
        }

        if (downloadAfterCheckout) {
            // The selection is read here, before resetCheckout and finish, while it still holds
            // the purchased volumes.
            val selectedVolumes = multiPurchaseViewModel.selectedVolumes.value
            val freeTicketCount = putBundleDownloadVolumeUseCase
                .invoke(
                    PutBundleDownloadVolumeUseCase.Parameters.MultiPurchase(selectedVolumes.toList())
                )
            // The value returned by the use case is converted to Long and passed as bundleId,
            // together with the content's number, to start the bundle download.
            DrmDownloadService.startAddBundleDownload(
                context = this,
                contentsNo = multiPurchaseViewModel.contentsNo,
                bundleId = freeTicketCount.toLong()
            )
        }

        // Only the first selected volume is reported. With an empty selection, no
        // MultiPurchaseEvent is sent.
        val firstSelectedVolume = multiPurchaseViewModel.selectedVolumes.value.firstOrNull()
        if (firstSelectedVolume != null) {
            checkoutViewModel.sendEvent(
                MultiPurchaseEvent(
                    contentsNo = multiPurchaseViewModel.contentsNo,
                    volumeNo = firstSelectedVolume.volumeNo
                )
            )
        }

        checkoutViewModel.resetCheckout()
        finish()
    }

    /**
     * Starts the checkout itself, unlike multiPurchaseViewModel.requestCheckoutReview, which
     * fetches the review. It proceeds only when the review state is Success, taking the title, buy
     * flag and verify token from that result and the volume numbers from the current selection in
     * its order. In any other state it only logs an error and nothing is bought.
     */
    private fun requestCheckoutReview() {
        when (val reviewState = multiPurchaseViewModel.checkoutReviewState.value) {
            is CheckoutReviewUiState.Success -> {
                checkoutViewModel.proceedCheckout(
                    contentsNo = multiPurchaseViewModel.contentsNo,
                    volumes = multiPurchaseViewModel.selectedVolumes.value.map {
                        it.volumeNo
                    },
                    contentsTitle = reviewState.validationResult.contentsTitle,
                    isBuy = reviewState.isBuying,
                    multiPurchaseVerifyToken = reviewState.validationResult.multiPurchaseVerifyToken,
                    type = multiPurchaseViewModel.multiPurchaseType
                )
            }

            else -> Timber.e("CheckoutReviewUiState is not Success")
        }
    }

    private fun clearCheckoutState() {
        checkoutViewModel.resetCheckout()
    }

    /**
     * The click is logged only when shouldLog is set. volumes is spread into the view model's
     * vararg, with isTicketSelected passed as the selection flag for all of them.
     */
    private fun selectItems(
        volumes: Array<MultiPurchaseVolume>, isTicketSelected: Boolean, shouldLog: Boolean
    ) {
        if (shouldLog) {
            clientLogger.onClick(areaName = "EPISODE", elementName = "ITEM", integrationLogList = null)
        }
        multiPurchaseViewModel.updateSelectedVolumes(*volumes, isSelected = isTicketSelected)
    }

    private fun selectItemsByCount(count: Int) {
        multiPurchaseViewModel.selectVolumesByCount(count)
    }

    /**
     * Opens the free-ticket purchase screen with contentsNo as an extra through resultLauncher, so
     * a RESULT_OK from that screen closes this one as well.
     */
    private fun startFreeMultiPurchase() {
        // 무료권 구매
        navigator.getIntent(this, IntentProvider.UniqueName.FREE_MULTI_PURCHASE).putExtra(
            "contentsNo", multiPurchaseViewModel.contentsNo
        ).also {
            resultLauncher.launch(it)
        }
    }

    /**
     * Each toggle handler logs its click under its own area and element names before changing the
     * view model's option.
     */
    private fun toggleExpiredFilter() {
        clientLogger.onClick(areaName = "EPISODE", elementName = "FILTER_EXPIRED", integrationLogList = null)
        multiPurchaseViewModel.toggleIncludeExpiredVolume()
    }

    private fun toggleFromRecentReadVolumeOption() {
        clientLogger.onClick(areaName = "START_FROM_RECENT", elementName = "ITEM", integrationLogList = null)
        multiPurchaseViewModel.toggleFromRecentReadVolumeOption()
    }

    private fun toggleVolumeOrder() {
        clientLogger.onClick(areaName = "EPISODE", elementName = "SORT", integrationLogList = null)
        multiPurchaseViewModel.toggleVolumeOrder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeCompose(
            ResourcesCompat.getColor(resources, com.naver.series.resource.R.color.b09, theme)
        ) {
            // rememberSaveable keeps the buy/lend choice, which defaults to true, across
            // recreation; it is read each time the review step is entered.
            var isUnlimited by rememberSaveable { mutableStateOf(true) }

            val uiState by multiPurchaseViewModel.uiState.collectAsStateWithLifecycle()
            val includeExpiredVolume by multiPurchaseViewModel.includeExpiredVolumeFlow.collectAsStateWithLifecycle()
            val volumeOrder by multiPurchaseViewModel.volumeOrderFlow.collectAsStateWithLifecycle()
            val selectedVolumes by multiPurchaseViewModel.selectedVolumes.collectAsStateWithLifecycle()
            val fromRecentReadVolumeOption by multiPurchaseViewModel.fromRecentReadFlow.collectAsStateWithLifecycle()
            val checkoutReviewState by multiPurchaseViewModel.checkoutReviewState.collectAsStateWithLifecycle()
            val checkoutProcess by checkoutViewModel.state.collectAsStateWithLifecycle()
            val screenState by multiPurchaseViewModel.screenState.collectAsStateWithLifecycle()

            // Set to true by any item on the events flow and cleared only through
            // onMultiPurchaseErrorChange; because it is saveable, a shown error survives
            // recreation.
            var shouldShowMultiPurchaseError by rememberSaveable { mutableStateOf(false) }

            // Keyed on Unit, so the collection starts once and runs for as long as this
            // composition stays.
            LaunchedEffect(Unit) {
                multiPurchaseViewModel.events.collect {
                    shouldShowMultiPurchaseError = true
                }
            }

            // Keyed on screenState: each time the review step opens, the review is asked for with
            // the buy (true) or lend (false) choice of the purchase button.
            LaunchedEffect(screenState) {
                if (screenState == ScreenState.CheckoutReview) {
                    multiPurchaseViewModel.requestCheckoutReview(isUnlimited)
                }
            }

            // Enabled only during review, where back returns to volume selection; on the selection
            // step the back press falls through to the default handling.
            BackHandler(screenState == ScreenState.CheckoutReview) {
                multiPurchaseViewModel.setScreenState(ScreenState.VolumeSelection)
            }

            SeriesTheme {
                PaidMultiPurchaseScreen(
                    screenState = screenState,
                    uiState = uiState,
                    includeExpiredVolume = includeExpiredVolume,
                    volumeOrder = volumeOrder,
                    fromRecentReadVolumeOption = fromRecentReadVolumeOption,
                    selectedVolumes = selectedVolumes,
                    checkoutReviewState = checkoutReviewState,
                    checkoutProcess = checkoutProcess,
                    isUnlimited = isUnlimited,
                    onUnlimitedChange = { isUnlimited = it },
                    shouldShowMultiPurchaseError = shouldShowMultiPurchaseError,
                    onMultiPurchaseErrorChange = { shouldShowMultiPurchaseError = it },
                    snackbarHost = {
                        SeriesSnackbarHost(hostState = snackbarHostState.snackbarHostState)
                    },
                    onShowSnackbar = { message -> snackbarHostState.showSnackbar(message) },
                    onReload = multiPurchaseViewModel::reloadMultiPurchaseData,
                    onToggleExpiredFilter = ::toggleExpiredFilter,
                    onToggleVolumeOrder = ::toggleVolumeOrder,
                    onToggleFromRecentReadVolumeOption = ::toggleFromRecentReadVolumeOption,
                    onSelectItems = ::selectItems,
                    onSelectItemsByCount = ::selectItemsByCount,
                    onClearSelected = ::clearSelected,
                    onConfirmCheckout = ::confirmCheckout,
                    onFreeMultiPurchase = ::startFreeMultiPurchase,
                    onCheckoutSuccess = ::onCheckoutSuccess,
                    onClearCheckoutState = ::clearCheckoutState,
                    getDueDateGuide = ::getDueDateGuide,
                    onScreenStateChange = multiPurchaseViewModel::setScreenState
                )
            }
        }
    }
}
