/*
 * Runs the scrap list screen. It inflates its binding, hands the view model and a paged adapter to
 * a RecyclerView, and lays rows out as a two-column grid on tablets or a single column otherwise.
 * The view model's paged list feeds the adapter, which scrolls back to the first row after each
 * submission. The empty flag and the scrap sync job each toggle a cover over the list. Sort
 * choices go to the view model and are logged, and tapping a row opens the detail screen for that
 * entry.
 */
package com.naver.series.locker.scrap.contents

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import com.naver.series.R
import com.naver.series.common.ViewerScrapSyncWorker
import com.naver.series.common.widget.GridItemMarginDecoration
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.common.widget.ItemMarginDecoration
import com.naver.series.common.widget.attachSortingMenus
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.model.scrap.ViewerScrapContents
import com.naver.series.databinding.LockerScrapContentsFragmentBinding
import com.naver.series.extension.autoCleared
import com.naver.series.extension.isTablet
import com.naver.series.home.common.ListOptions
import com.naver.series.locker.scrap.detail.LockerScrapActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockerScrapContentsFragment : Hilt_LockerScrapContentsFragment() {

    private var binding by autoCleared<LockerScrapContentsFragmentBinding>()
    /**
     * Created lazily once per fragment instance, so it outlives any single view; the ON_DESTROY
     * observer in onViewCreated detaches it from the old RecyclerView.
     */
    private val adapter by lazy {
        LockerScrapContentsAdapter(onClickContents = { contentsNo, title ->
            startActivity(LockerScrapActivity.createActivityIntent(requireContext(), contentsNo, title))
            NdsEventLogger.eventOnCurrentScreen("list")
        })
    }

    internal val viewModel: LockerScrapContentsViewModel by viewModels()

    private fun submitContentsList(list: PagedList<ViewerScrapContents>) {
        // The commit callback runs after the new list is applied, so every new list, including one
        // produced by a sort change, brings the view back to the first row.
        adapter.submitList(list) { scrollToTop() }
    }

    private fun scrollToTop() {
        binding.recyclerView.layoutManager?.scrollToPosition(0)
    }

    private fun updateEmptyState(isEmpty: Boolean?) {
        // A null flag, before any value is emitted, compares as false and is passed as not empty.
        InstantCoverView.handleView(binding.sectionCoverview, R.layout.locker_scrap_empty_default, R.id.root_cover_empty, isEmpty == true)
    }

    private fun showSortMenu(anchor: View) {
        anchor.attachSortingMenus(
            ListOptions.ScrapContentsSort.list,
            Gravity.START
        ) { sortType ->
            viewModel.setSortOption(sortType)
            // Only the three scrap sort types have tracking names; any other choice is still
            // applied but is not logged.
            val tracking = when (sortType) {
                ListOptions.SortTypeUiState.SCRAP_NEW -> "sortRecent"
                ListOptions.SortTypeUiState.SCRAP_COUNT -> "sortBookmarkCount"
                ListOptions.SortTypeUiState.TITLE -> "sortAbc"
                else -> null
            }
            tracking?.let { NdsEventLogger.eventOnCurrentScreen(it) }
        }
    }

    private fun observeSyncWork() {
        ViewerScrapSyncWorker.run(requireContext(), viewLifecycleOwner) { state ->
            updateSyncCover(state)
        }
    }

    private fun updateSyncCover(state: WorkInfo.State) {
        // isFinished is true only for SUCCEEDED, FAILED and CANCELLED, so the sync cover shows
        // while the work is enqueued, blocked or running.
        val isVisible = !state.isFinished
        InstantCoverView.handleView(binding.sectionCoverview, R.layout.locker_scrap_cover_sync, R.id.root_cover_sync_scrap, isVisible)
    }

    private fun setListener() {
        binding.btnSort.setOnClickListener { showSortMenu(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockerScrapContentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail screen logs the site again.
        NdsEventLogger.site("libraryScrap")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LockerScrapContentsFragment.viewModel
            recyclerView.adapter = adapter
            // Clearing the adapter when the view is destroyed stops the longer-lived adapter from
            // keeping the destroyed RecyclerView referenced.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) recyclerView.adapter = null
            })
            // With no item animator, new pages and sort changes swap rows in without change
            // animations.
            recyclerView.itemAnimator = null
            if (requireContext().isTablet()) {
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                recyclerView.addItemDecoration(
                    GridItemMarginDecoration(
                        requireContext(),
                        R.dimen.locker_scrap_margin_side,
                        R.dimen.locker_scrap_margin_side,
                        R.dimen.locker_scrap_margin_center,
                        R.dimen.storage_list_between_offset,
                        2
                    )
                )
            } else {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.addItemDecoration(
                    ItemMarginDecoration(
                        requireContext(),
                        R.dimen.locker_scrap_margin_side,
                        0,
                        0,
                        R.dimen.storage_list_between_offset
                    )
                )
            }
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered fresh when it is recreated, without piling up.
        viewModel.contentsList.observe(viewLifecycleOwner) { list -> submitContentsList(list) }
        viewModel.isEmpty().observe(viewLifecycleOwner) { isEmpty -> updateEmptyState(isEmpty) }

        setListener()
        observeSyncWork()
    }
}
