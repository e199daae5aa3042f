/*
 * Drives a content's end screen: a collapsing header holding a child info fragment, a toolbar with
 * favourite and alarm toggles, a paged volume list followed by recommendation and footer adapters,
 * and a bottom download bar. A volume tap goes through volumeItemPresenter, which either raises a
 * daily-free dialog event or calls selectVolume, and selectVolume then purchases, downloads or
 * opens a viewer based on the volume's rights and its local download record. EndViewModel is
 * shared with the host activity and feeds contents, paged items, promotion state and a flow of
 * EndEventType values that handleEndEvent turns into dialogs and actions. onViewCreated must
 * create the adapters before initEndViewModel and addPagingScrollDetector run, because both hand
 * data or listeners to recyclerAdapter. Purchase completions, activity results and download
 * LiveData loop back into downloadVolume, openViewer or a refresh of the view model.
 */
package com.naver.series.end

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.auth.SLoginManager
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.livedata.observeEvent
import com.naver.series.common.network.SystemNetworkState
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.DialogResult
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.core.log.LoggingHelper
import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.NavigationBaseActivity
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.databinding.EndContentsAbscondDialogBinding
import com.naver.series.databinding.EndContentsInfoBinding
import com.naver.series.databinding.EndRetentionDownloadDialogBinding
import com.naver.series.databinding.NormalContentsEndFragmentBinding
import com.naver.series.databinding.ViewerEndRecommendBannerIssueDialogBinding
import com.naver.series.domain.contents.agerestriction.ContentsAccessDeniedException
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.freebox.ReceiveGiftBox
import com.naver.series.download.DownloadManager
import com.naver.series.download.DownloadNetworkUtils
import com.naver.series.download.list.DownloadListActivity
import com.naver.series.download.model.Download
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.model.isCompleted
import com.naver.series.download.state.NoSpaceLeftException
import com.naver.series.end.adapter.EndFooterAdapter
import com.naver.series.end.adapter.EndItemToItemListAdapter
import com.naver.series.end.adapter.EndRecyclerViewAdapter
import com.naver.series.end.bundle.BundleDownloadWorker
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.download.DownloadSelectActivity
import com.naver.series.end.download.DownloadSelectModel
import com.naver.series.end.download.FreeBuyActivity
import com.naver.series.end.model.CrmAbscondParticipationResponse
import com.naver.series.end.model.DailyIssue
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.model.isParticipatableState
import com.naver.series.end.presenter.EndSortingViewPresenter
import com.naver.series.end.presenter.VolumeItemPresenter
import com.naver.series.end.repository.ContentsNotFoundException
import com.naver.series.end.uistate.DownloadWorkType
import com.naver.series.end.uistate.EndEventType
import com.naver.series.exception.AuthException
import com.naver.series.extension.TAG
import com.naver.series.extension.autoCleared
import com.naver.series.extension.dataBinding
import com.naver.series.extension.putArgs
import com.naver.series.extension.scrollToMiddlePosition
import com.naver.series.extension.sendBrazePurchaseEventWithEntity
import com.naver.series.extension.showSafe
import com.naver.series.extension.startActivity
import com.naver.series.extension.toast
import com.naver.series.extension.toastNetworkError
import com.naver.series.extension.withIO
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.feature.footer.FooterViewModel
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.inducerating.InduceRatingPopup
import com.naver.series.locker.storage.volume.ContentFileStorageActivity
import com.naver.series.login.SeriesLoginManager
import com.naver.series.my.purchase.PurchaseHistoryActivity
import com.naver.series.my.ticket.TicketDetailActivity
import com.naver.series.navigator.CookiePolicyType
import com.naver.series.paging.PagingScrollDetector
import com.naver.series.paging.getDataOrNull
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.purchase.addPurchaseFragment
import com.naver.series.recommend.OsNotificationDialogFragment
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.naver.series.repository.remote.model.Status
import com.naver.series.feature.viewer.comic.ui.viewer.ComicViewerActivity
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.viewer.starter.ViewerStarterViewModel
import com.naver.series.viewer.starter.addViewerStarterFragment
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import old.com.nhn.android.nbooks.sns.data.SNSConstants
import old.com.nhn.android.nbooks.sns.data.SNSData
import old.com.nhn.android.nbooks.sns.view.SNSDialogHelper
import timber.log.Timber
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min

/**
 * Fragment for a single content, identified by the "contentsNo" argument that newInstance writes;
 * most state lives in the activity-scoped EndViewModel, and the fragment wires views, dialogs,
 * downloads and menu actions to it.
 */
@AndroidEntryPoint
class NormalContentsEndFragment : Hilt_NormalContentsEndFragment(R.layout.normal_contents_end_fragment) {
    
    /**
     * Used only inside the endViewModel delegate; the delegate resolves lazily, and the first
     * access is in onViewCreated, after injection has filled this field.
     */
    @Inject
    lateinit var endViewModelFactory: EndViewModel.EndViewModelFactory
    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * Falls back to -1 only when there are no arguments at all; a bundle without the key would
     * give getInt's default of 0 instead.
     */
    internal val contentsNo: Int by lazy { arguments?.getInt("contentsNo") ?: -1 }
    
    /**
     * Activity-scoped, so the factory and contentsNo matter only when the activity has no instance
     * yet; any later fragment in the same activity receives the existing instance whatever its own
     * contentsNo is.
     */
    val endViewModel: EndViewModel by activityViewModels {
        EndViewModel.provideFactory(endViewModelFactory, contentsNo)
    }
    /**
     * Gets this content's number from initEndViewModel and drives the favourite toggle and the
     * concern-suggestion popup.
     */
    internal val concernSuggestionViewModel: ConcernSuggestionViewModel by activityViewModels()
    
    /**
     * Fragment-scoped; onViewCreated gives it contentsNo before binding it to the layout, and
     * every download started here goes through it.
     */
    internal val endDownloadViewModel: EndDownloadViewModel by viewModels()
    private val purchaseViewModel: PurchaseViewModel by activityViewModels()
    internal val viewerStarterViewModel: ViewerStarterViewModel by activityViewModels()
    /**
     * Supplies the footer URLs and click handlers packed into FooterParams for footerAdapter.
     */
    private val footerViewModel: FooterViewModel by viewModels()
    
    /**
     * Assigned in onViewCreated; the observers that read it are registered with
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    internal var binding: NormalContentsEndFragmentBinding by autoCleared()
    
    @Inject
    lateinit var itemClickHandler: ItemClickHandler
    
    /**
     * Volume list adapter, created in onViewCreated; it stays null before that, and the ?. calls
     * made on it then do nothing.
     */
    var recyclerAdapter: EndRecyclerViewAdapter? = null
    /**
     * Added to concatAdapter only after a successful network state, so recommendations appear
     * below the volume list and never before the first successful load.
     */
    @JvmField
    var itemToItemAdapter: EndItemToItemListAdapter? = null
    /**
     * Added to concatAdapter after itemToItemAdapter under the same success condition, so the
     * footer always comes last.
     */
    var footerAdapter: EndFooterAdapter? = null
    
    /**
     * Starts out holding only recyclerAdapter; the networkState observer appends the other two
     * adapters.
     */
    var concatAdapter: ConcatAdapter? = null
    
    /**
     * Holds the newest popup sequence launched by handlePopupSequences; onPause cancels it, which
     * also ends a pending tutorial wait.
     */
    private var popupJob: Job? = null
    
    /**
     * Keeps the site log to once per started period: the contents observer or onStart sets it when
     * logging, and onStop clears it.
     */
    private var siteLogged = false
    /**
     * Makes the contents observer set the toolbar background alpha from the preview image only on
     * its first emission; after that the scroll listener in initScroller controls the alpha.
     */
    private var toolbarInitialized = false
    
