/*
 * Builds the single-contents home screen and routes each user action on it to downloads,
 * purchases, the viewer, dialogs or other screens. The composable gets its view models, registers
 * two activity-result launchers and starts collectors in LaunchedEffect blocks keyed on Unit, so
 * each collector starts once and stops when the screen leaves composition. UI callbacks go down as
 * lambdas into ContentsHomeUI and ContentsHomeDialogScreen, and those lambdas call the private
 * top-level functions below. A volume tap passes through accessVolume or selectVolume, then
 * processVolumeDownload or purchaseVolume, and ends in updateDownloadService or openViewer. A
 * finished immediate download comes back through the viewer-launch view model's state, and the
 * screen's collector then opens the viewer.
 */
package com.naver.series.feature.contents.home.single

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.common.download.state.DrmDownloadUiState
import com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.concern.ConcernResult
import com.naver.series.common.ui.dialog.CommonAlertDialogHelper
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.inducerating.InduceRatingPopup
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.common.ui.reward.RewardViewerCloseInAppMessageHost
import com.naver.series.common.ui.viewer.ViewerResult
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.core.architecture.uistate.firstSuccessValueOrNull
import com.naver.series.core.architecture.uistate.successValueOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.NavigationBaseActivity
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.domain.common.ConnectionState
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.DailyIssue
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.download.Download
import com.naver.series.extension.android.awaitWorkInfo
import com.naver.series.extension.android.unwrapActivity
import com.naver.series.extension.android.launch
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.ui.showMessageDialog
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.ContentsHomeDialogScreenProperties
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.single.dialog.ContentsHomeDialogScreen
import com.naver.series.feature.contents.home.single.download.RetentionVolumeDownloadWorker
import com.naver.series.feature.contents.home.single.download.viewmodel.ContentsHomeDownloadViewModel
import com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel
import com.naver.series.feature.contents.home.single.ui.download.hasUnfinishedDownload
import com.naver.series.feature.contents.home.single.ui.download.stopDownload
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.sns.SNSDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import old.com.nhn.android.nbooks.sns.data.SNSConstants
import old.com.nhn.android.nbooks.sns.data.SNSData
import timber.log.Timber

/**
 * 단권 콘텐츠홈 Composable.
 */
