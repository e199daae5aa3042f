/*
 * Builds the search intro screen as one RecyclerView whose ConcatAdapter stacks section adapters
 * for recent queries, the mini banner, shortcuts, reading-to-item and user-to-item content, filled
 * from the Loaded state of SearchIntroViewModel. Adapters are rebuilt each time the view is
 * created. renderSections then attaches each adapter the first time its section appears and pushes
 * fresh data on every emission. Clicks and impressions come back through the fragment's callbacks,
 * which log through clientLogger and then navigate, change data through the intro view model, or
 * pass a query to the parent fragment's SearchViewModel. Scroll position and the state of two
 * adapters go into the instance Bundle and are reapplied after a completed layout.
 */
package com.naver.series.feature.search.intro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.banner.MiniBannerAdapter
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.recyclerview.GridLayoutCalculator
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.recommend.ReadingToItemContents
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.domain.model.search.ShortCut
import com.naver.series.extension.android.intDpToPx
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.removeAllAdapters
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.extension.android.ui.showMessageDialogWithText
import com.naver.series.feature.search.SearchEventParams
import com.naver.series.feature.search.SearchViewModel
import com.naver.series.feature.search.R
import com.naver.series.feature.search.databinding.SearchIntroFragmentBinding
import com.naver.series.feature.search.intro.adapter.ReadingToItemSectionAdapter
import com.naver.series.feature.search.intro.adapter.RecentSearchQuerySectionAdapter
import com.naver.series.feature.search.intro.adapter.ShortCutSectionAdapter
import com.naver.series.feature.search.intro.adapter.UserToItemSectionAdapter
import com.naver.series.feature.search.intro.adapter.model.UserToItemParams
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SearchIntroFragment : Hilt_SearchIntroFragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Scoped to the parent fragment, so a query started here runs on the view model the parent
     * screen shares; requireParentFragment throws if this fragment has no parent fragment.
     */
    private val searchViewModel by viewModels<SearchViewModel>(ownerProducer = { requireParentFragment() })

    private val introViewModel by viewModels<SearchIntroViewModel>()

    /**
     * Assigned in initAdapters on every view creation; the click callbacks and onSaveInstanceState
     * reach these fields, and onSaveInstanceState guards that access with runCatching.
     */
    private lateinit var recentSearchQuerySectionAdapter: RecentSearchQuerySectionAdapter
    private lateinit var userToItemSectionAdapter: UserToItemSectionAdapter
    private lateinit var shortCutSectionAdapter: ShortCutSectionAdapter
    private lateinit var readingToItemSectionAdapter: ReadingToItemSectionAdapter
    private lateinit var miniBannerAdapter: MiniBannerAdapter
    /**
     * Created once per fragment instance, so renderSections checks its current adapters by type
     * before adding one, to keep each section from being added twice.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * Read in the GNB handler, onSaveInstanceState, initRecyclerView and renderSections, all of
     * which run while a view exists or are wrapped in runCatching.
     */
    private var binding: SearchIntroFragmentBinding by autoCleared()
    /**
     * Holds the layout manager state from onViewStateRestored until onLayoutCompleted applies it;
     * it is then set to null so later layouts don't jump back to the saved position.
     */
    private var restoredRecyclerState: Parcelable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchIntroFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, not only on first display.
        clientLogger.onPageView("SEARCH_HOME", null)
        // The handler is tied to the view lifecycle, so the registration is dropped with the view
        // rather than with the fragment.
        stackPriorityHandlerManager.registerHandler(
            "GNB_CLICK",
            viewLifecycleOwner.lifecycle
        ) {
            // At the top already, it returns false to report the GNB click as unhandled here;
            // otherwise it scrolls to the first item and returns true to claim the click.
            if (binding.searchRecyclerview.computeVerticalScrollOffset() == 0) return@registerHandler false
            binding.searchRecyclerview.smoothScrollToPosition(0)
            return@registerHandler true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A failure reading the binding or the lateinit adapters is swallowed, which drops any
        // remaining recycler or adapter state, but super.onSaveInstanceState still runs.
        runCatching {
            binding.searchRecyclerview.layoutManager?.onSaveInstanceState()?.let { state ->
                outState.putParcelable(KEY_RECYCLER_STATE, state)
            }
            // These bundles are read back by key in initAdapters and passed to the adapter
            // constructors.
            outState.putBundle(KEY_SHORT_CUT_ADAPTER_STATE, shortCutSectionAdapter.collectSavedState())
            outState.putBundle(
                KEY_RECENT_SEARCH_QUERY_ADAPTER_STATE,
                recentSearchQuerySectionAdapter.collectSavedState()
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: adapters must exist before initRecyclerView attaches concatAdapter,
        // and before observeUiState can push state into them.
        initAdapters(savedInstanceState)
        initRecyclerView()
        observeUiState()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated; with no saved Bundle it resets restoredRecyclerState to
        // null, so nothing is restored on a first launch.
        restoredRecyclerState = savedInstanceState?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed getParcelable overload is used; older versions
                // fall back to the deprecated untyped call.
                bundle.getParcelable(KEY_RECYCLER_STATE, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_RECYCLER_STATE)
            }
        }
    }

    private fun initAdapters(savedInstanceState: Bundle?) {
        // The ConcatAdapter outlives the view, so adapters from a previous view are dropped first.
        concatAdapter.removeAllAdapters()
        // Each adapter gets its own saved bundle, which is null on first creation, so the adapter
        // starts empty.
        recentSearchQuerySectionAdapter =
            RecentSearchQuerySectionAdapter(
                ::onClickDeleteRecentQuery,
                ::onClickDeleteAllRecentQuery,
                ::onClickRecentSearchQuery,
                savedInstanceState?.getBundle(
                    KEY_RECENT_SEARCH_QUERY_ADAPTER_STATE
                )
            )

        // The item limit is computed once here from the current window, so it reflects the width
        // at view creation only.
        val userToItemParams = createUserToItemParams()

        userToItemSectionAdapter = UserToItemSectionAdapter(userToItemParams)

        shortCutSectionAdapter =
            ShortCutSectionAdapter(
                ::onClickShortCut,
                ::onClickShortCutServiceTypeFilter,
                savedInstanceState?.getBundle(
                    KEY_SHORT_CUT_ADAPTER_STATE
                )
            )

        miniBannerAdapter =
            MiniBannerAdapter(
                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                onClickMiniBanner = ::onClickMiniBanner,
                onImpressionMiniBanner = ::onImpressionMiniBanner
            )

        readingToItemSectionAdapter =
            ReadingToItemSectionAdapter(
                onClickItem = ::onClickReadingToItem,
                onImpression = ::onImpressionReadingToItem
            )
    }

    private fun observeUiState() {
        // With flowWithLifecycle, collection runs only while the view is at least STARTED and
        // restarts when it returns; non-Loaded states are ignored and the current content stays.
        introViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                if (uiState is SearchIntroUiState.Loaded) {
                    // setQueries is the only place the recent query list changes, so deletions
                    // show up only through a later Loaded emission.
                    recentSearchQuerySectionAdapter.setQueries(uiState.recentSearchQueryList)

                    renderSections(uiState)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initRecyclerView() {
        with(binding.searchRecyclerview) {
            addMaxWidthDecoration()
            removeItemAnimator()
            adapter = concatAdapter
            // An anonymous LinearLayoutManager applies the saved scroll state once a layout pass
            // completes, then clears it so this happens a single time per restore.
            layoutManager = object : LinearLayoutManager(context) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    val savedState = restoredRecyclerState ?: return
                    binding.searchRecyclerview.layoutManager?.onRestoreInstanceState(savedState)
                    restoredRecyclerState = null
                }
            }
            addItemDecoration(
                ItemMarginDecoration(
                    context = requireContext(),
                    topDimenId = R.dimen.search_intro_section_vertical_space,
                    // no extra margin for the first and the last section
                    filter = { _, pos ->
                        pos != 0 && pos != concatAdapter.itemCount - 1
                    }
                )
            )
        }
    }

    private fun onClickDeleteAllRecentQuery() {
        // Returns quietly if the fragment is detached; a deletion and its logs happen only when
        // the user confirms in the dialog.
        val context = context ?: return
        val history = context.getString(R.string.search_history_clear_dialog)
        val ok = context.getString(R.string.yes)
        val cancel = context.getString(R.string.no)
        AlertDialog.Builder(context).showMessageDialogWithText(
            message = history,
            positiveText = ok,
            negativeText = cancel,
            actionPositive = {
                introViewModel.deleteAllRecentSearchQuery()

                NdsEventLogger.eventOnCurrentScreen("historyDeleteAll")
                clientLogger.onClick(areaName = "HISTORY", elementName = "DELETE_ALL", integrationLogList = null)
            }
        )
    }

    /**
     * Unlike delete all, a single delete runs at once, with no confirmation.
     */
    private fun onClickDeleteRecentQuery(item: SearchHistory) {
        introViewModel.deleteRecentSearchQuery(item)

        NdsEventLogger.eventOnCurrentScreen("historyDelete")
        clientLogger.onClick(areaName = "HISTORY", elementName = "DELETE", integrationLogList = null)
    }

    private fun onClickMiniBanner(
        deepLink: String?,
        integrationLogList: List<IntegrationLog>?
    ) {
        // The click is logged before navigating, and the deepLink may be null when it reaches
        // startUriActivity.
        clientLogger.onClick(areaName = "MINI_BANNER", elementName = "ITEM", integrationLogList = integrationLogList)
        startUriActivity(deepLink)
    }

    private fun onImpressionMiniBanner(integrationLogList: List<IntegrationLog>?) {
        clientLogger.onImpression(areaName = "MINI_BANNER", elementName = "ITEM", integrationLogList = integrationLogList)
    }

    private fun createUserToItemParams(): UserToItemParams {
        // An item click opens contents home with the item's contentsNo and is logged afterwards;
        // "more" is logged first and then opens the bridge screen.
        return UserToItemParams(
            onGoToItemHome = {
                navigator.getIntent(context = requireContext(), uniqueName = IntentProvider.UniqueName.CONTENTS_HOME)
                    .putExtra("contentsNo", it.contentsNo)
                    .startActivity(requireContext())
                clientLogger.onClick(
                    areaName = "USER_TO_ITEM",
                    elementName = "ITEM",
                    integrationLogList = it.integrationLogList
                )
            },
            onImpression = {
                clientLogger.onImpression(
                    areaName = "USER_TO_ITEM",
                    elementName = "ITEM",
                    integrationLogList = it.integrationLogList
                )
            },
            onClickMore = {
                clientLogger.onClick(areaName = "USER_TO_ITEM", elementName = "MORE", integrationLogList = null)
                navigator.getIntent(
                    context = requireContext(),
                    uniqueName = IntentProvider.UniqueName.BRIDGE_USER_TO_ITEM
                ).startActivity(requireContext())
            },
            maxItemCount = getGridSpanCount() * 2
        )
    }

    private fun getGridSpanCount(): Int {
        // The span count comes from the activity window, the outer margin, the divider size and
        // the maximum item width, all read from dimens.
        return GridLayoutCalculator.getLayoutInfo(
            activity = requireActivity(),
            outerMargin = resources.getDimensionPixelOffset(R.dimen.default_grid_outer_margin),
            dividerSize = resources.getDimensionPixelSize(R.dimen.default_grid_item_divider),
            itemMaxWidth = resources.getDimensionPixelSize(R.dimen.max_grid_item_width)
        ).spanCount
    }

    private fun onClickRecentSearchQuery(query: String) {
        clientLogger.onClick(areaName = "HISTORY", elementName = "ITEM", integrationLogList = null)

        // The search itself runs on the parent's SearchViewModel; the second SearchEventParams
        // argument is passed as null.
        searchViewModel.searchWithQuery(SearchEventParams(query, null))
        NdsEventLogger.eventOnCurrentScreen("historyList")
    }

    private fun onClickShortCut(shortCut: ShortCut) {
        startUriActivity(shortCut.deepLink)
        clientLogger.onClick(areaName = "SHORTCUT", elementName = "ITEM", integrationLogList = shortCut.integrationLogList)
    }

    private fun onClickShortCutServiceTypeFilter(
        serviceType: ServiceType,
        integrationLogList: List<IntegrationLog>
    ) {
        // The new filter returns in the Loaded state's shortCutServiceTypeFilter, and
        // renderSections passes it on to the shortcut adapter.
        introViewModel.updateShortCutServiceTypeFilter(serviceType)
        clientLogger.onClick(areaName = "SHORTCUT", elementName = "TAB", integrationLogList = integrationLogList)
    }

    private fun renderSections(state: SearchIntroUiState.Loaded) {
        // The banner check covers the whole section list, not only its first entry, and it decides
        // both where recent queries go and the top padding.
        val shouldAddTopBanner =
            state.searchIntroSectionList.any { it is SearchIntroSectionUiState.MiniBannerUiState }

        // Adapters are attached in the order their sections first appear; on later emissions they
        // only receive new data.
        state.searchIntroSectionList.forEach { section ->
            when (section) {
                is SearchIntroSectionUiState.MiniBannerUiState -> {
                    miniBannerAdapter.setItem(section.data)
                    if (!concatAdapter.adapters.any { it is MiniBannerAdapter }) {
                        concatAdapter.addAdapter(miniBannerAdapter)
                    }
                }

                is SearchIntroSectionUiState.ShortCutUiState -> {
                    if (!concatAdapter.adapters.any { it is ShortCutSectionAdapter }) {
                        concatAdapter.addAdapter(shortCutSectionAdapter)
                    }
                    shortCutSectionAdapter.updateData(section, state.shortCutServiceTypeFilter)
                }

                is SearchIntroSectionUiState.AirsReadingToItemUiState -> {
                    if (!concatAdapter.adapters.any { it is ReadingToItemSectionAdapter }) {
                        concatAdapter.addAdapter(readingToItemSectionAdapter)
                    }
                    readingToItemSectionAdapter.updateData(section, state.isUserAdult)
                }

                is SearchIntroSectionUiState.AirsUserToItemUiState -> {
                    if (!concatAdapter.adapters.any { it is UserToItemSectionAdapter }) {
                        concatAdapter.addAdapter(userToItemSectionAdapter)
                    }
                    userToItemSectionAdapter.updateData(section)
                }
            }
        }

        // Recent queries are inserted on every render at index 1 when a banner section exists, or
        // at index 0 otherwise. With the banner listed first, this gives [banner, recent,
        // shortcut, …].
        concatAdapter.addAdapter(if (shouldAddTopBanner) 1 else 0, recentSearchQuerySectionAdapter)

        // The top padding is 6dp with a banner and 16dp without one, converted to pixels below.
        val paddingTop = if (shouldAddTopBanner) {
            6
        } else {
            16
        }

        // Left, right and bottom padding are set to 0 on each render, replacing any padding from
        // the layout.
        binding.searchRecyclerview.setPadding(
            0,
            paddingTop.intDpToPx().toInt(),
            0,
            0
        )
    }

    /**
     * Opens contents home with the item's contentsNo, as the user-to-item click does, but it is
     * logged under the REMIND area.
     */
    private fun onClickReadingToItem(readingToItemContents: ReadingToItemContents) {
        navigator.getIntent(
            context = requireContext(),
            uniqueName = IntentProvider.UniqueName.CONTENTS_HOME
        ).putExtra("contentsNo", readingToItemContents.contentsNo)
            .startActivity(requireContext())
        clientLogger.onClick(
            areaName = "REMIND",
            elementName = "ITEM",
            integrationLogList = readingToItemContents.integrationLogList
        )
    }

    /**
     * The impression is logged under REMIND, the same area as the click above.
     */
    private fun onImpressionReadingToItem(readingToItemContents: ReadingToItemContents) {
        clientLogger.onImpression(
            areaName = "REMIND",
            elementName = "ITEM",
            integrationLogList = readingToItemContents.integrationLogList
        )
    }

    /**
     * These keys tie each saved entry in onSaveInstanceState to its reader in onViewStateRestored
     * or initAdapters.
     */
    companion object {
        private const val KEY_RECYCLER_STATE = "RECYCLER_VIEW_STATE"
        private const val KEY_SHORT_CUT_ADAPTER_STATE = "SHORT_CUT_SECTION_ADAPTER_STATE"
        private const val KEY_RECENT_SEARCH_QUERY_ADAPTER_STATE =
            "RECENT_SEARCH_QUERY_ADAPTER_STATE"
    }
}
