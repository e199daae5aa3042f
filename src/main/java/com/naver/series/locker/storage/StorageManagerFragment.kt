/*
 * Shows the locker's downloaded contents as a paged list, with menus that filter by service type
 * and change the sort order, and an edit button that opens a separate management screen. The
 * fragment forwards the filter, sort and storage choices to LocalContentsViewModel and redraws
 * from its LiveData: paged lists go into the adapter, and the other streams set the empty cover,
 * the button labels and which buttons are enabled. The list's scroll position is saved with the
 * instance state and restored once, after the first list has been committed to the adapter.
 */
package com.naver.series.locker.storage

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.naver.series.R
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.common.ServiceTypeState.Companion.findByServiceType
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.core.ui.widget.recyclerview.TopScroller
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.database.download.DownloadContentsEntity
import com.naver.series.databinding.LockerStorageBinding
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.ui.scrollToTop
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StorageManagerFragment : Hilt_StorageManagerFragment() {

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Built from views in the binding, so it is created in onViewCreated and cleared in
     * onDestroyView.
     */
    private var topScroller: TopScroller? = null

    private var adapter: LocalContentAdapter? = null

    private lateinit var binding: LockerStorageBinding

    private lateinit var viewModel: LocalContentsViewModel

    /**
     * Never reset, so the saved scroll position is applied at most once per fragment instance,
     * even when the view is recreated.
     */
    private var listStateRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[LocalContentsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockerStorageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and scroller refer to views of the destroyed hierarchy, so they are dropped
        // here and rebuilt in onViewCreated.
        adapter = null
        topScroller = null
    }

    override fun onResume() {
        super.onResume()
        clientLogger.onPageTabView("LIBRARY", "DOWNLOAD", null)

        // Nothing is updated while there is no adapter or no list has been submitted yet; an empty
        // submitted list shows the empty cover.
        adapter?.currentList?.let { list ->
            InstantCoverView.showLockerEmpty(binding.sectionCoverView, list.isEmpty(), InstantCoverView.LockerType.STORAGE)
        }

        NdsEventLogger.site("libraryDownload")

        // Tied to the view lifecycle, so the handler stops with the view; its result is whatever
        // canScrollList reports.
        stackPriorityHandlerManager.registerHandler("GNB_CLICK", viewLifecycleOwner.lifecycle) {
            canScrollList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        topScroller?.saveState(outState)
        // Stores null when the RecyclerView has no layout manager; restoreListState reads this key
        // back.
        outState.putParcelable(
            KEY_LIST_STATE,
            binding.localContentRecyclerView.layoutManager?.onSaveInstanceState()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        binding.localContentRecyclerView.addMaxWidthDecoration()
        binding.localContentRecyclerView.addItemDecoration(
            ItemMarginDecoration(
                requireActivity(),
                0,
                0,
                0,
                R.dimen.storage_list_between_offset
            )
        )
        // Disables item change animations for this list.
        binding.localContentRecyclerView.itemAnimator = null

        topScroller = TopScroller(binding.scrollTopButton, binding.localContentRecyclerView).apply {
            // Takes the nullable bundle directly, so it is also called on a first launch with no
            // saved state.
            restoreState(savedInstanceState)
        }

        binding.sortFilterButton.setOnClickListener { view ->
            view.showSortingMenu(ListOptions.ServiceTypeSortWithEBook.list, Gravity.START) { sort ->
                setupAdapter()
                // A fresh adapter is installed before the filter changes, so the next paged list
                // goes into a new adapter instead of being diffed against the old list.
                viewModel.setServiceType(ServiceType.findByName((sort as ListOptions.SortTypeUiState).name))
            }
        }

        binding.sortButton.setOnClickListener { view ->
            view.showSortingMenu(ListOptions.DownloadSort.list, Gravity.START) { sort ->
                setupAdapter()
                // Like the filter menu, this swaps in a new adapter before the view model receives
                // the new sort.
                viewModel.setSortType(sort as ListOptions.SortTypeUiState)
            }
        }


        //Observe
        viewModel.pagedListLiveData.observe(viewLifecycleOwner) {
            // The closure keeps this call's savedInstanceState, so every submission refers to the
            // same bundle; listStateRestored limits its use to the first one.
            submitPagedList(savedInstanceState, it)
        }

        viewModel.isEmptyLiveData.observe(viewLifecycleOwner, ::bindCoverVisibility)
        viewModel.sortTypeLiveData.observe(viewLifecycleOwner, ::bindSortLabel)
        viewModel.serviceTypeLiveData.observe(viewLifecycleOwner, ::bindServiceType)

        binding.editButton.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {
            onClickEdit(it)
        }

        // Selections from this menu arrive in onStorageSelected, which pushes them into the view
        // model's storage LiveData.
        StorageSDCardMenuManager.showStorageMenu(
            requireContext(),
            binding.localContentRecyclerView,
            binding.subMenu.root, ::onStorageSelected
        )
    }

    private fun canScrollList(): Boolean {
        return binding.localContentRecyclerView.scrollToTop()
    }

    private fun onClickEdit(v: View) {
        // Stops any fling in progress before the management screen is launched.
        binding.localContentRecyclerView.stopScroll()

        ((activity) as? ComponentActivity)?.let { activity ->
            val serviceType = viewModel.serviceTypeLiveData.value
            val sortTypeUiState = viewModel.sortTypeLiveData.value
            // Each LiveData value may still be null if it has not emitted yet, and it is passed on
            // as is. If the host is not a ComponentActivity, the click does nothing.
            activity.startActivityForResult(
                DownloadManagementActivity.createIntent(
                    activity,
                    serviceType,
                    sortTypeUiState,
                    viewModel.downloadStorageLiveData.value
                ),
                DOWNLOAD_MANAGEMENT_REQUEST
            )
        }
    }

    private fun bindServiceType(serviceType: ServiceType) {
        binding.sortFilterButton.text =
            getString(serviceType.findByServiceType().stringResId)
    }

    private fun submitPagedList(bundle: Bundle?, list: PagedList<DownloadContentsEntity>?) {
        // The callback runs after the list has been committed, so the layout manager restores its
        // position against items that already exist.
        adapter?.submitList(list) {
            restoreListState(bundle)
        }
    }

    private fun restoreListState(bundle: Bundle?) {
        // Also marked done when the bundle is null, so a later list submission never applies a
        // stale state.
        if (listStateRestored.not()) {
            bundle?.let { state ->
                binding.localContentRecyclerView.layoutManager?.onRestoreInstanceState(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and later the typed overload is used, and older versions fall
                        // back to the untyped call.
                        state.getParcelable(
                            KEY_LIST_STATE,
                            Parcelable::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        state.getParcelable(KEY_LIST_STATE)
                    }
                )
            }
            listStateRestored = true
        }
    }

    /**
     * Empty disables edit and sort and dims sort to 0.5 alpha; the service-type filter button
     * stays usable.
     */
    private fun bindCoverVisibility(isEmpty: Boolean) {
        InstantCoverView.showLockerEmpty(binding.sectionCoverView, isEmpty, InstantCoverView.LockerType.STORAGE)
        binding.editButton.isEnabled = isEmpty.not()
        binding.sortButton.isEnabled = isEmpty.not()
        binding.sortButton.alpha = if (isEmpty) 0.5f else 1f
    }

    private fun bindSortLabel(sort: ListOptions.SortTypeUiState) {
        binding.sortButton.text = getString(sort.labelResId)
    }

    private fun onStorageSelected(download: DownloadStorage) {
        viewModel.downloadStorageLiveData.value = download
    }

    /**
     * Replaces any previous adapter. Older adapters are not reused, so their lists are discarded.
     */
    private fun setupAdapter() {
        adapter = LocalContentAdapter()
        binding.localContentRecyclerView.adapter = adapter
    }

    companion object {
        private const val KEY_LIST_STATE = "KEY_LIST_STATE"
        /**
         * Request code sent with the management activity launch in onClickEdit.
         */
        private const val DOWNLOAD_MANAGEMENT_REQUEST = 2000
    }

}
