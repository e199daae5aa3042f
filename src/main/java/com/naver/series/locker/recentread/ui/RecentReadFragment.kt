/*
 * Shows the user's recently read titles in a paged list and keeps the screen in step with
 * RecentReadViewModel. LiveData from the view model drives the list, the empty cover, the edit
 * button, offline rows, the sort label and the sync guide. User actions flow back to the view
 * model: sort choice, pull-to-refresh and closing the guide. A sync runs on every resume and on
 * each swipe, and the swipe spinner stops when the next list arrives. The edit button opens
 * RecentReadEditActivity and passes it the current scroll position and service type.
 */
package com.naver.series.locker.recentread.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LockerRecentReadFragmentBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.EndActivity
import com.naver.series.extension.autoCleared
import com.naver.series.extension.adjustProgressOffset
import com.naver.series.extension.fromHtml
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.toast
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.TopScroller
import com.naver.series.locker.ServiceTypeWithoutEBookSortHandler
import com.naver.series.repository.remote.model.Status
import com.naver.series.viewer.starter.ViewerStarterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecentReadFragment : Hilt_RecentReadFragment(R.layout.locker_recent_read_fragment) {
    /**
     * Both are assigned in onViewCreated and must not be read before it runs.
     */
    private var binding: LockerRecentReadFragmentBinding by autoCleared()
    private var adapter: RecentReadRecyclerViewAdapter by autoCleared()

    /**
     * Scoped to the host activity, not this fragment, so the same instance is shared with the
     * activity.
     */
    private val viewerStarterViewModel by activityViewModels<ViewerStarterViewModel>()
    private val recentReadViewModel by viewModels<RecentReadViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LockerRecentReadFragmentBinding.bind(view)
        // An item click opens EndActivity with just the volume number; a read click hands the
        // whole item to the viewer view model.
        adapter = RecentReadRecyclerViewAdapter(
            onClickItem = { volumeNo ->
                startActivity(
                    EndActivity.createActivityIntent(
                            requireActivity(),
                            volumeNo
                    )
                )
            },
            onClickRead = { item ->
                viewerStarterViewModel.startViewerByRecentItem(item)
            }
        ).apply {
            binding.recyclerviewLockerRecentRead.adapter = this
        }
        
        TopScroller(binding.btnScrollTop, binding.recyclerviewLockerRecentRead).bind()

        recentReadViewModel.modelList.observe(viewLifecycleOwner) {
            adapter.submitList(it)

            // True only for a list with exactly zero items; a null list gives false, the same as a
            // non-empty one.
            val isEmpty = it?.size == 0

            InstantCoverView.handleViewForLocker(binding.lockerEmptyCover.coverView, isEmpty)
            binding.textviewRecentReadEdit.isEnabled = !isEmpty
            // Stops the spinner started by the swipe listener, since a sync ends with a new list
            // emission.
            binding.layoutSwipeRefresh.isRefreshing = false
        }

        recentReadViewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            networkState ?: return@observe
            // The adapter reads this flag only when it binds a row, so rows already on screen keep
            // their old mode until they are rebound.
            adapter.offlineMode = networkState.status == Status.FAILED

            // A toast is shown for every FAILED emission, including repeated ones.
            if (networkState.status == Status.FAILED) {
                val message = getString(R.string.network_fail_toast_message)
                toast(message)
            }
        }

        recentReadViewModel.sortOption.observe(viewLifecycleOwner) {
            // A null sort option passes a null name to toUiState.
            val uiState = ServiceTypeUiState.toUiState(it?.name)
            binding.btnSort.setText(uiState.stringResId)
        }

        recentReadViewModel.recentListGuideVisibility.observe(viewLifecycleOwner) { visible ->
            visible ?: return@observe

            binding.layoutRecentReadContentsSyncGuide.visibility = if (visible) View.VISIBLE else View.GONE
        }

        val serviceTypeHandler = ServiceTypeWithoutEBookSortHandler {
            // Only NOVEL, COMIC and ALL map to their own names; any other sort type is passed on
            // as null.
            val clickedTypeName = when (it) {
                ListOptions.SortTypeUiState.NOVEL -> it.name
                ListOptions.SortTypeUiState.COMIC -> it.name
                ListOptions.SortTypeUiState.ALL -> it.name
                else -> null
            }
            // Setting the value fires the sortOption observer above, which relabels the sort
            // button.
            recentReadViewModel.sortOption.value = ServiceType.getType(clickedTypeName)
        }
        
        binding.btnSort.setOnClickListener(serviceTypeHandler::onClick)

        binding.textviewRecentReadEdit.setOnSingleClickListener {
            // Stopping the fling first means the position and offset read below match what the
            // user sees.
            binding.recyclerviewLockerRecentRead.stopScroll()
            activity?.let { activity ->
                val destroyIntent = Intent(context, RecentReadEditActivity::class.java).apply {
                    // For example, if row 3 is first and scrolled 40px up, this sends position 3
                    // and offset -40. A non-linear layout manager gives NO_POSITION, and then no
                    // position extras are sent.
                    val layoutManager = binding.recyclerviewLockerRecentRead.layoutManager as? LinearLayoutManager
                    val position = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                    if (position != RecyclerView.NO_POSITION) {
                        putExtra("locker_item_position", position)
                        putExtra("locker_item_offset", layoutManager?.findViewByPosition(position)?.top)
                    }
                    // Always added, even when it is null.
                    putExtra("serviceType", recentReadViewModel.sortOption.value?.name)
                }

                activity.startActivity(destroyIntent)
            }
        }

        binding.sectionRecentReadContentsSyncGuide.imagebuttonSyncClose.setOnClickListener {
            recentReadViewModel.hideRecentReadContentsSyncGuide()
        }

        binding.sectionRecentReadContentsSyncGuide.syncMessageDescription.text = getString(R.string.recent_read_contents_sync_message).fromHtml()

        binding.layoutSwipeRefresh.adjustProgressOffset()
        binding.layoutSwipeRefresh.setOnRefreshListener {
            refresh()
        }
    }

    private fun refresh() {
        recentReadViewModel.syncRecentRead()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including coming back from the edit screen.
        refresh()
        // Registered here and unregistered in onPause, so in-app messages attach only while the
        // fragment is resumed.
        BrazeInAppMessageManager.getInstance()
            .registerInAppMessageManager(activity)
        NdsEventLogger.site("libraryRecent")
    }

    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance()
            .unregisterInAppMessageManager(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
