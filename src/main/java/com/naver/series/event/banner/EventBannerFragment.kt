/*
 * Shows the event banner screen: a horizontal genre filter row above a vertical list made of a
 * participation header, an optional targeted banner section, the main banner list and a footer,
 * all joined in one ConcatAdapter. onViewCreated starts collecting the view model's UI state and
 * builds the adapters; each emitted state picks a screen mode (network error, loading, empty or
 * content) and then updates the filter row and the refresh indicator. onResume logs a page view,
 * reloads data and registers a handler that scrolls the list back to the top. The list's scroll
 * position is saved into the instance state Bundle and restored only after the first layout that
 * has items.
 */
package com.naver.series.event.banner

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButtonBinding
import com.naver.series.common.ui.event.EventIdParcelable
import com.naver.series.common.ui.filter.PreferredFilterTypeAdapter
import com.naver.series.common.ui.footer.CommonFooterAdapter
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.event.R
import com.naver.series.event.databinding.FragmentEventBannerBinding
import com.naver.series.extension.android.putParcelableListExtra
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class EventBannerFragment : Hilt_EventBannerFragment() {
    /**
     * Used in onResume to register the "GNB_CLICK" handler, tied to the view lifecycle.
     */
    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    private val footerViewModel by viewModels<FooterViewModel>()
    private val eventBannerViewModel by viewModels<EventBannerViewModel>()
    private var binding: FragmentEventBannerBinding by autoCleared()
    /**
     * Set in onViewStateRestored and read once by the custom layout manager in setupAdapters,
     * which clears it after restoring, so later layouts never jump back to the old position.
     */
    private var savedRecyclerViewState: Parcelable? = null
    /**
     * These adapters are assigned in setupFilterAdapter and setupAdapters during onViewCreated, so
     * each new view gets a fresh set.
     */
    private var preferredFilterTypeAdapter: PreferredFilterTypeAdapter by autoCleared()
    private var eventParticipationHeaderAdapter: EventParticipationHeaderAdapter by autoCleared()
    private var onlyYouEventBannerAdapter: OnlyYouEventBannerAdapter by autoCleared()
    private var eventBannerAdapter: EventBannerAdapter by autoCleared()
    private var commonFooterAdapter: CommonFooterAdapter by autoCleared()
    private var concatAdapter: ConcatAdapter by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEventBannerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onCreate, so every return to the screen counts as a page
        // view.
        clientLogger.onPageView(
            "EVENT",
            "EVENT",
            null,
        )
        // The handler returns false when the list is already at scroll offset 0, so the click is
        // not consumed. Otherwise it smooth-scrolls to the first item and returns true.
        stackPriorityHandlerManager.registerHandler(
            "GNB_CLICK",
            viewLifecycleOwner.lifecycle,
        ) {
            val isBackToTop = binding.recyclerView.computeVerticalScrollOffset() == 0
            return@registerHandler if (isBackToTop) {
                false
            } else {
                binding.recyclerView.smoothScrollToPosition(0)
                true
            }
        }
        // Data is reloaded on every resume, not only on the first one.
        eventBannerViewModel.reload()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving state can happen when binding is not readable; in that case the failure is only
        // logged and the Bundle is saved without the scroll state.
        runCatching {
            binding.recyclerView.layoutManager?.onSaveInstanceState()?.let { parcelable: Parcelable ->
                outState.putParcelable(KEY_RECYCLER_VIEW_STATE_SAVE, parcelable)
            }
        }.onFailure { Timber.d(it) }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is gated by flowWithLifecycle at STARTED, so no state is rendered until
        // after onViewCreated returns. By then the setup calls below have created the adapters
        // that rendering uses.
        observeUiState()
        setupFilterAdapter()
        setupAdapters()
        setupRefreshAndScroll()
        setupNetworkErrorRefresh()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // From API 33 the type-safe getParcelable overload is used; older versions fall back to
        // the deprecated one.
        savedRecyclerViewState = savedInstanceState?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_RECYCLER_VIEW_STATE_SAVE, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_RECYCLER_VIEW_STATE_SAVE)
            }
        }
    }

    private fun setupFilterAdapter() {
        // Filter taps are ignored while a load is running, so a second selection cannot start
        // before the first one finishes.
        preferredFilterTypeAdapter = PreferredFilterTypeAdapter { preferredFilterType: PreferredFilter ->
            if (eventBannerViewModel.uiState.value.loading.not()) {
                clientLogger.onClick(
                    areaName = "GENRE",
                    elementName = "LIST",
                    integrationLogList = preferredFilterType.integrationLogList,
                )
                eventBannerViewModel.selectPreferredFilter(preferredFilterType.type)
            }
        }

        binding.genreFilterList.removeItemAnimator()
        binding.genreFilterList.adapter = preferredFilterTypeAdapter
        // Pull-to-refresh is turned off while the horizontal filter row is moving and turned back
        // on only at SCROLL_STATE_IDLE, so a sideways drag is not taken as a refresh.
        binding.genreFilterList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.swipeRefreshLayout.isEnabled =
                    newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    private fun setupNetworkErrorRefresh() {
        binding.networkErrorCover.setNetworkErrorRefreshButtonBinding {
            eventBannerViewModel.reload()
        }
    }

    private fun setupRefreshAndScroll() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            eventBannerViewModel.reload()
        }
        // Refresh is allowed only when the list cannot scroll further up, which means it is at the
        // top. Returning false leaves the touch for RecyclerView to handle as usual.
        binding.recyclerView.setOnTouchListener { _, _ ->
            binding.swipeRefreshLayout.isEnabled = binding.recyclerView.canScrollVertically(-1).not()
            false
        }
    }

    private fun updateFilterList(uiState: EventBannerUiState) {
        // The previous selection is kept before it is overwritten. A null value means the row is
        // being filled for the first time.
        val selectedItem: PreferredFilter? = preferredFilterTypeAdapter.selectedItem
        // The list is resubmitted only when the selection or the list itself changed, so repeated
        // identical states do not trigger a scroll.
        if (selectedItem != uiState.selectedPreferredFilter ||
            uiState.preferredFilterList != preferredFilterTypeAdapter.currentList
        ) {
            preferredFilterTypeAdapter.selectedItem = uiState.selectedPreferredFilter
            preferredFilterTypeAdapter.submitList(
                uiState.preferredFilterList ?: emptyList()
            ) {
                runCatching {
                    val adapterPosition: Int? =
                        uiState.preferredFilterList?.indexOf(preferredFilterTypeAdapter.selectedItem)
                    // indexOf gives -1 when the selected filter is null or not in the list; in
                    // that case no scroll happens.
                    if (adapterPosition != null && adapterPosition >= 0) {
                        if (selectedItem == null) {
                            binding.genreFilterList.scrollToPosition(adapterPosition)
                        } else {
                            binding.genreFilterList.smoothScrollToPosition(adapterPosition)
                        }
                    }
                }
            }
        }
    }

    private fun updateRefreshing(uiState: EventBannerUiState) {
        // Posting defers the change to the next message loop turn. runCatching covers the case
        // where the view has been destroyed by then.
        binding.swipeRefreshLayout.post {
            runCatching {
                binding.swipeRefreshLayout.isRefreshing = uiState.loading
            }
        }
    }

    private fun observeUiState() {
        // Visibility and adapters are rendered first, then the filter row, then the refresh
        // spinner, for every emitted state.
        eventBannerViewModel.uiState
            .onEach { uiState: EventBannerUiState ->
                renderVisibility(uiState)
                updateFilterList(uiState)
                updateRefreshing(uiState)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderVisibility(uiState: EventBannerUiState) {
        // The order of the branches sets the priority: a network error wins over loading, and
        // loading wins over empty. A loading state only hides the error cover and leaves the
        // current list as it is.
        when {
            uiState.networkError -> {
                binding.networkErrorCover.root.isVisible = true
            }

            uiState.loading -> {
                binding.networkErrorCover.root.isVisible = false
            }

            uiState.isEmpty -> {
                updateParticipationHeader(
                    uiState = uiState,
                )
                // In the empty state every section except the participation header is removed, so
                // the filter toggle stays reachable and the user can turn it off. filter builds a
                // separate list, so removing adapters while iterating is not a problem.
                concatAdapter.adapters
                    .filter { adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder> ->
                        adapter !== eventParticipationHeaderAdapter
                    }
                    .forEach(concatAdapter::removeAdapter)
                // The message differs depending on whether the participation filter caused the
                // empty result.
                binding.emptyContents.emptyMessage.text =
                    if (uiState.eventFiltered) {
                        getString(R.string.event_filter_empty_message)
                    } else {
                        getString(
                            R.string.event_empty_message,
                        )
                    }
                binding.emptyContents.root.isVisible = true
            }

            else -> {
                // This is the content state: the empty view is hidden and the sections are rebuilt
                // or updated from the state.
                binding.emptyContents.root.isVisible = false
                updateAdapters(
                    uiState = uiState,
                )
                scrollToTopOnEvent(
                    uiState = uiState,
                )
            }
        }
    }

    /**
     * Opens the detail screen with a list of exactly one event id under "eventList".
     */
    private fun openEventDetail(eventNo: Long) {
        val intent = navigator.getIntent(requireContext(), IntentProvider.UniqueName.EVENT_DETAIL)
            .putParcelableListExtra(
                "eventList", arrayListOf<Parcelable>(
                    EventIdParcelable(eventNo = eventNo),
                )
            )
        intent.startActivity(requireContext())
    }

    private fun scrollToTopOnEvent(uiState: EventBannerUiState) {
        // The list scrolls to the first item at offset 0 only when getContentIfNotHandled returns
        // a value.
        uiState.contentListScrollToTopEvent?.getContentIfNotHandled()?.also {
            (binding.recyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * Keeps the section order as header, targeted banners, main banners, footer. Every step is
     * idempotent, so it is safe to call on each emitted state.
     */
    private fun updateAdapters(uiState: EventBannerUiState) {
        updateParticipationHeader(uiState)
        // The targeted section is shown only when its banner list is non-null and non-empty.
        if (uiState.onlyYouEventBanner?.list.isNullOrEmpty().not()) {
            onlyYouEventBannerAdapter.banner = uiState.onlyYouEventBanner
            // The targeted section goes right after the header. Example: header at index 0 gives
            // position 1; if the header is absent, indexOf returns -1 and the position is 0.
            val i = concatAdapter.adapters.indexOf(eventParticipationHeaderAdapter)
            val position: Int = if (i < 0) {
                0
            } else {
                i + 1
            }
            // The section is re-inserted only when it is not already at the target index.
            // removeAdapter on an adapter that is not present does nothing, so the same path
            // handles the first insertion too.
            if (concatAdapter.adapters.indexOf(element = onlyYouEventBannerAdapter) != position) {
                concatAdapter.removeAdapter(onlyYouEventBannerAdapter)
                concatAdapter.addAdapter(position, onlyYouEventBannerAdapter)
            }
        } else {
            onlyYouEventBannerAdapter.banner = null
            if (concatAdapter.adapters.contains(onlyYouEventBannerAdapter)) {
                concatAdapter.removeAdapter(onlyYouEventBannerAdapter)
            }
        }

        // Items are submitted before the adapter is added, so the first time the section appears
        // it already has its content.
        eventBannerAdapter.submitItems(uiState.eventBannerContentList)
        // The check is by type, and the adapter is appended at the end. After an empty state
        // removed it, it comes back behind the header and the targeted section.
        if (concatAdapter.adapters.any { it is EventBannerAdapter }.not()) {
            concatAdapter.addAdapter(eventBannerAdapter)
        }
        if (concatAdapter.adapters.any { it is CommonFooterAdapter }.not()) {
            concatAdapter.addAdapter(commonFooterAdapter)
        }
    }

    private fun updateParticipationHeader(uiState: EventBannerUiState) {
        // The header's checked state follows eventFiltered on every render. Both render paths call
        // this before adding other sections, so the header is always the first adapter.
        eventParticipationHeaderAdapter.setChecked(value = uiState.eventFiltered)
        if (concatAdapter.adapters.any { it is EventParticipationHeaderAdapter }.not()) {
            concatAdapter.addAdapter(eventParticipationHeaderAdapter)
        }
    }

    private fun setupAdapters() {
        // Toggling the header sends the new filter flag to the view model, which then emits a new
        // state.
        eventParticipationHeaderAdapter = EventParticipationHeaderAdapter(
            onClickFilter = { checked ->
                eventBannerViewModel.setEventFiltered(filtered = checked)
            },
            lifecycle = viewLifecycleOwner.lifecycle,
        )
        // Clicks and impressions use element name "TARGETING_LIST" here and "LIST" for the main
        // banners, so the two sections are logged apart.
        onlyYouEventBannerAdapter = OnlyYouEventBannerAdapter(
            viewLifecycleOwner.lifecycleScope,
            onClickItem = { eventNo: Long, properties ->
                clientLogger.onClick(
                    areaName = "ITEM",
                    elementName = "TARGETING_LIST",
                    integrationLogList = properties,
                )
                openEventDetail(eventNo)
            },
            onImpressionItem = { properties ->
                clientLogger.onImpression(
                    areaName = "ITEM",
                    elementName = "TARGETING_LIST",
                    integrationLogList = properties,
                )
            },
        )
        eventBannerAdapter = EventBannerAdapter(
            viewLifecycleOwner.lifecycleScope,
            onClickItem = { eventNo: Long, properties ->
                clientLogger.onClick(
                    areaName = "ITEM",
                    elementName = "LIST",
                    integrationLogList = properties,
                )
                openEventDetail(eventNo)
            },
            onImpressionItem = { properties ->
                clientLogger.onImpression(
                    areaName = "ITEM",
                    elementName = "LIST",
                    integrationLogList = properties,
                )
            },
        )
        // The footer reads its texts and its expanded state from footerViewModel, and its links
        // open the in-app browser or the cookie policy screen.
        commonFooterAdapter = CommonFooterAdapter(
            footerParams = FooterParams(
                footerUrls = footerViewModel.footerUrls,
                getCompanyName = footerViewModel::getCompanyName,
                getBusinessInfo = footerViewModel::getBusinessInfo,
                isFooterExpanded = footerViewModel::isExpanded,
                updateFooterExpansionState = footerViewModel::updateExpansionState,
                onClickWebLink = { url ->
                    val intent = navigator
                        .getIntent(requireContext(), IntentProvider.UniqueName.IN_APP_BROWSER)
                        .putExtra("url", url)
                    intent.startActivity(requireContext())
                },
                onClickCookiePolicy = {
                    val intent = navigator
                        .getIntent(requireContext(), IntentProvider.UniqueName.COOKIE_POLICY)
                        .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
                    intent.startActivity(requireContext())
                },
            ),
        )
        // Starts with no sections; updateAdapters and updateParticipationHeader fill it once
        // states arrive.
        concatAdapter = ConcatAdapter()
        binding.recyclerView.removeItemAnimator()
        binding.recyclerView.adapter = concatAdapter
        // The state must be restored after a layout that has items, because restoring against an
        // empty list would leave no position to return to.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(binding.recyclerView.context) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                // Restore the saved scroll position once, after the first completed layout with items.
                savedRecyclerViewState?.takeIf { state.itemCount > 0 }?.let { parcelable: Parcelable ->
                    binding.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
                    savedRecyclerViewState = null
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key under which the layout manager's scroll state is saved and read back.
         */
        private const val KEY_RECYCLER_VIEW_STATE_SAVE: String = "KEY_RECYCLER_VIEW_STATE_SAVE"
    }
}
