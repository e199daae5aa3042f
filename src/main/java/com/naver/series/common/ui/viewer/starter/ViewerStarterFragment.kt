/*
 * Turns purchase task statuses into viewer launches. It collects one-shot events from a
 * ViewerStarterViewModel that it shares with its parent fragment or activity. Purchasing statuses
 * go to PurchaseViewModel, download checks go back to the starter view model, and OpenViewer
 * statuses start the comic or novel viewer. When a download is needed, the user is first asked to
 * confirm the network, or told the device is offline. A successful viewer result is parsed into a
 * ViewerResult and handed back to the starter view model.
 */
package com.naver.series.common.ui.viewer.starter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.common.ui.R
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.common.ui.viewer.ViewerResult
import com.naver.series.domain.common.ConnectionState
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.purchase.PurchaseTaskStatus
import com.naver.series.extension.android.ui.showToast
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ViewerStarterFragment : Hilt_ViewerStarterFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var networkStateCheckerImpl: NetworkStateChecker

    @Inject
    lateinit var downloadNetworkUtils: DownloadNetworkUtils

    @Inject
    lateinit var deprecatedAlertDialogHelper: DeprecatedAlertDialogHelper

    /**
     * Only novel intents carry location. Any service type other than COMIC or NOVEL throws
     * IllegalStateException through error(). SINGLE_TOP with CLEAR_TOP reuses a viewer already in
     * the task instead of stacking a second one.
     */
    private fun createViewerIntent(contentsNo: Int, volumeNo: Int, serviceType: ServiceType, location: String?): Intent {
        return when (serviceType) {
            ServiceType.COMIC -> {
                navigator.getIntent(
                    requireContext(),
                    IntentProvider.UniqueName.COMIC_VIEWER
                ).apply {
                    putExtra("contentsNo", contentsNo)
                    putExtra("volumeNo", volumeNo)
                    putExtra("REQUIRED_RIGHT_UPDATE", true)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            ServiceType.NOVEL -> {
                navigator.getIntent(
                    requireContext(),
                    IntentProvider.UniqueName.NOVEL_VIEWER
                ).apply {
                    putExtra("contentsNo", contentsNo)
                    putExtra("volumeNo", volumeNo)
                    putExtra("REQUIRED_RIGHT_UPDATE", true)
                    putExtra("location", location)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            else -> error("not supported service type: $serviceType")
        }
    }

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. Results other than RESULT_OK, or results with no data
     * intent, are dropped.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { intent ->
                starterViewModel.submitViewerResult(ViewerResult.fromIntent(intent))
            }
        }
    }

    /**
     * The view model is scoped to the parent fragment when there is one, otherwise to the
     * activity. Events posted by the host therefore reach this fragment's collector.
     */
    private val starterViewModel: ViewerStarterViewModel by viewModels(
        ownerProducer = { resolveStarterOwner() }
    )

    private val purchaseViewModel: PurchaseViewModel by viewModels(
        ownerProducer = { resolvePurchaseOwner() }
    )

    /**
     * requireParentFragment() throws when the fragment is attached directly to an activity, so the
     * catch falls back to the activity as owner.
     */
    private fun resolveStarterOwner(): ViewModelStoreOwner {
        return try {
            requireParentFragment()
        } catch (e: Exception) {
            requireActivity()
        }
    }

    /**
     * Same owner rule as resolveStarterOwner, applied on its own to the purchase view model.
     */
    private fun resolvePurchaseOwner(): ViewModelStoreOwner {
        return try {
            requireParentFragment()
        } catch (e: Exception) {
            requireActivity()
        }
    }

    private fun startViewer(taskStatus: PurchaseTaskStatus.OpenViewer) {
        // Any pending action stored on the view model runs before the viewer opens.
        starterViewModel.pendingAction?.invoke()
        val viewerIntent = createViewerIntent(
            taskStatus.contentsNo,
            taskStatus.volumeNo,
            taskStatus.serviceType,
            taskStatus.location
        )
        // Starts contents home and the viewer together as a back stack, so leaving the viewer
        // lands on contents home. This path skips the launcher, so no viewer result comes back.
        if (taskStatus.addContentsHomeToParent) {
            requireContext().startActivities(
                arrayOf(
                    navigator.getIntent(
                        requireContext(),
                        IntentProvider.UniqueName.CONTENTS_HOME
                    ).putExtra("contentsNo", taskStatus.contentsNo),
                    viewerIntent
                )
            )
        } else {
            // Builds a fresh intent with the same extras as viewerIntent. Launching through the
            // launcher lets the viewer's result reach submitViewerResult.
            activityResultLauncher.launch(
                createViewerIntent(
                    taskStatus.contentsNo,
                    taskStatus.volumeNo,
                    taskStatus.serviceType,
                    taskStatus.location
                )
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than 8000 fall through with no action.
        when {
            // Adult agreement request that did not come back with the agreed result code
            requestCode == 8000 && resultCode != 333 -> {
                showToast(R.string.msg_need_adult_agreement)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and is cancelled on
            // stop. It restarts on each return to STARTED, which can deliver the current state
            // again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                starterViewModel.eventFlow.state.collect {
                    // consume() gives null for an event that was already handled, which matches no
                    // branch, so it does nothing.
                    when (val status = it?.let { starterViewModel.eventFlow.consume() }) {
                        is PurchaseTaskStatus.Purchasing -> {
                            purchaseViewModel.startByViewerStarter(status)
                        }
                        is PurchaseTaskStatus.DownloadCheck -> {
                            starterViewModel.checkDownloadState(status)
                        }
                        is PurchaseTaskStatus.OpenViewer -> {
                            if (status.needDownload) {
                                // When connected, the viewer opens from the confirmation callback
                                // whatever its argument is. Only a true value also dismisses the
                                // mobile data alert.
                                if (networkStateCheckerImpl.state == ConnectionState.CONNECTED) {
                                    downloadNetworkUtils.checkNetworkAndConfirm(
                                        requireContext(), enableCallback = { isOkCallback ->
                                        if (isOkCallback == true) {
                                            starterViewModel.dismissMobileDataAlert()
                                        }
                                        startViewer(status)
                                    })
                                } else {
                                    // Offline with a needed download: only this dialog is shown,
                                    // and the viewer is not opened for this event.
                                    deprecatedAlertDialogHelper.showConfirmDialog(
                                        message = R.string.download_file_deleted_network_disconnected_message,
                                        actionPositive = { dl ->
                                            dl.dismiss()
                                        }
                                    )
                                }
                            } else {
                                startViewer(status)
                            }
                        }
                        is PurchaseTaskStatus.Error -> {
                            // The user sees a generic network toast, and the status message is
                            // logged only at debug level.
                            showToast(R.string.network_error_message)
                            Timber.d("error: ${status.message}")
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments because every input arrives through the shared view models.
         */
        fun newInstance(): ViewerStarterFragment {
            return ViewerStarterFragment()
        }
    }
}
