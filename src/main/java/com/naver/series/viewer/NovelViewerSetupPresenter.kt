/*
 * Opens a novel volume in the viewer. setupVolume launches a coroutine that first makes sure the
 * volume file is present (checkDownload). That step may run the daily-free promotion dialog, the
 * purchase flow and a download. Only then does it check the license and hand off to
 * Listener.onLoadContent. Each suspending step turns view-model LiveData into a flow and waits for
 * the first matching value, while observers registered in init drive the progress dialog and
 * report download and purchase errors. A Firebase trace is started by each setupVolume and is
 * stopped only through stopViewerTraceIfNeed.
 */
package com.naver.series.viewer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.common.livedata.getContentFirstOrNullIfNotHandled
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.naver.series.databinding.LayoutDownloadProgressBinding
import com.naver.series.download.DownloadNetworkUtils
import com.naver.series.download.DownloadStorageUtils
import com.naver.series.download.model.Download
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.model.isCompleted
import com.naver.series.download.state.NoSpaceLeftException
import com.naver.series.end.model.DailyFreePromotionModel
import com.naver.series.end.model.isParticipatableState
import com.naver.series.extension.TAG
import com.naver.series.extension.changeNavigationBarColor
import com.naver.series.extension.dismissSafe
import com.naver.series.extension.fromHtml
import com.naver.series.extension.getOfflineLimitMessage
import com.naver.series.extension.setStatusBarVisibility
import com.naver.series.extension.showSafe
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.viewer.ViewerViewModel.ViewerSetupDownloadState
import com.naver.series.viewer.ViewerViewModel.ViewerSetupLicenseState
import com.naver.series.viewer.data.datasource.local.impl.NovelViewerSettingsPreferenceImpl
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds no setup state of its own besides isFirstSetup, the cached progress dialog and the trace
 * flag; all data comes from the injected view models, and results go back through listener.
 */
