/*
 * Shows the locker's recently opened contents, fed by RecentOpenViewModel's paged modelList and
 * re-synced through syncRecentRead on every resume and on each swipe-to-refresh. Each list
 * emission goes to the adapter, sets the empty cover and the edit button, and stops the refresh
 * spinner. Network state switches the adapter into offline mode and shows a toast when it fails.
 * The edit button opens RecentOpenEditActivity with a shared-element transition, passing the
 * current scroll spot and the selected service type. Braze in-app messages are registered only
 * between onResume and onPause.
 */
package com.naver.series.locker.recentread.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ui.startActivityForResultWithTransition
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.databinding.LockerRecentOpenFragmentBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.EndActivity
import com.naver.series.extension.adjustProgressOffset
import com.naver.series.extension.autoCleared
import com.naver.series.extension.toast
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.TopScroller
import com.naver.series.locker.LockerActivity
import com.naver.series.locker.LockerEditTransitionPairs
import com.naver.series.locker.ServiceTypeWithoutEBookSortHandler
import com.naver.series.repository.remote.model.Status
import com.naver.series.viewer.starter.ViewerStarterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecentOpenFragment : Hilt_RecentOpenFragment() {

    private val viewModel: RecentOpenViewModel by viewModels()

    /**
     * Created in onCreateView, so it must not be read before that callback.
     */
    private var binding by autoCleared<LockerRecentOpenFragmentBinding>()

    /**
     * Kept as a nullable field so the observers can reach the adapter through a null check once
     * onDestroyView has cleared it.
     */
    private var adapter: RecentOpenRecyclerViewAdapter? = null

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance every fragment of
     * that activity gets.
     */
    private lateinit var starterViewModel: ViewerStarterViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LockerRecentOpenFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view-bound adapter with the view; a later view creation builds a new one in
        // onViewCreated.
        adapter = null
    }

    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list is synced each time the screen
        // comes back.
        refresh()
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)
    }

    override fun onStart() {
        super.onStart()
        NdsApp.site("libraryRecent")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Needed so LiveData bound in the layout updates with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        starterViewModel = ViewModelProvider(
            requireActivity()
        ).get(ViewerStarterViewModel::class.java)

        // A row click opens EndActivity for that item's contentsNo.
        val adapter = RecentOpenRecyclerViewAdapter(
            requireContext(),
            starterViewModel
        ) { recentRead ->
            val intent = EndActivity.createActivityIntent(requireActivity(), recentRead.contentsNo)
            startActivity(intent)
        }
        binding.recyclerviewLockerRecentOpen.adapter = adapter
        // The local val shadows the field, so the qualified name is needed to store it.
        this@RecentOpenFragment.adapter = adapter

        TopScroller(binding.btnScrollTop, binding.recyclerviewLockerRecentOpen).bind()

        viewModel.modelList.observe(viewLifecycleOwner) { list ->
            this@RecentOpenFragment.adapter?.submitList(list)
            // The cover is treated as empty only for a non-null list of size 0; a null list is
            // passed as not empty.
            InstantCoverView.handleViewForLocker(binding.lockerEmptyCover.coverView, list?.size == 0)
            // A null list also enables the edit button, because null != 0.
            binding.textviewRecentOpenEdit.isEnabled = list?.size != 0

            // Any emission ends the spinner, whether it came from a swipe refresh or not.
            binding.layoutSwipeRefresh.isRefreshing = false
        }

        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            networkState ?: return@observe

            // Set to true only on FAILED; any other status sets it back to false.
            this@RecentOpenFragment.adapter?.offlineMode = networkState.status == Status.FAILED

            if (networkState.status == Status.FAILED) {
                toast(getString(R.string.network_fail_toast_message))
            }
        }

        binding.textviewRecentOpenEdit.setOnClickListener {
            // Stopping the fling first keeps the captured position from drifting while the edit
            // screen opens.
            binding.recyclerviewLockerRecentOpen.stopScroll()

            (activity ?: return@setOnClickListener).apply {
                // Pass the current scroll position so the edit screen opens at the same place
                val intent = Intent(context, RecentOpenEditActivity::class.java).apply {
                    when (val layoutManager = binding.recyclerviewLockerRecentOpen.layoutManager) {
                        is LinearLayoutManager -> {
                            // For example, if item 5 is first visible with its top at -40 px, the
                            // extras carry position 5 and offset -40.
                            val index = layoutManager.findFirstVisibleItemPosition()
                            // With no visible item, for example on an empty list, neither position
                            // extra is added.
                            if (index != RecyclerView.NO_POSITION) {
                                putExtra("locker_item_position", index)
                                // The offset can be null when no view is found for that position.
                                putExtra(
                                    "locker_item_offset",
                                    layoutManager.findViewByPosition(index)?.top
                                )
                            }
                        }
                    }
                    // Null when no sort option is set.
                    putExtra("serviceType", viewModel.sortOption.value?.name)
                }
                // Both are null when the host is not a LockerActivity.
                val toolbar = (activity as? LockerActivity)?.getToolbarForEditTransition()
                val appbar = (activity as? LockerActivity)?.getAppbarForEditTransition()
                startActivityForResultWithTransition(
                    intent,
                    REQUEST_RECENT_OPEN,
                    LockerEditTransitionPairs(
                        binding.recyclerviewLockerRecentOpen,
                        toolbar,
                        appbar
                    ).getActivityTransitionOptions(this)
                )
            }
        }

        binding.serviceTypeHandler = ServiceTypeWithoutEBookSortHandler { type ->
            val temp = when (type) {
                ListOptions.SortTypeUiState.ALL -> "ALL"
                ListOptions.SortTypeUiState.NOVEL -> "NOVEL"
                ListOptions.SortTypeUiState.COMIC -> "COMIC"
                else -> null
            }
            viewModel.sortOption.value = ServiceType.getType(temp)
        }

        binding.sectionRecentOpenContentsSyncGuide.imagebuttonSyncClose.setOnClickListener {
            viewModel.hideRecentOpenContentsSyncGuide()
        }

        binding.layoutSwipeRefresh.adjustProgressOffset()
        binding.layoutSwipeRefresh.setOnRefreshListener {
            refresh()
        }
    }

    private fun refresh() {
        viewModel.syncRecentRead()
    }

    companion object {
        /**
         * Request code used when starting the edit screen for a result.
         */
        const val REQUEST_RECENT_OPEN = 3
    }
}
