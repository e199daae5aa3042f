/*
 * Runs a Compose purchase screen for picking several volumes and checking them out, backed by two
 * activity-scoped view models: MultiPurchaseViewModel holds the volume list, selection, screen
 * state and checkout review, while MultiPurchaseCheckoutViewModel runs the checkout itself. The
 * user moves from volume selection to checkout review, and confirmCheckout first checks for a
 * duplicate purchase, then may ask about the network before proceedCheckout sends the request
 * built from the review result. On success, handleCheckoutSuccess forwards analytics, optionally
 * queues a bundle download, emits a purchase event, resets checkout and finishes with RESULT_OK.
 */
package com.naver.series.feature.purchase.multi

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.appsflyer.AppsFlyerLib
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHost
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.common.ui.extension.sendBrazePurchaseEvents
import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.domain.download.PutBundleDownloadVolumeUseCase
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.showBlockingMessage
import com.naver.series.feature.purchase.multi.model.CheckoutProcessState
import com.naver.series.feature.purchase.multi.model.CheckoutReviewUiState
import com.naver.series.feature.purchase.multi.model.ScreenState
import com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseCheckoutViewModel
import com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FreeMultiPurchaseActivity : Hilt_FreeMultiPurchaseActivity() {

    /**
     * Both view models are scoped to this activity, so their state survives configuration changes
     * and is shared by every callback below.
     */
    private val multiPurchaseViewModel: MultiPurchaseViewModel by viewModels()
    private val multiPurchaseCheckoutViewModel: MultiPurchaseCheckoutViewModel by viewModels()

    /**
     * One wrapper per activity instance, used both by the Scaffold's snackbar host and by the
     * onShowSnackbar callback, so messages and dismissals target the same host.
     */
    private val snackbarHostStateWrapper = SeriesSnackbarHostStateWrapper()

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var downloadNetworkUtils: DownloadNetworkUtils

    @Inject
    lateinit var putBundleDownloadVolumeUseCase: PutBundleDownloadVolumeUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigation bar uses color b09, the same token as the Scaffold's containerColor, so
        // the bar blends with the screen background.
        enableEdgeToEdgeCompose(
            navigationBarBackgroundColor = ResourcesCompat.getColor(resources, com.naver.series.resource.R.color.b09, theme),
        ) {
            // Kept as a State object instead of a delegated value, so PurchaseContent receives the
            // State itself and reads the current order when it needs it.
            val volumeOrderFlow = multiPurchaseViewModel.volumeOrderFlow.collectAsStateWithLifecycle()
            val selectedVolumes by multiPurchaseViewModel.selectedVolumes.collectAsStateWithLifecycle()
            val uiState by multiPurchaseViewModel.uiState.collectAsStateWithLifecycle()
            val checkoutReviewState by multiPurchaseViewModel.checkoutReviewState.collectAsStateWithLifecycle()
            val checkoutState by multiPurchaseCheckoutViewModel.state.collectAsStateWithLifecycle()
            val screenState by multiPurchaseViewModel.screenState.collectAsStateWithLifecycle()

            // Keyed on screenState, so on every switch between selection and review any visible
            // snackbar is dismissed and a message from one screen does not stay on the next.
            LaunchedEffect(screenState) {
                snackbarHostStateWrapper.snackbarHostState.currentSnackbarData?.dismiss()
            }

            // Enabled only during CheckoutReview, where back returns to VolumeSelection; in any
            // other state this handler is off and back falls through to the default behaviour.
            BackHandler(enabled = screenState == ScreenState.CheckoutReview) {
                multiPurchaseViewModel.setScreenState(ScreenState.VolumeSelection)
            }

            SeriesTheme {
                Scaffold(
                    topBar = {
                        PurchaseTopBar(
                            screenState = screenState,
                            onClose = { finish() },
                        )
                    },
                    snackbarHost = {
                        SeriesSnackbarHost(
                            hostState = snackbarHostStateWrapper.snackbarHostState,
                        )
                    },
                    containerColor = LocalSeriesColor.current.b09,
                ) { innerPadding ->
                    PurchaseContent(
                        paddingValues = innerPadding,
                        volumeOrderFlow = volumeOrderFlow,
                        selectedVolumes = selectedVolumes,
                        screenState = screenState,
                        uiState = uiState,
                        checkoutReviewState = checkoutReviewState,
                        checkoutState = checkoutState,
                        onReload = multiPurchaseViewModel::reloadMultiPurchaseData,
                        onShowSnackbar = { message -> snackbarHostStateWrapper.showSnackbar(message) },
                        onToggleVolumeOrder = ::toggleVolumeOrder,
                        onSelectItems = ::selectItems,
                        onSelectItemsByCount = ::selectItemsByCount,
                        onSelectAll = { refreshVolumes() },
                        onClearSelected = ::clearSelected,
                        onCheckoutSuccess = { result, downloadAfterCheckout ->
                            handleCheckoutSuccess(result, downloadAfterCheckout)
                        },
                        onConfirmCheckout = ::confirmCheckout,
                    )
                }
            }
        }
    }

    private fun clearSelected() {
        multiPurchaseViewModel.clearSelectedVolumes()
    }

    /**
     * The duplicate check always runs first; only its onPurchase branch can reach proceedCheckout,
     * and the chosen download option is stored whichever path is taken.
     */
    private fun confirmCheckout(isCheckedDownloadAfterPurchase: Boolean) {
        multiPurchaseCheckoutViewModel.checkoutProcess.checkDuplicatePurchase(
            context = this@FreeMultiPurchaseActivity,
            onDuplicatePurchase = {
                lifecycleScope.launch {
                    // withResumed holds the dialog until the activity is resumed, so it is not
                    // built while the screen is stopped; the empty blockingAction means dismissing
                    // it does nothing further.
                    lifecycle.withResumed {
                        AlertDialog.Builder(this@FreeMultiPurchaseActivity).showBlockingMessage(
                            message = R.string.multi_purchase_duplicated,
                            blockingAction = { },
                        )
                    }
                }
            },
            onPurchase = {
                if (isCheckedDownloadAfterPurchase) {
                    lifecycleScope.launch {
                        // Both the enable and disable callbacks of the network confirmation lead
                        // to proceedCheckout, so the purchase goes ahead either way and only the
                        // mobile data alert setting can change.
                        lifecycle.withResumed {
                            downloadNetworkUtils.checkNetworkAndConfirm(
                                context = this@FreeMultiPurchaseActivity,
                                enableCallback = { isDisableDownload ->
                                    if (isDisableDownload == true) {
                                        // The flag is a nullable Boolean, so null and false both
                                        // leave the alert setting untouched.
                                        multiPurchaseViewModel.disableMobileDataAlert()
                                    }
                                    proceedCheckout()
                                },
                                disableCallback = { proceedCheckout() },
                            )
                        }
                    }
                } else {
                    proceedCheckout()
                }
                multiPurchaseViewModel.setDownloadAfterPurchaseOption(isCheckedDownloadAfterPurchase)
            },
        )
    }

    /**
     * Called with the success result and the download choice.
     */
    private fun handleCheckoutSuccess(result: CheckoutProcessState.Success, downloadAfterCheckout: Boolean) {
        showToastRes(R.string.multi_purchase_success)
        result.brazeEventList?.let { sendBrazePurchaseEvents(it) }
        // Only purchase and ticket usage events are forwarded to AppsFlyer
        result.appsFlyerEventList
            ?.filter { it.eventName == "af_purchase" || it.eventName == "use_ticket" }
            ?.forEach { AppsFlyerLib.getInstance().logEvent(this, it.eventName, it.properties) }
        // The current selection is copied into a list and registered as a bundle; the returned id
        // plus contentsNo tell DrmDownloadService what to download.
        if (downloadAfterCheckout) {
            val downloadId = putBundleDownloadVolumeUseCase(
                PutBundleDownloadVolumeUseCase.Parameters.MultiPurchase(
                    multiPurchaseViewModel.selectedVolumes.value.toList(),
                ),
            )
            DrmDownloadService.startAddBundleDownload(this, multiPurchaseViewModel.contentsNo, downloadId)
        }
        // The event carries only the first selected volume; with an empty selection no event is
        // sent.
        multiPurchaseViewModel.selectedVolumes.value.firstOrNull()?.let { volume ->
            multiPurchaseCheckoutViewModel.sendEvent(
                MultiPurchaseEvent(multiPurchaseViewModel.contentsNo, volume.volumeNo),
            )
        }
        // Checkout state is reset before finishing, and RESULT_OK is set before finish so the
        // calling screen receives it.
        multiPurchaseCheckoutViewModel.resetCheckout()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Checkout is sent only when the review state is Success, since the verify token, isBuying and
     * title come from that result; in any other state only an error is logged and no request is
     * made. Volume numbers come from the live selection at call time.
     */
    private fun proceedCheckout() {
        (multiPurchaseViewModel.checkoutReviewState.value as? CheckoutReviewUiState.Success)?.also {
            multiPurchaseCheckoutViewModel.proceedCheckout(
                contentsNo = multiPurchaseViewModel.contentsNo,
                volumes = multiPurchaseViewModel.selectedVolumes.value.map { it.volumeNo },
                multiPurchaseVerifyToken = it.validationResult.multiPurchaseVerifyToken,
                isBuy = it.isBuying,
                contentsTitle = it.validationResult.contentsTitle,
                type = multiPurchaseViewModel.multiPurchaseType,
            )
        } ?: Timber.e("CheckoutReviewUiState is not Success")
    }

    /**
     * Bound to onSelectAll; despite its name it selects every volume.
     */
    private fun refreshVolumes() {
        multiPurchaseViewModel.selectAllVolumes()
    }

    /**
     * The click is logged only when hasLogging is true; the array is spread into the vararg so all
     * given volumes are set to the same selected flag in one call.
     */
    private fun selectItems(volumes: Array<MultiPurchaseVolume>, select: Boolean, hasLogging: Boolean) {
        if (hasLogging) {
            clientLogger.onClick(
                areaName = "EPISODE",
                elementName = "ITEM",
                integrationLogList = null,
            )
        }
        multiPurchaseViewModel.updateSelectedVolumes(*volumes, isSelected = select)
    }

    /**
     * Selection by count is handled entirely in the view model.
     */
    private fun selectItemsByCount(count: Int) {
        multiPurchaseViewModel.selectVolumesByCount(count)
    }

    /**
     * The sort click is logged before the order flips, for every toggle.
     */
    private fun toggleVolumeOrder() {
        clientLogger.onClick(
            areaName = "EPISODE",
            elementName = "SORT",
            integrationLogList = null,
        )
        multiPurchaseViewModel.toggleVolumeOrder()
    }
}