internal class NovelViewerSetupPresenter(
    private val activity: AppCompatActivity,
    private val viewModel: ViewerViewModel,
    private val downloadViewModel: ViewerDownloadViewModel,
    private val purchaseViewModel: PurchaseViewModel,
    private val settingsViewModel: NovelViewerSettingsViewModel,
    private val listener: Listener,
    private val releaseTTS: () -> Unit,
) {
    // 퍼스트 콘텐츠 로딩 트레이스
    private var traceStarted = false
    /**
     * Created lazily by createProgressDialog and set to null again by dismissProgressDialog, so
     * each new round of progress gets a freshly themed dialog.
     */
    private var progressDialog: Dialog? = null
    /**
     * Coroutines launched here are cancelled with the activity's lifecycle, which also cancels any
     * pending purchase or download wait.
     */
    private val lifecycleScope: LifecycleCoroutineScope = activity.lifecycleScope
    private val lifecycleOwner: AppCompatActivity = activity
    private val context = activity

    /**
     * Input for viewModel.checkDownload; when purchaseParam is null, a STATE_NEED_PURCHASE result
     * cannot start a purchase and ends in a generic error alert.
     */
    data class ViewerSetupParams(
        val userId: String,
        val contentsNo: Int,
        val volumeNo: Int,
        val requiredRightUpdate: Boolean,
        val purchaseParam: PurchaseParams?,
    ) {
        /**
         * volume decides the free or paid purchase path and the promotion check;
         * showDailyFreePromotionParticipate gates the daily-free dialog.
         */
        data class PurchaseParams(
            val volume: MetaVolumeItem,
            val showDailyFreePromotionParticipate: Boolean,
        )
    }

    interface Listener {
        /**
         * Theme wrapped around the progress dialog's layout so it inflates with the viewer's
         * current look.
         */
        val currentThemeResId: Int

        fun onLoadContent(contentsNo: Int, volumeNo: Int, playTTS: Boolean)
        fun onPurchaseComplete(brazeEventList: List<MoshiBrazeEventEntity>)
        fun showErrorAlert(message: CharSequence?, onDismiss: (() -> Unit)? = null)
        fun showErrorToast(message: String)
    }

    /**
     * Any exception thrown inside the setupVolume coroutine ends up here: it is logged and a
     * generic alert with a null message is shown.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        Timber.tag(TAG).e(t)
        listener.showErrorAlert(null)
    }

    private val trace: Trace = FirebasePerformance.getInstance().newTrace("viewer_novel_trace")
    /**
     * Overwritten by every setupVolume call and read later by the viewerDownloadError observer, so
     * the latest call decides alert versus toast.
     */
    private var isFirstSetup = true

    init {
        initObserver()
    }

    /**
     * Entry point for showing a volume; the download check must return true before the license
     * check runs.
     */
    fun setupVolume(
        contentsNo: Int, volumeNo: Int,
        requiredRightUpdate: Boolean, purchaseParams: ViewerSetupParams.PurchaseParams?,
        playTTS: Boolean = false, isFirstSetup: Boolean = false
    ) {
        // The trace is started on every call; traceStarted lets stopViewerTraceIfNeed stop it
        // exactly once per start.
        trace.start()
        traceStarted = true
        this.isFirstSetup = isFirstSetup

        val viewerSetupParams = ViewerSetupParams(SLoginManager.getUserIdOrEmptyString(), contentsNo, volumeNo, requiredRightUpdate, purchaseParams)
        lifecycleScope.launch(exceptionHandler) {
            // False means the failure was already reported to the user or the purchase was not
            // completed, so loading stops here.
            checkDownload(viewerSetupParams, isFirstSetup).let { downloaded ->
                if (!downloaded) {
                    return@launch
                }
            }

            // The result is not used, because checkLicense reports every outcome through the
            // listener itself.
            checkLicense(contentsNo, volumeNo, requiredRightUpdate, playTTS)
        }
    }

    /**
     * Asks the view model for the volume's download state and branches on it. Returns true only
     * when the file is already complete or a download or purchase started here ends with COMPLETE;
     * every error state shows an alert and returns false.
     */
    private suspend fun checkDownload(params: ViewerSetupParams, isFirstSetup: Boolean): Boolean {
        viewModel.checkDownload(params)
        // A null state, as well as a null wrapper, goes to the error branch below.
        val downloadState = viewModel.downloadState.asFlow().getContentFirstOrNullIfNotHandled()
        when (downloadState?.viewerSetupDownloadState) {
            null -> {
                Timber.tag(TAG).e("checkDownload download state is null")
                listener.showErrorAlert(null)
                return false
            }
            ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE -> {
                return true
            }
            ViewerSetupDownloadState.STATE_NEED_DOWNLOAD -> {
                // The first setup starts the download directly; later setups hand the same call to
                // checkEnableNetwork as a callback.
                if (isFirstSetup) {
                    downloadViewModel.download(params.contentsNo, params.volumeNo)
                } else {
                    DownloadNetworkUtils.checkEnableNetwork(context, {
                        downloadViewModel.download(params.contentsNo, params.volumeNo)
                    })
                }

                // Suspends until a status for this exact contentsNo and volumeNo reaches a
                // completed or FAILURE state.
                val downloaded = awaitDownloadCompleteOrFailure(params.contentsNo, params.volumeNo)
                if (downloaded) {
                    Timber.tag(TAG).d("open content by DownloadViewModel")
                }
                return downloaded
            }
            ViewerSetupDownloadState.STATE_NEED_PURCHASE -> {
                // The let block always returns from the function, so the also branch runs only
                // when purchaseParam is null.
                params.purchaseParam?.let {
                    return onPurchaseState(it, params.contentsNo, params.volumeNo)
                } ?: also {
                    Timber.tag(TAG).e("ViewerSetup STATE_NEED_PURCHASE state, but purchase param is null.")
                    listener.showErrorAlert(null)
                }
                return false
            }
            ViewerSetupDownloadState.STATE_DOWNLOAD_FILE_DELETED -> {
                Timber.tag(TAG).e("checkDownload STATE_DOWNLOAD_FILE_DELETED")
                listener.showErrorAlert(context.getString(R.string.download_file_deleted_network_disconnected_message))
                return false
            }
            ViewerSetupDownloadState.STATE_NONE_RIGHT -> {
                Timber.tag(TAG).e("checkDownload STATE_NONE_RIGHT")
                // The server's error message is preferred over the generic expired-rights text.
                // Later setups pass an empty onDismiss lambda while the first setup passes null.
                listener.showErrorAlert(
                    downloadState?.apiErrorMessage ?: context.getString(R.string.viewer_expired_rights),
                    if (!isFirstSetup) { {} } else { null },
                )
                return false
            }
            ViewerSetupDownloadState.STATE_NETWORK_ERROR -> {
                Timber.tag(TAG).e("checkDownload STATE_NETWORK_ERROR")
                listener.showErrorAlert(context.getString(R.string.network_error_check_connect))
                return false
            }
        }
    }

    /**
     * Asks the view model for the license state. Only STATE_LICENSE_OK loads the content; every
     * other state shows an alert and returns false.
     */
    private suspend fun checkLicense(contentsNo: Int, volumeNo: Int, requiredRightUpdate: Boolean, playTTS: Boolean): Boolean {
        viewModel.checkLicense(contentsNo, volumeNo, requiredRightUpdate)
        val licenseState = viewModel.licenseState.asFlow().getContentFirstOrNullIfNotHandled()
        return when (licenseState) {
            null -> {
                Timber.tag(TAG).e("checkLicense license state is null")
                listener.showErrorAlert(null)
                false
            }
            ViewerSetupLicenseState.STATE_LICENSE_OK -> {
                listener.onLoadContent(contentsNo, volumeNo, playTTS)
                true
            }
            ViewerSetupLicenseState.STATE_LIMIT_OFFLINE -> {
                Timber.tag(TAG).e("checkLicense STATE_LIMIT_OFFLINE")
                // The offline-limit text comes from Remote Config and is parsed as HTML before
                // display.
                listener.showErrorAlert(getOfflineLimitMessage(FirebaseRemoteConfig.getInstance()).fromHtml())
                false
            }
            ViewerSetupLicenseState.STATE_CERTIFICATION_UPDATE_ERROR -> {
                Timber.tag(TAG).e("checkLicense STATE_CERTIFICATION_UPDATE_ERROR")
                listener.showErrorAlert(context.getString(R.string.cert_update_error_message))
                false
            }
            ViewerSetupLicenseState.STATE_INVALID_LICENSE_FAIL -> {
                Timber.tag(TAG).e("checkLicense STATE_INVALID_LICENSE_FAIL")
                listener.showErrorAlert(context.getString(R.string.viewer_expired_rights))
                false
            }
            ViewerSetupLicenseState.STATE_API_ERROR -> {
                Timber.tag(TAG).e("checkLicense STATE_API_ERROR")
                listener.showErrorAlert(null)
                false
            }
            ViewerSetupLicenseState.STATE_NONE_LICENSE -> {
                Timber.tag(TAG).e("checkLicense STATE_NONE_LICENSE")
                listener.showErrorAlert(context.getString(R.string.viewer_expired_rights))
                false
            }
        }
    }

    /**
     * Reuses the cached dialog or builds one, makes sure it is shown, and pushes the new
     * percentage into its data binding.
     */
    private fun showDownloadProgress(percentage: Int) {
        val dialog = progressDialog ?: createProgressDialog()
        dialog.showSafe()

        // getBinding yields null if that view carries no binding, in which case the safe calls
        // leave the percentage unchanged.
        DataBindingUtil.getBinding<LayoutDownloadProgressBinding>(dialog.findViewById<View>(com.nhn.android.nbooks.R.id.layout_download_percent)).also { binding ->
            binding?.percentage = percentage
            // Applies the binding immediately instead of waiting for the next frame, so fast
            // progress updates show up at once.
            binding?.executePendingBindings()
        }
    }
    
    private fun dismissProgressDialog() {
        progressDialog?.dismissSafe()
        progressDialog = null
    }

    /**
     * Builds a full-screen, transparent, title-less dialog whose status and navigation bars follow
     * the viewer theme and the activity's full-screen flag. It stores itself in progressDialog
     * before returning.
     */
    private fun createProgressDialog(): Dialog {
        val currentThemeId = listener.currentThemeResId
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 내부 사용 네비바, 상태바 설정
        val dailogContextThemeWrapper =
            ContextThemeWrapper(dialog.context, currentThemeId)
        val binding = DataBindingUtil.inflate<LayoutDownloadProgressBinding>(
            LayoutInflater.from(dailogContextThemeWrapper),
            R.layout.layout_download_progress, null, false
        )

        dialog.setContentView(binding.root)

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The theme saved in preferences wins; the settings view model supplies it when none is
        // saved.
        val currentViewerTheme = NovelViewerSettingsPreferenceImpl.getThemeType() ?: settingsViewModel.getCurrentViewerTheme()

        // Infix and binds tighter than !=, so this tests (flags and FLAG_FULLSCREEN) != 0; when it
        // is set, the dialog also hides its status bar.
        val isFullScreenMode =
            activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

        dialog.window?.let {
            it.setStatusBarVisibility(!isFullScreenMode, currentViewerTheme.lightTheme)
        }
        dialog.window?.changeNavigationBarColor(
            color = ContextCompat.getColor(dialog.context, currentViewerTheme.navigationBarColor),
            isLightTheme = currentViewerTheme.lightTheme
        )
        // Returning true consumes every key, so default back handling never closes the dialog.
        // Back instead cancels the download and dismisses it explicitly.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                downloadViewModel.cancel()
                progressDialog?.dismissSafe()
            }
            true
        }
        
        progressDialog = dialog

        return dialog
    }

    /**
     * Runs once from init; every observer is bound to the activity, so each is removed when the
     * activity is destroyed.
     */
    private fun initObserver() {
        downloadViewModel.viewerDownloadStatus.observe(lifecycleOwner) { download ->
            updateDownloadProgress(download)
        }

        downloadViewModel.downloadManager.downloadError.observe(lifecycleOwner) { throwable ->
            if (throwable is NoSpaceLeftException && throwable.availableBytes == null) {
                DownloadStorageUtils.logDetail(context)
            }
        }

        // Every download error is logged. Only NoSpaceLeftException shows the no-space dialog, and
        // storage details are logged first when availableBytes is unknown.
        downloadViewModel.downloadManager.downloadError.observe(lifecycleOwner) {
            Timber.tag(TAG).e(it)
            when (it) {
                is NoSpaceLeftException -> {
                    if (it.availableBytes == null) {
                        DownloadStorageUtils.logDetail(context)
                    }
                    AlertDialogHelper.showDownloadNoSpaceLeftDialog(context)
                }
                else -> {
                }
            }
        }

        // A failed download is shown as an alert during the first setup and as a toast afterwards.
        downloadViewModel.viewerDownloadError.observe(lifecycleOwner) { download ->
            download?.let {
                Timber.e("viewerDownloadError $it")
                if (isFirstSetup) {
                    listener.showErrorAlert(context.getString(R.string.download_fail))
                } else {
                    listener.showErrorToast(context.getString(R.string.download_fail))
                }
            }
        }
        // Null values are skipped. Otherwise the message is shown with an empty onDismiss and
        // doClear is called after each report, which the network-state observer below repeats.
        purchaseViewModel.purchaseApiError.observe(lifecycleOwner) {
            it ?: return@observe
            Timber.tag(TAG).e(it.message)
            listener.showErrorAlert(it.message) {}
            purchaseViewModel.doClear()
        }
        purchaseViewModel.networkState.observe(lifecycleOwner) {
            it ?: return@observe
            Timber.tag(TAG).e(it.error?.message ?: "network error")
            listener.showErrorAlert(context.getString(R.string.end_network_error)) {}
            purchaseViewModel.doClear()
        }
    }
    /**
     * Maps a download status to the progress dialog. Example: downloadLength 2500 of contentLength
     * 10000 gives 2500f / 10000 * 100 = 25. An unknown contentLength shows 0.
     */
    private fun updateDownloadProgress(download: Download?) {
        download ?: return
        when {
            download.status == DownloadStatus.COMPLETE -> {
                dismissProgressDialog()
            }
            download.status == DownloadStatus.DOWNLOADING || download.status == DownloadStatus.PENDING -> {
                val percentage = download.contentLength?.toLong()?.let { contentLength ->
                    (download.downloadLength.toFloat() / contentLength * 100).toInt()
                } ?: 0
                
                showDownloadProgress(percentage)
            }
            else -> {
                // Any other status, such as FAILURE, closes the progress dialog.
                dismissProgressDialog()
            }
        }
    }

    /**
     * Runs three steps in order: the daily-free promotion dialog, then the purchase, then the wait
     * for the download. A purchase that is not completed returns false without waiting.
     */
    private suspend fun onPurchaseState(purchaseParams: ViewerSetupParams.PurchaseParams, contentsNo: Int, volumeNo: Int): Boolean {
        // Suspends until the promotion logic calls onComplete; the resumed value itself is
        // discarded.
        suspendCoroutine<Boolean> { continutation ->
            showDailyFreePromotionParticipateIfNecessary(contentsNo, purchaseParams.volume, purchaseParams.showDailyFreePromotionParticipate) {
                continutation.resume(true)
            }
        }

        val result = awaitContentPurchaseOrCancel(contentsNo, purchaseParams.volume)
        return if (!result) {
            false
        } else {
            awaitDownloadCompleteOrFailure(contentsNo, volumeNo)
        }
    }

    /**
     * Free volumes get rights from purchaseFreeContent and start a download when rights are
     * returned; this path returns true even when rights is null. Paid volumes log a purchase
     * event, load meta info, start the purchase UI and wait for it to finish.
     */
    private suspend fun awaitContentPurchaseOrCancel(contentsNo: Int, volume: MetaVolumeItem): Boolean {
        return if (volume.free) {
            val rights = purchaseViewModel.purchaseFreeContent(contentsNo, volume.volumeNo)
            if (rights != null) {
                DownloadNetworkUtils.checkEnableNetwork(context, {
                    downloadViewModel.download(contentsNo, volume.volumeNo)
                })
            }
            true
        } else {
            NdsEventLogger.purchase(
                if (purchaseViewModel.continuousOption.value == true) {
                    "viewer_novel_continue"
                } else {
                    "viewer_novel"
                }
            )
            // The meta-info call runs on the IO dispatcher; only the pair's second element, the
            // meta info, is used.
            val pair = withContext(Dispatchers.IO) { viewModel.getMetaInfosSuspend(volume.volumeNo, null) }
            val metaInfo = pair.second
            purchaseViewModel.start(
                contentsNo,
                volume.volumeNo,
                metaInfo.title,
                volume.displayVolumeName,
                metaInfo.genreNo ?: 0,
                metaInfo.serviceType,
                volume.free,
                false
            )
            // Waits for the first event that is null or carries an unhandled COMPLETED state.
            // contentIfNotHandled marks the event as handled inside this predicate, which is why
            // the block below uses peekContent. A null event ends the wait with false.
            purchaseViewModel.purchaseEvent.asFlow()
                .firstOrNull {
                    it == null || it.contentIfNotHandled?.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED
                }?.let { purchaseContext ->
                    val purchasingContext = purchaseContext.peekContent() ?: return@let false
                    // Continue-viewing off (null does not count), a paid volume and auto-download
                    // disabled together mean no download: TTS is released and false ends the
                    // setup.
                    if (settingsViewModel.isContinueViewingModeLiveData().value == false
                        && !purchasingContext.free
                        && !SeriesPreference.getAutoDownloadAfterPurchase()) {
                        releaseTTS()
                        return false
                    } else {
                        DownloadNetworkUtils.checkEnableNetwork(context, {
                            Timber.tag(TAG).v("download by purchaseContextObservable. contentsNo=${purchasingContext.contentsNo}, volumeNo=${purchasingContext.volumeNo}")
                            downloadViewModel.download(purchasingContext.contentsNo, purchasingContext.volumeNo)
                        })
                        // If no Braze events are attached, true is returned right away without
                        // calling onPurchaseComplete; the download has already been requested.
                        val moshiBrazeEventEntity: List<MoshiBrazeEventEntity> = purchaseContext.peekContent()?.moshiBrazeEventEntity ?: return true
                        listener.onPurchaseComplete(moshiBrazeEventEntity)
                    }
                    return true
                } ?: run { false }
        }
    }

    /**
     * Waits for the first status for the given volume that is completed or FAILURE, ignoring nulls
     * and other volumes. Returns true only when that status is exactly COMPLETE.
     */
    private suspend fun awaitDownloadCompleteOrFailure(contentsNo: Int, volumeNo: Int): Boolean {
        val download = downloadViewModel.viewerDownloadStatus.asFlow().first {
            if (it == null) {
                Timber.w("viewerDownloadStatus flow return null")
                return@first false
            }

            it.contentsNo == contentsNo && it.volumeNo == volumeNo &&
                    (it.isCompleted() || it.status == DownloadStatus.FAILURE)
        }

        return download != null && download.status == DownloadStatus.COMPLETE
    }

    /**
     * Stops the trace only if it was started after the last stop, so repeated calls do no harm.
     */
    fun stopViewerTraceIfNeed() {
        if (traceStarted) {
            trace.stop()
            traceStarted = false
        }
    }

    /**
     * Calls onComplete right away when there is no daily issue, the caller disabled the prompt, or
     * shouldShowDailyFreePromotion says no. Otherwise the popup is turned off for this contentsNo
     * before the start alert is shown. Declining completes at once; accepting requests
     * participation and completes when the participated dialog is dismissed.
     */
    private fun showDailyFreePromotionParticipateIfNecessary(contentsNo: Int, volume: MetaVolumeItem, showDailyFreePromotionParticipate: Boolean, onComplete: () -> Unit) {
        val dailyFreePromotion = viewModel.dailyFreePromotion.value
        // The welcome issue count is passed to the alert alongside the daily issue's own count.
        val issueCount = dailyFreePromotion?.dailyWelcome?.issueCount
        val dailyIssue = dailyFreePromotion?.dailyIssue

        if (dailyIssue != null && showDailyFreePromotionParticipate) {
            if (shouldShowDailyFreePromotion(contentsNo, volume, dailyFreePromotion)) {
                SeriesPreference.setEnableDailyFreePromotionPopUp(contentsNo, false)

                AlertDialogHelper.showDailyFreeStartAlert(
                    context,
                    dailyIssue.useType,
                    dailyIssue.issueCount,
                    issueCount,
                    onPositive = {
                        viewModel.requestDailyFreeParticipate(dailyIssue.ticketSequence)
                            .observe(lifecycleOwner) {
                                if (it != null) {
                                    AlertDialogHelper.createDailyFreeParticipatedDialog(
                                        context,
                                        it.issueDescription,
                                        onDismiss = onComplete,
                                    ).showSafe()
                                }
                            }
                    },
                    onNegative = onComplete,
                )
            } else {
                onComplete()
            }
        } else {
            onComplete()
        }
    }

    /**
     * True only when limitLatestVolume is exactly false (null counts as no), the issue is
     * participatable, the volume is paid and the popup is still enabled for the content. Example:
     * a paid volume with limitLatestVolume false and the popup enabled gives true; a free one
     * gives false.
     */
    private fun shouldShowDailyFreePromotion(contentsNo: Int, volume: MetaVolumeItem, dailyFreePromotion: DailyFreePromotionModel?): Boolean {
        return if (volume.limitLatestVolume == false) {
            dailyFreePromotion?.dailyIssue?.let { issue -> issue.isParticipatableState() && !volume.free && SeriesPreference.enableDailyFreePromotionPopUp(contentsNo) } ?: false
        } else {
            false
        }
    }
}