    @Inject
    lateinit var seriesPreference: SeriesPreference
    
    /**
     * Remembers the LiveData most recently passed to observeDownload.
     */
    private var downloadLiveData: LiveData<Pair<DownloadRequest, Download>>? = null
    
    /**
     * Set and cleared by the child fragment lifecycle callbacks in initScroller; the header scroll
     * listener does nothing while it is null.
     */
    private var contentsInfoBinding: EndContentsInfoBinding? = null
    @JvmField
    var pendingJob: Job? = null
    
    private var bellAnimationView: LottieAnimationView? = null
    
    /**
     * Default suffix, replaced whenever the loaded contents carry a non-null volumeSuffix.
     */
    private var volumeSuffix: String = "화"
    
    @Inject
    lateinit var seriesLoginManager: SeriesLoginManager
    
    /**
     * Read from the arguments on every access; when it is non-null, the popup sequence shows this
     * banner and then stops.
     */
    private val viewerEndRecommendInfo: ViewerEndRecommendBannerIssueResponse?
        get() = arguments?.getParcelable("viewerEndRecommendInfo")
    
    /**
     * Delegates to endViewModel, which converts a service index into a position in the volume
     * list.
     */
    fun getVolumeIndexFromServiceIndex(
        serviceIndex: Int,
    ): Int {
        return endViewModel.getVolumeIndexFromServiceIndex(serviceIndex)
    }
    
    /**
     * The when branches are tried in order and the first match wins. Worked example: a free volume
     * with no right is purchased for free even when a finished download exists; a paid volume with
     * no right opens the purchase flow; a volume that has a right and a completed download opens
     * the viewer; with no download record, every status check in the fifth branch passes and a
     * download starts.
     */
    fun selectVolume(volume: VolumeModelVO, openViewer: Boolean) {
        // Becomes an empty string when no user is logged in, and that value is still used as the
        // database key.
        val userId = SLoginManager.getUserIdOrEmptyString()
        val contentsNo = volume.contentsNo
        val volumeNo = volume.volumeNo
        val volumeFree = volume.free
        
        // The blocking check applies only when the viewer would open; a download-only selection
        // continues.
        if (openViewer && downloadManager.isViewerOpenBlocking(contentsNo)) {
            toast(R.string.end_download_blocked)
            return
        }

        // Runs in the fragment's lifecycleScope rather than the view's, so the work continues
        // across a view recreation until the fragment itself is destroyed.
        lifecycleScope.launch {
            // Looked up before the when block because the last four branches depend on this
            // record's flags and status.
            val localDownload = getLocalDownload(userId, contentsNo, volumeNo)

            when {
                volumeFree && volume.availableRight == null -> {
                    Timber.tag(TAG).d("select volume. free=true, availableRight=null")
                    // 무료권 구매
                    purchaseViewModel.purchaseFreeContent(contentsNo, volumeNo)?.let {
                        downloadVolume(contentsNo, volumeNo, openViewer)
                    }
                }
                volumeFree.not() && volume.availableRight == null -> {
                    Timber.tag(TAG).d("select volume. free=false, availableRight=null")
                    // Without loaded contents there is no title or genre for the purchase flow, so
                    // the selection stops quietly.
                    val contents = endViewModel.contents.value ?: return@launch
                    
                    // Lowercasing with Locale.US keeps the log key the same on every device
                    // locale, for example one where "I" does not lowercase to "i".
                    contents.serviceType.lowercase(Locale.US).run {
                        NdsEventLogger.purchase("end_" + this)
                        // The outcome comes back through purchaseViewModel.purchaseEvent, which
                        // onViewCreated observes; a completed purchase can then lead to
                        // downloadVolume with the same openViewer flag.
                        purchaseViewModel.start(
                            contentsNo,
                            volumeNo,
                            contents.title,
                            volume.displayVolumeName,
                            contents.genreNo,
                            contents.serviceType,
                            volume.free,
                            openViewer,
                        )
                    }
                }
                localDownload?.isCompleted == true -> {
                    Timber.tag(TAG).d("select volume. download completed. availableRight=${volume.availableRight}")
                    // open viewer
                    openViewer(contentsNo, volumeNo)
                }
                localDownload?.isCompletedButNotExist == true -> {
                    // With no connection the user only gets an informational dialog; the stale
                    // record is left in place and nothing else happens.
                    if (SystemNetworkState.isConnectedInTime().not()) {
                        requireContext().run {
                            AlertDialogHelper.showConfirmDialog(
                                this, R.string.download_file_deleted_network_disconnected_message
                            ) {
                                // nothing to do.
                            }
                        }
                        return@launch
                    }
                    val checkEnableNetwork =
                        DownloadNetworkUtils.checkEnableNetwork(requireContext())
                    if (checkEnableNetwork.not()) return@launch
                    // Deleting and re-downloading run one after the other in this coroutine, so
                    // the deletion finishes before the new download writes its record.
                    lifecycleScope.launch {
                        removeDownload(SLoginManager.getUserIdOrEmptyString(), contentsNo, volumeNo)
                        observeDownload(endDownloadViewModel.downloadVolume(volume, openViewer))
                    }
                }
                // A failed download is restarted for the same volume and keeps the openViewer
                // request.
                localDownload?.status == DownloadStatus.FAILURE -> {
                    Timber.tag(TAG).d("select volume. download have failed. availableRight=${volume.availableRight}")
                    // 다시 다운로드
                    observeDownload(endDownloadViewModel.downloadVolume(volume, openViewer))
                }
                // A missing record also reaches this branch: its status is null, which differs
                // from all three values, so the volume is downloaded after the network check.
                localDownload?.status != DownloadStatus.DOWNLOADING &&
                        localDownload?.status != DownloadStatus.DOWNLOAD_COMPLETE &&
                        localDownload?.status != DownloadStatus.PENDING -> {
                    Timber.tag(TAG).d("select volume. needs download")
                    val checkEnableNetwork =
                        DownloadNetworkUtils.checkEnableNetwork(requireContext())
                    if (checkEnableNetwork.not()) return@launch
                    
                    observeDownload(endDownloadViewModel.downloadVolume(volume, openViewer))
                }
                else -> {
                    // Reached for DOWNLOADING, DOWNLOAD_COMPLETE and PENDING, where a download is
                    // already under way and a second one is not started.
                    Timber.tag(TAG).d("select volume. download status = ${localDownload?.status}")
                    // do nothing
                }
            }
        }
    }
    
    /**
     * Reads the stored download for this user, content and volume; callers treat a null result as
     * no local download.
     */
    private suspend fun getLocalDownload(userId: String, contentsNo: Int, volumeNo: Int): Download? {
        return withSafetyIOContext {
            SeriesDatabase.getInstance().downloadDao().getDownload(userId, contentsNo, volumeNo)
        }
    }
    
    /**
     * Deletes the stored download record; selectVolume calls it before downloading again a volume
     * whose completed file is gone.
     */
    suspend fun removeDownload(userId: String, contentsNo: Int, volumeNo: Int) {
        withIO {
            SeriesDatabase.getInstance().downloadDao().deleteDownload(userId, contentsNo, volumeNo)
        }
    }
    
