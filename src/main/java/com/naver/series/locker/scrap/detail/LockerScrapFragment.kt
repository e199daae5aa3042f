/*
 * Shows the scraps saved for one content item, whose contentsNo arrives through the arguments
 * bundle that createFragment builds. When the view is created, the fragment binds the tab view
 * model and picks a layout: a two-column grid on tablets, a single list otherwise. It then gives
 * contentsNo to the view model and observes its paged scrap list, submitting each list to the
 * adapter and scrolling back to the top. Tapping a scrap asks the activity-scoped viewer starter
 * model to open the viewer at that scrap. The edit and sort buttons open the edit screen or change
 * the view model's sort option. An empty list finishes the host activity.
 */
package com.naver.series.locker.scrap.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.series.R
import com.naver.series.common.widget.GridItemMarginDecoration
import com.naver.series.common.widget.ItemMarginDecoration
import com.naver.series.common.widget.attachSortingMenus
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LockerScrapFragmentBinding
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.autoCleared
import com.naver.series.extension.isTablet
import com.naver.series.home.common.ListOptions
import com.naver.series.inducerating.InduceRatingPopup
import com.naver.series.locker.scrap.detail.edit.LockerScrapEditActivity
import com.naver.series.viewer.starter.ViewerStarterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockerScrapFragment : Hilt_LockerScrapFragment() {

    companion object {
        /**
         * The "contentsNo" key here must match the key read by the contentsNo property below.
         */
        fun createFragment(contentsNo: Int): LockerScrapFragment {
            return LockerScrapFragment().apply {
                arguments = bundleOf(
                    "contentsNo" to contentsNo
                )
            }
        }
    }

    /**
     * Assigned in onCreateView. Every use of binding in this class runs after that point.
     */
    private var binding by autoCleared<LockerScrapFragmentBinding>()
    private val tabViewModel by viewModels<LockerScrapTabViewModel>()
    /**
     * Scoped to the host activity, so the viewer start request is made on a model that outlives
     * this fragment.
     */
    private val starterViewModel by activityViewModels<ViewerStarterViewModel>()
    /**
     * Created on first access in onViewCreated and kept for the fragment instance, so a recreated
     * view reuses the same adapter.
     */
    private val adapter: LockerScrapAdapter by lazy {
        LockerScrapAdapter(
            onClick = {
                starterViewModel.startViewerByLockerNote(
                    contentsNo = it.contentsNo,
                    volumeNo = it.volumeNo,
                    volumeName = it.displayVolumeName.orEmpty(),
                    cfiOrLocation = it.cfi ?: it.location.orEmpty()
                )

                startViewer()
            }
        )
    }

    private val contentsNo: Int by lazy {
        // Both missing arguments and a missing key give 0, because Bundle.getInt defaults to 0.
        arguments?.getInt("contentsNo") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockerScrapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning from the viewer or the edit screen logs the site
        // again.
        NdsEventLogger.site("libraryScrapDetail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = tabViewModel
            recyclerView.adapter = adapter
            // With no item animator, replacing the list after a sort change updates rows without
            // change animations.
            recyclerView.itemAnimator = null

            val context = requireContext()
            if (context.isTablet()) {
                // The decoration's spanCount of 2 must match the grid's span count, or the side
                // and center margins land on the wrong columns.
                recyclerView.layoutManager = GridLayoutManager(context, 2).also {
                    recyclerView.addItemDecoration(
                        GridItemMarginDecoration(
                            context = context,
                            marginStartRes = R.dimen.locker_scrap_margin_side,
                            marginEndRes = R.dimen.locker_scrap_margin_side,
                            marginCenterRes = R.dimen.locker_scrap_margin_center,
                            marginBottomRes = R.dimen.storage_list_between_offset,
                            spanCount = 2
                        )
                    )
                }
            } else {
                // The phone layout has a single column with only a start margin and a gap below
                // each item.
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.addItemDecoration(
                    ItemMarginDecoration(
                        context = context,
                        marginStartRes = R.dimen.locker_scrap_margin_side,
                        marginTopRes = 0,
                        marginEndRes = 0,
                        marginBottomRes = R.dimen.storage_list_between_offset
                    )
                )
            }

            // The parameters are set before scrapList is observed. The observer is tied to
            // viewLifecycleOwner, so it stops when the view is destroyed.
            tabViewModel.setParams(contentsNo, false)
            tabViewModel.scrapList.observe(viewLifecycleOwner) {
                onScrapListChanged(it)
            }
        }

        setListener()
        showInduceRatingPopup()
    }

    fun setListener() {
        binding.textviewNoteEdit.setOnClickListener {
            openEditScreen()
        }
        binding.btnSort.setOnClickListener {
            showSortMenu()
        }
    }

    private fun showInduceRatingPopup() {
        // The block waits until the view lifecycle reaches RESUMED before calling showIfCan.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            InduceRatingPopup.showIfCan(requireActivity(), site = "libraryScrapDetail", reason = "scrap")
        }
    }

    /**
     * An empty list finishes the activity but is still submitted. A null list skips the empty
     * check and is passed to the adapter as it is.
     */
    private fun onScrapListChanged(list: PagedList<ViewerScrap>?) {
        list?.apply {
            if (isEmpty()) {
                requireActivity().finish()
            }
        }
        // The callback runs once the list is applied, so every new list, including one after a
        // sort change, starts at position 0.
        adapter.submitList(list) {
            scrollListToTop()
        }
    }

    private fun startViewer() {
        // Only logs the event. The viewer itself is started by the adapter's onClick through
        // starterViewModel.
        NdsEventLogger.eventOnCurrentScreen("list")
    }

    private fun scrollListToTop() {
        // Returns quietly if no layout manager is attached yet.
        val layoutManager = binding.recyclerView.layoutManager ?: return
        layoutManager.scrollToPosition(0)
    }

    private fun openEditScreen() {
        // Passes the current sort option's name, or null when the view model holds no sort option.
        startActivity(LockerScrapEditActivity.createActivityIntent(
            requireContext(),
            contentsNo,
            tabViewModel.sortOption.value?.name
        ))
        NdsEventLogger.eventOnCurrentScreen("edit")
    }

    private fun showSortMenu() {
        binding.btnSort.attachSortingMenus(
            sortMenuItems = ListOptions.ScrapSort.list,
            gravity = Gravity.START
        ) { type ->
            tabViewModel.setSortOption(type)
            // The sort option is applied first. Only the two scrap sort types log an event; any
            // other type is applied without logging.
            when (type) {
                ListOptions.SortTypeUiState.SCRAP_NEW -> {
                    NdsEventLogger.eventOnCurrentScreen("sortRecent")
                }
                ListOptions.SortTypeUiState.SCRAP_VOLUME -> {
                    NdsEventLogger.eventOnCurrentScreen("sortVolume")
                }
                else -> {
                }
            }
        }
    }
}
