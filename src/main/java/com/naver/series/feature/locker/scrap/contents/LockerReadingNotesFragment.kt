/*
 * Shows the user's scrapped reading notes as a paged list, in two columns on tablets and one
 * column otherwise. onViewCreated sets up the RecyclerView and starts collectors that run only
 * while the view is at least STARTED. Paging data goes from the view model into the adapter, the
 * adapter's empty state goes back to the view model, and the view model's UI state decides whether
 * the sync cover, the empty cover, or the list with its sort button is visible. Sort choices and
 * the finished state of a scrap sync worker also go to the view model, while onResume logs the
 * page view and registers a scroll-to-top handler.
 */
package com.naver.series.feature.locker.scrap.contents

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.viewer.ViewerScrapSyncWorker
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.core.ui.recyclerview.decoration.GridItemMarginDecoration
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.data.model.common.ListOptions
import com.naver.series.extension.android.isTablet
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.emptyListStateFlow
import com.naver.series.extension.android.ui.dataRefreshEvent
import com.naver.series.extension.android.ui.scrollToTop
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.databinding.LockerReadingNotesFragmentBinding
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivity
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class LockerReadingNotesFragment : Hilt_LockerReadingNotesFragment() {

    /**
     * Set in onCreateView and tied to the view's lifetime, so it can only be read while a view
     * exists.
     */
    private var binding by autoCleared<LockerReadingNotesFragmentBinding>()

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Created lazily once per fragment instance and reused across view recreations. A tap passes
     * the item's contentsNo and title to the detail activity, then logs a "list" event on the
     * current screen.
     */
    private val adapter: LockerReadingNotesAdapter by lazy {
        LockerReadingNotesAdapter { contentsNo, title ->
            startActivity(
                LockerReadingNotesDetailActivity.createIntent(
                    requireContext(),
                    contentsNo,
                    title
                )
            )
            NdsEventLogger.eventOnCurrentScreen("list")
        }
    }

    private val viewModel by viewModels<LockerReadingNotesViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = LockerReadingNotesFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page view is logged each time the tab returns to the
        // foreground.
        clientLogger.onPageTabView(
            "LIBRARY",
            "SCRAP",
            null
        )

        NdsEventLogger.site("libraryScrap")

        // Registered against the view lifecycle on each resume, so a "GNB_CLICK" dispatch scrolls
        // this list back to the top while the view lives.
        stackPriorityHandlerManager.registerHandler(
            "GNB_CLICK",
            viewLifecycleOwner.lifecycle,
        ) {
            binding.recyclerView.scrollToTop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            adapter = this@LockerReadingNotesFragment.adapter
            // The adapter outlives the view, so it lets go of this RecyclerView when the view goes.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) this@apply.adapter = null
            })
            // With no item animator, paging updates and sort changes swap rows without animating
            // them.
            itemAnimator = null

            val context = requireContext()
            // On tablets the list is a two-column grid with side and center margins, and the
            // decoration's spanCount of 2 must match the layout manager's span count.
            if (context.isTablet()) {
                layoutManager = GridLayoutManager(
                    context,
                    2
                )
                addItemDecoration(
                    GridItemMarginDecoration(
                        context = context,
                        leftDimenId = R.dimen.locker_scrap_margin_side,
                        rightDimenId = R.dimen.locker_scrap_margin_side,
                        horizontalBetweenDimenId = R.dimen.locker_scrap_margin_center,
                        verticalBetweenDimenId = R.dimen.storage_list_between_offset,
                        spanCount = 2,
                    ),
                )
            } else {
                // On phones a single column gets side margins and the list-between offset between
                // rows.
                layoutManager = LinearLayoutManager(context)

                addItemDecoration(
                    ItemMarginDecoration(
                        context,
                        R.dimen.locker_scrap_margin_side,
                        0,
                        0,
                        R.dimen.storage_list_between_offset
                    )
                )
            }
        }

        // Each emission of the adapter's empty state is passed to viewModel.setIsEmpty, which is
        // how the view model learns whether there is anything to show.
        adapter.emptyListStateFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(viewModel::setIsEmpty)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // After each refresh request, scroll back to the top once the adapter reports completion.
        viewModel.refreshEventsFlow
            .flatMapLatest { adapter.dataRefreshEvent().drop(1) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.recyclerView.scrollToPosition(0) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // flowWithLifecycle stops collection below STARTED and restarts it when the view is
        // started again.
        viewModel.pagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(adapter::submitData)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged skips repeated equal states, so the covers and the sort text are
        // not set again for no change.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { state ->
                when (state) {
                    is LockerReadingNotesUiState.Loading -> {
                        updateCoverState(isLoading = true, isEmpty = false)
                    }

                    is LockerReadingNotesUiState.Loaded -> {
                        // For example, Loaded with isEmpty true shows the empty cover and hides
                        // the list and sort button. With isEmpty false, the list and button show
                        // and the button text comes from sortButtonTextResId.
                        updateCoverState(isLoading = false, isEmpty = state.isEmpty)
                        binding.btnSort.setText(getString(state.sortButtonTextResId))
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setupSortButton()
        observeScrapSync()
    }

    /**
     * Only one of three things is visible at a time. Loading shows the sync cover, loaded and
     * empty shows the empty cover, and loaded and non-empty shows the list and sort button.
     */
    private fun updateCoverState(isLoading: Boolean, isEmpty: Boolean) {
        InstantCoverView.showNetworkError(
            binding.sectionCoverview,
            layoutResId = R.layout.locker_scrap_cover_sync,
            layoutId = R.id.root_cover_sync_scrap,
            show = isLoading,
        )
        InstantCoverView.showNetworkError(
            binding.sectionCoverview,
            layoutResId = R.layout.locker_scrap_empty_default,
            layoutId = R.id.root_cover_empty,
            show = !isLoading && isEmpty,
        )
        binding.recyclerView.isVisible = !isLoading && !isEmpty
        binding.btnSort.isVisible = !(isLoading || isEmpty)
    }

    /**
     * The menu offers ListOptions.ScrapContentsSort.list. The cast requires every option there to
     * be a SortTypeUiState, otherwise the selection throws.
     */
    private fun setupSortButton() {
        binding.btnSort.setOnClickListener { view ->
            view.showSortingMenu(
                sortingOptions = ListOptions.ScrapContentsSort.list,
                gravity = Gravity.START,
            ) { sortType ->
                viewModel.setSortType(sortType as ListOptions.SortTypeUiState)
                // SCRAP_NEW logs "sortRecent" and TITLE logs "sortAbc". Any other option still
                // changes the sort but logs nothing.
                val eventCode = when (sortType) {
                    ListOptions.SortTypeUiState.SCRAP_NEW -> "sortRecent"
                    ListOptions.SortTypeUiState.TITLE -> "sortAbc"
                    else -> null
                }
                eventCode?.run {
                    NdsEventLogger.eventOnCurrentScreen(this)
                }
            }
        }
    }

    /**
     * Enqueues the scrap sync and observes its WorkInfo for the view's lifetime. isFinished is
     * true for succeeded, failed and cancelled alike, so the view model treats any ended sync as
     * complete.
     */
    private fun observeScrapSync() {
        ViewerScrapSyncWorker.enqueueSyncAndObserve(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
        ) { workInfo ->
            viewModel.setSyncComplete(workInfo.state.isFinished)
        }
    }
}