    /**
     * Called after a completed purchase and for DownloadVolume events. An already completed
     * download only opens the viewer, and only if asked; otherwise the network check decides
     * whether endDownloadViewModel starts a download, and observeDownload opens the viewer on
     * completion.
     */
    suspend fun downloadVolume(contentsNo: Int, volumeNo: Int, openViewer: Boolean) {
        val userId = SLoginManager.getUserIdOrEmptyString()
        val prevDownload = getLocalDownload(userId, contentsNo, volumeNo)

        if (prevDownload.isCompleted) {
            if (openViewer) {
                openViewer(contentsNo, volumeNo)
            }
            return
        }

        val checkEnableNetwork =
            DownloadNetworkUtils.checkEnableNetwork(requireContext())
        if (checkEnableNetwork.not()) return

        // Starts the download from the two numbers, unlike selectVolume, which passes the whole
        // volume model.
        observeDownload(endDownloadViewModel.downloadVolume(contentsNo, volumeNo, openViewer))
    }
    
    /**
     * The share data takes its id from the fragment's contentsNo and the rest from the given
     * contents model.
     */
    private fun showSnsPostPopup(endContents: EndContentsModel) {
        Timber.d("showSnsPostPopup()")
        val snsData =
            SNSData.Builder().apply {
                setContentId(contentsNo)
                setTitle(endContents.title)
                setServiceType(endContents.serviceType)
                setThumbnailUrl(endContents.thumbnailUrl)
                setCallType(SNSConstants.CallType.TITLE_END)
                setAgerestrictionType(endContents.ageRestrictionTypeV2.restrictionAge)
            }.build()

        val snsDialog = SNSDialogHelper.Builder(requireActivity())
            .apply { setSNSData(snsData) }
            .create()
        snsDialog.showSafe()
    }
    
    /**
     * The same none-service flag is used by getUUID, isRunningDownload and stopDownload elsewhere
     * in this class, so they all address the worker started here; its id is handed to
     * endDownloadViewModel so the download bar follows it.
     */
    private fun startRetentionDownload(isIncludeFreeVolume: Boolean) {
        val workerId = RetentionVolumeDownloadWorker.startDownloadAll(
            requireContext(),
            SLoginManager.getUserId().orEmpty(),
            contentsNo,
            isIncludeFreeVolume,
            endViewModel.isNoneServiceContents(),
            isNoneServiceVolumeShown(),
        )
        endDownloadViewModel.setDownloadWorkType(DownloadWorkType.Retention(workerId))
    }

    private fun openViewer(contentsNo: Int, volumeNo: Int) {
        // Only a contents model whose serviceType equals COMIC opens the comic viewer; any other
        // type, and contents that have not loaded, open the novel viewer.
        val intent = when (endViewModel.contents.value?.serviceType == ServiceType.COMIC.name) {
            true -> {
                ComicViewerActivity.createActivityIntent(requireContext(), contentsNo, volumeNo, false)
            }
            false -> {
                NovelViewerActivity.createActivityIntent(requireContext(), contentsNo, volumeNo, false)
            }
        }
        startActivity(intent)
    }
    
    /**
     * Searches the paged list the adapter currently holds, so volumes that are not loaded,
     * placeholders and non-volume sections never match; the result is -1 when nothing matches or
     * there is no adapter.
     */
    private fun findVolumeIndexByNo(
        volumeNo: Int,
    ): Int {
        val index = recyclerAdapter?.currentList?.indexOfFirst { item ->
            when (val end = item.getDataOrNull()) {
                is EndVolumeSection.EndVolume -> end.volumeModel.volumeNo == volumeNo
                is EndVolumeSection.EndVolumeWithEvent -> end.endVolume.volumeModel.volumeNo == volumeNo
                else -> false
            }
        } ?: -1
        return index
    }

    private fun showViewerRecommendBannerInfoIfNecessary() {
        // Returns without a dialog when the fragment was created without a recommend banner.
        val viewerRecommendBanner = viewerEndRecommendInfo ?: return
        Timber.tag(TAG).d("resume showViewerRecommendBanner popup")
        
        Dialog(requireContext())
            .dataBinding(R.layout.viewer_end_recommend_banner_issue_dialog) { dialog: Dialog, dialogBinding: ViewerEndRecommendBannerIssueDialogBinding ->
                dialogBinding.lifecycleOwner = viewLifecycleOwner
                dialogBinding.response = viewerRecommendBanner
                // A tap anywhere on the dialog's root view dismisses it.
                dialogBinding.root.setOnClickListener { dialog.dismiss() }
            }
            .showSafe()
    }
    
    private fun showCrmAbscondDialog(participation: CrmAbscondParticipationResponse) {
        Dialog(requireContext())
            .dataBinding(R.layout.end_contents_abscond_dialog) { _: Dialog, dialogBinding: EndContentsAbscondDialogBinding ->
                dialogBinding.lifecycleOwner = viewLifecycleOwner
                dialogBinding.response = participation
            }
            .showSafe()
    }
    
    /**
     * Confirming both acknowledges the event and refreshes the promotion, so ticket flags and the
     * gift box are reloaded.
     */
    fun showPlusFreeReceiveDialog(model: ReceiveGiftBox) {
        AlertDialogHelper.showPlusFreeReceiveDialog(requireContext(), model) {
            endViewModel.onEventDialogConfirmed()
            endViewModel.refreshPromotion()
        }
    }
    
    fun showDailyFreeInfoDialog(infoDescriptions: List<String>) {
        AlertDialogHelper.showDailyFreeInfoDialog(requireContext(), infoDescriptions) {
            endViewModel.onEventDialogConfirmed()
        }
    }
    
    /**
     * onEventDialogConfirmed runs only after suspendShow returns. Because handleEndEvent is called
     * from collectLatest, a new end event that arrives while this dialog is showing cancels this
     * call, and the acknowledgement is then skipped.
     */
    suspend fun showDailyFreeParticipatedDialog(issueDescription: String) {
        AlertDialogHelper.createDailyFreeParticipatedDialog(
            requireContext(), issueDescription, endViewModel::refreshPromotion
        ).suspendShow()
        endViewModel.onEventDialogConfirmed()
    }

    /**
     * Both buttons acknowledge the event first; the first one joins the daily-free issue for this
     * volume, and the second one falls back to an ordinary selection with the same downloadAndShow
     * flag.
     */
    fun showDailyFreeStartDialog(dailyIssue: DailyIssue, volume: VolumeModelVO, welcomeIssueCount: Int?, downloadAndShow: Boolean) {
        AlertDialogHelper.showDailyFreeStartAlert(
            requireContext(),
            dailyIssue.useType,
            dailyIssue.issueCount,
            welcomeIssueCount,
            {
                endViewModel.onEventDialogConfirmed()
                endViewModel.requestDailyFreeParticipate(dailyIssue.ticketSequence, volume, downloadAndShow)
            },
            {
                endViewModel.onEventDialogConfirmed()
                selectVolume(volume, downloadAndShow)
            }
        )
    }
    
    /**
     * Confirming requests the stop and refreshes the promotion in its callback; the other button
     * only acknowledges the event.
     */
    fun showDailyFreeStopDialog(contentsNo: Int) {
        NdsEventLogger.eventOnCurrentScreen("stopDailyFree")
        AlertDialogHelper.showDailyFreeStopDialog(
            requireContext(),
            {
                endViewModel.requestDailyFreeStop(contentsNo) {
                    endViewModel.refreshPromotion()
                }
            },
            {
                endViewModel.onEventDialogConfirmed()
            }
        )
    }
    
    /**
     * Suspends until the gift dialog is done, then acknowledges, refreshes the promotion and may
     * offer the rating popup under the "present" category.
     */
    suspend fun showGiftBoxReceiveConfirmDialog(model: ReceiveGiftBox) {
        AlertDialogHelper.createGiftBoxReceiveConfirmDialog(requireContext(), model).suspendShow()
        endViewModel.onEventDialogConfirmed()
        endViewModel.refreshPromotion()
        showInduceRatingPopup("present")
    }
    