internal @Composable
fun ContentsHomeSingleScreen(
    contentsHomeRecommendViewModel: ContentsHomeRecommendViewModel,
    purchaseViewModel: PurchaseViewModel,
    recommendTabFrom: String?,
    recommendBanners: ViewerEndRecommendBannerIssueResponse?,
    contentsHomeViewModel: ContentsHomeViewModel,
    viewerStarterViewModel: ViewerStarterViewModel,
    downloadNetworkUtils: DownloadNetworkUtils,
    networkStateCheckerImpl: NetworkStateChecker,
    serviceClock: ServiceClock,
    deprecatedAlertDialogHelper: DeprecatedAlertDialogHelper,
    snsDialogBuilder: SNSDialogBuilder,
    showNotificationEnableAlertIfNecessary: () -> Unit,
    intentTab: ContentsHomeTabType?
) {
    // Both view models come from the current ViewModelStoreOwner, so recomposition returns the
    // same instances instead of creating new ones.
    val downloadViewModel = viewModel<ContentsHomeDownloadViewModel>()
    val drmDownloadViewModel = viewModel<ViewerLaunchDownloadViewModel>()
    // Kept in remember so that UiEventCollector and ContentsHomeUI keep working with one snackbar
    // host across recompositions.
    val snackbarHostStateWrapper = remember { SeriesSnackbarHostStateWrapper() }

    val context = LocalContext.current
    // Work launched on this scope is cancelled when the screen leaves composition. This covers tap
    // handling, retention work waits and the rating popup.
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val navigator = LocalNavigator.current
    val logger = LocalClientLogger.current

    // Seeded from the argument only on first composition and saved across recreation, so later
    // values of recommendTabFrom are ignored. showPendingPopups clears it after showing the
    // payback dialog.
    val pendingRecommendTabFromState = rememberSaveable {
        mutableStateOf(recommendTabFrom)
    }
    // Uses the same pattern for the banners. Until the dialog screen's dismiss callback sets this
    // to null, every STARTED pass of showPendingPopups shows the banner dialog again.
    val pendingRecommendBannersState = rememberSaveable {
        mutableStateOf(recommendBanners)
    }
    // This launcher must be registered during composition because openViewer is given it on every
    // path that starts the viewer. Its result may switch the screen to the recommend tab.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        onRecommendViewerResult(contentsHomeViewModel, contentsHomeRecommendViewModel, it)
    }
    
    // A separate launcher, so results from the purchase history screen go to
    // onPurchaseResultRefresh and are never read as viewer results.
    val purchaseLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        onPurchaseResultRefresh(contentsHomeViewModel, it)
    }

    LaunchedEffect(Unit) {
        // Registers a callback on the starter view model that clears the pending multi-purchase
        // event. ViewerStarterViewModel decides when the callback runs.
        viewerStarterViewModel.setPendingAction {
            contentsHomeViewModel.clearMultiPurchaseEvent()
        }
    }

    LaunchedEffect(Unit) {
        // Hands the home's contents number to the download view model once, so its download
        // queries and failure state refer to these contents.
        downloadViewModel.setContentsNo(contentsHomeViewModel.contentsNo)
    }

    // A finished multi purchase of these contents opens the volume list at the first purchased
    // volume, then the event is cleared.
    LaunchedEffect(Unit) {
        MultiPurchaseEventCollector(contentsHomeViewModel).invoke(this)
    }

    LaunchedEffect(Unit) {
        // Only a Completed state that arrives while the screen is at least RESUMED opens the
        // viewer. A Completed state seen while paused is skipped and is not reset to idle.
        val downloadState = drmDownloadViewModel.downloadUiState
        downloadState.collect { drmDownloadUiState ->
            if (drmDownloadUiState is DrmDownloadUiState.Completed &&
                lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                // The state is reset to idle before the viewer starts, so this Completed value is
                // handled once and cannot open the viewer a second time.
                drmDownloadViewModel.updateToIdle()
                openViewer(
                    contentsHomeViewModel = contentsHomeViewModel,
                    navigator = navigator,
                    context = context,
                    viewerStarterActivityLauncher = launcher,
                    contentsNo = drmDownloadUiState.contentsNo,
                    volumeNo = drmDownloadUiState.volumeNo
                )
            }
        }
    }

    // Blacklist failures get their own popup; the other causes go to a snackbar or an alert.
    LaunchedEffect(Unit) {
        downloadViewModel.getLatestFailedDownloadState().collect(
            DownloadFailureCollector(context, deprecatedAlertDialogHelper, logger, navigator, contentsHomeViewModel)
        )
    }

    LaunchedEffect(Unit) {
        // The LiveData is collected as a Flow. The collector receives the same launcher, network
        // utilities and view models that the tap path uses.
        purchaseViewModel.purchasingEventLiveData.asFlow().collect(
            PurchaseEventCollector(
                purchaseViewModel,
                contentsHomeViewModel,
                coroutineScope,
                downloadNetworkUtils,
                context,
                downloadViewModel,
                navigator,
                launcher,
                drmDownloadViewModel,
            )
        )
    }

    // The contents load on every start through ContentsHomeActivity.loadRemoteResource
    // (refreshAll), which the activity's content runs before this screen is composed.

    LaunchedEffect(Unit) {
        // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED. Pending popups
        // are therefore re-evaluated on every return to the screen, using the view model state at
        // that moment.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            showPendingPopups(
                viewModel = contentsHomeViewModel,
                recommendBannersState = pendingRecommendBannersState,
                recommendTabFromState = pendingRecommendTabFromState
            )
        }
    }

    LaunchedEffect(Unit) {
        // Applies the same last-volume rule as onRecommendViewerResult, but reads it from the
        // starter view model's flow instead of an activity result.
        viewerStarterViewModel.viewerResultFlow.collect { viewerResult ->
            if (viewerResult.isLastVolume) {
                contentsHomeViewModel.selectTab(ContentsHomeTabType.RECOMMEND)
                contentsHomeRecommendViewModel.refresh()
            }
        }
    }

    LaunchedEffect(Unit) {
        // UiEventCollector renders home events using the context and the shared snackbar host.
        contentsHomeViewModel.homeEvent.state.collect(
            UiEventCollector(context, snackbarHostStateWrapper, contentsHomeViewModel)
        )
    }

    // Runs on every ON_RESUME, including the first one. The pause and dispose callback does
    // nothing.
    LifecycleResumeEffect(Unit) {
        contentsHomeViewModel.refreshPromotion()
        onPauseOrDispose { }
    }

    DisposableEffect(lifecycleOwner) {
        onDispose { }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        ContentsHomeUI(
            downloadViewModel,
            contentsHomeRecommendViewModel,
            contentsHomeViewModel,
            {
                // This lambda handles the retention download button. The next lambda navigates
                // back through the activity's dispatcher and does nothing when the context does
                // not unwrap to a NavigationBaseActivity.
                onClickRetentionVolumesDownload(
                    coroutineScope,
                    context,
                    contentsHomeViewModel,
                    downloadViewModel,
                    networkStateCheckerImpl
                )
            },
            {
                (context.unwrapActivity() as? NavigationBaseActivity)?.onBackPressedDispatcher?.onBackPressed()
            },
            ContentsHomeSingleUIProperties(
                accessVolume = { volume, isPurchased ->
                    accessVolume(
                        viewModel = contentsHomeViewModel,
                        context = context,
                        coroutineScope = coroutineScope,
                        viewerLaunchDownloadViewModel = drmDownloadViewModel,
                        downloadNetworkUtils = downloadNetworkUtils,
                        contentsHomeDownloadViewModel = downloadViewModel,
                        networkStateChecker = networkStateCheckerImpl,
                        navigator = navigator,
                        viewerStarterActivityLauncher = launcher,
                        purchaseViewModel = purchaseViewModel,
                        volume = volume,
                        isStaff = isPurchased
                    )
                },
                cancelDownload = { contentsNo, volumeNo ->
                    cancelDownload(
                        context = context,
                        coroutineScope = coroutineScope,
                        contentsLockedDownloadViewModel = drmDownloadViewModel,
                        viewModel = contentsHomeViewModel,
                        lifecycleOwner = lifecycleOwner,
                        contentsNo = contentsNo,
                        volumeNo = volumeNo
                    )
                },
                getServerTime = { serviceClock.getCurrentTimeMillis() },
                retryDownloadSession = { volumeNo, drmKey ->
                    retryDownloadSession(
                        context = context,
                        viewModel = contentsHomeViewModel,
                        volumeNo = volumeNo,
                        drmKey = drmKey
                    )
                },
                cancelDownloadSession = {
                    cancelDownloadSession(
                        coroutineScope,
                        context,
                        contentsHomeViewModel,
                        lifecycleOwner
                    )
                },
                openDownloadList = {
                    openDownloadList(navigator, context)
                },
            ),
            { isConcern ->
                setResultWithConcern(context, contentsHomeViewModel, isConcern)
            },
            { _, _ ->
                coroutineScope.launch { showInduceRating(contentsHomeViewModel, context, "fav") }
            },
            { _ -> showNotificationEnableAlertIfNecessary() },
            { contents ->
                showSnsPostPopup(snsDialogBuilder, contentsHomeViewModel, contents)
            },
            snackbarHostStateWrapper.snackbarHostState,
            { startFreeMultiPurchaseActivity(navigator, context, contentsHomeViewModel) },
            { contents ->
                startPurchaseHistoryActivity(
                    navigator,
                    context,
                    purchaseLauncher,
                    contents
                )
            },
            viewerStarterViewModel,
            intentTab
        )
        // Drawn after ContentsHomeUI inside the same Box, so its content is layered above the main
        // UI.
        ContentsHomeDialogScreen(
            downloadViewModel,
            contentsHomeViewModel,
            ContentsHomeDialogScreenProperties(
                { volume, isPurchased ->
                    selectVolume(
                        context = context,
                        coroutineScope = coroutineScope,
                        viewModel = drmDownloadViewModel,
                        downloadNetworkUtils = downloadNetworkUtils,
                        contentsHomeDownloadViewModel = downloadViewModel,
                        networkStateChecker = networkStateCheckerImpl,
                        contentsHomeViewModel = contentsHomeViewModel,
                        navigator = navigator,
                        viewerStarterActivityLauncher = launcher,
                        purchaseViewModel = purchaseViewModel,
                        volume = volume,
                        isStaff = isPurchased
                    )
                },
                {
                    // Confirming the retention dialog enqueues the worker. The Boolean the dialog
                    // supplies is passed on as isFreeMulti.
                    startRetentionDownloadWork(
                        coroutineScope,
                        contentsHomeViewModel,
                        context,
                        it
                    )
                },
                { pendingRecommendBannersState.value = null }
            ),
            viewerStarterViewModel
        )

        // Drawn last and aligned to TopCenter with a 56dp top offset, so the reward message
        // overlays the top of the screen.
        RewardViewerCloseInAppMessageHost(
            contentsHomeViewModel.rewardInAppMessageState.collectAsStateWithLifecycle().value,
            contentsHomeViewModel::onRewardInAppMessageShown,
            contentsHomeViewModel::showRewardInAppMessage,
            Modifier.align(Alignment.TopCenter).padding(
                start = 10.dp,
                end = 10.dp,
                top = 56.dp
            )
        )
    }
}

