/*
 * Runs the app's home screen: it inflates the data-bound layout, builds a RecommendHomeAdapter
 * from several view models and click callbacks, and fills it from observed LiveData and flows.
 * Pull-to-refresh, the logo button and the error cover all end in
 * RecommendHomeViewModel.refresh(). HomePromotionViewModel drives a chain of promotion dialogs,
 * and in-app messages are registered only once that chain is complete. A benefit-chat panel is
 * animated with MotionLayout transitions and interacts with scrolling and the scroll-to-top
 * button. The shared flags isBackPressPending and isBenefitChatReady are time-limited: coroutines
 * reset them after fixed delays.
 */
package com.naver.series.recommend

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.analytics.sendEventItemClick
import com.naver.series.auth.SLoginManager
import com.naver.series.common.ExpiredFileRemoveWorker
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.SuspendableConfirmDialogFragment
import com.naver.series.common.widget.ChildViewVisibleOnScreenLinearLayoutManager
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.common.widget.extension.measureRightEndForText
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.databinding.RecommendHomeActivityBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.AirsNewToItemContents
import com.naver.series.domain.model.home.RecommendInfo
import com.naver.series.download.DownloadStorageUtils
import com.naver.series.download.SingleDownloadWorker
import com.naver.series.end.EndActivity
import com.naver.series.extension.TAG
import com.naver.series.extension.ceilToInt
import com.naver.series.extension.getBenefitPanelType
import com.naver.series.extension.getPerfDisable
import com.naver.series.extension.getPushAgreeMessage
import com.naver.series.extension.isEPubTempCleanerEnable
import com.naver.series.extension.putArgs
import com.naver.series.extension.sendBrazePurchaseEventWithEntity
import com.naver.series.extension.startActivity
import com.naver.series.extension.startUriActivity
import com.naver.series.extension.toast
import com.naver.series.feature.footer.FooterViewModel
import com.naver.series.freebox.FreeBoxActivity
import com.naver.series.home.collection.ContentsCollectionActivity
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.common.TopScroller
import com.naver.series.home.content.ContentsHomeActivity
import com.naver.series.home.content.event.detail.EventDetailActivity
import com.naver.series.locker.LockerActivity
import com.naver.series.my.MyActivity
import com.naver.series.navigator.CookiePolicyType
import com.naver.series.notification.NotificationManagerHelper
import com.naver.series.oven.CookieOvenHelper
import com.naver.series.oven.CookieOvenSettingViewModel
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.purchase.addPurchaseFragment
import com.naver.series.recommend.model.BenefitChatData
import com.naver.series.recommend.model.EventPushPromotion
import com.naver.series.recommend.model.EventPushPromotionResult
import com.naver.series.recommend.model.EventPushPromotionState
import com.naver.series.recommend.model.FrontPopup
import com.naver.series.recommend.model.HomePromotion
import com.naver.series.recommend.model.RecommendHomeDialogType
import com.naver.series.recommend.model.RecommendHomeItem
import com.naver.series.recommend.model.isAvailable
import com.naver.series.recommend.ui.NewToItemParams
import com.naver.series.recommend.ui.mapFeatureList
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendViewModel
import com.naver.series.repository.remote.model.Status
import com.naver.series.search.SearchActivity
import com.naver.series.viewer.starter.ViewerStarterViewModel
import com.naver.series.viewer.starter.addViewerStarterFragment
import com.naver.series.web.InAppBrowserActivity
import com.nhn.android.navernotice.NaverNoticeManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Turns Firebase performance collection on or off from the remote-config flag. It reads whatever
 * config values are active at call time; the asynchronous fetch started just before it in
 * initViews may not have finished yet.
 */
private fun initPerformanceCollection() {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val performance = FirebasePerformance.getInstance()
    performance.isPerformanceCollectionEnabled = !firebaseRemoteConfig.getPerfDisable()
}

@AndroidEntryPoint
class RecommendHomeActivity : Hilt_RecommendHomeActivity() {