    suspend fun showInduceRatingPopup(category: String) {
        // The source key follows the service type, for example COMIC gives "end_comic"; any other
        // type, or contents that have not loaded, returns without a popup.
        val from = when (endViewModel.contents.value?.serviceType) {
            ServiceType.NOVEL.name -> "end_novel"
            ServiceType.COMIC.name -> "end_comic"
            else -> return
        }
        InduceRatingPopup.showIfCan(requireActivity(), from, category)
    }
    
    /**
     * Content that is entirely free to lend gets a blocking notice instead of the selection
     * screen. Otherwise the screen opens with request code 400, and onActivityResult uses the
     * returned SERVICE_INDEX to refresh the matching volume.
     */
    fun openMultiPurchaseActivity() {
        val contents = endViewModel.contents.value
        if (contents != null && contents.isAllLendFree()) {
            requireContext().run {
                AlertDialogHelper.showBlockingDialog(
                    this, R.string.multi_purchase_all_free
                ) {
                }
            }
            return
        }
        
        val intent = DownloadSelectActivity.createIntent(
            requireContext(),
            contentsNo,
            DownloadSelectModel.createDownloadSelectModel(contents, endViewModel.promotionModel.value),
        )
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 400)
    }
    
    // retention download, dialog confirmed -> boolean (include free volume)
    private suspend fun showRetentionDownloadDialog(): Pair<Boolean, Boolean> = suspendCoroutine { cont ->
        Dialog(requireContext(), R.style.Theme_Series_Dialog_Transparent)
            .dataBinding(R.layout.end_retention_download_dialog) { dialog: Dialog, endRetentionDownloadDialogBinding: EndRetentionDownloadDialogBinding ->
                val containFree = !endViewModel.isNoneServiceContents() &&
                    !isNoneServiceVolumeShown() &&
                        endViewModel.contents.value?.freeVolumeCount != 0
                // True only when neither the whole content nor the shown volume list is
                // none-service and the free volume count is not zero; contents that have not
                // loaded give null != 0, which is also true.
                endRetentionDownloadDialogBinding.containFree = containFree
                
                // Reads containFree from the binding at click time, not the value computed above.
                endRetentionDownloadDialogBinding.retentionDownloadConfirm.setOnClickListener {
                    cont.resume(true to endRetentionDownloadDialogBinding.containFree)
                    dialog.dismiss()
                }
                // Cancelling answers (false, false), so the caller starts nothing.
                endRetentionDownloadDialogBinding.retentionDownloadCancel.setOnClickListener {
                    cont.resume(false to false)
                    dialog.dismiss()
                }
                // A back press or outside tap answers like the cancel button, so the waiting
                // coroutine is not left suspended.
                dialog.setOnCancelListener {
                    cont.resume(false to false)
                }
            }
            .showSafe()
    }
    
    private fun collectEndEvent() {
        // Collects in the view's scope, so collection ends with the view; collectLatest cancels a
        // handler that is still suspended on a dialog when the next event arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            endViewModel.endEventSharedFlow.collectLatest {
                handleEndEvent(it)
            }
        }
    }
    
    /**
     * Maps each event to one of this class's methods; event types not listed here are ignored.
     */
    private suspend fun handleEndEvent(it: EndEventType) {
        when (it) {
            is EndEventType.ShowDailyFreeParticipatedDialog -> {
                showDailyFreeParticipatedDialog(it.issueDescription)
            }
            is EndEventType.SelectVolume -> {
                selectVolume(it.volume, it.openViewer)
            }
            is EndEventType.ShowFreeReceiveDialog -> {
                showPlusFreeReceiveDialog(it.model)
            }
            is EndEventType.ShowDailyFreeStartDialog -> {
                showDailyFreeStartDialog(it.dailyIssue, it.volume, it.welcomeCount, it.openViewerAfterEnd)
            }
            is EndEventType.ShowDailyFreeInfoDialog -> {
                showDailyFreeInfoDialog(it.infoDescriptions)
            }
            is EndEventType.ShowDailyFreeStopDialog -> {
                showDailyFreeStopDialog(it.contentsNo)
            }
            is EndEventType.DownloadVolume -> {
                downloadVolume(it.contentsNo, it.volumeNo, it.openViewer)
            }
            is EndEventType.ShowApiError -> {
                showApiError(it.apiError)
            }
            is EndEventType.ShowGiftboxConfirmDialog -> {
                showGiftBoxReceiveConfirmDialog(it.model)
            }
            is EndEventType.ShowInduceRatingPopup -> {
                showInduceRatingPopup(it.category)
            }
            else -> Unit
        }
    }

    /**
     * If the app-level concern push is off, asks the user and on OK turns it on through the view
     * model, showing a toast when a setting comes back. When system notifications are disabled,
     * the OS notification dialog is shown and onComplete is not called; otherwise onComplete runs
     * only if concern push ended up enabled. Example: the user declines, system notifications are
     * on, so onComplete is skipped.
     */
    internal fun showNotificationEnableAlertIfNecessary(onComplete: (suspend () -> Unit)? = null): Job {
        return lifecycleScope.launch {
            val isConcernPushEnabled = if (seriesPreference.isConcernPush()) {
                true
            } else {
                // allow sending notifications
                val dialogResult = AlertDialogHelper.suspendShowAppNotificationAlert(requireContext())
                if (dialogResult == DialogResult.OK) {
                    val pushInfo = endViewModel.enableConcernPushSetting()
                    if (pushInfo != null) {
                        toast(R.string.update_alarm_setting_message)
                    }
                    
                    pushInfo?.isConcernPush == true
                } else {
                    false
                }
            }
            
            // The system-level check comes after the app-level step, so a user who accepted above
            // may still be sent to the OS prompt.
            if (OSNotificationSettings.isEnablePushFromSystem(requireContext()).not()) {
                // show request system notification allow
                OsNotificationDialogFragment().suspendShow(childFragmentManager, null)
            } else {
                if (isConcernPushEnabled) onComplete?.invoke()
            }
        }
    }
    
    /**
     * Order: the tutorial if online and not shown before, then the recommend banner, which ends
     * the sequence, then either the concern suggestion when there is no pending CRM issue or CRM
     * participation and its dialog.
     */
    private fun handlePopupSequences() {
        Timber.tag(TAG).d("handlePopupSequences")
        popupJob = lifecycleScope.launch {
            // first() suspends until offlineMode has produced a value, so the decision waits for
            // the offline state to be known.
            val canShowTutorial = !endViewModel.offlineMode.first() &&
                    endViewModel.networkState.value?.status != Status.FAILED
            val isTutorialNotShown = seriesPreference.isShownEndSelectDownloadTutorial().not()
            
            if (canShowTutorial && isTutorialNotShown) {
                try {
                    Timber.tag(TAG).d("showTutorial")
                    showTutorial()
                    Timber.tag(TAG).d("resume showTutorial")
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that onPause cancelling popupJob ends the whole
                    // sequence; any other tutorial error is logged and the sequence goes on.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            
            // The banner takes precedence and ends the sequence, so CRM participation and the
            // concern suggestion are skipped.
            if (viewerEndRecommendInfo != null) {
                showViewerRecommendBannerInfoIfNecessary()
                return@launch
            }
            
            val crmAbscond = endViewModel.crmAbscond.value
            // A missing CRM record or one that is already issued leads to the concern-suggestion
            // popup, shown only when concernSuggestion is true.
            if (crmAbscond == null || crmAbscond.issued) {
                if (endViewModel.concernSuggestion.value == true) {
                    Timber.tag(TAG).d("show ConcernSuggestionPopup")
                    ConcernSuggestionPopup.show(childFragmentManager)
                }
                return@launch
            }
            
            // Reads the value again after the check above and stops if it is null by now.
            val push = endViewModel.crmAbscond.value ?: return@launch
            Timber.tag(TAG).d("requestCrmAbscondParticipate ${push.ticketSequence}")
            val participated = endViewModel.requestCrmAbscondParticipate(push.ticketSequence)

            // A null participation result shows no dialog and sends no tracking event.
            if (participated != null) {
                AdjustEventHelper.crmPushPopupImp(push.trackingInfo)
                showCrmAbscondDialog(participated)
            }
        }
    }
    
    /**
     * Registers the view model with the fragment's lifecycle, then binds every EndViewModel stream
     * to the view; all LiveData observers use viewLifecycleOwner and are removed with the view.
     */
    private fun initEndViewModel() {
        val endViewModel = endViewModel
        lifecycle.addObserver(endViewModel)
        
        // Content title
        endViewModel.contents.observe(viewLifecycleOwner) { model ->
            requireActivity().invalidateOptionsMenu()
            
            val toolbarTitle = binding.toolbarLayout.toolbarLayout.toolbarTitle
            toolbarTitle.text = endViewModel.contents.value?.title

            endViewModel.contents.value?.volumeSuffix?.let {
                volumeSuffix = it
            }
            
            // 헤더가 들어올 때만 투명화를 지원한다.
            if (toolbarInitialized.not()) {
                // mutate() keeps this alpha from changing other views that share the same
                // background drawable. The toolbar starts opaque (0xff) without a preview image
                // and transparent (0x00) with one, so the scroll listener can fade it in.
                binding.toolbarEnd.run {
                    background.mutate().apply {
                        alpha = if (model.previewImageUrl == null) {
                            0xff
                        } else {
                            0x00
                        }
                    }
                }
                toolbarInitialized = true
            }
            
            // Logs the site once per started period here; onStart covers the case where contents
            // are already loaded when the fragment starts again.
            if (siteLogged.not()) {
                NdsEventLogger.site("end_${model.serviceType.lowercase(Locale.US)}")
                siteLogged = true
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a list that is still being submitted when a newer one arrives.
            endViewModel.pagingItems.collectLatest {
                recyclerAdapter?.submitList(it)
            }
        }
        
        endViewModel.concernPush.observe(viewLifecycleOwner) { (isConcernPush, animate) ->
            binding.toolbarLayout.setFavoriteAlarmWithoutAnimation(isConcernPush, animate)
        }
        
        endViewModel.endRecommendContents.observe(viewLifecycleOwner) {
            itemToItemAdapter?.submit(it)
        }
        
        // On SUCCESS the recommendation and footer adapters are appended once each; the contains
        // checks stop repeated successes from adding them again.
        endViewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            viewLifecycleOwner.lifecycleScope.launch {
                if (networkState?.status == Status.SUCCESS) {
                    concatAdapter?.let { concat ->
                        itemToItemAdapter?.let { if (!concat.adapters.contains(it)) concat.addAdapter(it) }
                        footerAdapter?.let { if (!concat.adapters.contains(it)) concat.addAdapter(it) }
                    }
                }
            }
            when (networkState?.status) {
                Status.FAILED -> {
                    // Access-denied errors show the required age and close the activity;
                    // AuthException does nothing here; a missing content shows a blocking dialog
                    // whose confirm closes the activity; any other failure shows a network-error
                    // toast.
                    val error = networkState.error
                    if (error is ContentsAccessDeniedException) {
                        val accessDeniedMessage = getString(
                            R.string.dialog_msg_agerestriction_failed,
                            error.result.restrictedAge
                        )
                        toast(accessDeniedMessage)
                        requireActivity().finish()
                    } else if (error is AuthException) {
                        Unit
                    } else if (error is ContentsNotFoundException) {
                        // 팝업 확인버튼 동작과 함께 액티비티 종료
                        requireContext().run {
                            AlertDialogHelper.showBlockingDialog(
                                this, R.string.network_fail_toast_message
                            ) {
                                requireActivity().finish()
                            }
                        }
                    } else {
                        // show network error
                        toastNetworkError()
                    }
                }
                else -> {
                    // nothing
                }
            }
        }
        // Each emission starts a new popup sequence, and popupJob keeps the newest one for onPause
        // to cancel.
        endViewModel.popupSequencesTrigger.observe(viewLifecycleOwner) {
            handlePopupSequences()
        }
        endViewModel.apiError.observeEvent(viewLifecycleOwner) {
            showApiError(it)
        }
        // The concern suggestion view model is activity-scoped too and gets this fragment's
        // content number on every view creation.
        concernSuggestionViewModel.setContentsNo(contentsNo)

        // The adapter marks the volume the user last read.
        endViewModel.lastReadVolumeNo.observe(viewLifecycleOwner) {
            recyclerAdapter?.setLatestReadVolumeNo(it)
        }
    }
    
    /**
     * Returns without a listener when the adapter has not been created, so it must run after
     * onViewCreated builds recyclerAdapter.
     */
    private fun addPagingScrollDetector() {
        binding.recyclerviewEnd.addOnScrollListener(
            PagingScrollDetector(
                recyclerAdapter ?: return,
                endViewModel
            )
        )
    }
    
    private fun initScroller() {
        // Collapsing Toolbar logic
        val fragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                if (f is ContentsInfoFragment) {
                    // getBinding returns the binding tied to that view, or null when the view has
                    // none.
                    contentsInfoBinding = DataBindingUtil.getBinding(v)
                }
            }
            
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is ContentsInfoFragment) {
                    contentsInfoBinding = null
                }
            }
        }
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, false)

        binding.run {
            // add title fade-in out on scroll
            collapsingScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    val contentsInfoBinding = contentsInfoBinding ?: return@OnScrollChangeListener
                    // Title alpha goes from 0 to 1 as scrollY moves from the preview bottom to the
                    // author-name bottom. Example: borderLow 200, borderHigh 300, scrollY 250
                    // gives 0.5; scrollY 150 gives a negative ratio clamped to 0; scrollY 400
                    // gives 2, clamped to 1.
                    val borderLow = contentsInfoBinding.layoutPreview.bottom
                    val borderHigh = contentsInfoBinding.endContentsInfoTitleLayout.authorName.bottom
                    val scrollOrigin = scrollY.toFloat()
                    val minPreview = min(1f, (scrollOrigin - borderLow) / (borderHigh - borderLow))
                    val toolbarTitleAlpha = max(0f, minPreview)
                    binding.toolbarLayout.setTitleAlpha(toolbarTitleAlpha)
                    
                    // Background alpha is min(1, scrollY / basePos) * 0xff. Example: basePos 400
                    // and scrollY 200 give 127. When the preview ends above the toolbar's bottom,
                    // basePos is zero or negative and the alpha is left as it is.
                    val basePos = contentsInfoBinding.layoutPreview.bottom - binding.toolbarLayout.height
                    if (basePos > 0) {
                        binding.toolbarEnd.run {
                            background.mutate().apply {
                                val diff = (scrollOrigin / basePos)
                                alpha = (min(1f, diff) * 0xff).toInt()
                            }
                        }
                    }
                }
            )
            // The fast scroller appears on any vertical list scroll and is hidden again whenever
            // the header expands.
            fastScroller.setRecyclerView(binding.recyclerviewEnd)
            fastScroller.setScrollerDraggingListener {
                onFastScrollDragging()
            }
            recyclerviewEnd.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy != 0) {
                        fastScroller.visibility = View.VISIBLE
                    }
                }
            })
            
            collapsingScrollView.setCollapsingChangedListener(object : CollapsingChangedListener {
                override fun onChangedCollapsing(collapsed: Boolean) {
                    // The header divider is shown only while the header is collapsed.
                    binding.layoutEndVolumeHeader.divider.isVisible = collapsed
                    if (collapsed.not()) {
                        fastScroller.visibility = View.GONE
                    }
                }
            })
        }
    }

    private fun onFastScrollDragging() {
        NdsEventLogger.eventOnCurrentScreen("scroll")
    }

    /**
     * Only the two volume section types can be limited; a null limitLatestVolume counts as false.
     */
    private fun isLimitLatestVolume(endVolumeSection: EndVolumeSection): Boolean {
        return when (endVolumeSection) {
            is EndVolumeSection.EndVolume -> endVolumeSection.volumeModel.limitLatestVolume == true
            is EndVolumeSection.EndVolumeWithEvent -> endVolumeSection.endVolume.volumeModel.limitLatestVolume == true
            else -> false
        }
    }
    
    /**
     * Collapses the header first so the list, not the outer scroll view, takes the scroll;
     * volumeIndex is a position in the volume adapter.
     */
    fun scrollToVolume(volumeIndex: Int) {
        binding.collapsingScrollView.apply { scrollToCollapsed() }
        val scrollToPosition = volumeIndex
        Timber.tag("ScrollPositionTest").d("scrollToMiddlePosition(volumeIndex = $scrollToPosition)")
        (binding.recyclerviewEnd.layoutManager as LinearLayoutManager).scrollToMiddlePosition(scrollToPosition)
    }
    
    /**
     * Rebinds every row from the first to the last limited volume inclusive, so rows in between
     * are redrawn too. Example: first 3 and last 7 give a count of 5. The promotion observer calls
     * it after changing the adapter's ticket flags.
     */
    private fun notifyVolumeRangeChanged() {
        val firstIndex = recyclerAdapter?.currentList?.indexOfFirst { pagingItem ->
            val end = pagingItem.getDataOrNull() ?: return@indexOfFirst false
            isLimitLatestVolume(end)
        }
        val lastIndex = recyclerAdapter?.currentList?.indexOfLast { pagingItem ->
            val end = pagingItem.getDataOrNull() ?: return@indexOfLast false
            isLimitLatestVolume(end)
        }
        
        if (firstIndex != null && lastIndex != null) {
            recyclerAdapter?.notifyItemRangeChanged(firstIndex, lastIndex - firstIndex + 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called.
        setHasOptionsMenu(true)
        
        binding = NormalContentsEndFragmentBinding.bind(view).apply {
            // Data-binding expressions in the layout follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = this@NormalContentsEndFragment.viewLifecycleOwner
        }
        (requireActivity() as? NavigationBaseActivity)?.run {
            setSupportActionBar(binding.toolbarEnd)
        }
        
        bellAnimationView = LottieAnimationView(requireActivity()).apply {
            val pixelSize = resources.getDimensionPixelSize(R.dimen.end_content_toolbar_item_size)
            minimumWidth = pixelSize
            minimumHeight = pixelSize
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setAnimation(R.raw.series_icon_bell)
        }
        // Set before the binding receives the view model, so layout expressions already see this
        // content's number.
        endDownloadViewModel.contentsNoLiveData.value = contentsNo
        binding.downloadViewModel = endDownloadViewModel
        endDownloadViewModel.downloadCanceled.observe(viewLifecycleOwner) { canceledRightType ->
            if (canceledRightType != null) {
                toast(R.string.download_canceled)
            }
        }
        // Routes every volume tap through volumeItemPresenter, which decides between the
        // daily-free dialog and selectVolume.
        val presenter = VolumeItemPresenter { volume, downloadAndShow ->
            volumeItemPresenter(volume, downloadAndShow)
        }
        recyclerAdapter = EndRecyclerViewAdapter(presenter, endDownloadViewModel, itemClickHandler)
        itemToItemAdapter = EndItemToItemListAdapter(endViewModel, itemClickHandler)
        // The first lambda reads contents when the footer needs them, so the footer sees later
        // reloads without being rebuilt.
        footerAdapter = EndFooterAdapter(
            { endViewModel.contents.value },
            ::showNoneServiceVolumeList,
            endViewModel::reload,
            endViewModel::refreshContents,
            FooterParams(
                footerViewModel.getFooterUrls(),
                footerViewModel::onBusinessInfoClick,
                footerViewModel::onPrivacyPolicyClick,
                footerViewModel::onCookiePolicyClick,
                footerViewModel::onWebLinkClick,
                { url: String? -> startActivity(InAppBrowserActivity.createIntent(requireContext(), url)) },
                { startActivity(Intent(requireContext(), CookiePolicyAgreeActivity::class.java).putExtra("AGREEMENT_TYPE", CookiePolicyType.ONLY_TERMS.name)) },
            ),
        )
        
        binding.recyclerviewEnd.run {
            // No item animator, so the range rebinding from notifyVolumeRangeChanged and list
            // submissions redraw without change animations.
            itemAnimator = null
            
            // Only the volume adapter at first; the networkState observer appends the others after
            // a successful load.
            concatAdapter = ConcatAdapter(recyclerAdapter)
            adapter = concatAdapter
        }
        // init
        // - sort rule
        // - volume filter
        binding.layoutEndVolumeHeader.presenter = EndSortingViewPresenter(
            this,
            binding.layoutEndVolumeHeader,
            endViewModel,
            ::openMultiPurchaseActivity,
            { volumeSorting: VolumeOrder ->
                recyclerAdapter?.submitList(null)
                // The list is cleared before the sorting changes, so the old order is not shown
                // while reload runs.
                endViewModel.setVolumeSorting(volumeSorting)
                endViewModel.reload()
            },
            { checked: Boolean ->
                recyclerAdapter?.submitList(null)
                // Same clearing as for sorting, applied when the rights filter is toggled.
                endViewModel.setRightVolumeFilter(checked)
                endViewModel.reload()
            }
        )
        
        initScroller()
        
        // Download Session bottom
        binding.endDownloadSessionBottom.downloadBottomBar.setOnClickListener {
            // Taps on the bar are ignored while a download is running.
            if (endDownloadViewModel.isDownloadRunning.value == true) {
                return@setOnClickListener
            }
            NdsEventLogger.eventOnCurrentScreen("downList")
            
            startActivity(Intent(requireContext(), DownloadListActivity::class.java))
        }
        binding.endDownloadSessionBottom.btnDownloadRetry.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("downRetry")
            // Retries this content's downloads through the download manager.
            downloadManager.retry(contentsNo)
        }
        binding.endDownloadSessionBottom.btnDownloadCancelAll.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("downCancel")
            // A running retention worker is stopped as a whole. The none-service flag here is
            // the one startRetentionDownload passes. Without such a worker, individual downloads are cancelled.
            val isRunningDownload = RetentionVolumeDownloadWorker.isRunningDownload(requireContext(),
                contentsNo, isNoneServiceVolumeShown())
            if (isRunningDownload) {
                RetentionVolumeDownloadWorker.stopDownload(requireContext(), contentsNo, isNoneServiceVolumeShown())
            } else {
                endDownloadViewModel.cancelAll()
            }
        }
        
        // Runs after the adapters exist, because its observers submit lists into them.
        initEndViewModel()
        addPagingScrollDetector()

        // On recreation the FragmentManager restores these child fragments itself, so adding them
        // again would create duplicates.
        if (savedInstanceState == null) {
            addViewerStarterFragment()
            addPurchaseFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.contents_info_fragment_container, ContentsInfoFragment())
                .commit()
        }
        
        purchaseViewModel.purchaseEvent.observe(viewLifecycleOwner) { event ->
            val contents = event?.getContentIfNotHandled() ?: return@observe
            if (contents.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) {
                Timber.tag("ViewerTrigger").d("OPEN VIEWER. purchase completed = $contents")
                
                purchaseViewModel.doClear()
                endViewModel.refreshPromotion()

                // Auto-download follows a free purchase or the user's auto-download preference.
                // Example: a paid purchase with the preference off returns here, and neither the
                // download nor the purchase event entity is sent.
                val isAutoDownloadPurchaseEnabled = contents.free ||
                        seriesPreference.getAutoDownloadAfterPurchase()

                if (isAutoDownloadPurchaseEnabled.not()) return@observe
                
                lifecycleScope.launch {
                    downloadVolume(contents.contentsNo, contents.volumeNo, contents.openViewer)
                }
                contents.moshiBrazeEventEntity?.let { requireContext().sendBrazePurchaseEventWithEntity(it) }
            }
        }
        
        endViewModel.promotionModel.observe(viewLifecycleOwner) { promotionModel ->
            if (promotionModel == null) return@observe
            
            recyclerAdapter?.run {
                // A null ticket flag counts as false; the limited rows are then rebound so they
                // show the new flags.
                hasDailyFreeTicket = promotionModel.userHasDailyFreeTicket == true
                hasHourlyFreeTicket = promotionModel.userHasHourlyFreeTicket == true
                
                notifyVolumeRangeChanged()
            }
            
            binding.lottieviewDailyFreeGift.run {
                // The gift box shows only when a gift box exists and issued is exactly false.
                val giftBoxShown = promotionModel.giftBox?.issued == false
                
                isVisible = giftBoxShown
                if (isVisible) {
                    playAnimation()
                    addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator?) {
                            if (animation == null) return
                            
                            // Once playback passes frame 0xA8, the minimum frame is pinned there
                            // and the listener removes itself, so later playback starts from that
                            // frame.
                            if (this@run.frame > 0xA8) {
                                setMinFrame(0xA8)
                                removeUpdateListener(this)
                            }
                        }
                    })
                } else {
                    cancelAnimation()
                }
                
                // The click listener is set only when a gift box exists and captures this
                // emission's ticketSequence.
                promotionModel.giftBox?.run ticketSequence@{
                    val ticketSequence = this@ticketSequence.ticketSequence
                    setOnClickListener {
                        NdsEventLogger.eventOnCurrentScreen("gift")
                        endViewModel.requestGiftBox(ticketSequence)
                    }
                }
            }
        }
        
        binding.toolbarLayout.setOnListener(object : EndToolBarView.FavoriteAlarmChangeListener {
            override fun onChangedAlarm(checked: Boolean) {
                // toggle push alarm On / Off
                endViewModel.switchAlarmSetting(checked) {
                    toast(R.string.update_alarm_setting_message)
                }
                if (checked) {
                    showNotificationEnableAlertIfNecessary()
                }
                
                endViewModel.contents.value?.run {
                    val eventCategory = "end_${serviceType.lowercase(Locale.US)}"
                    val eventAction = if (checked) "topbarPushpn" else "topbarPushoff"
                    NdsEventLogger.event(eventCategory, eventAction)
                }
            }
            
            override fun onChangedFavorite(checked: Boolean) {
                // On success the contents are reloaded so the header reflects the new state; on
                // failure a network-error toast is shown.
                concernSuggestionViewModel.switchFavorite(
                    checked,
                    {
                        endViewModel.refreshContents()
                    },
                    {
                        toastNetworkError()
                    }
                )

                endViewModel.contents.value?.run {
                    val eventCategory = "end_${serviceType.lowercase(Locale.US)}"
                    val eventAction = if (checked) "topbarFavon" else "topbarFavoff"
                    NdsEventLogger.event(eventCategory, eventAction)
                }
            }
        })

        concernSuggestionViewModel.concernedState.observe(viewLifecycleOwner) { state ->
            if (state.status == ConcernedStatus.CONCERNED) {
                binding.toolbarLayout.run {
                    showFavorite(true, state.message) {
                        showNotificationEnableAlertIfNecessary()
                    }
                }
            }
        }

        // Reattaches the download bar to workers that are already running after a recreation; when
        // both ids exist, both are reported, retention first.
        val retentionWorkerId = RetentionVolumeDownloadWorker.getUUID(contentsNo, isNoneServiceVolumeShown())
        if (retentionWorkerId != null) {
            endDownloadViewModel.setDownloadWorkType(DownloadWorkType.Retention(retentionWorkerId))
        }

        val bundleDownloadWorkerId = BundleDownloadWorker.getUUID(contentsNo)
        if (bundleDownloadWorkerId != null) {
            endDownloadViewModel.setDownloadWorkType(DownloadWorkType.BundleDownload(bundleDownloadWorkerId))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects for as long as the view lifecycle is at least CREATED, which covers the
            // view's whole lifetime, and writes the offline flag into the binding.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                endViewModel.offlineMode.collect { offlineMode ->
                    binding.offlineMode = offlineMode
                }
            }
        }
        downloadManager.downloadError.observe(viewLifecycleOwner) { error ->
            when (error) {
                is NoSpaceLeftException -> {
                    requireContext().run {
                        AlertDialogHelper.showDownloadNoSpaceLeftDialog(this)
                    }
                }
                is SeriesApiException -> {
                    showApiError(error.apiError)
                }
            }
        }
        // Started last, after the adapters and observers are in place.
        collectReadHistory()
        collectEndEvent()
    }
    
    /**
     * A null user id queries with an empty string. Each emitted read-history entry is mapped to
     * its current list index; entries whose volume is not in the loaded list give -1 and are
     * skipped. Collection follows the fragment lifecycle, not the view's.
     */
    private fun collectReadHistory() {
        val downloadDao = SeriesDatabase.getInstance().downloadDao()
        val userId = seriesLoginManager.getUserId()
        downloadDao.getReadHistoryFlow(userId ?: "", contentsNo)
            .flowWithLifecycle(lifecycle)
            .onEach { list ->
                list?.forEach { entity ->
                    val index = findVolumeIndexByNo(entity.volumeNo)
                    if (index >= 0) {
                        endViewModel.updateItem(index) { it.updateReadHistory(entity) }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }
    
    /**
     * True while the fragment added by showNoneServiceVolumeList under this tag exists; the
     * retention worker's key depends on it.
     */
    private fun isNoneServiceVolumeShown(): Boolean {
        return childFragmentManager.findFragmentByTag("noneServiceVolume") != null
    }
    
    /**
     * Ignored when there is no view. The observer uses the view's lifecycle and opens the viewer
     * only when the request asked for it and the status reaches COMPLETE.
     */
    fun observeDownload(liveData: LiveData<Pair<DownloadRequest, Download>>) {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        liveData.observe(owner) { (request, download) ->
            if (request.openViewer && download.status == DownloadStatus.COMPLETE) {
                openViewer(request.contentsNo, download.volumeNo)
            }
        }
        downloadLiveData = liveData
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.tag(TAG).d("onActivityResult requestCode:$requestCode, data:$data")
        // 400 is used by the multi-purchase and free-buy screens and 500 by purchase history; only
        // OK results from those two lead to invalidation.
        when (requestCode) {
            600 -> endViewModel.refreshContents()
            500 -> {
                if (resultCode == Activity.RESULT_OK) {
                    endViewModel.refreshContents()
                    endViewModel.invalidate()
                }
            }
            400 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // -1 marks a missing extra; only a non-negative converted index is
                    // invalidated.
                    val serviceIndex = data.getIntExtra("SERVICE_INDEX", -1)
                    val volumeIndex = endViewModel.getVolumeIndexFromServiceIndex(serviceIndex)
                    if (volumeIndex >= 0) {
                        endViewModel.invalidate(volumeIndex)
                    }
                }
            }
            700 -> endViewModel.invalidateCommentCount()
        }
    }

    override fun onStart() {
        super.onStart()
        // Covers restarts when contents are already loaded; on the first start the contents
        // observer does the logging.
        if (siteLogged.not()) {
            endViewModel.contents.value?.let {
                NdsEventLogger.site("end_${it.serviceType.lowercase(Locale.US)}")
                siteLogged = true
            }
        }
    }
    
    override fun onPause() {
        super.onPause()
        // Stops the popup sequence when the fragment leaves the foreground, including a pending
        // tutorial wait.
        popupJob?.cancel()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag allows the site to be logged again on the next start.
        siteLogged = false
        binding.lottieviewDailyFreeGift.cancelAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * A volume eligible for daily free turns off this content's daily-free popup preference and
     * raises the start-dialog event, so the dialog is offered once per content; any other volume
     * goes straight to selectVolume.
     */
    private fun volumeItemPresenter(volume: VolumeModelVO, downloadAndShow: Boolean) {
        val promotionModel = endViewModel.promotionModel.value
        val dailyIssue = promotionModel?.dailyFree?.dailyIssue
        val welcomeIssueCount = promotionModel?.dailyFree?.dailyWelcome?.issueCount
        
        if (dailyIssue != null && isDailyFreeParticipatable(dailyIssue, volume)) {
            // show daily issue dialog
            seriesPreference.setEnableDailyFreePromotionPopUp(contentsNo, false)
            endViewModel.triggerEndEvent(EndEventType.ShowDailyFreeStartDialog(dailyIssue, volume, welcomeIssueCount, downloadAndShow))
        } else {
            selectVolume(volume, downloadAndShow)
        }
    }

    private fun isDailyFreeParticipatable(dailyIssue: DailyIssue, volume: VolumeModelVO): Boolean {
        // All must hold: limitLatestVolume exactly false (null fails), a participatable issue, no
        // right yet, a paid volume and the popup preference still enabled for this content.
        return volume.limitLatestVolume == false &&
                dailyIssue.isParticipatableState() &&
                volume.availableRight == null &&
                !volume.free &&
                seriesPreference.enableDailyFreePromotionPopUp(contentsNo)
    }
    
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.end_activity_menu, menu)
        
        val contents = endViewModel.contents.value
        
        menu.findItem(R.id.menu_free_buy)?.let { item ->
            item.isVisible = contents != null && contents.serviceStateType == "Y" && contents.freeVolumeCount > 0
        }
        
        super.onCreateOptionsMenu(menu, inflater)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Logs the back tap, then leaves the navigation to the default handling.
                NdsEventLogger.eventOnCurrentScreen("Tabbarback")
                
                super.onOptionsItemSelected(item)
            }
            // 다운로드 리스트
            R.id.menu_download_list -> {
                val intent =
                    ContentFileStorageActivity.createIntent(
                        requireContext(),
                        endViewModel.getContentsNo(),
                        endViewModel.contents.value?.title.orEmpty()
                    )
                intent.startActivity(requireContext())
                true
            }
            R.id.menu_download_all -> {
                NdsEventLogger.eventOnCurrentScreen("topbarKeepdown")
                // A running retention worker for the same key stops a second one from starting;
                // otherwise the network check and the confirmation dialog come before the worker
                // starts.
                val targetRunning = RetentionVolumeDownloadWorker.isRunningDownload(
                    requireContext(), contentsNo, isNoneServiceVolumeShown()
                )
                
                if (targetRunning) {
                    toast(R.string.already_task_running)
                } else {
                    lifecycleScope.launch {
                        if (DownloadNetworkUtils.checkEnableNetwork(requireContext()).not()
                        ) return@launch

                        // 다운로드 동작
                        val (isConfirmed, includeFreeVolume) = showRetentionDownloadDialog()
                        if (isConfirmed) {
                            startRetentionDownload(includeFreeVolume)
                        }
                    }
                }
                true
            }
            R.id.menu_free_buy -> {
                NdsEventLogger.eventOnCurrentScreen("topbarFreepuch")
                // Shares request code 400 with openMultiPurchaseActivity, so both results go
                // through the same SERVICE_INDEX handling.
                startActivityForResult(
                    FreeBuyActivity.createIntent(
                        requireContext(),
                        contentsNo,
                        DownloadSelectModel.createDownloadSelectModel(endViewModel.contents.value, endViewModel.promotionModel.value)
                    ), 400
                )
                true
            }
            R.id.menu_share -> {
                endViewModel.contents.value?.run {
                    showSnsPostPopup(this)
                }
                true
            }
            R.id.menu_purchase_history -> {
                // Request code 500: an OK result reloads the contents and invalidates the list.
                startActivityForResult(
                    PurchaseHistoryActivity.createActivityIntent(
                        requireContext(),
                        contentsNo,
                        endViewModel.contents.value?.title
                    ), 500
                )
                NdsEventLogger.eventOnCurrentScreen("contentsPurchaseHistory")
                true
            }
            R.id.menu_voucher -> {
                startActivity(TicketDetailActivity.createActivityIntent(requireContext(), contentsNo))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the custom log message under this key when the fragment is destroyed.
        LoggingHelper.removeCustomMessage("end_paged_list_repository_report_info")
    }
    
    /**
     * Adds the fragment under the tag that isNoneServiceVolumeShown looks up and puts it on the
     * back stack, so Back removes it; a null available count is passed as 0.
     */
    private fun showNoneServiceVolumeList() {
        val contents = endViewModel.contents.value ?: return
        NdsEventLogger.eventOnCurrentScreen("seriesMore")
        childFragmentManager.beginTransaction()
            .addToBackStack("noneServiceVolume")
            .add(
                R.id.none_service_volume_container,
                NoneServiceVolumeFragment().apply {
                    arguments = bundleOf(
                        "contentsNo" to contents.contentsNo,
                        "serviceType" to contents.serviceType,
                        "availableVolumeCount" to (contents.availableVolumeCount ?: 0)
                    )
                },
                "noneServiceVolume"
            )
            .commit()
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        
        // The fast scroller recalculates itself for the new configuration.
        binding.fastScroller.refresh()
    }
    
    /**
     * Adds the tutorial to the back stack, then suspends until a back stack change leaves its
     * container empty; the listener removes itself before resuming the caller.
     */
    private suspend fun showTutorial() {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.end_tutorial_container, EndTutorialFragment())
            .addToBackStack("tutorial")
        transaction.commit()
        suspendCancellableCoroutine<Unit> { cont ->
            fragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    // resumes once the tutorial has been popped
                    if (fragmentManager.findFragmentById(R.id.end_tutorial_container) == null) {
                        fragmentManager.removeOnBackStackChangedListener(this)
                        cont.resume(Unit)
                    }
                }
            })
        }
    }
    
    internal fun showApiError(error: ApiError?) {
        // A null error shows nothing.
        if (error != null) {
            requireContext().run {
                AlertDialogHelper.showConfirmDialog(
                    this, null, error.message
                )
            }
        }
    }

    companion object {
        fun newInstance(
            contentsNo: Int,
            viewerEndRecommendBannerInfo: ViewerEndRecommendBannerIssueResponse?,
        ): NormalContentsEndFragment {
            // The argument keys match the ones read by contentsNo and viewerEndRecommendInfo.
            return NormalContentsEndFragment().putArgs(
                "contentsNo" to contentsNo,
                "viewerEndRecommendInfo" to viewerEndRecommendBannerInfo
            )
        }
    }
}