/**
 * After the service cancels the volume, the canceled snackbar is shown once resumed, the
 * viewer-launch volume is cleared and the home is refreshed.
 */
private fun cancelDownload(
    context: Context,
    coroutineScope: CoroutineScope,
    contentsLockedDownloadViewModel: ViewerLaunchDownloadViewModel,
    viewModel: ContentsHomeViewModel,
    lifecycleOwner: LifecycleOwner,
    contentsNo: Int,
    volumeNo: Int
) {
    // The trailing lambda is the service's cancel callback. Only the snackbar step is launched as
    // a coroutine; the idle reset and refresh run directly in the callback. The reset matters
    // because isDownloadInProgress blocks purchased taps while the state is InProgressDownload.
    DrmDownloadService.cancelVolumeDownload(context, contentsNo, volumeNo) {
        coroutineScope.launch {
            cancelDownload(lifecycleOwner, context)
        }
        contentsLockedDownloadViewModel.updateToIdle()
        viewModel.refresh()
    }
}

/**
 * Decides what to do from the volume's local download record. FAILURE restarts the download
 * without a network prompt. COMPLETE goes to processCompletedVolume. PENDING, DOWNLOADING and
 * DOWNLOAD_COMPLETE do nothing. No record or UNKNOWN falls through to the network check and a
 * fresh download. Any other status string is ignored.
 */
private suspend fun processVolumeDownload(
    downloadNetworkUtils: DownloadNetworkUtils,
    context: Context,
    contentsHomeDownloadViewModel: ContentsHomeDownloadViewModel,
    networkStateChecker: NetworkStateChecker,
    viewModel: ContentsHomeViewModel,
    navigator: Navigator,
    viewerStarterActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    viewerLaunchDownloadViewModel: ViewerLaunchDownloadViewModel,
    volume: Volume,
    isStaff: Boolean
) {
    val localDownload = fetchDownloadInfo(
        contentsHomeDownloadViewModel,
        volume.contentsNo,
        volume.volumeNo
    )
    when (localDownload?.status) {
        "FAILURE" -> {
            Timber.d("select volume. download have failed. availableRight=${volume.availableRight}")
            updateDownloadService(
                context,
                viewModel,
                viewerLaunchDownloadViewModel,
                volume.volumeNo,
                isStaff
            )
            return
        }

        "COMPLETE" -> {
            processCompletedVolume(
                context = context,
                networkStateChecker = networkStateChecker,
                downloadNetworkUtils = downloadNetworkUtils,
                contentsHomeDownloadViewModel = contentsHomeDownloadViewModel,
                viewModel = viewModel,
                navigator = navigator,
                viewerStarterActivityLauncher = viewerStarterActivityLauncher,
                viewerLaunchDownloadViewModel = viewerLaunchDownloadViewModel,
                volume = volume,
                isExist = localDownload?.isExist == true,
                isStaff = isStaff
            )
            return
        }

        "PENDING",
        "DOWNLOADING",
        "DOWNLOAD_COMPLETE" -> {
            Timber.d("select volume. download status = ${localDownload?.status}")
            return
        }

        // Only these two cases continue past the when; every other branch returns.
        null, "UNKNOWN" -> Unit

        else -> return
    }
    Timber.d("select volume. needs download")
    // checkEnableNetwork may ask the user whether to use the network, and a refusal ends the tap
    // here. dontShowAgain is nullable, so only an explicit true turns the mobile-data alert off.
    val result = downloadNetworkUtils.checkEnableNetwork(context)
    if (result.accept.not()) return
    if (result.dontShowAgain == true) {
        contentsHomeDownloadViewModel.disableMobileDataAlert()
    }

    updateDownloadService(
        context,
        viewModel,
        viewerLaunchDownloadViewModel,
        volume.volumeNo,
        isStaff
    )
}

