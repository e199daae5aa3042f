/*
 * Builds and runs the recommendation home feed: a RecyclerView whose rows come from
 * RecommendHomeViewModel's UI state, plus pull-to-refresh, a back-to-top button, a sequence of
 * home popups and three Compose overlays. onViewCreated wires everything in a fixed order. The
 * binding is bound first, and one span count is computed and shared by the adapter, the item
 * params and the view model. Then the state, popup, purchase and event flows are subscribed, each
 * tied to the view lifecycle. Every row callback is a method reference passed through the *Params
 * builders into RecommendFeedAdapter. Most of these callbacks log through onClick or onImpression
 * with clientLogger and then navigate through Navigator, startUriActivity or the parent's
 * HomeLNBMenuViewModel.
 */
package com.naver.series.recommend

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.R
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.auth.terms.TermsAgreementHolderImpl
import com.naver.series.common.ExpiredFileRemoveWorker
import com.naver.series.common.analytics.firebase.logClickItemWithPosition
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.ui.event.EventIdParcelable
import com.naver.series.common.ui.extension.getEventPushPopupMessage
import com.naver.series.common.ui.extension.sendBrazePurchaseEventResponses
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.common.ui.ranking.RankingItemUiState
import com.naver.series.common.ui.viewer.SavePendingReadRecordWorker
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.common.ui.viewer.starter.addViewerStarterFragmentToFragment
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.common.widget.ChildViewVisibleOnScreenLinearLayoutManager
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.ui.recyclerview.GridLayoutCalculator
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.core.ui.widget.recyclerview.TopScroller
import com.naver.series.domain.model.benefit.BenefitPanelItem
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.recommend.ShortCutBannerItem
import com.naver.series.extension.android.getIntegerRes
import com.naver.series.extension.android.livedata.Event
import com.naver.series.extension.android.putParcelableListExtra
import com.naver.series.extension.android.showSnackbar
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.disallowInterceptOnAngle
import com.naver.series.extension.kotlin.padWithZeros
import com.naver.series.feature.home.databinding.HomeFragmentRecommendFeedBinding
import com.naver.series.feature.home.home.HomeLNBMenuViewModel
import com.naver.series.feature.home.recommend.RecommendFeedAdapter
import com.naver.series.feature.home.recommend.RecommendFeedFragmentFactory
import com.naver.series.feature.home.recommend.RecommendHomeViewModel
import com.naver.series.feature.home.recommend.agegroup.AgeGroupVHParams
import com.naver.series.feature.home.recommend.banner.PromotionBannerVHParams
import com.naver.series.feature.home.recommend.benefitpanel.BenefitPanelVHParams
import com.naver.series.feature.home.recommend.carousel.BasicCarouselVH
import com.naver.series.feature.home.recommend.carousel.HotTrendRankingVHParams
import com.naver.series.feature.home.recommend.carousel.OldI2IVH
import com.naver.series.feature.home.recommend.curationbanner.CurationBannerVHParams
import com.naver.series.feature.home.recommend.deepexploration.DeepExplorationRecommendVHParams
import com.naver.series.feature.home.recommend.deepexploration.DeepExplorationRemindVHParams
import com.naver.series.feature.home.recommend.event.EventBannerVHParams
import com.naver.series.feature.home.recommend.i2i.ItemToItemListVHParams
import com.naver.series.feature.home.recommend.i2i.ItemToItemUiState
import com.naver.series.feature.home.recommend.new2item.AirsNewToItemContentsUiState
import com.naver.series.feature.home.recommend.new2item.NewToItemParams
import com.naver.series.feature.home.recommend.popup.EventPushDialogFragment
import com.naver.series.feature.home.recommend.popup.FrontBannerDialogFragment
import com.naver.series.feature.home.recommend.popup.HomeOsNotificationDialogFragment
import com.naver.series.feature.home.recommend.popup.HomePopupType
import com.naver.series.feature.home.recommend.popup.HomePopupViewModel
import com.naver.series.feature.home.recommend.ranking.RankingContentsVHParams
import com.naver.series.feature.home.recommend.recentread.RecentReadSectionTab
import com.naver.series.feature.home.recommend.recentread.RecentReadUiState
import com.naver.series.feature.home.recommend.recentread.RecentReadVHParams
import com.naver.series.feature.home.recommend.shortcut.ShortCutBannerVHParams
import com.naver.series.feature.home.recommend.u2i.UserToItemListVHParams
import com.naver.series.feature.home.recommend.u2i.UserToItemUiState
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.feature.home.recommend.uistate.RecommendFeedUiState
import com.naver.series.feature.oven.CookieOvenNavigationHandler
import com.naver.series.login.SeriesLoginManager
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.JobSequenceDispatcher
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import com.naver.series.purchase.addPurchaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class RecommendFeedFragment: Hilt_RecommendFeedFragment(R.layout.home_fragment_recommend_feed) {

    /**
     * Keys and constants shared by the save/restore path, the GNB handler registration and the
     * event-detail intents.
     */
    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the layout manager state and
         * onViewStateRestored reads it back into layoutManagerState.
         */
        private const val STATE_LAYOUT_MANAGER = "state_layout_manager"
        /**
         * Bundle key for the adapter's own saved state; createAdapter reads it back only when it
         * is given a non-null savedInstanceState.
         */
        private const val STATE_ADAPTER = "state_adapter"
        /**
         * Handler name registered with stackPriorityHandlerManager in every onResume, mapping the
         * navigation-bar click to onGnbClickScrollToTop.
         */
        private const val GNB_CLICK = "GNB_CLICK"
        /**
         * Extra name under which both event-detail launches put a one-element list of
         * EventIdParcelable.
         */
        private const val EXTRA_NAME_EVENT_LIST = "eventList"
        /**
         * Threshold in dp for showing the back-to-top button; initUi multiplies it by display
         * density, e.g. density 3.0 gives 30 px of scroll offset.
         */
        private const val PIXEL_SCROLL_DIFF = 10
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; every access goes through ?. or an
     * early return, so callbacks that fire after the view is gone do nothing.
     */
    private var binding: HomeFragmentRecommendFeedBinding? = null

    /**
     * Read only in onPurchaseEvent to decide whether a paid purchase continues to the download
     * check.
     */
    @Inject
    lateinit var seriesPreference: DefaultSharedPreference

    @Inject
    lateinit var cookieOvenNavigationHandler: CookieOvenNavigationHandler

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var loginManager: SeriesLoginManager

    /**
     * Receives the GNB_CLICK handler each time the fragment resumes, registered against the view
     * lifecycle.
     */
    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Runs observePopupSequences once per view, through registerJob(repeat = false) followed by
     * dispatch.
     */
    @Inject
    lateinit var jobSequenceDispatcher: JobSequenceDispatcher

    /**
     * Passed explicitly to every onClick and onImpression call, and given the page name in
     * onResume.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Source of the time returned by getCurrentServiceTime, which RecentReadVHParams calls through
     * currentTime.
     */
    @Inject
    lateinit var serviceClock: ServiceClock

    /**
     * Pending scroll position restored from the saved state; the first Loaded state applies it
     * after submitting the list and then clears it, so later emissions don't jump back.
     */
    private var layoutManagerState: Parcelable? = null
    /**
     * Created in initUi for each view and asked to save its state in onSaveInstanceState; it stays
     * null until the first view exists.
     */
    private var topScroller: TopScroller? = null

    /**
     * Fragment-scoped, so the feed state survives configuration changes but not removal of this
     * fragment; internal, so code in the same module can reach it.
     */
    internal val recommendHomeViewModel by viewModels<RecommendHomeViewModel>()
    /**
     * Activity-scoped, so the popup queue and the OS push setting are shared with other fragments
     * of the same activity.
     */
    private val homePopupViewModel by activityViewModels<HomePopupViewModel>()
    private val footerViewModel by viewModels<FooterViewModel>()

    /**
     * Fragment-scoped starter that opens the viewer for the recent-read, deep-exploration and
     * purchase paths; internal, like recommendHomeViewModel.
     */
    internal val viewerStarterViewModel by viewModels<ViewerStarterViewModel>()
    private val purchaseViewModel by viewModels<PurchaseViewModel>()

    /**
     * Scoped to the parent fragment through requireParentFragment, which throws if this fragment
     * is not hosted inside another fragment; deep-link events set here are handled there.
     */
    private val homeLnbMenuViewModel by viewModels<HomeLNBMenuViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Becomes true once the list is scrolled at least minDisplacement pixels; initUi updates it
     * before the first draw and on every scroll.
     */
    internal val scrollTopVisibleState = MutableStateFlow(false)

    /**
     * The factory must be installed before super.onCreate, because super restores child fragments
     * and needs the factory to rebuild the popup dialogs, whose constructors take the
     * showNextPopupIfIdle callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory =
            RecommendFeedFragmentFactory(::showNextPopupIfIdle)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared before super so nothing in the shared teardown can still reach views that are
        // being destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so coming back from another screen reregisters the GNB handler, asks
     * the view model to refresh rankings, the remind tab and an expired feed, and rereads the
     * system push setting.
     */
    override fun onResume() {
        super.onResume()

        clientLogger.setPageName("HOME", "RECOMMENDATION")

        // The registration is tied to the view lifecycle; the lambda returns
        // onGnbClickScrollToTop's Boolean to the manager.
        stackPriorityHandlerManager.registerHandler(GNB_CLICK, viewLifecycleOwner.lifecycle) {
            onGnbClickScrollToTop()
        }

        recommendHomeViewModel.refreshRankingComponents()
        recommendHomeViewModel.refreshRecentReadRemindTab()
        recommendHomeViewModel.refreshFeedIfExpired()
        recommendHomeViewModel.requestRankingRefresh()
        // Reading the system setting here means a change made in the OS settings screen is picked
        // up as soon as the user returns.
        homePopupViewModel.setOSNotificationSetting(OSNotificationSettings.isEnablePushFromSystem(requireContext()))
    }

    /**
     * Both writes are wrapped in runCatching so a failure while saving the list state cannot stop
     * super.onSaveInstanceState; topScroller saves its own keys afterwards.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        runCatching {
            binding?.recyclerView?.layoutManager?.onSaveInstanceState()?.let {
                outState.putParcelable(STATE_LAYOUT_MANAGER, it)
            }
            val adapter = binding?.recyclerView?.adapter as? RecommendFeedAdapter
            // Puts a null bundle when there is no adapter or it is not a RecommendFeedAdapter, for
            // example after an Error state cleared it.
            outState.putBundle(STATE_ADAPTER, adapter?.saveState())
        }
        super.onSaveInstanceState(outState)
        topScroller?.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Sets the NDS site to "feed" each time the fragment starts, before any event from this
        // screen is logged.
        NdsEventLogger.site("feed")
    }

    /**
     * The order matters: binding is set first because every helper below reads it, and spanCount
     * is computed once so the adapter, item params and view model configuration all use the same
     * grid width.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = HomeFragmentRecommendFeedBinding.bind(view)

        val spanCount = calculateSpanCount()

        subscribeUiState(spanCount = spanCount)
        registerPageViewLogger()

        // The popup observer is registered as a one-shot job with the dispatcher and then
        // dispatched; observePopupSequences itself launches in the view lifecycle scope.
        jobSequenceDispatcher.apply {
            registerJob(viewLifecycleOwner, repeat = false) {
                observePopupSequences()
            }
        }.dispatch()

        // Each push-setting result from the shared popup view model is shown as a toast while the
        // view is at least started.
        homePopupViewModel.eventPushSettingResult.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showPushMessage)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        initUi(savedInstanceState, spanCount)
        // Gives the view model the grid width and the number of primary ranking items read from an
        // integer resource, after the adapter already exists.
        recommendHomeViewModel.setUiConfigurations(
            grid = spanCount,
            primaryItemCount = requireContext().getIntegerRes(R.integer.home_ranking_primary_items),
        )
        subscribePendingReadRecord()

        // The emitted value is ignored; on each emission the current state is read again from
        // loginManager.isLoggedIn().
        loginManager.getLoginStatusFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { onLoginChanged(loginManager.isLoggedIn()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only on first creation: after recreation the FragmentManager restores the viewer-starter
        // and purchase fragments itself, so adding them again would create duplicates.
        if (savedInstanceState == null) {
            addViewerStarterFragmentToFragment()
            // Set before addPurchaseFragment so the purchase flow already has its page name when
            // the fragment is attached.
            purchaseViewModel.pageName = "HOME"
            addPurchaseFragment()
        }

        // LiveData observer bound to the view lifecycle; onPurchaseEvent consumes each Event once.
        purchaseViewModel.purchasingEventLiveData.observe(viewLifecycleOwner, ::onPurchaseEvent)
        consumeResponsiveItemToItemData()

        // Each ML CRM failure is logged with Timber and shown as an alert dialog whose text comes
        // from showErrorDialog.
        recommendHomeViewModel.mlCrmEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                Timber.e(it.cause)
                showErrorDialog(error = it.cause)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Any message the view model emits is shown as a snackbar on the activity, so it stays
        // visible even over other content.
        recommendHomeViewModel.messageEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The emitted value is not used; every session event shows the same network-error
        // snackbar.
        recommendHomeViewModel.sessionEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(
                    text = getString(
                        R.string.network_error_message,
                    ),
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Sheets, reward banner impression tracking and the reward in-app message are each
        // rendered in their own ComposeView, all wrapped in SeriesTheme and all given this
        // fragment.
        binding?.composeView?.setContent {
            SeriesTheme {
                RecommendSheetsContent(this@RecommendFeedFragment).renderSheets()
            }
        }

        // Forces a software layer on the reward entry ComposeView before its content is set.
        binding?.composeViewRewardEntry?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding?.composeViewRewardEntry?.setContent {
            SeriesTheme {
                RewardBannerImpressionContent(this@RecommendFeedFragment).renderImpressionTrack()
            }
        }

        binding?.rewardInAppMessage?.setContent {
            SeriesTheme {
                RecommendFeedRewardInAppMessageContent(this@RecommendFeedFragment).content()
            }
        }
    }

    /**
     * The stored layout state is only read here and applied later by subscribeUiState, once the
     * list has items to scroll to.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        layoutManagerState = savedInstanceState?.run {
            // API 33 and newer use the typed getParcelable; older versions fall back to the
            // deprecated untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(STATE_LAYOUT_MANAGER, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(STATE_LAYOUT_MANAGER)
            }
        }
    }

    /**
     * Returns false when the list is already at offset 0 or the binding is gone; otherwise starts
     * a smooth scroll to the top and returns true.
     */
    private fun onGnbClickScrollToTop(): Boolean =
        if (binding?.recyclerView?.computeVerticalScrollOffset() == 0) {
            false
        } else {
            binding?.recyclerView?.smoothScrollToPosition(0)
            true
        }

    /**
     * Configures the RecyclerView, swipe refresh, back-to-top button and its visibility state; it
     * does nothing if the binding is already gone.
     */
    private fun initUi(
        savedInstanceState: Bundle?,
        spanCount: Int,
    ) {
        val binding = binding ?: return

        val recyclerView = binding.recyclerView.apply {
            layoutManager = ChildViewVisibleOnScreenLinearLayoutManager(requireActivity())
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            // The adapter receives savedInstanceState so it can restore its own state from the
            // STATE_ADAPTER bundle after recreation.
            adapter = createAdapter(savedInstanceState, spanCount)
            disallowInterceptOnAngle(30.0)

            addItemDecoration(createItemMarginDecoration())
        }

        // Pull-to-refresh goes through refreshFeed, which also makes the next Loaded state build a
        // fresh adapter.
        binding.swipeContainer.setOnRefreshListener {
            refreshFeed()
        }

        // TopScroller is rebuilt for each view and restores whatever it saved in
        // onSaveInstanceState.
        topScroller = TopScroller(
            binding.backToTopButton,
            recyclerView,
        ).apply {
            restoreState(savedInstanceState)
        }
        // The button starts disabled.
        binding.backToTopButton.isEnabled = false
        // 피드 시작 위치에 따라 백 투 탑 버튼 표시 할지 정함
        val minDisplacement = (PIXEL_SCROLL_DIFF * resources.displayMetrics.density).toInt()
        // Runs once just before the first draw, when any restored scroll offset is already
        // applied; at density 2.0 an offset of 25 px is at least 20 px, so the state becomes true.
        recyclerView.doOnPreDraw {
            scrollTopVisibleState.value =
                binding.recyclerView.computeVerticalScrollOffset() >= minDisplacement
        }
        // Recomputes on every scroll from the absolute offset rather than from dy, so scrolling
        // back within minDisplacement turns the state false again.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollTopVisibleState.value = recyclerView.computeVerticalScrollOffset() >= minDisplacement
            }
        })
    }

    /**
     * Collects only while RESUMED, and distinctUntilChanged drops equal consecutive states so an
     * unchanged list is not resubmitted after a resume.
     */
    private fun subscribeUiState(spanCount: Int) {
        recommendHomeViewModel.recommendFeedUiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .distinctUntilChanged()
            .onEach { uiState ->
                when (uiState) {
                    is RecommendFeedUiState.Loaded -> {
                        // A new adapter is built when a refresh is in progress or when an Error
                        // state removed the old one; it gets a null bundle so stale saved adapter
                        // state is not reapplied.
                        if (binding?.swipeContainer?.isRefreshing == true || binding?.recyclerView?.adapter == null) {
                            binding?.recyclerView?.adapter = createAdapter(
                                savedInstanceState = null,
                                spanCount = spanCount,
                            )
                        }

                        (binding?.recyclerView?.adapter as? RecommendFeedAdapter)?.submitList(uiState.list)

                        // Applied after submitList so the restored position refers to items that
                        // exist, then cleared so it is used at most once.
                        layoutManagerState?.let {
                            binding?.recyclerView?.layoutManager?.onRestoreInstanceState(it)
                            layoutManagerState = null
                        }

                        // Stops the refresh spinner and hides the error cover whenever a list
                        // arrives, whether it came from a refresh, a retry or the first load.
                        binding?.swipeContainer?.isRefreshing = false
                        showNetworkErrorCover(false)
                    }

                    is RecommendFeedUiState.Error -> {
                        // On error the cover is shown and the adapter is removed, so the following
                        // Loaded state goes through the adapter==null branch and rebuilds it.
                        showNetworkErrorCover(true)
                        binding?.swipeContainer?.isRefreshing = false
                        binding?.recyclerView?.adapter = null
                    }

                    // Idle and Loading leave the screen as it is, including any running refresh
                    // spinner.
                    RecommendFeedUiState.Idle -> Unit
                    RecommendFeedUiState.Loading -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Logs the refresh, asks the view model to reset the feed and possibly show the ML CRM sheet,
     * then shows the spinner that the next Loaded or Error state turns off.
     */
    private fun refreshFeed() {
        NdsEventLogger.event(
            "feed",
            "refresh",
        )
        recommendHomeViewModel.resetFeed()
        recommendHomeViewModel.showMlCrmBottomSheetIfNeeded()
        binding?.swipeContainer?.isRefreshing = true
    }

    /**
     * Retry from the error cover only resets the feed; no spinner is set, so the next Loaded state
     * rebuilds the adapter only because Error left it null.
     */
    private fun retryLoad() {
        recommendHomeViewModel.resetFeed()
    }

    /**
     * Shows or hides the home network-error cover inside swipeContainerCover, wiring its reload
     * action to retryLoad.
     */
    private fun showNetworkErrorCover(show: Boolean) {
        val target = binding?.swipeContainerCover ?: return
        InstantCoverView.showNetworkError(
            root = target,
            layoutResId = R.layout.network_error_cover_home,
            layoutId = R.id.network_error_cover,
            show = show,
            reloader = ::retryLoad,
        )
    }

    /**
     * Arguments are positional and must follow RecommendFeedAdapter's constructor order; the saved
     * adapter bundle goes last and is null unless a saved state is passed in.
     */
    private fun createAdapter(
        savedInstanceState: Bundle?,
        spanCount: Int,
    ) = RecommendFeedAdapter(
        createAgeGroupParams(),
        BasicCarouselVH.EventListener(
            clientLogger,
            FirebaseAnalytics.getInstance(requireContext()),
            ::openContentsHome,
            this::startUriActivity,
        ),
        createCurationBannerParams(),
        createDeepExplorationRemindParams(),
        createEventBannerParams(),
        FooterParams(
            footerUrls = footerViewModel.footerUrls,
            getCompanyName = footerViewModel::getCompanyName,
            getBusinessInfo = footerViewModel::getBusinessInfo,
            isFooterExpanded = footerViewModel::isExpanded,
            updateFooterExpansionState = footerViewModel::updateExpansionState,
            onClickWebLink = ::openInAppBrowser,
            onClickCookiePolicy = ::openCookiePolicy,
        ),
        createItemToItemListParams(spanCount),
        viewLifecycleOwner.lifecycleScope,
        createNewToItemParams(spanCount),
        OldI2IVH.EventListener(
            clientLogger,
            ::openContentsHome,
            FirebaseAnalytics.getInstance(requireContext()),
            recommendHomeViewModel::denyItemToContents,
            recommendHomeViewModel::applyItemToContents,
        ),
        createPromotionBannerParams(),
        createRankingContentsParams(),
        createRecentReadParams(),
        createShortCutBannerParams(),
        getTopBannerVHParams(),
        createUserToItemListParams(spanCount),
        createHotTrendRankingParams(),
        createDeepExplorationRecommendParams(),
        savedInstanceState?.getBundle(STATE_ADAPTER),
    )

    /**
     * Short-cut banner rows report clicks with their zero-based index and report impressions per
     * item.
     */
    private fun createShortCutBannerParams() =
        ShortCutBannerVHParams(
            onClickItem = ::onShortCutBannerClick,
            onImpression = ::logShortCutBannerImpression,
        )

    /**
     * Opens the banner's app scheme URL, logs the integration click, then logs an NDS event whose
     * name is built from index + 1 passed through padWithZeros(2).
     */
    private fun onShortCutBannerClick(
        seed: ShortCutBannerItem,
        index: Int,
    ) {
        startUriActivity(seed.appSchemeUrl)
        onClick(
            clientLogger = clientLogger,
            coverType = "SHORTCUT_BANNER",
            position = "ITEM",
            integrationLogList = seed.integrationLogList,
        )
        NdsEventLogger.eventOnCurrentScreen("shortCut${(index + 1).padWithZeros(2)}")
    }

    private fun logShortCutBannerImpression(seed: ShortCutBannerItem) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "SHORTCUT_BANNER",
            position = "ITEM",
            integrationLogList = seed.integrationLogList,
        )
    }

    /**
     * Promotion banner rows pass the whole banner state to both the click and the impression
     * callback.
     */
    private fun createPromotionBannerParams() = PromotionBannerVHParams(
        onClickItem = ::onPromotionBannerClick,
        onImpression = ::logPromotionBannerImpression,
    )

    /**
     * Navigation happens only when the banner has a subtitle, which is used as the target URI; the
     * click is logged either way.
     */
    private fun onPromotionBannerClick(promotionBanner: RecommendFeedItemUiState.HomePromotionBanner) {
        if (promotionBanner.hasSubTitle) {
            startUriActivity(promotionBanner.subTitle)
        }
        onClick(
            clientLogger = clientLogger,
            coverType = "PROMOTION_BANNER",
            position = "ITEM",
            integrationLogList = promotionBanner.items,
        )

        NdsEventLogger.eventOnCurrentScreen("homePromotionBanner")
    }

    /**
     * The view model is told only on the first impression of a banner, but the integration
     * impression is logged on every call.
     */
    private fun logPromotionBannerImpression(promotionBanner: RecommendFeedItemUiState.HomePromotionBanner) {
        if (promotionBanner.isImpressionLogged.not()) {
            recommendHomeViewModel.setBannerImpressionLogged(promotionBanner)
        }

        onImpression(
            clientLogger = clientLogger,
            coverType = "PROMOTION_BANNER",
            position = "ITEM",
            integrationLogList = promotionBanner.items,
        )
    }

    private fun createAgeGroupParams() = AgeGroupVHParams(
        onClickItem = ::onAgeGroupItemClick,
        onClickMore = ::onAgeGroupMoreClick,
        onImpression = ::logAgeGroupImpression,
        logToggleItemImpression = ::onAgeGroupFilterClick,
    )

    /**
     * isAgreedTerm is read from TermsAgreementHolderImpl when the adapter is built, so a later
     * change is seen only by the next adapter.
     */
    private fun createItemToItemListParams(spanCount: Int): ItemToItemListVHParams {
        return ItemToItemListVHParams(
            spanCount = spanCount,
            isAgreedTerm = TermsAgreementHolderImpl.value.agreeTerm,
            onClickItem = ::onItemToItemClick,
            onReloadItemClick = ::onItemToItemReloadClick,
            onImpression = ::logItemToItemImpression,
        )
    }

    /**
     * Params for new-to-item rows; the same spanCount as the other grid rows is used.
     */
    private fun createNewToItemParams(spanCount: Int) = NewToItemParams(
        onClickItem = ::onNewToItemClick,
        spanCount = spanCount,
        onImpression = ::logNewToItemImpression,
        onClickMore = ::onNewToItemMoreClick,
    )

    private fun createUserToItemListParams(spanCount: Int) = UserToItemListVHParams(
        spanCount = spanCount,
        onClickItem = ::onUserToItemClick,
        onImpression = ::logUserToItemImpression,
        onClickMore = ::onUserToItemMoreClick,
    )

    private fun createHotTrendRankingParams() = HotTrendRankingVHParams(
        onClickItem = ::onHotTrendRankingItemClick,
        onClickMore = ::onHotTrendRankingMoreClick,
        onImpression = ::logHotTrendRankingImpression,
    )

    /**
     * Ranking rows receive separate callbacks for item, more, expand and collapse; each passes a
     * tag or genre group that becomes the log's cover type.
     */
    private fun createRankingContentsParams() = RankingContentsVHParams(
        onClickItem = ::onRankingItemClick,
        onClickMore = ::onRankingMoreClick,
        onClickExpand = ::onRankingExpand,
        onClickCollapse = ::onRankingCollapse,
        onImpression = ::logRankedContentsImpression,
    )

    private fun createDeepExplorationRecommendParams() = DeepExplorationRecommendVHParams(
        onClickViewer = ::onDeepExplorationNewViewerClick,
        onFavoriteClick = ::onDeepExplorationNewFavoriteClick,
        onItemClick = ::onDeepExplorationNewItemClick,
        onImpressionItem = ::logDeepExplorationNewImpression,
    )

    private fun createDeepExplorationRemindParams() = DeepExplorationRemindVHParams(
        onNewToItemClick = ::onDeepExplorationRemindClick,
        onClickViewer = ::onDeepExplorationRemindViewerClick,
        onImpressionItem = ::logDeepExplorationRemindImpression,
    )

    private fun createCurationBannerParams() = CurationBannerVHParams(
        onItemClick = ::onCurationAccentClick,
        logImpression = ::logCurationAccentImpression,
    )

    private fun createEventBannerParams() = EventBannerVHParams(
        onClickItem = ::onEventItemClick,
        onClickMore = ::onEventMoreClick,
        onImpressionItem = ::logEventImpression,
    )

    private fun getTopBannerVHParams() = BenefitPanelVHParams(
        onClickItem = ::onBenefitPanelItemClick,
        onClickMore = ::onBenefitPanelMoreClick,
        onImpression = ::logBenefitPanelImpression,
    )

    /**
     * Logs the click under DEEP_EXPLORATION_NEW/VIEWER, then starts the viewer directly at the
     * landing volume.
     */
    private fun onDeepExplorationNewViewerClick(
        landingVolumeInfo: RecentRead.LandingVolumeInfo,
        logGenreList: List<IntegrationLog>?,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = "DEEP_EXPLORATION_NEW",
            position = "VIEWER",
            integrationLogList = logGenreList,
        )
        viewerStarterViewModel.startViewerFromLanding(landingVolumeInfo)
    }

    /**
     * Logs the remind item click and opens the contents home for its contentsNo.
     */
    private fun onDeepExplorationRemindClick(item: RecommendFeedItemUiState.DeepExplorationRemind) {
        onClick(
            clientLogger = clientLogger,
            coverType = "DEEP_EXPLORATION_REMIND",
            position = "ITEM",
            integrationLogList = item.integrationLogList,
        )
        openContentsHome(item.contentsNo)
    }

    private fun onDeepExplorationRemindViewerClick(
        landingVolumeInfo: RecentRead.LandingVolumeInfo,
        logGenreList: List<IntegrationLog>?,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = "DEEP_EXPLORATION_REMIND",
            position = "VIEWER",
            integrationLogList = logGenreList,
        )
        viewerStarterViewModel.startViewerFromLanding(landingVolumeInfo)
    }

    /**
     * The logged favorite value is the state after the toggle: with isConcerned false the log
     * carries "true"; the view model receives the current value.
     */
    private fun onDeepExplorationNewFavoriteClick(item: RecommendFeedItemUiState.DeepExplorationNewUiState) {
        onClick(
            clientLogger = clientLogger,
            coverType = "DEEP_EXPLORATION_NEW",
            position = "FAVORITE",
            integrationLogList = item.integrationLogList,
            additionalParams = mapOf("favorite" to item.isConcerned.not().toString()),
        )
        recommendHomeViewModel.toggleDeepExplorationConcern(item.contentsNo, item.isConcerned)
    }

    /**
     * Logs the deep-exploration item click, then opens that item's contents home.
     */
    private fun onDeepExplorationNewItemClick(item: RecommendFeedItemUiState.DeepExplorationNewUiState) {
        onClick(
            clientLogger = clientLogger,
            coverType = "DEEP_EXPLORATION_NEW",
            position = "ITEM",
            integrationLogList = item.integrationLogList,
        )
        openContentsHome(item.contentsNo)
    }

    /**
     * Logs the curation click before following the deep link with startUriActivity.
     */
    private fun onCurationAccentClick(
        deepLink: String,
        logGenreList: List<IntegrationLog>,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = "CURATION_ACCENT_LIST",
            position = "ITEM",
            integrationLogList = logGenreList,
        )
        startUriActivity(deepLink)
    }

    private fun onAgeGroupItemClick(item: Contents) {
        onClick(
            clientLogger = clientLogger,
            coverType = "AGE",
            position = "ITEM",
            integrationLogList = item.integrationLogList,
        )
        openContentsHome(item.totalCount)
    }

    /**
     * The deep link is parsed inside runCatching; a failed parse logs the click but hands nothing
     * to the parent's view model, which receives the link as a deep-link event instead of an
     * activity launch.
     */
    private fun onAgeGroupMoreClick(deepLink: String) {
        onClick(
            clientLogger = clientLogger,
            coverType = "AGE",
            position = "MORE",
            integrationLogList = null,
        )
        runCatching {
            Uri.parse(deepLink)
        }.getOrNull()
            ?.let {
                homeLnbMenuViewModel.setDeepLinkEvent(it)
            }
    }

    /**
     * Only logs; the filter change itself is not handled here.
     */
    private fun onAgeGroupFilterClick(logGenreList: List<IntegrationLog>) {
        onClick(
            clientLogger = clientLogger,
            coverType = "AGE",
            position = "FILTER",
            integrationLogList = logGenreList,
        )
    }

    /**
     * Opens the contents home first and logs the click afterwards.
     */
    private fun onNewToItemClick(item: AirsNewToItemContentsUiState) {
        openContentsHome(item.contentsNo)
        onClick(
            clientLogger = clientLogger,
            coverType = "NEW_TO_ITEM",
            position = "ITEM",
            integrationLogList = item.integrationLogList,
        )
    }

    /**
     * Logs under RANKING_TRENDING/ITEM and opens the given contents home.
     */
    private fun onHotTrendRankingItemClick(
        contentsNo: Int,
        logGenreList: List<IntegrationLog>?,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = "RANKING_TRENDING",
            position = "ITEM",
            integrationLogList = logGenreList,
        )
        openContentsHome(contentsNo)
    }

    /**
     * A null genre group is logged as an empty cover type; the view model then marks this ranking
     * row expanded.
     */
    private fun onRankingExpand(
        uiState: RecommendFeedItemUiState.RankingFeed,
        genreGroup: String?,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = genreGroup.orEmpty(),
            position = "EXPAND",
            integrationLogList = uiState.moreContents,
        )
        recommendHomeViewModel.setRankingExpandedCollapsed(uiState, true)
    }

    /**
     * Mirror of onRankingExpand: logs COLLAPSE and sets the row's expanded flag to false.
     */
    private fun onRankingCollapse(
        uiState: RecommendFeedItemUiState.RankingFeed,
        genreGroup: String?,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = genreGroup.orEmpty(),
            position = "COLLAPSE",
            integrationLogList = uiState.moreContents,
        )
        recommendHomeViewModel.setRankingExpandedCollapsed(uiState, false)
    }

    /**
     * Opens the contents home, then logs the same click three ways: NDS event "airsUserNew", an
     * analytics click with view "free_serial" at position 0 and the contents number, and the
     * integration log.
     */
    private fun onUserToItemClick(item: UserToItemUiState) {
        openContentsHome(item.contentsNo)
        NdsEventLogger.event(
            ndsEventModel = NdsEventModel(null, "airsUserNew"),
        )

        FirebaseAnalytics.getInstance(requireContext())
            .logClickItemWithPosition(
                viewName = "free_serial",
                position = 0,
                buildParam = { putString("contentsNo", item.contentsNo.toString()) },
            )

        onClick(
            clientLogger = clientLogger,
            coverType = "USER_TO_ITEM",
            position = "ITEM",
            integrationLogList = item.integrationLogList,
        )
    }

    /**
     * Logs the more click without integration entries, then follows the row's deep link.
     */
    private fun onHotTrendRankingMoreClick(uiState: RecommendFeedItemUiState.HotTrendRankingList) {
        onClick(
            clientLogger = clientLogger,
            coverType = "RANKING_TRENDING",
            position = "MORE",
            integrationLogList = null,
        )
        startUriActivity(uiState.deepLink)
    }

    /**
     * Navigates first and logs afterwards, passing the row's integration list.
     */
    private fun onUserToItemMoreClick(uiState: RecommendFeedItemUiState.UserToItemList) {
        startUriActivity(uiState.moreInfo.deeplink)
        onClick(
            clientLogger = clientLogger,
            coverType = "USER_TO_ITEM",
            position = "MORE",
            integrationLogList = uiState.integrationLogList,
        )
    }

    /**
     * Logs the click under the tag, or an empty cover type when it is null; the parsed deep link
     * goes to the parent's view model, and an unparsable link is silently dropped.
     */
    private fun onRankingMoreClick(
        uiState: RecommendFeedItemUiState.RankingFeed,
        tag: String?,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = tag.orEmpty(),
            position = "MORE",
            integrationLogList = uiState.moreContents,
        )

        Timber.tag("RANKING_TEST").d("onClickMore() uiState.moreInfo = ${uiState.moreInfo}")
        runCatching {
            Uri.parse(uiState.moreInfo.deepLink)
        }.getOrNull()
            ?.let {
                Timber.tag("RANKING_TEST").d("onClickMore() setDeepLinkEvent(it) it = $it")
                homeLnbMenuViewModel.setDeepLinkEvent(it)
            }
    }

    /**
     * Logs the ranking item with its tags and opens the contents home for contentsId.
     */
    private fun onRankingItemClick(
        item: RankingItemUiState,
        tag: String?,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = tag.orEmpty(),
            position = "ITEM",
            integrationLogList = item.tags,
        )

        openContentsHome(contentsNo = item.contentsId)
    }

    /**
     * Logs the event more click and moves to the event banner screen built by moveToEvent.
     */
    private fun onEventMoreClick() {
        onClick(
            clientLogger = clientLogger,
            coverType = "EVENT",
            position = "MORE",
            integrationLogList = null,
        )
        moveToEvent()
    }

    /**
     * Opens event detail with a one-element event list holding eventNo, after logging the click;
     * an NDS "list" event is sent last.
     */
    private fun onEventItemClick(
        eventNo: Long,
        logGenreList: List<IntegrationLog>?,
    ) {
        onClick(
            clientLogger = clientLogger,
            coverType = "EVENT",
            position = "ITEM",
            integrationLogList = logGenreList,
        )

        navigator.getIntent(requireContext(), IntentProvider.UniqueName.EVENT_DETAIL)
                .putParcelableListExtra(
                    EXTRA_NAME_EVENT_LIST,
                    arrayListOf(EventIdParcelable(eventNo)),
                )
            .startActivity(requireContext())

        NdsEventLogger.eventOnCurrentScreen("list")
    }

    /**
     * Navigation runs in a coroutine on the view lifecycle scope, while the click and NDS logs are
     * written right away without waiting for it.
     */
    private fun onBenefitPanelMoreClick() {
        viewLifecycleOwner.lifecycleScope.launch {
            navigator.getIntent(requireContext(), IntentProvider.UniqueName.BENEFIT_LIST)
                .startActivity(requireContext())
        }
        onClick(
            clientLogger = clientLogger,
            coverType = "BENEFIT_PANEL",
            position = "MORE",
            integrationLogList = emptyList(),
        )

        NdsEventLogger.event(screenName = "feed", eventCategory = "benefitPanelMore")
    }

    /**
     * Only targetType "EVENT" and "URISCHEME" navigate; any other type just logs. A null target
     * value for EVENT gives event id 0. The analytics click carries the panel index.
     */
    private fun onBenefitPanelItemClick(seed: BenefitPanelItem, index: Int) {
        when (seed.benefitPanelTarget.targetType) {
            "EVENT" -> {
                navigator.getIntent(requireContext(), IntentProvider.UniqueName.EVENT_DETAIL)
                    .putParcelableListExtra(
                        EXTRA_NAME_EVENT_LIST,
                        arrayListOf(EventIdParcelable(seed.benefitPanelTarget.targetValue?.toLong() ?: 0L)),
                    )
                    .startActivity(requireContext())
            }
            "URISCHEME" -> {
                startUriActivity(seed.benefitPanelTarget.targetValue)
            }
        }
        onClick(
            clientLogger = clientLogger,
            coverType = "BENEFIT_PANEL",
            position = "ITEM",
            integrationLogList = seed.integrationLogList,
        )
        FirebaseAnalytics.getInstance(requireContext())
            .logClickItemWithPosition(
                viewName = "benefit_panel",
                position = index,
                buildParam = null,
            )

        NdsEventLogger.event(screenName = "feed", eventCategory = "bp")
    }

    /**
     * Internal so other code in the same module can open a contents home; the number goes in the
     * "contentsNo" extra.
     */
    internal fun openContentsHome(contentsNo: Int) {
        navigator.getIntent(requireContext(), IntentProvider.UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", contentsNo)
            .startActivity(requireContext())
    }

    /**
     * Opens the cookie policy screen with AGREEMENT_TYPE set to "ONLY_TERMS"; used by the footer's
     * cookie policy link.
     */
    private fun openCookiePolicy() {
        navigator.getIntent(requireContext(), IntentProvider.UniqueName.COOKIE_POLICY)
                .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
            .startActivity(requireContext())
    }

    /**
     * Footer web links open in the in-app browser with the URL in the "url" extra.
     */
    private fun openInAppBrowser(url: String) {
        navigator.getIntent(requireContext(), IntentProvider.UniqueName.IN_APP_BROWSER)
                .putExtra("url", url)
            .startActivity(requireContext())
    }

    /**
     * Internal entry point that logs a REWARD_ENTRY click with the given integration list, then
     * opens the reward screen.
     */
    internal fun openRewardEntry(integrationLogList: List<IntegrationLog>) {
        onClick(
            clientLogger = clientLogger,
            coverType = "REWARD_ENTRY",
            position = "ITEM",
            integrationLogList = integrationLogList,
        )
        navigator.getIntent(
                requireContext(),
                IntentProvider.UniqueName.REWARD,
            )
            .startActivity(requireContext())
    }

    /**
     * Acts only when the deep link parses and has a "type" query parameter: for "...?type=A" the
     * ranking filter of the current service type is set to "A" before the link is handed to the
     * parent as a deep-link event.
     */
    private fun onNewToItemMoreClick(deepLink: String) {
        onClick(
            clientLogger = clientLogger,
            coverType = "NEW_TO_ITEM",
            position = "MORE",
            integrationLogList = null,
        )
        runCatching {
            Uri.parse(deepLink)
        }.getOrNull()
            ?.let { uri ->
                val serviceType = homeLnbMenuViewModel.serviceType
                uri.getQueryParameter("type")?.let { type ->
                    homeLnbMenuViewModel.updateHomeRankingFilterTypeSelection(serviceType, type, null, false)
                    homeLnbMenuViewModel.setDeepLinkEvent(uri)
                }
            }
    }

    /**
     * Builds <app scheme>://events/banner?serviceType=NAME, where NAME is the upper-cased enum
     * name of the user's current service type, and opens it from a view-scoped coroutine.
     */
    private fun moveToEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            val eventBannerUri = Uri.Builder()
                .scheme(getString(R.string.scheme_naverbooks))
                .authority("events")
                .path("banner")
                .appendQueryParameter(
                    "serviceType",
                    recommendHomeViewModel.getUserCurrentServiceType().name.uppercase(),
                )
                .build()

            startUriActivity(eventBannerUri)
        }
    }

    /**
     * Same three-way logging as onUserToItemClick, with NDS event "airsItemNew" and the
     * integration cover type ITEM_TO_ITEM.
     */
    private fun onItemToItemClick(item: ItemToItemUiState) {
        openContentsHome(item.contentsNo)
        NdsEventLogger.event(
            ndsEventModel = NdsEventModel(null, "airsItemNew"),
        )

        FirebaseAnalytics.getInstance(requireContext())
            .logClickItemWithPosition(
                viewName = "free_serial",
                position = 0,
                buildParam = { putString("contentsNo", item.contentsNo.toString()) },
            )

        onClick(
            clientLogger = clientLogger,
            coverType = "ITEM_TO_ITEM",
            position = "ITEM",
            integrationLogList = item.integrationLogList,
        )
    }

    /**
     * Asks the view model to move this row to its next seed, then logs the reload to NDS and to
     * the integration log.
     */
    private fun onItemToItemReloadClick(item: RecommendFeedItemUiState.ItemToItemList) {
        recommendHomeViewModel.moveToNextSeedItemToItem(item)
        NdsEventLogger.eventOnCurrentScreen("airsItemNewRefresh")
        onClick(
            clientLogger = clientLogger,
            coverType = "ITEM_TO_ITEM",
            position = "RELOAD_ITEM",
            integrationLogList = item.integrationLogList,
        )
    }

    /**
     * getContentIfNotHandled yields each event at most once, so a re-observed LiveData doesn't
     * repeat the download check; any state other than COMPLETED is ignored.
     */
    private fun onPurchaseEvent(event: Event<PurchaseViewModel.PurchasingContext>?) {
        val purchasingContext = event?.getContentIfNotHandled() ?: return

        if (purchasingContext.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) {
            // 구매가 완료되면 구매 이벤트를 초기화 한다.
            purchaseViewModel.resetPurchaseState()

            // A paid purchase with auto-download off stops here, after the reset, so neither the
            // download check nor the purchase event responses happen.
            if (!purchasingContext.free && !seriesPreference.autoDownloadAfterPurchase) {
                return
            }

            // Passes the purchase context on to the viewer starter, including whether the contents
            // home is added under the viewer.
            viewerStarterViewModel.requestDownloadCheck(
                serviceType = purchasingContext.serviceType,
                contentsNo = purchasingContext.contentsNo,
                volumeNo = purchasingContext.volumeNo,
                location = purchasingContext.location,
                addContentsHomeToParent = purchasingContext.addParentWhenOpeningViewer,
            )

            // Purchase event responses are sent only when the purchasing context carries them.
            purchasingContext.brazeEventResponse?.let {
                requireContext().sendBrazePurchaseEventResponses(it)
            }
        }
    }

    /**
     * Each distinct refreshFlow value seen while RESUMED makes the view model consume its pending
     * responsive item-to-item data.
     */
    private fun consumeResponsiveItemToItemData() {
        recommendHomeViewModel.refreshFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .distinctUntilChanged()
            .onEach {
                recommendHomeViewModel.consumeResponsiveI2IData()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * API errors show the server's message; any other error, or null, shows the generic network
     * error string.
     */
    private fun showErrorDialog(error: Throwable?) {
        val message = if (error is SeriesApiException) {
            error.apiError.message
        } else {
            getString(R.string.network_error_message)
        }

        // Uses the nullable context so an error that arrives after the fragment detaches shows
        // nothing instead of throwing.
        context?.let {
            AlertDialog.Builder(it).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    /**
     * On login, schedules the expired-file cleanup worker for the current user id; a null id or a
     * logout does nothing.
     */
    private fun onLoginChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            loginManager.getUserId()?.let {
                ExpiredFileRemoveWorker.enqueue(requireContext(), it)
            }
        }
    }

    /**
     * Passed to the popup dialogs and the child fragment factory; after state is saved the queue
     * is not advanced, so no new dialog is shown by a fragment transaction that would be rejected.
     */
    private fun showNextPopupIfIdle() {
        if (childFragmentManager.isStateSaved.not()) {
            homePopupViewModel.moveToNextPopup()
        }
    }

    /**
     * Null popup types are skipped, and a type whose dialog tag is already in the child fragment
     * manager is ignored, so a repeated emission or a restored dialog never shows twice.
     */
    private fun observePopupSequences() {
        homePopupViewModel.currentPopupType
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { popupType ->
                // 이미 표시 중인 다이얼로그가 있다면 skip
                if (childFragmentManager.findFragmentByTag(popupType.dialogFragmentTag) != null) {
                    return@onEach
                }

                // Three popup types are dialogs sharing showNextPopupIfIdle as their callback;
                // ML_CRM instead asks the view model to show its bottom sheet.
                when (popupType) {
                    HomePopupType.EVENT_PUSH -> {
                        EventPushDialogFragment(
                            ::showNextPopupIfIdle,
                        ).show(
                            childFragmentManager,
                            popupType.dialogFragmentTag,
                        )
                    }

                    HomePopupType.OS_NOTIFICATION -> {
                        HomeOsNotificationDialogFragment(
                            ::showNextPopupIfIdle,
                        ).show(
                            childFragmentManager,
                            popupType.dialogFragmentTag,
                        )
                    }

                    HomePopupType.FRONT_BANNER -> {
                        FrontBannerDialogFragment(
                            ::showNextPopupIfIdle,
                        ).show(
                            childFragmentManager,
                            popupType.dialogFragmentTag,
                        )
                    }

                    HomePopupType.ML_CRM -> recommendHomeViewModel.showMlCrmBottomSheetIfNeeded()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Shows the toast only when the result carries a push agreement date; otherwise nothing is
     * shown.
     */
    private fun showPushMessage(pushInfo: PushInfo) {
        if (pushInfo.pushAgreeDate == null) return
        Toast
            .makeText(
                requireContext(),
                getEventPushPopupMessage(requireContext(), pushInfo),
                Toast.LENGTH_SHORT,
            )
            .show()
    }

    /** 최신화 된 최근 본 작품이 있는 경우, [SavePendingReadRecordWorker]를 통해 읽은 기록을 반영한다 */
    private fun subscribePendingReadRecord() {
        // Only true values pass, and each one enqueues the pending read-record worker.
        recommendHomeViewModel.existPendingReadRecord
            .filter { it }
            .onEach {
                SavePendingReadRecordWorker.enqueue(requireContext())
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Recent-read rows get click, more, impression, tab and position callbacks, plus a clock that
     * returns the service time.
     */
    private fun createRecentReadParams() = RecentReadVHParams(
        onClickItem = ::onRecentReadContentsClick,
        onClickMore = ::onRecentReadMoreClick,
        onContentsItemClick = ::onRecentReadItemClick,
        onClickMoreItem = ::onRecentReadMoreItemClick,
        onImpression = ::logRecentReadImpression,
        currentTime = ::getCurrentServiceTime,
        onClickTab = ::onRecentReadTabClick,
        onTabSelected = ::onRecentReadTabSelected,
        onPositionChanged = ::onItemPositionChanged,
    )

    /**
     * Unlike onRecentReadTabClick, this callback changes the tab without logging.
     */
    private fun onRecentReadTabSelected(recentReadSectionTab: RecentReadSectionTab) {
        recommendHomeViewModel.setRecentReadSectionCurrentTab(recentReadSectionTab)
    }

    private fun getCurrentServiceTime(): Long = serviceClock.getCurrentTimeMillis()

    /**
     * The log area comes from the current tab; only RECENT_READ adds extra params, e.g. with no
     * banner type and bucket "b1" the map is {bucket_id=b1}, and with both missing it is empty.
     * The viewer then opens at the landing volume.
     */
    private fun onRecentReadContentsClick(
        contents: RecentReadUiState.Contents,
        currentTab: RecentReadSectionTab,
        getBucketId: String?,
    ) {
        val integrationLogAreaName = when (currentTab) {
            RecentReadSectionTab.RECENT_READ -> IntegrationLogAreaName.RECENT
            RecentReadSectionTab.REMIND -> IntegrationLogAreaName.REMIND
        }
        onClick(
            clientLogger = clientLogger,
            coverType = integrationLogAreaName.name,
            position = "VIEWER",
            integrationLogList = contents.integrationLogList,
            additionalParams = when (currentTab) {
                RecentReadSectionTab.RECENT_READ -> {
                    buildMap {
                        contents.newsBannerType?.let {
                            put("notice_type", it.name)
                        }
                        getBucketId?.let {
                            put("bucket_id", it)
                        }
                    }
                }

                RecentReadSectionTab.REMIND -> null
            },
        )
        viewerStarterViewModel.startViewerFromLanding(item = contents.landingVolumeInfo)
    }

    /**
     * Logs the analytics event "home_recent_more" and an integration click, then opens the
     * library's recent screen under the app scheme.
     */
    private fun onRecentReadMoreClick() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("home_recent_more", null)
        onClick(
            clientLogger = clientLogger,
            coverType = "RECENT",
            position = "MORE",
            integrationLogList = emptyList(),
        )
        startUriActivity(requireContext().getString(R.string.scheme_naverbooks) + "://library/recent")
    }

    /**
     * Same area and param rules as onRecentReadContentsClick, but it opens the contents home and
     * logs an analytics click with the item index.
     */
    private fun onRecentReadItemClick(
        contents: RecentReadUiState.Contents,
        index: Int,
        currentTab: RecentReadSectionTab,
        getBucketId: String?,
    ) {
        val integrationLogAreaName = when (currentTab) {
            RecentReadSectionTab.RECENT_READ -> IntegrationLogAreaName.RECENT
            RecentReadSectionTab.REMIND -> IntegrationLogAreaName.REMIND
        }
        onClick(
            clientLogger = clientLogger,
            coverType = integrationLogAreaName.name,
            position = "ITEM",
            integrationLogList = contents.integrationLogList,
            additionalParams = when (currentTab) {
                RecentReadSectionTab.RECENT_READ -> {
                    buildMap {
                        contents.newsBannerType?.let {
                            put("notice_type", it.name)
                        }
                        getBucketId?.let {
                            put("bucket_id", it)
                        }
                    }
                }

                RecentReadSectionTab.REMIND -> null
            },
        )
        openContentsHome(contentsNo = contents.contentsNo)
        FirebaseAnalytics.getInstance(requireContext())
            .logClickItemWithPosition(
                viewName = "home_recent_contents",
                position = index,
                buildParam = { putString("contentsNo", contents.contentsNo.toString()) },
            )
    }

    /**
     * Identical to onRecentReadMoreClick except that the integration position is MORE_ITEM.
     */
    private fun onRecentReadMoreItemClick() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("home_recent_more", null)
        onClick(
            clientLogger = clientLogger,
            coverType = "RECENT",
            position = "MORE_ITEM",
            integrationLogList = emptyList(),
        )

        startUriActivity(requireContext().getString(R.string.scheme_naverbooks) + "://library/recent")
    }

    /**
     * A click on the tab already shown does nothing; otherwise the click is logged under the tab
     * being left before the view model switches to the target.
     */
    private fun onRecentReadTabClick(
        targetSectionTab: RecentReadSectionTab,
        currentTab: RecentReadSectionTab,
        genreParameters: List<IntegrationLog>?,
    ) {
        if (targetSectionTab == currentTab) {
            return
        }

        val integrationLogAreaName = when (currentTab) {
            RecentReadSectionTab.RECENT_READ -> IntegrationLogAreaName.RECENT
            RecentReadSectionTab.REMIND -> IntegrationLogAreaName.REMIND
        }

        onClick(
            clientLogger = clientLogger,
            coverType = integrationLogAreaName.name,
            position = "TAB",
            integrationLogList = genreParameters,
        )
        recommendHomeViewModel.setRecentReadSectionCurrentTab(targetSectionTab)
    }

    private fun onItemPositionChanged(position: Int) {
        recommendHomeViewModel.acknowledgeNewsContentsBanner(contentsNo = position)
    }

    /**
     * Derives the grid span count from the activity width, the feed's horizontal padding, the
     * divider size and the maximum item width; it is called once per view from onViewCreated.
     */
    private fun calculateSpanCount(): Int {
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.recommend_horizontal_padding)
        val defaultSpacing = resources.getDimensionPixelSize(R.dimen.default_grid_item_divider)
        val maxWidth = resources.getDimensionPixelSize(R.dimen.max_grid_item_width)
        return GridLayoutCalculator.getLayoutInfo(
            activity = requireActivity(),
            outerMargin = horizontalPadding,
            dividerSize = defaultSpacing,
            itemMaxWidth = maxWidth,
        ).spanCount
    }

    /**
     * Adds an extra top margin only to the item that isFirstItemAfterBenefitPanel picks out.
     */
    private fun createItemMarginDecoration() = ItemMarginDecoration(
        context = requireContext(),
        topDimenId = R.dimen.recommend_margin_top_default_first_item_after_benefit_panel,
        filter = ::isFirstItemAfterBenefitPanel,
    )

    // Benefit panels, CRM lists and empty recent-read sections are skipped when looking for the first item
    private fun isFirstItemAfterBenefitPanel(recyclerView: RecyclerView, itemPosition: Int): Boolean {
        // Without a RecommendFeedAdapter or a current list, no item gets the extra margin.
        val adapter = recyclerView.adapter as? RecommendFeedAdapter ?: return false
        val list = adapter.currentList ?: return false
        // For [BenefitPanel, AirsCrmList, empty RecentRead, Ranking] the index is 3; if nothing
        // qualifies it is -1, which matches no position.
        val index = list.indexOfFirst { item ->
            when (item) {
                is RecommendFeedItemUiState.BenefitPanel,
                is RecommendFeedItemUiState.AirsCrmList -> false
                is RecommendFeedItemUiState.RecentRead -> item.isRecentReadNotEmpty
                else -> true
            }
        }
        return itemPosition == index
    }

    /**
     * Uses the fragment's own lifecycle rather than the view's; repeatOnLifecycle restarts the
     * block on every resume and cancels it on pause, so a page view is logged each time the feed
     * is resumed.
     */
    private fun registerPageViewLogger() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                RecommendFeedPageViewLogger(this@RecommendFeedFragment).log()
            }
        }
    }

    /**
     * Impression loggers below mirror the click loggers: same cover types and positions, passed
     * through onImpression.
     */
    private fun logDeepExplorationRemindImpression(logGenreList: List<IntegrationLog>?) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "DEEP_EXPLORATION_REMIND",
            position = "ITEM",
            integrationLogList = logGenreList,
        )
    }

    private fun logDeepExplorationNewImpression(logGenreList: List<IntegrationLog>?) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "DEEP_EXPLORATION_NEW",
            position = "ITEM",
            integrationLogList = logGenreList,
        )
    }

    private fun logCurationAccentImpression(logGenreList: List<IntegrationLog>) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "CURATION_ACCENT_LIST",
            position = "ITEM",
            integrationLogList = logGenreList,
        )
    }

    /**
     * Uses the same tab-to-area mapping and RECENT_READ-only extra params as the recent-read click
     * handlers, so impressions and clicks carry matching keys.
     */
    private fun logRecentReadImpression(
        contents: RecentReadUiState.Contents,
        currentTab: RecentReadSectionTab,
        getBucketId: String?,
    ) {
        val integrationLogAreaName = when (currentTab) {
            RecentReadSectionTab.RECENT_READ -> IntegrationLogAreaName.RECENT
            RecentReadSectionTab.REMIND -> IntegrationLogAreaName.REMIND
        }
        onImpression(
            clientLogger = clientLogger,
            coverType = integrationLogAreaName.name,
            position = "ITEM",
            integrationLogList = contents.integrationLogList,
            additionalParams = when (currentTab) {
                RecentReadSectionTab.RECENT_READ -> {
                    buildMap {
                        contents.newsBannerType?.let {
                            put("notice_type", it.name)
                        }
                        getBucketId?.let {
                            put("bucket_id", it)
                        }
                    }
                }

                RecentReadSectionTab.REMIND -> null
            },
        )
    }

    private fun logAgeGroupImpression(impContents: Contents) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "AGE",
            position = "ITEM",
            integrationLogList = impContents.integrationLogList,
        )
    }

    private fun logBenefitPanelImpression(seed: BenefitPanelItem) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "BENEFIT_PANEL",
            position = "ITEM",
            integrationLogList = seed.integrationLogList,
        )
    }

    private fun logEventImpression(logGenreList: List<IntegrationLog>?) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "EVENT",
            position = "ITEM",
            integrationLogList = logGenreList,
        )
    }

    private fun logItemToItemImpression(impContents: ItemToItemUiState) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "ITEM_TO_ITEM",
            position = "ITEM",
            integrationLogList = impContents.integrationLogList,
        )
    }

    private fun logNewToItemImpression(contents: AirsNewToItemContentsUiState) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "NEW_TO_ITEM",
            position = "ITEM",
            integrationLogList = contents.integrationLogList,
        )
    }

    private fun logUserToItemImpression(impContents: UserToItemUiState) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "USER_TO_ITEM",
            position = "ITEM",
            integrationLogList = impContents.integrationLogList,
        )
    }

    private fun logHotTrendRankingImpression(logGenreList: List<IntegrationLog>?) {
        onImpression(
            clientLogger = clientLogger,
            coverType = "RANKING_TRENDING",
            position = "ITEM",
            integrationLogList = logGenreList,
        )
    }

    /**
     * The ranking tag becomes the cover type, empty when null, matching onRankingItemClick's
     * logging.
     */
    private fun logRankedContentsImpression(
        item: RankedContents,
        tag: String?,
    ) {
        onImpression(
            clientLogger = clientLogger,
            coverType = tag.orEmpty(),
            position = "ITEM",
            integrationLogList = item.integrationLogList,
        )
    }
}
