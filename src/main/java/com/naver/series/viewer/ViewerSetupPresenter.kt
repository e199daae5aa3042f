/*
 * Drives the opening of a novel volume in the viewer: it checks whether the volume is downloaded,
 * starts a download or a purchase when needed, then checks the license and calls
 * Listener.onLoadContent only when that license is OK. setupVolume runs this chain in one
 * lifecycle-scoped coroutine, checkDownload then checkLicense, and the coroutine suspends on
 * LiveData turned into flows until the view models post an answer. Observers registered at
 * construction turn download status into a full-screen progress dialog and route download and
 * purchase errors to the Listener. The progressDialog field is shared between those observers and
 * the dialog helpers, and isFirstSetup, set by each setupVolume call, chooses between error alerts
 * and toasts.
 */
package com.naver.series.viewer

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.common.livedata.getContentFirstOrNullIfNotHandled
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.naver.series.databinding.LayoutDownloadProgressBinding
import com.naver.series.download.DownloadNetworkUtils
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
import com.naver.series.recommend.getUserIdOrEmpty
import com.naver.series.viewer.data.datasource.local.impl.NovelViewerSettingsPreferenceImpl
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * Manage download, subscription
 */
class ViewerSetupPresenter(
    private val activity: AppCompatActivity,
    private val viewerViewModel: ViewerViewModel,
    val downloadViewModel: ViewerDownloadViewModel,
    private val purchaseViewModel: PurchaseViewModel,
    private val settingsViewModel: NovelViewerSettingsViewModel,
    val listener: Listener,
) {
    /**
     * Inputs of one setup run; userId is filled by setupVolume from the login state, and
     * purchaseParam is only read when the download check reports that a purchase is needed.
     */
    data class ViewerSetupParams(
        val userId: String,
        val contentsNo: Int,
        val volumeNo: Int,
        val requiredRightUpdate: Boolean,
        val purchaseParam: PurchaseParams?
    ) {
        /**
         * showDailyFreePromotionParticipate must be true for the daily free promotion popup to be
         * considered before purchasing volume.
         */
        data class PurchaseParams(val volume: MetaVolumeItem, val showDailyFreePromotionParticipate: Boolean)
    }

    /**
     * Callbacks into the hosting screen; the presenter reports every failure through
     * showErrorAlert or showErrorToast and never loads content itself.
     */
    interface Listener {
        /**
         * Theme resource used to inflate the download progress dialog.
         */
        val currentThemeResId: Int

        /**
         * Purchase completed.
         */
        fun onPurchaseComplete(brazeEventList: List<MoshiBrazeEventEntity>)

        /**
         * @param message null 일 경우, 일반적인 에러 메미지를 보여줌
         */
        fun showErrorAlert(message: CharSequence?, onDismiss: (() -> Unit)? = null)

        /**
         * Used instead of showErrorAlert for download failures when the current setup is not the
         * first one.
         */
        fun showErrorToast(message: String)

        /**
         * Called only from checkLicense after STATE_LICENSE_OK, so content is loaded only once
         * download and license checks have both passed.
         */
        fun onLoadContent(contentsNo: Int, volumeNo: Int)
    }

    /**
     * Kept until a COMPLETE or terminal status dismisses it, so progress updates reuse one dialog
     * instead of creating a new one each time.
     */
    private var progressDialog: Dialog? = null
    private val lifecycleScope = activity.lifecycleScope
    private val observerActivity = activity as LifecycleOwner
    private val context = activity as Context
    /**
     * Performance trace started by every setupVolume call and stopped by stopViewerTraceIfNeed.
     */
    private val viewerTrace = FirebasePerformance.getInstance().newTrace("viewer_novel_trace")
    /**
     * Catches any exception thrown inside the setup coroutine, logs it and shows the generic error
     * alert, so a failing view model call does not crash the activity.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag(this@ViewerSetupPresenter.TAG).e(exception)
            listener.showErrorAlert(null)
        }
    }

    /**
     * Guards viewerTrace.stop so it runs only after a start and only once per start.
     */
    private var traceStarted = false

    /**
     * Overwritten by each setupVolume call; the observers read it later to decide between alert
     * and toast.
     */
    private var isFirstSetup = true

    /**
     * Observers must be registered before any setupVolume call so that progress and error events
     * from the first download are not missed.
     */
    init {
        initObservers()
    }

    /**
     * isFirstSetup defaults to false, so callers must pass true explicitly to get direct downloads
     * and error alerts for the initial volume.
     */
    fun setupVolume(contentsNo: Int, volumeNo: Int, requiredRightUpdate: Boolean, purchaseParams: ViewerSetupParams.PurchaseParams?, isFirstSetup: Boolean = false) {
        viewerTrace.start()
        traceStarted = true
        this.isFirstSetup = isFirstSetup
        val params = ViewerSetupParams(getUserIdOrEmpty(SLoginManager), contentsNo, volumeNo, requiredRightUpdate, purchaseParams)
        lifecycleScope.launch(exceptionHandler) {
            // takeIf lets checkLicense run only when checkDownload returned true; the Boolean
            // returned by checkLicense is not used here.
            checkDownload(params, isFirstSetup).takeIf { it }?.apply {
                checkLicense(params.contentsNo, params.volumeNo, params.requiredRightUpdate)
            }
        }
    }

    /**
     * Safe to call repeatedly; a second call without a new setupVolume does nothing.
     */
    fun stopViewerTraceIfNeed() {
        if (traceStarted) {
            viewerTrace.stop()
            traceStarted = false
        }
    }

    /**
     * @return contentsNo 와 volumeNo 에 해당하는 컨텐츠의 다운로드가 완전히 끝났거나 실패할 때까지 기다려서
     * 다운로드 성공여부를 리턴함.
     */
    private suspend fun awaitDownloadCompleteOrFailure(contentsNo: Int, volumeNo: Int): Boolean {
        // first suspends until a status for exactly this contentsNo and volumeNo arrives that is
        // either completed or FAILURE; statuses of other volumes and still running ones are
        // skipped.
        val state = downloadViewModel.viewerDownloadStatus.asFlow().first {
            it?.let { download ->
                download.contentsNo == contentsNo && download.volumeNo == volumeNo &&
                        (download.isCompleted() || download.status == DownloadStatus.FAILURE)
            } ?: run {
                // A null emission is logged as a warning and treated as not matching, so waiting
                // continues.
                Timber.tag(TAG).w(FlowReturnNullException("viewerDownloadStatus flow return null"))
                false
            }
        }
        // Only an exact COMPLETE status counts as success; FAILURE, or any other status that
        // isCompleted accepts, returns false.
        return state?.status == DownloadStatus.COMPLETE
    }

    /**
     * Only created to give the null-emission warning a stack trace; it is logged, not thrown.
     */
    class FlowReturnNullException(message: String) : Exception(message)


    /**
     * All four conditions must hold, for example a paid volume with limitLatestVolume false, a
     * participatable dailyIssue and the per-content popup preference still enabled.
     */
    private fun isDailyFreePromotionNeeded(contentsNo: Int, volume: MetaVolumeItem, dailyFreePromotion: DailyFreePromotionModel?): Boolean {
        /**
         * Returns false when limitLatestVolume is null as well as true; only an explicit false
         * lets the check continue.
         */
        if (volume.limitLatestVolume != false) {
            return false
        }
        /**
         * A missing promotion or a promotion without dailyIssue makes the whole check false.
         */
        val dailyIssue = dailyFreePromotion?.dailyIssue
        return dailyIssue != null
                && dailyIssue.isParticipatableState()
                && !volume.free
                && SeriesPreference.enableDailyFreePromotionPopUp(contentsNo)
    }

    /**
     * Returns true only when the volume's file is ready, either already downloaded or downloaded
     * during this call; every false branch has already shown an error or stopped after a purchase
     * path.
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    private suspend fun checkDownload(params: ViewerSetupParams, isFirstSetup: Boolean): Boolean {
        // Triggers the check and then reads the first posted downloadState, so the request has to
        // come before reading the flow.
        viewerViewModel.checkDownload(params)
        val downloadState = viewerViewModel.downloadState.asFlow().getContentFirstOrNullIfNotHandled()
        return when (downloadState?.viewerSetupDownloadState) {
            // No state at all is treated as an unknown error and shown with the generic alert.
            null -> {
                Timber.tag(TAG).e("checkDownload download state is null")
                listener.showErrorAlert(null)
                false
            }

            ViewerViewModel.ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE -> {
                true
            }

            ViewerViewModel.ViewerSetupDownloadState.STATE_NEED_DOWNLOAD -> {
                // On the first setup the download starts at once; later setups go through
                // DownloadNetworkUtils.checkEnableNetwork with the download as its callback.
                if (isFirstSetup) {
                    downloadViewModel.download(params.contentsNo, params.volumeNo)
                } else {
                    DownloadNetworkUtils.checkEnableNetwork(context, {
                        downloadViewModel.download(params.contentsNo, params.volumeNo)
                    })
                }

                // 다운로드 끝까지 기다리기
                val result = awaitDownloadCompleteOrFailure(params.contentsNo, params.volumeNo)
                // The wait happens in both branches above, and its Boolean becomes the result of
                // checkDownload.
                if (result) {
                    Timber.tag(TAG).d("open content by DownloadViewModel")
                }
                result
            }

            // The Boolean comes from onPurchaseState, which is the outcome of the download that
            // follows the purchase.
            ViewerViewModel.ViewerSetupDownloadState.STATE_NEED_PURCHASE -> {
                params.purchaseParam?.let {
                    onPurchaseState(it, params.contentsNo, params.volumeNo)
                } ?: run {
                    Timber.tag(TAG).e("ViewerSetup STATE_NEED_PURCHASE state, but purchase param is null.")
                    listener.showErrorAlert(null)
                    false
                }
            }

            // The alert text tells the user that the downloaded file was deleted and that the
            // network is disconnected.
            ViewerViewModel.ViewerSetupDownloadState.STATE_DOWNLOAD_FILE_DELETED -> {
                Timber.tag(TAG).e("checkDownload STATE_DOWNLOAD_FILE_DELETED")
                listener.showErrorAlert(context.getString(R.string.download_file_deleted_network_disconnected_message))
                false
            }

            // The server's apiErrorMessage is preferred; the expired-rights string is used only
            // when it is null.
            ViewerViewModel.ViewerSetupDownloadState.STATE_NONE_RIGHT -> {
                Timber.tag(TAG).e("checkDownload STATE_NONE_RIGHT")
                // On the first setup onDismiss is null; on later setups an empty lambda is passed,
                // so the listener receives a non-null callback that does nothing.
                listener.showErrorAlert(downloadState.apiErrorMessage
                    ?: context.getString(R.string.viewer_expired_rights),
                    if (isFirstSetup) null else {
                        {
                        }
                    })
                false
            }

            ViewerViewModel.ViewerSetupDownloadState.STATE_NETWORK_ERROR -> {
                Timber.tag(TAG).e("checkDownload STATE_NETWORK_ERROR")
                listener.showErrorAlert(context.getString(R.string.network_error_check_connect))
                false
            }
        }
    }

    /**
     * @return 에러가 있을 시엔 false, 없으면 true
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    private suspend fun checkLicense(contentsNo: Int, volumeNo: Int, requiredRightUpdate: Boolean): Boolean {
        // Same request-then-read order as checkDownload: the view model posts licenseState after
        // this call.
        viewerViewModel.checkLicense(contentsNo, volumeNo, requiredRightUpdate)
        val licenseValue = viewerViewModel.licenseState.asFlow().getContentFirstOrNullIfNotHandled()
        // STATE_LICENSE_OK is the only branch that returns true; all others show an alert and
        // return false.
        return when (licenseValue) {
            null -> {
                Timber.tag(TAG).e("checkLicense license state is null")
                listener.showErrorAlert(null)
                false
            }

            ViewerViewModel.ViewerSetupLicenseState.STATE_LICENSE_OK -> {
                listener.onLoadContent(contentsNo, volumeNo)
                true
            }

            // The offline-limit text comes from Firebase Remote Config and is parsed as HTML
            // before it is shown.
            ViewerViewModel.ViewerSetupLicenseState.STATE_LIMIT_OFFLINE -> {
                Timber.tag(TAG).e("checkLicense STATE_LIMIT_OFFLINE")
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                listener.showErrorAlert(fromHtml(firebaseRemoteConfig.getOfflineLimitMessage()))
                false
            }

            ViewerViewModel.ViewerSetupLicenseState.STATE_CERTIFICATION_UPDATE_ERROR -> {
                Timber.tag(TAG).e("checkLicense STATE_CERTIFICATION_UPDATE_ERROR")
                listener.showErrorAlert(context.getString(R.string.cert_update_error_message))
                false
            }

            ViewerViewModel.ViewerSetupLicenseState.STATE_INVALID_LICENSE_FAIL -> {
                Timber.tag(TAG).e("checkLicense STATE_INVALID_LICENSE_FAIL")
                listener.showErrorAlert(context.getString(R.string.viewer_expired_rights))
                false
            }

            ViewerViewModel.ViewerSetupLicenseState.STATE_API_ERROR -> {
                Timber.tag(TAG).e("checkLicense STATE_API_ERROR")
                listener.showErrorAlert(null)
                false
            }

            ViewerViewModel.ViewerSetupLicenseState.STATE_NONE_LICENSE -> {
                Timber.tag(TAG).e("checkLicense STATE_NONE_LICENSE")
                listener.showErrorAlert(context.getString(R.string.viewer_expired_rights))
                false
            }
        }
    }

    /**
     * Clearing the field makes the next progress update build a fresh dialog through
     * createProgressDialog.
     */
    private fun dismissProgressDialog() {
        progressDialog?.let {
            dismissSafe(it)
        }
        progressDialog = null
    }

    /**
     * Builds a full-screen, transparent, title-less dialog whose status and navigation bars follow
     * the viewer theme.
     */
    @SuppressLint("ResourceAsColor")
    private fun createProgressDialog(): Dialog {
        val theme = listener.currentThemeResId
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The listener's theme is applied through a ContextThemeWrapper so the inflated layout
        // uses viewer theme attributes.
        val inflater = LayoutInflater.from(ContextThemeWrapper(dialog.context, theme))
        // This local context is the dialog's context and shadows the activity context field for
        // the rest of this method.
        val context = dialog.context
        // The stored preference theme wins; the settings view model's current theme is used only
        // when the preference returns null.
        val themeType = NovelViewerSettingsPreferenceImpl.getThemeType() ?: settingsViewModel.getCurrentViewerTheme()
        dialog.setContentView(
            DataBindingUtil.inflate<LayoutDownloadProgressBinding>(
                inflater,
                R.layout.layout_download_progress,
                null,
                false
            ).root
        )
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The status bar is shown only when the activity window is not fullscreen, i.e. when its
        // FLAG_FULLSCREEN bit is 0.
        dialog.window?.let {
            setStatusBarVisibility(
                it,
                (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0,
                themeType.lightTheme
            )
        }
        dialog.window?.let {
            changeNavigationBarColor(it, ContextCompat.getColor(context, themeType.navigationBarColor), themeType.lightTheme)
        }

        // Returning true for every key makes the dialog consume all key events; back cancels the
        // download and dismisses the dialog.
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    downloadViewModel.cancel()
                    // The dismiss here keeps the progressDialog reference, so a later progress
                    // update shows this same dialog again.
                    progressDialog?.let {
                        dismissSafe(it)
                    }
                }
            }
            true
        }
        // Stored before returning so that showProgressPercentage and the dismiss helpers find it
        // on later calls.
        progressDialog = dialog
        return dialog
    }

    private fun initObservers() {
        // COMPLETE and any status other than DOWNLOADING or PENDING dismiss the progress dialog;
        // the two running statuses update it.
        downloadViewModel.viewerDownloadStatus.observe(observerActivity) { download ->
            download ?: return@observe
            if (download.status == DownloadStatus.COMPLETE) {
                dismissProgressDialog()
            } else if (download.status == DownloadStatus.DOWNLOADING || download.status == DownloadStatus.PENDING) {
                // Percentage is downloaded bytes over content length times 100, truncated: 250 of
                // 1000 bytes gives 25; a null contentLength shows 0.
                val percentage = download.contentLength?.toLong()?.let {
                    ((download.downloadLength.toFloat() / it) * 100).toInt()
                } ?: 0
                showProgressPercentage(percentage)
            } else {
                dismissProgressDialog()
            }
        }
        // Only NoSpaceLeftException gets a reaction here, a dedicated dialog; other download
        // errors are ignored by this observer.
        downloadViewModel.downloadManager.downloadError.observe(observerActivity) { error ->
            if (error is NoSpaceLeftException) {
                Timber.tag(TAG).e(error)
                AlertDialogHelper.showDownloadNoSpaceLeftDialog(context)
            }
        }
        downloadViewModel.viewerDownloadError.observe(observerActivity) { download ->
            download ?: return@observe
            Timber.tag(TAG).e("viewerDownloadError $download")
            // The first setup gets a blocking alert; later setups, such as moving to another
            // volume, only get a toast.
            if (isFirstSetup) {
                listener.showErrorAlert(context.getString(R.string.download_fail))
            } else {
                listener.showErrorToast(context.getString(R.string.download_fail))
            }
        }
        // Both purchase error observers show an alert with an empty onDismiss and then call
        // doClear on the purchase view model.
        purchaseViewModel.purchaseApiError.observe(observerActivity) {
            it ?: return@observe
            Timber.tag(TAG).e(it.message)
            listener.showErrorAlert(it.message, {})
            purchaseViewModel.doClear()
        }
        purchaseViewModel.networkState.observe(observerActivity) {
            it ?: return@observe
            Timber.tag(TAG).e(it.error?.message ?: "network error")
            listener.showErrorAlert(context.getString(R.string.end_network_error), {})
            purchaseViewModel.doClear()
        }
    }

    /**
     * onComplete is the single continuation of the purchase flow; it is called directly when no
     * popup is shown, or passed to the popups otherwise.
     */
    private fun showDailyFreePromotionParticipateIfNecessary(contentsNo: Int, volume: MetaVolumeItem, showDailyFreePromotionParticipate: Boolean, onComplete: () -> Unit) {
        val dailyFreePromotion = viewerViewModel.dailyFreePromotion.value
        val dailyIssue = dailyFreePromotion?.dailyIssue
        // contributionPeriod may be null when the promotion has no dailyWelcome; it is passed on
        // as is.
        val contributionPeriod = dailyFreePromotion?.dailyWelcome?.issueCount
        // The popup is considered only when the caller asked for it and a dailyIssue exists;
        // isDailyFreePromotionNeeded then checks the volume and preference.
        if (dailyIssue != null && showDailyFreePromotionParticipate) {
            if (isDailyFreePromotionNeeded(contentsNo, volume, dailyFreePromotion)) {
                // The preference is turned off before the alert is shown, so the popup appears at
                // most once per contentsNo even if the user declines it.
                SeriesPreference.setEnableDailyFreePromotionPopUp(contentsNo, false)
                AlertDialogHelper.showDailyFreeStartAlert(context,
                    dailyIssue.useType,
                    dailyIssue.issueCount, contributionPeriod,
                    {
                        // Accepting sends the participation request and, once a non-null result
                        // arrives, shows a confirmation dialog that calls onComplete when done.
                        viewerViewModel.requestDailyFreeParticipate(dailyIssue.ticketSequence)
                            .observe(observerActivity) { result ->
                                result ?: return@observe
                                AlertDialogHelper.createDailyFreeParticipatedDialog(context, result.issueDescription, onComplete).showSafe()
                            }
                    }, onComplete
                )
            } else {
                onComplete()
            }
        } else {
            onComplete()
        }
    }

    /**
     * Creates the dialog on first use, shows it on every call and writes the percentage through
     * its data binding.
     */
    @SuppressLint("SetTextI18n")
    private fun showProgressPercentage(percentage: Int) {
        val dialog = progressDialog ?: createProgressDialog()
        dialog.showSafe()
        // The view is found through the dialog; getBinding returns null when that view has no
        // binding, and then the percentage is not updated.
        val element = dialog.findViewById<View>(com.nhn.android.nbooks.R.id.layout_download_percent)
        DataBindingUtil.getBinding<LayoutDownloadProgressBinding>(element)?.apply {
            setPercentage(percentage)
            executePendingBindings()
        }
    }

    /**
     * Free volumes are claimed directly; paid volumes go through the purchase view model and wait
     * for its completion event.
     */
    private suspend fun purchaseContent(contentsNo: Int, volume: MetaVolumeItem) {
        if (volume.free) {
            // A non-null result from purchaseFreeContent counts as success and leads to a
            // network-checked download; a null result ends the method with nothing done.
            val isSuccessPurchase = purchaseViewModel.purchaseFreeContent(contentsNo, volume.volumeNo) != null
            if (isSuccessPurchase) {
                DownloadNetworkUtils.checkEnableNetwork(context, {
                    downloadViewModel.download(contentsNo, volume.volumeNo)
                })
                Unit
            } else Unit
        } else {


            // The logged purchase event name depends on whether the continuous purchase option is
            // exactly true.
            NdsApp.purchase(if (purchaseViewModel.continuousOption.value == true) "viewer_novel_continue" else "viewer_novel")
            // Metadata is loaded on the IO dispatcher; only the second element of the returned
            // pair is used, for title, genre and service type.
            val deferredMetaData = withContext(Dispatchers.IO) {
                viewerViewModel.getMetaInfosSuspend(volume.volumeNo, null)
            }
            // genreNo falls back to 0 when it is null in the purchase start call below.
            val metaData = deferredMetaData.second

            purchaseViewModel.start(
                contentsNo,
                volumeNo = volume.volumeNo,
                metaData.title,
                volume.displayVolumeName,
                metaData.genreNo ?: 0,
                metaData.serviceType.name,
                free = volume.free,
                isRentalViewerType = false
            )
            // Suspends until the first purchase event whose content has not yet been handled and
            // whose state is PURCHASE_STATE_COMPLETED; firstOrNull yields null if the flow ends
            // first.
            val purchaseSuccessContext = purchaseViewModel.purchaseEvent.asFlow().firstOrNull {
                it?.contentIfNotHandled?.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED
            }
            // peekContent is used because contentIfNotHandled was already called on this event in
            // the filter above.
            if (purchaseSuccessContext != null) {
                // purchase success!
                purchaseSuccessContext.peekContent()?.let { context ->
                    if (settingsViewModel.isContinueViewingModeLiveData.value != false
                        || context.free // 무료화 권일 경우 자동 다운로드 처리일 상관없이 적용
                        || SeriesPreference.getAutoDownloadAfterPurchase()
                    ) {
                        // this.context is the activity context; the lambda parameter named context
                        // is the purchase result. A download starts when continue viewing mode is
                        // not false, the volume is free, or auto download after purchase is
                        // enabled.
                        DownloadNetworkUtils.checkEnableNetwork(this.context, {
                            Timber.tag(TAG).v("download by purchaseContextObservable. contentsNo=${context.contentsNo}, volumeNo=${context.volumeNo}")
                            downloadViewModel.download(context.contentsNo, context.volumeNo)
                        })
                        // onPurchaseComplete is only called inside that download condition and
                        // only when the purchase result carries Braze events.
                        context.moshiBrazeEventEntity?.let {
                            listener.onPurchaseComplete(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps run in order: the daily free popup first, then the purchase, then waiting for this
     * volume's download to complete or fail.
     */
    private suspend fun onPurchaseState(purchaseParams: ViewerSetupParams.PurchaseParams, contentsNo: Int, volumeNo: Int): Boolean {
        // 구매에 앞서 데일리프리가 필요한지 먼저 체크!
        suspendCoroutine<Boolean> { cont ->
            showDailyFreePromotionParticipateIfNecessary(contentsNo, purchaseParams.volume, purchaseParams.showDailyFreePromotionParticipate) {
                // The Boolean passed to resume is not used; the call only suspends until the popup
                // flow reports completion.
                cont.resume(true)
            }
        }

        // 구매하고
        purchaseContent(contentsNo, purchaseParams.volume)

        // 기다리고, 결과를 리턴.
        return awaitDownloadCompleteOrFailure(contentsNo, volumeNo)
    }
}