/**
 * Handles a COMPLETE record. When isExist is true the viewer opens directly, with no network
 * check. When isExist is false the record says complete but the file is missing. Offline, a
 * message is shown and nothing else happens. Online, after network consent, the record is deleted
 * and the volume is downloaded again through updateDownloadService.
 */
private suspend fun processCompletedVolume(
    context: Context,
    networkStateChecker: NetworkStateChecker,
    downloadNetworkUtils: DownloadNetworkUtils,
    contentsHomeDownloadViewModel: ContentsHomeDownloadViewModel,
    viewModel: ContentsHomeViewModel,
    navigator: Navigator,
    viewerStarterActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    viewerLaunchDownloadViewModel: ViewerLaunchDownloadViewModel,
    volume: Volume,
    isExist: Boolean,
    isStaff: Boolean
) {
    when (isExist) {
        true -> {
            Timber.d("select volume. download completed. availableRight=${volume.availableRight}")
            openViewer(
                contentsHomeViewModel = viewModel,
                navigator = navigator,
                context = context,
                viewerStarterActivityLauncher = viewerStarterActivityLauncher,
                contentsNo = volume.contentsNo,
                volumeNo = volume.volumeNo
            )
        }

        false -> {
            if (networkStateChecker.state != ConnectionState.CONNECTED) {
                AlertDialog.Builder(context).showMessageDialog(
                    message = R.string.download_file_deleted_network_disconnected_message,
                    actionPositive = {}
                )
                return
            }

            val result = downloadNetworkUtils.checkEnableNetwork(context)
            if (!result.accept) return
            if (result.dontShowAgain == true) {
                contentsHomeDownloadViewModel.disableMobileDataAlert()
            }
            // The stale record is removed before the new download is requested; these two calls
            // run in this order.
            contentsHomeDownloadViewModel.deleteLocalDownload(
                volume.contentsNo,
                volume.volumeNo
            )
            updateDownloadService(
                context,
                viewModel,
                viewerLaunchDownloadViewModel,
                volume.volumeNo,
                isStaff
            )
        }
    }
}

/**
 * Called here from purchaseVolume's free branch. It judges completion by isCompleted alone. A
 * completed record opens the viewer only when isStaff is true; with false it returns and nothing
 * is shown. Otherwise it asks for network consent and starts the download.
 */
internal suspend fun downloadVolume(
    downloadNetworkUtils: DownloadNetworkUtils,
    context: Context,
    contentsHomeDownloadViewModel: ContentsHomeDownloadViewModel,
    viewModel: ContentsHomeViewModel,
    navigator: Navigator,
    viewerStarterActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    viewerLaunchDownloadViewModel: ViewerLaunchDownloadViewModel,
    contentsNo: Int,
    volumeNo: Int,
    isStaff: Boolean
) {
    val download = fetchDownloadInfo(contentsHomeDownloadViewModel, contentsNo, volumeNo)
    if (download != null && download.isCompleted) {
        if (isStaff) {
            openViewer(
                contentsHomeViewModel = viewModel,
                navigator = navigator,
                context = context,
                viewerStarterActivityLauncher = viewerStarterActivityLauncher,
                contentsNo = contentsNo,
                volumeNo = volumeNo
            )
        }
        return
    }
    val result = downloadNetworkUtils.checkEnableNetwork(context)
    if (result.accept) {
        if (result.dontShowAgain == true) {
            contentsHomeDownloadViewModel.disableMobileDataAlert()
        }
        updateDownloadService(
            context,
            viewModel,
            viewerLaunchDownloadViewModel,
            volumeNo,
            isStaff
        )
    }
}

/**
 * Entry point for a volume tap. The order matters: the daily free start dialog is checked first,
 * then the in-progress block, and only then is work launched. Free volumes and those the user
 * holds a right to go through the local download status; all others go through purchaseVolume.
 */
private fun accessVolume(
    viewModel: ContentsHomeViewModel,
    context: Context,
    coroutineScope: CoroutineScope,
    viewerLaunchDownloadViewModel: ViewerLaunchDownloadViewModel,
    downloadNetworkUtils: DownloadNetworkUtils,
    contentsHomeDownloadViewModel: ContentsHomeDownloadViewModel,
    networkStateChecker: NetworkStateChecker,
    navigator: Navigator,
    viewerStarterActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    purchaseViewModel: PurchaseViewModel,
    volume: Volume,
    isStaff: Boolean
) {
    // Read from the current ui state snapshot. When any level of the promotion data is null, the
    // dialog check below returns false.
    val dailyFreePromotion = viewModel.uiState.value.promotionModel?.dailyFree
    val dailyIssue = dailyFreePromotion?.dailyIssue
    val welcomeTicketCount = dailyFreePromotion?.dailyWelcome?.issueCount
    if (shouldShowDailyFreeStartDialog(viewModel, volume, dailyIssue)) {
        // The flag is turned off before the event is triggered. Later taps skip the dialog unless
        // something sets the flag back.
        viewModel.setDailyFreeDialogVisibility(false)
        viewModel.triggerEvent(
            ContentsHomeEventType.ShowDailyFreeStartDialog(
                requireNotNull(dailyIssue),
                volume,
                welcomeTicketCount,
                isStaff
            )
        )
        return
    }
    // The block applies only when isStaff is true and the viewer-launch download is
    // InProgressDownload. All other taps go on to the launch below.
    if (isDownloadInProgress(viewerLaunchDownloadViewModel, isStaff)) {
        context.showToastRes(messageId = R.string.contents_home_download_blocked)
        return
    }
    coroutineScope.launch {
        if (volume.free || volume.availableRightSet) {
            processVolumeDownload(
                downloadNetworkUtils = downloadNetworkUtils,
                context = context,
                contentsHomeDownloadViewModel = contentsHomeDownloadViewModel,
                networkStateChecker = networkStateChecker,
                viewModel = viewModel,
                navigator = navigator,
                viewerStarterActivityLauncher = viewerStarterActivityLauncher,
                viewerLaunchDownloadViewModel = viewerLaunchDownloadViewModel,
                volume = volume,
                isStaff = isStaff
            )
        } else {
            purchaseVolume(
                purchaseViewModel = purchaseViewModel,
                contentsHomeViewModel = viewModel,
                downloadNetworkUtils = downloadNetworkUtils,
                context = context,
                contentsHomeDownloadViewModel = contentsHomeDownloadViewModel,
                navigator = navigator,
                viewerStarterActivityLauncher = viewerStarterActivityLauncher,
                viewerLaunchDownloadViewModel = viewerLaunchDownloadViewModel,
                volume = volume,
                isStaff = isStaff,
            )
        }
    }
}