    companion object {

        /**
         * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the
         * activities above it are finished and the existing instance is brought forward instead of
         * stacking a second home.
         */
        fun createActivityIntent(context: Context): Intent {
            return Intent(context, RecommendHomeActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
        }
    }

    /**
     * Passed straight into the adapter; this class never calls it directly.
     */
    @Inject
    lateinit var itemClickHandler: ItemClickHandler

    /**
     * The injected config instance is used for the temp-cleaner flag in fetchRemoteConfig and
     * onBackPressed, while other places call FirebaseRemoteConfig.getInstance() themselves.
     */
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var seriesPreference: SeriesPreference

    /**
     * Assigned in onCreate before initViews runs. Every view access below assumes that order.
     */
    private lateinit var binding: RecommendHomeActivityBinding
    /**
     * True only during the 1500 ms window after a first back press; a second press in that window
     * finishes the activity.
     */
    private var isBackPressPending: Boolean = false
    /**
     * Created in initViews after the LiveData observers are registered. Those observers fire only
     * once the lifecycle is at least STARTED, which is after onCreate has returned, so the adapter
     * exists by then.
     */
    internal lateinit var adapter: RecommendHomeAdapter
    private var layoutManager: ChildViewVisibleOnScreenLinearLayoutManager? = null
    private val recommendViewModel: RecommendHomeViewModel by viewModels()
    private val homePromotionViewModel: HomePromotionViewModel by viewModels()
    private val footerViewModel: FooterViewModel by viewModels()
    private val purchaseViewModel: PurchaseViewModel by viewModels()
    private val firstUserViewModel: FirstUserRecommendViewModel by viewModels()
    private val viewerStarterViewModel: ViewerStarterViewModel by viewModels()
    /**
     * Assigned inside initViews from ViewModelProvider; the tooltip-visibility code in initViews
     * depends on that assignment having already happened.
     */
    private lateinit var cookieOvenSettingViewModel: CookieOvenSettingViewModel
    /**
     * Gates the scroll listener that closes the benefit-chat panel. It is false for the first 2800
     * ms after the panel starts opening.
     */
    private var isBenefitChatReady = false
    /**
     * Looks up each dialog type's fragment tag and dismisses whatever dialog is currently attached
     * under it. Missing tags, or fragments that are not DialogFragments, are skipped through the
     * safe cast.
     */
    private fun dismissDialogFragments() {
        enumValues<RecommendHomeDialogType>().forEach { dialogType ->
            (supportFragmentManager.findFragmentByTag(dialogType.dialogFragmentTag) as? DialogFragment)?.dismiss()
        }
    }

    /**
     * Uses a plain enqueue rather than unique work, so every onCreate, including recreations, adds
     * another one-off request.
     */
    private fun enqueueRefusalMigration() {
        WorkManager.getInstance(this)
            .enqueue(OneTimeWorkRequest.Builder(RecommendRefusalMigrationWork::class.java).build())
    }

    /**
     * Called on every onResume. Any exception from the notice manager is logged and swallowed so
     * the screen keeps working; the completion handler stores update info through
     * saveLatestAppVersion.
     */
    private fun checkNaverNotice() {
        try {
            NaverNoticeManager.getInstance().apply {
                setCompletedNaverNoticeHandler {
                    saveLatestAppVersion(this@RecommendHomeActivity)
                }
                requestNaverNotice(this@RecommendHomeActivity)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Copies the update version and version name from the notice manager's saved info into
     * preferences. When no info is saved, nothing is written and earlier values stay.
     */
    private fun saveLatestAppVersion(activity: RecommendHomeActivity) {
        activity.seriesPreference.run {
            val naverNoticeData = NaverNoticeManager.getInstance().savedUpdateInfo
            if (naverNoticeData != null) {
                setLatestAppVersion(naverNoticeData.updateVersion)
                setLatestAppVersionName(naverNoticeData.updateVersionName)
            }
        }
    }

    /**
     * Maps the promotion state to the first dialog of the popup sequence. A null promotion, or any
     * state not listed, yields null, which means no push dialog. Two branches also write
     * pushPromotionDisplayAppVer as a side effect at creation time, before any dialog is shown.
     */
    private fun createPushPromotionDialog(eventPushPromotion: EventPushPromotion?): SuspendableConfirmDialogFragment? {
        return eventPushPromotion?.let { promotion ->
            when (promotion.state) {
                EventPushPromotionState.ISSUE_PUSH_ALARM_ON ->
                    EventPushPromotionDialogFragment.createFragment(eventPushPromotion.issueCount)
                EventPushPromotionState.ALREADY_ISSUED_ON -> {
                    seriesPreference.pushPromotionDisplayAppVer = 3350400
                    OsNotificationDialogFragment()
                }
                EventPushPromotionState.ALREADY_ISSUED_OFF -> EventPushDialogFragment()
                // When the event is closed, the event-push dialog is offered only to users whose
                // isEventPush preference is off. Users who already have it on get the OS
                // notification dialog and the same preference write as the ALREADY_ISSUED_ON
                // branch.
                EventPushPromotionState.EVENT_CLOSE -> {
                    if (!seriesPreference.isEventPush) {
                        EventPushDialogFragment()
                    } else {
                        seriesPreference.pushPromotionDisplayAppVer = 3350400
                        OsNotificationDialogFragment()
                    }
                }
                else -> null
            }
        }
    }

    /**
     * Picks the first popup that is both available and not blocked in preferences, and wraps it in
     * a PopupDialogFragment under ARG_FRONT_BANNER. A null list or no match returns null.
     */
    fun createFrontPopupDialog(
        frontPopupList: List<FrontPopup>?
    ): SuspendableConfirmDialogFragment? {
        return frontPopupList?.find { it.isAvailable && !seriesPreference.isBlock(it) }
            ?.let { frontPopup ->
                PopupDialogFragment().putArgs("ARG_FRONT_BANNER" to frontPopup)
            }
    }

    /**
     * A computed property: each read measures the window again and builds fresh callbacks. The
     * adapter receives the instance read once in initViews.
     */
    private val newToItemParams: NewToItemParams
        get() {
            val initSpanCount: Int = calculateNewToItemSpanCount()
            // onClickRead logs the event and advances the seed. onClickMore opens the end screen
            // with bookType, and sends the click log only when a recommend info is present.
            // onClickItem sends an impression log for the tapped item.
            return NewToItemParams(
                onClickRead = { serviceType: String? ->
                    NdsEventLogger.event(NdsEventModel("feed", "new2ItemRefresh"))
                    recommendViewModel.updateNewToItemNextSeed()
                },
                onClickMore = { serviceType: String?, bookType: Int, ottId: RecommendInfo?, indicator: Int ->
                    NdsEventLogger.event(NdsEventModel("feed", "new2Item"))
                    startActivity(EndActivity.createActivityIntent(this, bookType))
                    if (null != ottId) recommendViewModel.sendCommonClickAirsLog(bookType, indicator, ottId)
                },
                onImpression = { refresh ->
                    recommendViewModel.showNewToItemInformation(refresh)
                },
                spanCount = initSpanCount,
                initRowCount = getString(R.string.item_to_content_seed_desc),
                initHighlightKeyword = getString(R.string.item_to_content_seed_desc_accent),
                saveNewToSeed = true,
                allowRefreshSeed = true,
                locationEnd = true,
                initUseAnim = false,
                marginBottom = R.dimen.recommend_margin_bottom_default,
                onClickItem = { item: AirsNewToItemContents ->
                    recommendViewModel.sendAirsImpLog(
                        contentsNo = item.contentsNo,
                        ottId = item.recommendInfo
                    )
                }
            )
        }

    /**
     * Only the exact COMIC enum name maps to "comix"; every other service type, including unknown
     * strings, maps to "novel".
     */
    private fun toServicePath(serviceType: String): String {
        return if (serviceType == ServiceType.COMIC.name) "comix"
        else "novel"
    }

    /**
     * Runs on every emission of benefitChatData. Non-null data replays the open animation, logs an
     * impression and rebinds the click listeners; null data hides the panel. The scroll-to-top
     * button is updated in both cases.
     */
    private fun handleBenefitChatData(benefitChatData: BenefitChatData?) {
        benefitChatData?.run {
            // The open animation is skipped while the motion view sits in its closed state, so an
            // emission after the user has closed the panel does not pop it open again.
            if (binding.benefitChatMotionView.currentState != R.id.anim_close) {
                // A profileType of exactly "PASS" picks the cookie animation; any other value,
                // including null, picks the ticket animation.
                val animationRes = if (profileType == "PASS") {
                    R.raw.series_benefit_chat_cookie
                } else {
                    R.raw.series_benefit_chat_ticket
                }
                binding.btnBenefitChatCharacter.apply {
                    setAnimation(animationRes)
                    playAnimation()
                }
                binding.benefitChatMotionView.apply {
                    setTransition(R.id.transition_benefit_chat_open)
                    progress = 0f
                    transitionToEnd()
                }
                // The flag is cleared before the delay restarts, so a drag during the opening
                // animation cannot trigger the close transition. Each emission launches its own
                // delay, so overlapping emissions can set it true on an earlier timer.
                isBenefitChatReady = false
                lifecycleScope.launch {
                    delay(2800)
                    isBenefitChatReady = true
                }
            }
            AdjustEventHelper.impressionBenefitChat(
                chatSequence = chatSequence,
                eventNo = eventNo
            )
            // Listeners are set again on every emission so that they capture the latest data
            // object, not a stale one.
            binding.bgBenefitChat.setOnClickListener {
                openBenefitChatEvent(this)
            }
            binding.btnBenefitChatCharacter.setOnClickListener {
                openBenefitChatEvent(this)
            }
        }
        binding.benefitChatMotionView.visibility = if (benefitChatData == null) View.GONE else View.VISIBLE
        // While the panel is present the button is disabled and hidden. Without the panel it is
        // hidden only when the list's scrollY is zero or less.
        binding.btnScrollTop.apply {
            isEnabled = benefitChatData == null
            visibility = if (benefitChatData != null || binding.recyclerview.scrollY <= 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Once the view model reports the sequence as complete, later promotion emissions are ignored.
     * After recreation, a recorded last visible dialog is rebuilt, and any restored dialog
     * fragments are dismissed first so the same dialog is not shown twice.
     */
    private fun handlePopupSequences(homePromotion: HomePromotion) {
        if (homePromotionViewModel.isDialogSequenceComplete == true) {
            return
        }

        val dialog = if (homePromotionViewModel.lastVisibleDialog != null) {
            dismissDialogFragments()
            when (homePromotionViewModel.lastVisibleDialog) {
                RecommendHomeDialogType.EVENT_PUSH -> EventPushDialogFragment()
                RecommendHomeDialogType.OS_NOTIFICATION -> OsNotificationDialogFragment()
                else -> null
            }
        } else {
            createPushPromotionDialog(homePromotion.eventPushPromotion)
        }

        // showPopupSequence is a suspend call, so it runs in lifecycleScope and is cancelled if
        // the activity is destroyed. The dialog may be null here.
        lifecycleScope.launch {
            homePromotionViewModel.also { model ->
                val extra =
                    EventPushPromotionDialogExtra(this@RecommendHomeActivity, homePromotion)
                model.showPopupSequence(dialog, extra)
            }
        }
    }

    /**
     * Opens the multi-event detail screen at the chat's own event. For chatEvents with eventNo 10,
     * 20, 30 and eventNo 20 the position is 1; for eventNo 40, indexOfFirst gives -1, so the
     * position falls back to 0.
     */
    private fun openBenefitChatEvent(benefitChatData: BenefitChatData) {
        val eventPosition = benefitChatData.chatEvents.indexOfFirst { it.eventNo == benefitChatData.eventNo }
            .takeIf { it > -1 } ?: 0

        EventDetailActivity.createMultiEventIntent(this, benefitChatData.chatEvents, eventPosition)
            .startActivity(this)
        AdjustEventHelper.clickBenefitChat(
            chatSequence = benefitChatData.chatSequence,
            eventNo = benefitChatData.eventNo
        )
    }

    /**
     * Handles the "more" action of three section types; any other item type is ignored.
     */
    fun onSectionItemClick(item: RecommendHomeItem) {
        when (item) {
            is RecommendHomeItem.RecentReadContentsList -> {
                FirebaseAnalytics.getInstance(this@RecommendHomeActivity).sendEventItemClick("home_recent_more")
                LockerActivity.createActivityIntent(this).startActivity(this)
            }
            is RecommendHomeItem.MiniNovelContentsList -> {
                // The collection screen opens only when a service type is present, but the
                // more-click event is logged either way.
                if (item.moreInfo?.serviceType != null) {
                    ContentsCollectionActivity.newMiniNovelCollectionIntent(this).startActivity(this)
                }
                NdsEventLogger.event("feed", "miniNovelMore")
            }
            is RecommendHomeItem.NonSerialContentList -> {
                // Builds a URI from the app scheme, the service path and "nonserial". For example,
                // a COMIC service type gives authority "comix" and path "/nonserial". No service
                // type means nothing happens.
                item.moreInfo?.serviceType?.let {
                    val uri = Uri.Builder()
                        .scheme(getString(R.string.scheme_naverbooks))
                        .authority(toServicePath(it))
                        .appendPath("nonserial")
                        .build()
                    startUriActivity(uri)
                }
            }
            else -> Unit
        }
    }


    /**
     * Wires observers, builds the adapter, and configures the list and buttons. Observers are
     * registered before the adapter is built; that works only because LiveData and
     * flowWithLifecycle deliver once the activity is STARTED.
     */
    private fun RecommendHomeActivityBinding.initViews(savedInstanceState: Bundle?) {
        lifecycle.addObserver(recommendViewModel)
        this@RecommendHomeActivity.apply {
            // Each new list resets the scroll position to the top, replaces the adapter data and
            // stops the refresh spinner. Clearing the recycled pool afterwards keeps view holders
            // from the previous list from being reused.
            recommendViewModel.recommendItemList.observe(this) {
                binding.recyclerview.scrollToPosition(0)
                adapter.setRecommendItemList(it.mapFeatureList(this))
                binding.swipeContainer.isRefreshing = false
                FirebaseAnalytics.getInstance(this).setUserProperty(
                    "benefitPanelType",
                    FirebaseRemoteConfig.getInstance().getBenefitPanelType()
                )
                binding.recyclerview.recycledViewPool.clear()
            }
            // Null states are dropped, so the adapter only receives real recent-read states, and
            // only while started.
            recommendViewModel.sectionRecentReadUiState.filterNotNull()
                .flowWithLifecycle(lifecycle)
                .onEach { adapter.setSectionRecentReadUiState(it) }
                .launchIn(lifecycleScope)
            // The error cover shows only on FAILED. The spinner stops on FAILED or SUCCESS and
            // keeps spinning for any other status.
            recommendViewModel.networkState.observe(this) {
                showErrorCover(it?.status == Status.FAILED)
                if (it?.status == Status.FAILED || it?.status == Status.SUCCESS) {
                    binding.swipeContainer.isRefreshing = false
                }
            }
            recommendViewModel.benefitChatData.observe(this) {
                handleBenefitChatData(it)
            }
            homePromotionViewModel.also { obj ->
                obj.homePromotion.observe(this) { homePromotion ->
                    if (homePromotion == null) {
                        return@observe
                    }

                    handlePopupSequences(homePromotion)
                }
                // Shows the toast with the issue count from the currently held home promotion,
                // which may be null.
                obj.eventPushPromotionResult.observe(this) { result ->
                    if (result != null) {
                        showPushAgreeToast(
                            result = result,
                            homePromotion = homePromotionViewModel.homePromotion.value
                        )
                    }
                }
            }
            // Taken from ViewModelProvider so it shares the activity-scoped instance. A null
            // settings object or a null icon keeps the oven button hidden.
            ViewModelProvider(this).get(CookieOvenSettingViewModel::class.java).apply {
                cookieOvenSettings.observe(this@RecommendHomeActivity) { ovenSettings ->
                    btnCookieOven.isVisible = ovenSettings?.icon == true
                }
                ovenTooltipVisibility.observe(this@RecommendHomeActivity) { visibility ->
                    cookieOvenTooltip.isVisible = visibility == true
                }
                cookieOvenSettingViewModel = this
            }.also(lifecycle::addObserver)
        }

        // Computed once here and handed to the view model before the new-to-item flow is
        // collected.
        val spanCount: Int = calculateNewToItemSpanCount()

        // The nested also blocks only give the view models local names. The footer params are
        // built first because the adapter needs them.
        recommendViewModel.also { mainViewModel ->
            firstUserViewModel.also { firstUserRecommendViewModel ->
                viewerStarterViewModel.also { viewerStarter ->
                    FooterParams(
                        footerUrls = footerViewModel.footerUrls,
                        onPrivacyClick = footerViewModel::onPrivacyClick,
                        onClickWebLink = footerViewModel::onWebLinkClick,
                        onArrowClick = footerViewModel::updateFooterExpansion,
                        isFooterExpanded = { footerViewModel.footerExpanded },
                        onOpenDetail = { url ->
                            startActivity(InAppBrowserActivity.createIntent(this@RecommendHomeActivity, url))
                        },
                        onClickCookiePolicy = {
                            startActivity(
                                Intent(this@RecommendHomeActivity, CookiePolicyAgreeActivity::class.java).putExtra(
                                    "AGREEMENT_TYPE",
                                    CookiePolicyType.ONLY_TERMS.name
                                )
                            )
                        }
                    ).also { footerParams ->
                        adapter = RecommendHomeAdapter(
                            this@RecommendHomeActivity,
                            mainViewModel,
                            itemClickHandler,
                            firstUserRecommendViewModel,
                            { viewerStarter.openTop() },
                            this@RecommendHomeActivity::onSectionItemClick,
                            { eventModel: NdsEventModel -> NdsEventLogger.event(eventModel) },
                            { context: Context, contentsNo: Int ->
                                context.startActivity(EndActivity.createActivityIntent(context, contentsNo))
                            },
                            { intent: Intent -> this@RecommendHomeActivity.startActivity(intent) },
                            footerParams,
                            newToItemParams
                        )
                    }
                }
            }
        }

        // The span count is pushed before collection starts, so the first collected state is built
        // from it. distinctUntilChanged skips equal states, and collectLatest cancels the handling
        // of an older state when a newer one arrives.
        lifecycleScope.launch {
            recommendViewModel.updateNewToItemSpanCount(spanCount)
            recommendViewModel.currentNewToItemUiState
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collectLatest {
                    adapter.setNewToItemUiState(it)
                }
        }
        // The layout's binding expressions read recommendViewModel; without a lifecycle owner,
        // LiveData-backed expressions would not update.
        binding.setLifecycleOwner(this@RecommendHomeActivity)
        binding.viewModel = recommendViewModel

        layoutManager = ChildViewVisibleOnScreenLinearLayoutManager(this@RecommendHomeActivity)
        binding.recyclerview.layoutManager = layoutManager
        // A null item animator turns off change animations, so list replacements and state updates
        // redraw without animation.
        binding.recyclerview.itemAnimator = null
        binding.recyclerview.descendantFocusability =
            ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.recyclerview.adapter = adapter

        binding.swipeContainer.setOnRefreshListener {
            refreshHome()
        }
        // Closes the panel when a drag starts, but only after the ready delay, and only when the
        // panel sits fully open: the open-end state at progress 1.
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (isBenefitChatReady) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && binding.benefitChatMotionView.currentState == R.id.anim_open_end && binding.benefitChatMotionView.progress == 1f) {
                        binding.benefitChatMotionView.apply {
                            setTransition(R.id.transition_benefit_chat_close)
                            transitionToEnd()
                        }
                    }
                }
            }
        })
        // TopScroller binds first, then the button is disabled. handleBenefitChatData later
        // enables it only when there is no benefit-chat data.
        TopScroller(binding.btnScrollTop, binding.recyclerview).bind()
        binding.btnScrollTop.isEnabled = false
        // Taps on the logo are ignored while the spinner shows, so a refresh already in progress
        // is not started twice.
        binding.btnLogo.setOnClickListener {
            if (binding.swipeContainer.isRefreshing) {
                return@setOnClickListener
            }
            refreshHome()
        }

        // The tooltip shows only when its text ends at or before the logo's left edge. For
        // example, a right end of 300 with the logo at 320 shows it, while 340 hides it. If the
        // view is not laid out yet, the check waits for the first layout and then removes its
        // listener so it runs once.
        binding.cookieOvenTooltip.run {
            fun updateTooltipVisibility() {
                val rightEnd = measureRightEndForText()
                val btnLeft = binding.btnLogo.left
                cookieOvenSettingViewModel.setOvenTooltipVisibility(rightEnd <= btnLeft)
            }
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                updateTooltipVisibility()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        leftWas: Int,
                        topWas: Int,
                        rightWas: Int,
                        bottomWas: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        updateTooltipVisibility()
                    }
                })
            }
        }
        // Starts the expired-file worker with the current user id each time the preference emits
        // true.
        seriesPreference.enableDeleteExpiredContents().observe(this@RecommendHomeActivity) { enable ->
            if (enable) {
                val userId = SLoginManager.getUserIdOrEmptyString()
                ExpiredFileRemoveWorker.start(this@RecommendHomeActivity, userId)
            }
        }

        // The fetch completes asynchronously, so the performance toggle just below reads the
        // config that was active before this fetch.
        fetchRemoteConfig()
        initPerformanceCollection()

        this@RecommendHomeActivity.apply {
            // The viewer-starter and purchase fragments are added only on first creation. After
            // recreation the fragment manager restores them, and adding them again would duplicate
            // them.
            if (savedInstanceState == null) {
                Timber.tag(TAG).d("addFragment")
                addViewerStarterFragment()
                addPurchaseFragment()
            }
            // getContentIfNotHandled yields each event once, so a re-delivered event does nothing.
            // Only completed purchases are acted on, and the viewer opens only for free content or
            // when auto-download after purchase is enabled.
            purchaseViewModel.purchaseEvent.observe(this@RecommendHomeActivity) {
                it?.getContentIfNotHandled()?.run {
                    if (state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) {
                        purchaseViewModel.doClear()
                        if (free || seriesPreference.autoDownloadAfterPurchase) {
                            viewerStarterViewModel.openViewerOnly(
                                serviceType = serviceType,
                                contentsNo = contentsNo,
                                volumeNo = volumeNo,
                                location = location
                            )
                            moshiBrazeEventEntity?.let { entities ->
                                this@RecommendHomeActivity.sendBrazePurchaseEventWithEntity(entities)
                            }
                        }
                    }
                }
            }
        }

        // The request code 1 used here is matched in onRequestPermissionsResult.
        if (SingleDownloadWorker.needPermissionIfNecessary(this@RecommendHomeActivity)) {
            Timber.tag("STORAGE_PERMISSION").e("needPermission")
            DownloadStorageUtils.logDetail(this@RecommendHomeActivity)
            ActivityCompat.requestPermissions(
                this@RecommendHomeActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        }

        // Closing plays the close transition and logs the close with the current chat data; when
        // there is no data, only the animation runs.
        binding.btnBenefitChatClose.setOnClickListener {
            binding.benefitChatMotionView.apply {
                setTransition(R.id.transition_benefit_chat_close)
                transitionToEnd()
            }
            recommendViewModel.benefitChatData.value?.also {
                AdjustEventHelper.clickBenefitChatClose(
                    chatSequence = it.chatSequence,
                    eventNo = it.eventNo
                )
            }
        }
    }

    /**
     * setContentView must come before initViews, which touches binding. The first refresh runs
     * after every observer is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<RecommendHomeActivityBinding>(
            this,
            R.layout.recommend_home_activity
        ).apply {
            eventHandler = EventHandler()
        }
        binding.initViews(savedInstanceState)
        checkStorageSpace()
        enqueueRefusalMigration()
        recommendViewModel.refresh()
    }

    override fun onStart() {
        super.onStart()

        NdsEventLogger.site("feed")
    }

    /**
     * In-app messages are registered only after the popup sequence has completed. onPause
     * unregisters them every time, so registration is redone on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (homePromotionViewModel.isDialogSequenceComplete == true) {
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        }

        checkNaverNotice()
    }

    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    /**
     * Starts the spinner by hand because this path can come from the logo, not only from a swipe.
     * It also resets the benefit-chat motion to the start of the open transition so the panel can
     * open again.
     */
    private fun refreshHome() {
        NdsEventLogger.event("feed", "refresh")
        recommendViewModel.run {
            refresh()
            resetNewToItemSeed()
        }
        binding.swipeContainer.isRefreshing = true
        binding.benefitChatMotionView.apply {
            setTransition(R.id.transition_benefit_chat_open)
            progress = 0f
        }
    }

    /**
     * Adds or removes the error layout inside the cover container; its retry action triggers a
     * fresh refresh.
     */
    private fun showErrorCover(show: Boolean) {
        InstantCoverView.handleView(
            parent = findViewById<ViewGroup>(R.id.swipeContainerCover),
            layoutId = R.layout.network_error_cover_home,
            tag = R.id.network_error_cover,
            show = show
        ) {
            recommendViewModel.refresh()
        }
    }

    /**
     * When the files directory lacks space, a warning is logged and a notification is posted;
     * nothing else is blocked.
     */
    private fun checkStorageSpace() {
        if (!DownloadStorageUtils.isEnoughStorageSpace(filesDir.path)) {
            Timber.tag(TAG).w("Not enough space in disk")

            NotificationManagerHelper.notifyLackOfStorageSpace(this@RecommendHomeActivity)
        }
    }

    /**
     * Builds the message from the push config, whether the promotion was issued, and the original
     * issue count, which is null when no promotion is held.
     */
    private fun showPushAgreeToast(result: EventPushPromotionResult, homePromotion: HomePromotion?) {
        Toast.makeText(
            this,
            getPushAgreeMessage(
                this,
                pushInfo = result.pushConfig,
                promotionIssued = result.issued,
                originIssueCount = homePromotion?.eventPushPromotion?.issueCount
            ),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Cancellation and failures are only logged. The temp-cleaner user property is set in every
     * outcome, from whatever config is active at completion.
     */
    private fun fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            if (task.isCanceled) {
                Timber.tag("REMOTE_CONFIG").w("remote config fetching task canceled.")
            } else if (!task.isSuccessful) {
                if (task.exception != null) {
                    Timber.tag("REMOTE_CONFIG").e(task.exception, "remote config fetching task error.")
                } else {
                    Timber.tag("REMOTE_CONFIG").e("remote config fetching task error.")
                }
            }
            FirebaseAnalytics.getInstance(this).setUserProperty(
                "useEPubTempCleaner",
                remoteConfig.isEPubTempCleanerEnable().toString()
            )
        }
    }

    /**
     * Data-binding click target for the tab bar. Each handler logs its event and then starts the
     * screen from the view's context; a null context skips only the navigation, not the log.
     */
    class EventHandler {
        fun onClickSearch(view: View) {
            NdsEventLogger.event(NdsEventModel("feed", "TabbarSearch"))
            view.context?.run {
                startActivity(SearchActivity.createActivityIntent(this))
            }
        }

        fun onClickMyMenu(view: View) {
            NdsEventLogger.event(NdsEventModel("feed", "TabbarMy"))
            view.context?.run {
                startActivity(Intent(this, MyActivity::class.java))
            }
        }

        fun onClickLockerMenu(view: View) {
            NdsEventLogger.event(NdsEventModel("feed", "TabbarLibrary"))
            view.context?.run {
                startActivity(LockerActivity.createActivityIntent(view.context))
            }
        }

        fun onClickGiftBoxMenu(view: View) {
            NdsEventLogger.event(NdsEventModel("feed", "tabbarFree"))
            view.context?.run {
                startActivity(FreeBoxActivity.createActivityIntent(view.context))
            }
        }

        fun onClickComicMenu(view: View) {
            NdsEventLogger.event(NdsEventModel("feed", "TabbarComic"))
            view.context?.run {
                startActivity(
                    ContentsHomeActivity.createActivityIntent(
                        this,
                        ServiceType.COMIC
                    )
                )
            }
        }

        fun onClickNovelMenu(view: View) {
            NdsEventLogger.event(NdsEventModel("feed", "TabbarNovel"))
            view.context?.run {
                startActivity(
                    ContentsHomeActivity.createActivityIntent(
                        this,
                        ServiceType.NOVEL
                    )
                )
            }
        }

        /**
         * The eventCategory argument is used as the event action; the category is always "feed".
         */
        fun onClickCookieOven(view: View, eventCategory: String) {
            CookieOvenHelper.openCookieOven(
                context = view.context,
                ndsEvent = NdsEventModel(
                    eventCategory = "feed",
                    eventAction = eventCategory
                )
            )
        }
    }

    /**
     * First press shows a toast and opens a 1500 ms window; a second press inside it finishes.
     * Temp cleanup runs only when this is the task root and the flag is on, on the application
     * context in a scope not tied to this activity, so it continues after finish.
     */
    override fun onBackPressed() {
        if (isBackPressPending) {
            finish()
            if (isTaskRoot && remoteConfig.isEPubTempCleanerEnable()) {
                val context = this.applicationContext
                CoroutineScope(Dispatchers.IO).launch {
                    // clean temp
                    context.cleanEPubTemp()
                }
            }
        } else {
            lifecycleScope.launch {
                isBackPressPending = true

                toast(R.string.prevent_exit_message)

                delay(1500)

                isBackPressPending = false
            }
        }
    }

    /**
     * An empty result array or a non-granted first result for request code 1 shows the denied
     * alert, whose action opens this app's system settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialogHelper.showStoragePermissionDeniedAlert(
                    this@RecommendHomeActivity,
                    listener = {
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                            this@RecommendHomeActivity.startActivity(this)
                        }
                    }
                )
            }
        }
    }

    /**
     * Divides the window width by the maximum item width and rounds up, with the integer resource
     * as the floor. For example, 1080 px over 360 px gives 3, while 1100 px gives 3.06, rounded up
     * to 4.
     */
    private fun calculateNewToItemSpanCount(): Int {
        val itemWidth = resources.getDimensionPixelSize(R.dimen.max_grid_item_width)
        val bounds = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this)
            .bounds
        val spanCount = (bounds.width().toFloat() / itemWidth).ceilToInt()
        return spanCount.coerceAtLeast(
            minimumValue = resources.getInteger(R.integer.new_to_item_grid_default_span_count)
        )
    }
}
