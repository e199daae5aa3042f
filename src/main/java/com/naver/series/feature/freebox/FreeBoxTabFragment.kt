/*
 * Shows one free-box tab as a paged grid and, when the tab type is the hourly-free one, adds a
 * mini ticket bar that collapses on scroll. For that tab, ticket state is bound into the mini bar,
 * ticket changes are pushed into the tab view model's header item, and a push popup may be shown
 * once per view. Every collector runs in the view lifecycle scope, so each one stops when the view
 * is destroyed. On state save, a paging key rounded down to a 30-item page is stored, so the list
 * can restart near where the user was.
 */
package com.naver.series.feature.freebox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SpreadGridLayoutManager
import com.naver.series.core.ui.recyclerview.OnScrollValueChangeListener
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.ui.setSpanSizeFunction
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.adapter.FreeBoxTabBodyPagingAdapter
import com.naver.series.feature.freebox.databinding.FragmentFreeBoxTabBinding
import com.naver.series.feature.freebox.hourlyfree.HourlyFreePushPopupDialogFragment
import com.naver.series.feature.freebox.hourlyfree.HourlyFreePushViewModel
import com.naver.series.feature.freebox.hourlyfree.HourlyFreeStateViewModel
import com.naver.series.feature.freebox.hourlyfree.applyTickProgressStyle
import com.naver.series.feature.freebox.hourlyfree.setHighlightTicketText
import com.naver.series.feature.freebox.hourlyfree.setTicketProgress
import com.naver.series.feature.freebox.uistate.FreeBoxContentsUiState
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState
import com.naver.series.feature.freebox.uistate.FreeBoxTabUiState
import com.naver.series.feature.member.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class FreeBoxTabFragment : Hilt_FreeBoxTabFragment() {

    override val viewModel: FreeBoxTabViewModel by viewModels()
    private val hourlyFreeStateViewModel: HourlyFreeStateViewModel by viewModels()
    private val pushViewModel: HourlyFreePushViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every tab under that parent reads the same adult
     * certification state.
     */
    private val memberViewModel: MemberViewModel by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHourlyFreeTab()
    }

    private fun setupHourlyFreeTab() {
        // Any other tab type returns here, leaving the mini bar uninitialised and the hourly-free
        // collectors unstarted.
        if (viewModel.tabData.tabType != "FREE_BOX_HOURLY_FREE") return
        initMiniTicketBar()

        collectHourlyFreeState()
        collectHourlyFreeStateTimer()
        collectHourlyFreePushPopupState()

        // The collectors are registered before this call, so the first state they receive can be
        // bound. The RESUMED block in collectHourlyFreeState also reloads whenever the view
        // resumes.
        hourlyFreeStateViewModel.reloadState()
    }

    private fun initMiniTicketBar() = with(binding.stateViewMini) {
        novelTicketsProgressMini.applyTickProgressStyle()
        comicTicketsProgressMini.applyTickProgressStyle()

        val anchorOffsetPx = resources.getDimensionPixelOffset(R.dimen.hourly_free_minimize_anchor_offset)
        // The listener's value is true once the vertical scroll offset passes the anchor. True
        // moves the motion layout to its end state and false moves it back to its start state.
        binding.recyclerview.addOnScrollListener(object : OnScrollValueChangeListener<Boolean>() {
            override fun readValue(recyclerView: RecyclerView): Boolean =
                recyclerView.computeVerticalScrollOffset() > anchorOffsetPx

            override fun onValueChanged(value: Boolean): Unit = with(binding) {
                if (value) {
                    motionLayoutHourlyFree.transitionToEnd()
                } else {
                    motionLayoutHourlyFree.transitionToStart()
                }
            }
        })
    }

    /**
     * Runs once per view. It suspends until the dialog flag is non-null and stops if it is false.
     * Otherwise it waits for the first Success state with a non-empty header and uses the first
     * hourly-free ticket item in that header.
     */
    private fun collectHourlyFreePushPopupState() = viewLifecycleOwner.lifecycleScope.launch {
        val dialogVisible = pushViewModel
            .dialogVisible
            .filterNotNull()
            .first()
        if (!dialogVisible) return@launch

        val headerUiState = viewModel
            .uiState
            .filterIsInstance<FreeBoxTabUiState.Success>()
            .first { it.header.isNotEmpty() }
            .header

        val headerItem = headerUiState
            .filterIsInstance<FreeBoxTabHeaderUiState.HourlyFreeTicket>()
            .firstOrNull()

        // The error collector starts only when a popup exists. flowWithLifecycle's default STARTED
        // state means a snackbar is shown for each error only while the view is at least started.
        headerItem?.data?.popup?.let { popup ->
            pushViewModel
                .errorFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { activity?.showSnackbarRes(R.string.network_error_message) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            HourlyFreePushPopupDialogFragment.show(
                childFragmentManager,
                popup.title,
                popup.message
            )
        }
    }

    private fun collectHourlyFreeState() {
        hourlyFreeStateViewModel
            .hourlyFreeStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::bindHourlyFreeState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // repeatOnLifecycle reruns the block each time the view reaches RESUMED, so returning to
        // the tab refreshes ticket state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                hourlyFreeStateViewModel.reloadState()
            }
        }
    }

    private fun collectHourlyFreeStateTimer() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected only while RESUMED. Each ticket emission suspends until the tab has a
            // Success state with a non-empty header, then updates the header item matched by its
            // id. If there is no hourly-free ticket item, the emission is dropped.
            hourlyFreeStateViewModel
                .hourlyFreeTicketFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach { userTicket ->
                    val headerUiState = viewModel
                        .uiState
                        .filterIsInstance<FreeBoxTabUiState.Success>()
                        .first { it.header.isNotEmpty() }
                        .header

                    val headerItem = headerUiState
                        .filterIsInstance<FreeBoxTabHeaderUiState.HourlyFreeTicket>()
                        .firstOrNull()

                    headerItem?.let { item ->
                        viewModel.updateUserState(item.id, userTicket)
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Sets the highlighted count text and the progress bar for novels and comics, each bar scaled
     * against its own max count.
     */
    private fun bindHourlyFreeState(state: HourlyFreeState) = with(binding.stateViewMini) {
        novelTicketCountMini.setHighlightTicketText(R.string.hourly_free_novel_tickets, state.novelTicketCount)
        comicTicketCountMini.setHighlightTicketText(R.string.hourly_free_comic_tickets, state.comicTicketCount)

        novelTicketsProgressMini.setTicketProgress(state.novelTicketCount, state.novelTicketMaxCount)
        comicTicketsProgressMini.setTicketProgress(state.comicTicketCount, state.comicTicketMaxCount)
    }

    /**
     * submitData is bound to the view lifecycle, so paging work stops with the view. The adult
     * certification flag sets whether the adapter shows placeholders.
     */
    override fun collectUiState(isFirstLoad: Boolean) {
        super.collectUiState(isFirstLoad)
        viewModel.cachedPagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pagingData ->
                pagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        memberViewModel.adultCertState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pagingAdapter.placeholderVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return SpreadGridLayoutManager(
            requireContext(),
            gridLayoutInfo.spanCount,
            outerMargin = gridLayoutInfo.outerMargin,
            dividerSpace = gridLayoutInfo.dividerSize
        ).apply {
            // View type 111 takes one span and every other type spans the full row. For example,
            // with spanCount 3, type-111 items sit three to a row. If there is no adapter, the
            // type is null and the item gets the full width.
            setSpanSizeFunction { position ->
                when (binding.recyclerview.adapter?.getItemViewType(position)) {
                    111 -> 1
                    else -> gridLayoutInfo.spanCount
                }
            }
        }
    }

    /**
     * Base reload first, then ticket state, but only for the hourly-free tab.
     */
    override fun reload() {
        super.reload()
        if (viewModel.tabData.tabType != "FREE_BOX_HOURLY_FREE") return
        hourlyFreeStateViewModel.reloadState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs the paging-key calculation whenever state is saved, so a recreated view can page
        // from near the last visible item.
        requestMoreContentsIfNeeded()
    }

    private fun requestMoreContentsIfNeeded() {
        // The recommend tab is skipped. The key is also not set without a Success state, without a
        // Contents header, or when that header has more-text.
        if (viewModel.tabData.tabType == "FREE_BOX_RECOMMEND") return
        val uiState = viewModel.uiState.value as? FreeBoxTabUiState.Success ?: return
        val headerItem = uiState.header.filterIsInstance<FreeBoxTabHeaderUiState.Contents>().firstOrNull() ?: return
        if (headerItem.hasMoreText != null) return
        val lastPosition = findLastVisiblePosition()
        // Header rows come before body rows in the list, so subtracting the header count gives a
        // body index. For example, last visible 75 with 3 header rows gives 72, and 72 / 30 * 30 =
        // 60.
        val lastVisibleBodyPosition = lastPosition - (getHeaderAdapter()?.itemCount ?: 0)
        // A body index of zero or less, including -1 when nothing is visible, leaves the initial
        // key unchanged.
        if (lastVisibleBodyPosition <= 0) return
        // Round down to the start of the 30-item page holding the last visible item
        val requestItemIndex = lastVisibleBodyPosition / 30 * 30
        viewModel.setInitialKey(requestItemIndex)
    }

    protected fun findLastVisiblePosition(): Int {
        return getLayoutManager().findLastVisibleItemPosition()
    }

    override val pagingAdapter: FreeBoxTabBodyPagingAdapter by lazy {
        FreeBoxTabBodyPagingAdapter(
            ::onContentsClicked,
            ::logContentsImpression
        )
    }

    /**
     * Read from the grid manager on each access, so it reflects the current scroll position.
     */
    override val firstVisibleItemPosition: Int get() {
        return getLayoutManager().findFirstVisibleItemPosition()
    }

    /**
     * The cast relies on the manager from createLayoutManager and throws ClassCastException if
     * another manager is set.
     */
    fun getLayoutManager(): SpreadGridLayoutManager {
        return binding.recyclerview.layoutManager as SpreadGridLayoutManager
    }

}