/**
 * The dialog is offered only when all of these hold: the volume is not free of charge, has no
 * available right (a purchase or a rental), and a daily issue exists that is neither issued nor
 * expired. The view model flag has the final say.
 */
private fun shouldShowDailyFreeStartDialog(
    viewModel: ContentsHomeViewModel,
    volume: Volume,
    dailyIssue: DailyIssue?
): Boolean {
    if (volume.free) return false
    if (volume.availableRight != null) return false
    if (dailyIssue == null) return false
    if (dailyIssue.isStartable) {
        return viewModel.isDailyFreeDialogVisible
    }
    return false
}

/**
 * A null result means no local record exists for this contents and volume pair. Callers treat that
 * as a volume that still needs downloading.
 */
private suspend fun fetchDownloadInfo(
    contentsHomeDownloadViewModel: ContentsHomeDownloadViewModel,
    contentsNo: Int,
    volumeNo: Int
): Download? {
    return contentsHomeDownloadViewModel.getLocalDownload(contentsNo, volumeNo)
}

private fun openViewer(
    contentsHomeViewModel: ContentsHomeViewModel,
    navigator: Navigator,
    context: Context,
    viewerStarterActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contentsNo: Int,
    volumeNo: Int
) {
    // Clears the multi-purchase event before leaving for the viewer.
    contentsHomeViewModel.clearMultiPurchaseEvent()
    val serviceType = contentsHomeViewModel.uiState.value.contents?.serviceType
    // Any service type other than COMIC, including a null contents, opens the novel viewer.
    val uniqueName = if (serviceType == ServiceType.COMIC) {
        IntentProvider.UniqueName.COMIC_VIEWER
    } else {
        IntentProvider.UniqueName.NOVEL_VIEWER
    }

    val intent = navigator.getIntent(context, uniqueName).apply {
        putExtra("contentsNo", contentsNo)
        putExtra("volumeNo", volumeNo)
        putExtra("REQUIRED_RIGHT_UPDATE", false)
        // With CLEAR_TOP and SINGLE_TOP, a viewer already in the task has the activities above it
        // cleared and receives the intent instead of being recreated.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    viewerStarterActivityLauncher.launch(intent)
}

/**
 * A non-free volume starts the paid purchase flow and returns; no download is started from here. A
 * free volume is first claimed through purchaseFreeContent, and only a non-null rights result
 * continues to downloadVolume.
 */
private suspend fun purchaseVolume(
    purchaseViewModel: PurchaseViewModel,
    contentsHomeViewModel: ContentsHomeViewModel,
    downloadNetworkUtils: DownloadNetworkUtils,
    context: Context,
    contentsHomeDownloadViewModel: ContentsHomeDownloadViewModel,
    navigator: Navigator,
    viewerStarterActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    viewerLaunchDownloadViewModel: ViewerLaunchDownloadViewModel,
    volume: Volume,
    isStaff: Boolean,
) {
    if (!volume.free) {
        Timber.d("select volume. free=false, availableRight=null")
        val contents = contentsHomeViewModel.uiState.value.contents

        // When no contents are loaded, the paid flow is not started and the tap has no visible
        // effect.
        if (contents != null) {
            purchaseViewModel.startPurchaseFlow(
                contentsNo = volume.contentsNo,
                volumeNo = volume.volumeNo,
                title = contents.title,
                volumeName = volume.displayVolumeName,
                genreNo = contents.genreNo,
                serviceType = contents.serviceType,
                free = false,
                forViewing = isStaff,
                volumeUnitName = contents.volumeSuffix,
            )
        }
        return
    }
    Timber.d("select volume. free=true, availableRight=null")
    val rightsInfo = purchaseViewModel.purchaseFreeContent(volume.contentsNo, volume.volumeNo)
    if (rightsInfo != null) {
        downloadVolume(
            downloadNetworkUtils,
            context,
            contentsHomeDownloadViewModel,
            contentsHomeViewModel,
            navigator,
            viewerStarterActivityLauncher,
            viewerLaunchDownloadViewModel,
            volume.contentsNo,
            volume.volumeNo,
            isStaff
        )
    }
}

/**
 * isStaff picks the mode. True starts an immediate download and records the volume in the
 * viewer-launch view model; its later Completed state opens the viewer through the screen's
 * collector. False only adds the volume with startAddDownload. In both cases the contents number
 * comes from the home view model, not from the volume.
 */
private fun updateDownloadService(
    context: Context,
    viewModel: ContentsHomeViewModel,
    contentsLockedDownloadViewModel: ViewerLaunchDownloadViewModel,
    volumeNo: Int,
    isStaff: Boolean
) {
    if (isStaff) {
        DrmDownloadService.startImmediateDownload(
            context = context,
            contentsNo = viewModel.contentsNo,
            volumeNo = volumeNo
        )
        contentsLockedDownloadViewModel.setViewerLaunchVolumeNo(viewModel.contentsNo, volumeNo)
    } else {
        DrmDownloadService.startAddDownload(
            context = context,
            contentsNo = viewModel.contentsNo,
            volumeNo = volumeNo
        )
    }
}


/**
 * True only when isPurchased is true and the state is InProgressDownload. Example: a purchased tap
 * during an immediate download shows the blocked toast, while a tap with false always passes.
 */
private fun isDownloadInProgress(contentsLockedDownloadViewModel: ViewerLaunchDownloadViewModel, isPurchased: Boolean) = isPurchased && contentsLockedDownloadViewModel.downloadUiState.value is DrmDownloadUiState.InProgressDownload


private fun setResultWithConcern(
    context: Context,
    viewModel: ContentsHomeViewModel,
    isConcern: Boolean
) {
    // Sets a ConcernResult under end_concern_result as the activity's OK result. Each call
    // replaces the previous result, and nothing happens when the context does not unwrap to an
    // activity.
    context.unwrapActivity()?.setResult(
        Activity.RESULT_OK,
        Intent().putExtra(
            "end_concern_result",
            ConcernResult(viewModel.contentsNo, isConcern)
        )
    )
}

private fun startFreeMultiPurchaseActivity(
    navigator: Navigator,
    context: Context,
    viewModel: ContentsHomeViewModel
) {
    // Started without a result launcher, so returning from this screen triggers no refresh here.
    navigator.getIntent(
        context = context,
        uniqueName = IntentProvider.UniqueName.FREE_MULTI_PURCHASE
    ).putExtra(
        "contentsNo",
        viewModel.contentsNo
    ).startActivity(context)
}

private fun startPurchaseHistoryActivity(
    navigator: Navigator,
    context: Context,
    purchaseLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contents: ContentsHome.Contents
) {
    // Launched through purchaseLauncher, so an OK result refreshes the home via
    // onPurchaseResultRefresh. The screen event is logged after the launch call.
    navigator.getIntent(
        context,
        IntentProvider.UniqueName.PURCHASE_HISTORY
    ).putExtra(
        "contentsNo",
        contents.contentsNo
    ).putExtra(
        "title",
        contents.title
    ).launch(purchaseLauncher)
    NdsEventLogger.eventOnCurrentScreen("contentsPurchaseHistory")
}


/**
 * Runs only when the contents home holds a successful value; otherwise the tap does nothing. The
 * last two arguments say whether the whole series or the shown volumes are out of service. The result waits in awaitWorkInfo on
 * the screen's remembered scope, so leaving composition cancels the wait and onDownloadWorkInfo is
 * not called.
 */
private fun startRetentionDownloadWork(
    coroutineScope: CoroutineScope,
    viewModel: ContentsHomeViewModel,
    context: Context,
    isFreeMulti: Boolean
) {
    coroutineScope.launch {
        val uiState = viewModel.uiState.value
        uiState.contentsHome.successValueOrNull()?.let { contentsHome ->
            val workId = RetentionVolumeDownloadWorker.enqueue(
                context,
                contentsHome.userId,
                contentsHome.contents.contentsNo,
                isFreeMulti,
                uiState.isPremiumSeries,
                uiState.stoppedVolumeFilter
            )
            // When awaitWorkInfo returns null, handling stops here and the home is not refreshed.
            val workInfo = WorkManager.getInstance(context).awaitWorkInfo(workId) ?: return@let
            onDownloadWorkInfo(context, viewModel, workInfo)
        }
    }
}

/**
 * If a retention job for this contents is already unfinished under the "retentionVolume" tag, a
 * toast is shown and nothing else happens. When a download is in progress and the network is
 * metered, the network usage confirm dialog comes first and carries the retention confirm as its
 * follow-up event.
 */
private fun onClickRetentionVolumesDownload(
    coroutineScope: CoroutineScope,
    context: Context,
    viewModel: ContentsHomeViewModel,
    contentsHomeDownloadViewModel: ContentsHomeDownloadViewModel,
    networkStateChecker: NetworkStateChecker
) {
    coroutineScope.launch {
        val workManager = WorkManager.getInstance(context)
        val isExist = workManager.hasUnfinishedDownload(
            viewModel.contentsNo,
            "retentionVolume",
        )
        if (isExist) {
            Toast.makeText(context, R.string.already_task_running, Toast.LENGTH_SHORT).show()
            return@launch
        } else if (contentsHomeDownloadViewModel.getMobileDataAlertSetting().value && networkStateChecker.isMetered()) {
            viewModel.triggerEvent(ContentsHomeEventType.ShowNetworkUsageConfirmDialog(onAccept = ContentsHomeEventType.ShowRetentionDownloadConfirmDialog))
        } else {
            viewModel.triggerEvent(ContentsHomeEventType.ShowRetentionDownloadConfirmDialog)
        }
    }
}

private fun openDownloadList(
    navigator: Navigator,
    context: Context
) {
    // Logs downList and then opens the download list. No result is awaited.
    NdsEventLogger.eventOnCurrentScreen("downList")
    navigator.startActivity(
        context = context,
        uniqueName = IntentProvider.UniqueName.DOWNLOAD_LIST
    )
}

/**
 * Turns a retention work result into UI changes. Example: SUCCEEDED with FIRST_VOLUME_NO 12
 * selects the volume list tab and scrolls to service index 12, centered. A missing key yields -1,
 * and 0 is also dropped by takeIf, so in those cases nothing scrolls. Every state, including
 * CANCELLED, ends with refresh.
 */
private fun onDownloadWorkInfo(
    context: Context,
    viewModel: ContentsHomeViewModel,
    workInfo: WorkInfo
) {
    when (workInfo.state) {
        WorkInfo.State.SUCCEEDED -> {
            workInfo.outputData.getInt(
                "FIRST_VOLUME_NO",
                -1
            ).takeIf { it > 0 }?.let { volumeNo ->
                viewModel.selectTab(ContentsHomeTabType.VOLUME_LIST)
                viewModel.scrollToServiceIndex(
                    serviceIndex = volumeNo,
                    centerItem = true,
                    refresh = true
                )
            }
        }

        WorkInfo.State.FAILED -> {
            // On FAILED, FAILURE_NONE_VALID_VOLUMES shows a fixed message, and BLOCKED_USER shows
            // the blocked dialog with the message or an empty string. Any other code shows its
            // message in a dialog, or a network snackbar when the work wrote no message.
            val exceptionCode = workInfo.outputData.getString("FAILURE_API_EXCEPTION_CODE")
            val exceptionMessage = workInfo.outputData.getString("FAILURE_API_EXCEPTION_MESSAGE")
            Timber.w(exceptionCode)
            viewModel.triggerEvent(
                when(exceptionCode) {
                    "FAILURE_NONE_VALID_VOLUMES" -> {
                        ContentsHomeEventType.ShowMessageDialog(
                            message = context.getString(R.string.download_all_empty)
                        )
                    }

                    "BLOCKED_USER" -> {
                        ContentsHomeEventType.ShowBlockedUserDialog(
                            message = exceptionMessage ?: ""
                        )
                    }

                    else -> {
                        if (exceptionMessage == null) {
                            ContentsHomeEventType.ShowNetworkErrorSnackbar
                        } else {
                            ContentsHomeEventType.ShowMessageDialog(
                                message = exceptionMessage
                            )
                        }
                    }
                }
            )
        }
        else -> {
            /* no-op */
        }
    }
    viewModel.refresh()
}

/**
 * Same path as accessVolume but without the daily free dialog check. A volume chosen from the
 * dialog screen therefore never triggers the daily free start dialog.
 */
private fun selectVolume(
    context: Context,
    coroutineScope: CoroutineScope,
    viewModel: ViewerLaunchDownloadViewModel,
    downloadNetworkUtils: DownloadNetworkUtils,
    contentsHomeDownloadViewModel: ContentsHomeDownloadViewModel,
    networkStateChecker: NetworkStateChecker,
    contentsHomeViewModel: ContentsHomeViewModel,
    navigator: Navigator,
    viewerStarterActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    purchaseViewModel: PurchaseViewModel,
    volume: Volume,
    isStaff: Boolean
) {
    if (isDownloadInProgress(viewModel, isStaff)) {
        context.showToastRes(messageId = R.string.contents_home_download_blocked)
    } else coroutineScope.launch {
        if (volume.free || volume.availableRightSet) {
            processVolumeDownload(
                downloadNetworkUtils = downloadNetworkUtils,
                context = context,
                contentsHomeDownloadViewModel = contentsHomeDownloadViewModel,
                networkStateChecker = networkStateChecker,
                viewModel = contentsHomeViewModel,
                navigator = navigator,
                viewerStarterActivityLauncher = viewerStarterActivityLauncher,
                viewerLaunchDownloadViewModel = viewModel,
                volume = volume,
                isStaff = isStaff
            )
        } else {
            purchaseVolume(
                purchaseViewModel = purchaseViewModel,
                contentsHomeViewModel = contentsHomeViewModel,
                downloadNetworkUtils = downloadNetworkUtils,
                context = context,
                contentsHomeDownloadViewModel = contentsHomeDownloadViewModel,
                navigator = navigator,
                viewerStarterActivityLauncher = viewerStarterActivityLauncher,
                viewerLaunchDownloadViewModel = viewModel,
                volume = volume,
                isStaff = isStaff,
            )
        }
    }
}

/**
 * Only RESULT_OK with an intent is read. A cancelled viewer or a missing intent changes nothing.
 */
private fun onRecommendViewerResult(
    contentsHomeViewModel: ContentsHomeViewModel,
    recommendViewModel: ContentsHomeRecommendViewModel,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.let { intent ->
            ViewerResult.fromIntent(intent).let { viewerResult ->
                if (viewerResult.isLastVolume) {
                    contentsHomeViewModel.selectTab(ContentsHomeTabType.RECOMMEND)
                    recommendViewModel.refresh()
                }
            }
        }
    }
}

