/*
 * Hosts the Compose side of opening a viewer. While the screen is at least started, it routes each
 * purchase-task event from the view model to one of four paths: purchasing, a download check,
 * opening the viewer, or an error toast. Opening the viewer first weighs download need against
 * connectivity. startViewer then builds an intent through createViewerIntent and either launches
 * it for a result or starts it above a contents-home screen. Results from a launched viewer come
 * back through the launcher to the view model.
 */
package com.naver.series.common.ui.viewer.starter

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.common.ui.viewer.ViewerResult
import com.naver.series.domain.common.ConnectionState
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.purchase.PurchaseTaskStatus
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.unwrapActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator

import kotlinx.coroutines.flow.collect
import timber.log.Timber

@Composable
internal fun ViewerStarterCoordinator(
    downloadNetworkUtils: DownloadNetworkUtils,
    networkStateCheckerImpl: NetworkStateChecker,
    deprecatedAlertDialogHelper: DeprecatedAlertDialogHelper,
    viewerStarterViewModel: ViewerStarterViewModel,
    purchaseViewModel: PurchaseViewModel,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    // activity is nullable and is only used by the contents-home path in startViewer.
    val activity = context.unwrapActivity()

    // Only a RESULT_OK result that carries data is converted and submitted, and cancelled or empty
    // results are dropped. Only viewers started with launcher.launch report here.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK && activityResult.data != null) {
            viewerStarterViewModel.submitViewerResult(ViewerResult.fromIntent(activityResult.data!!))
        }
    }

    LaunchedEffect(Unit) {
        // Collection restarts each time the lifecycle reaches STARTED and is cancelled when it
        // stops, so events are not handled in the background. The trailing collect() is what
        // drives the chain.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewerStarterViewModel.eventFlow.onEachEvent {
                when (it) {
                    is PurchaseTaskStatus.Purchasing -> purchaseViewModel.startByViewerStarter(it)
                    is PurchaseTaskStatus.DownloadCheck -> viewerStarterViewModel.checkDownloadState(it)
                    is PurchaseTaskStatus.OpenViewer -> {
                        // When a download is needed it is only attempted with a connection. While
                        // disconnected, a dialog is shown and the viewer is not opened.
                        if (it.needDownload) {
                            if (networkStateCheckerImpl.state == ConnectionState.CONNECTED) {
                                // The viewer opens whenever this callback runs. The mobile-data
                                // alert is dismissed only when confirmed is exactly true, so false
                                // or null skip that step.
                                downloadNetworkUtils.checkNetworkAndConfirm(context = context,
                                    enableCallback = { confirmed ->
                                        if (confirmed == true) {
                                            viewerStarterViewModel.dismissMobileDataAlert()
                                        }
                                        startViewer(viewerStarterViewModel, navigator, context, activity, launcher, it)
                                    })
                            } else {
                                // Inside actionPositive, it is the dialog, not the OpenViewer
                                // event.
                                deprecatedAlertDialogHelper.showConfirmDialog(
                                    message = R.string.download_file_deleted_network_disconnected_message,
                                    actionPositive = { it.dismiss() }
                                )
                            }
                        } else {
                            startViewer(viewerStarterViewModel, navigator, context, activity, launcher, it)
                        }
                    }
                    is PurchaseTaskStatus.Error -> {
                        context.showToastRes(messageId = R.string.network_error_message)
                        Timber.d("error: ${it.message}")
                    }
                    else -> {
                        // nothing to do
                    }
                }
            }.collect()
        }
    }
}

private fun createViewerIntent(
    navigator: Navigator,
    context: Context,
    contentsNo: Int,
    volumeNo: Int,
    type: ServiceType,
    location: String?,
): Intent? {
    // COMIC and NOVEL map to their viewer screens. Any other type logs and returns null, which
    // makes startViewer stop.
    val intent = when (type) {
        ServiceType.COMIC -> navigator.getIntent(context, IntentProvider.UniqueName.COMIC_VIEWER)
        ServiceType.NOVEL -> navigator.getIntent(context, IntentProvider.UniqueName.NOVEL_VIEWER)
        else -> {
            Timber.e("not supported service type: $type")
            return null
        }
    }
    intent.putExtra("contentsNo", contentsNo)
    intent.putExtra("volumeNo", volumeNo)
    intent.putExtra("REQUIRED_RIGHT_UPDATE", true)
    // location is sent only for novels, so a COMIC request ignores it even when set.
    if (type == ServiceType.NOVEL) {
        intent.putExtra("location", location)
    }
    // With both flags, a viewer already in the task has everything above it cleared and receives
    // this intent instead of a new copy being stacked.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    return intent
}

private fun startViewer(
    viewerStarterViewModel: ViewerStarterViewModel,
    navigator: Navigator,
    context: Context,
    activity: Activity?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    it: PurchaseTaskStatus.OpenViewer,
) {
    // The pending action runs before the intent is built, so it still runs when the intent turns
    // out to be null.
    viewerStarterViewModel.pendingAction?.let { action ->
        action()
    }
    val intent = createViewerIntent(navigator, context, it.contentsNo, it.volumeNo, it.serviceType, it.location)
        ?: run {
            Timber.e("couldn't create createViewerIntent")
            return
        }
    if (it.addContentsHomeToParent) {
        // 뷰어 종료 후 ContentsHome 으로 이어지도록 ContentsHome 위에 뷰어를 띄운다.
        val contentsHomeIntent = navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", it.contentsNo)
        // startActivities bypasses the launcher, so no result is submitted. If activity is null,
        // nothing is started.
        activity?.startActivities(arrayOf(contentsHomeIntent, intent))
    } else {
        launcher.launch(intent)
    }
}