private fun onPurchaseResultRefresh(
    contentsHomeViewModel: ContentsHomeViewModel,
    result: ActivityResult
) {
    // Both refreshContents and refresh run on OK. Any other result code leaves the screen as it
    // was.
    if (result.resultCode == Activity.RESULT_OK) {
        contentsHomeViewModel.refreshContents()
        contentsHomeViewModel.refresh()
    }
}

/**
 * Triggers at most one popup per call, in priority order: viewer recommend banner, then pass
 * payback, then CRM abscond participation, then concern suggestion. The banner state is not
 * cleared here, so the banner wins on every call until the dismiss callback sets it to null.
 */
internal fun showPendingPopups(
    viewModel: ContentsHomeViewModel,
    recommendBannersState: MutableState<ViewerEndRecommendBannerIssueResponse?>,
    recommendTabFromState: MutableState<String?>
) {
    val recommendBanners = recommendBannersState.value
    val crmAbscondModel = viewModel.uiState.value.crmAbscondModel
    val airsPassPayback = viewModel.uiState.value.airsPassPayback
    if (recommendBanners != null) {
        viewModel.triggerEvent(
            ContentsHomeEventType.ShowViewerRecommendBannerDialog(recommendBanners)
        )
        return
    }

    if (airsPassPayback != null) {
        // Payback is shown only while a recommend tab origin is pending, and the origin is cleared
        // afterwards. A later call with the same payback then does nothing, and it also skips the
        // CRM and concern steps, because those sit in the else branch.
        if (recommendTabFromState.value != null) {
            viewModel.triggerEvent(
                ContentsHomeEventType.ShowPassPaybackDialog(
                    airsPassPayback.nickName,
                    airsPassPayback.title,
                    airsPassPayback.achievementTimeLimitHours,
                    airsPassPayback.requiredVolumeCount,
                    airsPassPayback.passCount,
                    requireNotNull(recommendTabFromState.value),
                    airsPassPayback.integrationLogList,
                    if (viewModel.concernEvent.state.value?.item == true) {
                        ContentsHomeEventType.ShowConcernSuggestionPopup
                    } else {
                        null
                    }
                )
            )
            recommendTabFromState.value = null
        }
    } else {
        // A model not issued yet is taken part in; the view model then posts its dialog. Returning
        // here also skips the concern suggestion for this start.
        if (crmAbscondModel != null && !crmAbscondModel.issued) {
            viewModel.requestCrmAbscondParticipate(crmAbscondModel.crmSequence.toLong())
            return
        }
        if (viewModel.concernEvent.state.value?.item == true) {
            viewModel.triggerEvent(ContentsHomeEventType.ShowConcernSuggestionPopup)
        }
    }
}

private fun showSnsPostPopup(
    snsDialogBuilder: SNSDialogBuilder,
    contentHomeViewModel: ContentsHomeViewModel,
    contentsInfo: ContentsHome.Contents
) {
    Timber.d("showSnsPostPopup()")
    // Builds the share data from the loaded contents, taking the id from the home view model's
    // contents number. intOrZero is applied to restrictionAge.
    val data = SNSData.Builder().apply {
        setId(contentHomeViewModel.contentsNo)
        setTitle(contentsInfo.title)
        setServiceType(contentsInfo.serviceType.name)
        setThumbnailUrl(contentsInfo.thumbnailUrl)
        setCallType(SNSConstants.CallType.TITLE_END)
        setAgeRestrictionType(contentsInfo.ageRestriction.restrictionAge.intOrZero())
    }.build()
    snsDialogBuilder.setData(data).create().showDialogSafely()
}

internal fun showBlacklistPopup(
    context: Context,
    logger: ClientLogger,
    navigator: Navigator,
    contentHomeViewModel: ContentsHomeViewModel,
    message: String
) {
    // Both buttons are logged under POPUP_BLACKLIST. Confirm logs MORE and opens the in-app
    // browser at the view model's safetyMeasureUrl, while cancel only logs CANCEL.
    CommonAlertDialogHelper.showConfirmCancelDialog(
        context,
        message,
        {
            logger.onClick(
                areaName = "POPUP_BLACKLIST",
                elementName = "MORE"
            )
            navigator.getIntent(
                context,
                IntentProvider.UniqueName.IN_APP_BROWSER
            ).run {
                putExtra("url", contentHomeViewModel.safetyMeasureUrl)
                context.startActivity(this)
            }
        },
        {
            logger.onClick(
                areaName = "POPUP_BLACKLIST",
                elementName = "CANCEL"
            )
        }
    )
}

private suspend fun showInduceRating(
    viewModel: ContentsHomeViewModel,
    context: Context,
    ratingMessage: String
) {
    val properties = viewModel.induceRatingProperties
    val contentsType = viewModel.uiState.value.contents?.serviceType
    // Only COMIC and NOVEL get a page id. Any other or unknown type returns without a popup.
    val pageId = when (contentsType) {
        ServiceType.COMIC -> "end_comic"
        ServiceType.NOVEL -> "end_novel"
        else -> return
    }
    val activity = context.unwrapActivity() ?: return

    val result = InduceRatingPopup.showIfCan(
        activity,
        pageId,
        ratingMessage,
        properties.isFullVersion,
        properties.lastRatingInducedTime
    )
    // The last-induce time is updated only for Ok or Cancel. CannotShow leaves it unchanged, so a
    // later favorite can try again.
    when (result) {
        InduceRatingPopup.Result.Ok,
        InduceRatingPopup.Result.Cancel -> {
            viewModel.updateLastInduceRatingTime()
        }
        InduceRatingPopup.Result.CannotShow -> Unit
    }
}

private fun retryDownloadSession(
    context: Context,
    viewModel: ContentsHomeViewModel,
    volumeNo: Long,
    drmKey: Long
) {
    // Passes the two Long values to the service unchanged as startReqId and endReqId, with the
    // contents number taken from the view model.
    DrmDownloadService.startRetrySessionDownload(
        context = context,
        contentsNo = viewModel.contentsNo,
        startReqId = volumeNo,
        endReqId = drmKey
    )
}

/**
 * Stops the retention work for this contents first, then cancels the DRM service. The canceled
 * snackbar is shown from the cancel callback.
 */
private fun cancelDownloadSession(
    coroutineScope: CoroutineScope,
    context: Context,
    viewModel: ContentsHomeViewModel,
    lifecycleOwner: LifecycleOwner
) {
    NdsEventLogger.eventOnCurrentScreen("downCancel")
    coroutineScope.launch {
        val workManager = WorkManager.getInstance(context)
        // Runs inside the coroutine, so the service cancel below is requested only after
        // stopDownload returns.
        workManager.stopDownload(
            contentsNo = viewModel.contentsNo,
            tag = "retentionVolume",
        )

        DrmDownloadService.cancelContentsDownloads(
            context = context,
            contentsNo = viewModel.contentsNo,
        ) {
            coroutineScope.launch {
                cancelDownloadSession(lifecycleOwner, context)
            }
        }
    }
}
