/*
 * Shows one work's reader scraps from the locker as a paged list: highlights and memos, or
 * bookmarks, depending on the tab argument. The arguments carry the contents number and the tab
 * name. onViewCreated picks the layout, seeds the view model's params on a fresh start, and then
 * collects paging data, empty state, refresh events and params into the views for as long as the
 * view lifecycle lasts. The sort and filter menus push new options into the view model, whose
 * params flow then rewrites the button labels. Item taps either open the viewer through the
 * activity-scoped starter view model or open the memo editor through the navigator.
 */
package com.naver.series.feature.locker.scrap.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.common.ui.extension.applyConstraintMaxWidth
import com.naver.series.common.ui.inducerating.InduceRatingPopup
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.common.ui.viewer.toViewerScrapParcelable
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.core.ui.recyclerview.decoration.GridItemMarginDecoration
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapType
import com.naver.series.extension.android.isTablet
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.emptyListStateFlow
import com.naver.series.extension.android.ui.dataRefreshEvent
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.databinding.LockerReadingNotesDetailFragmentBinding
import com.naver.series.feature.locker.scrap.LockerReadingNotesDetailTab
import com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LockerReadingNotesDetailFragment : Hilt_LockerReadingNotesDetailFragment() {
    /**
     * Assigned in onCreateView and read only from view callbacks and from coroutines launched in
     * viewLifecycleOwner's scope, so it is never touched before the view exists.
     */
    private var binding by autoCleared<LockerReadingNotesDetailFragmentBinding>()

    private val viewModel: LockerReadingNotesDetailFragmentViewModel by viewModels()

    @Inject
    lateinit var clientLogger: ClientLogger
    @Inject
    lateinit var navigator: Navigator

    /**
     * Activity-scoped, so the viewer launch is handled by the model the host activity shares, not
     * by one owned by this fragment.
     */
    private val starterViewModel: ViewerStarterViewModel by activityViewModels()

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to each
     * new RecyclerView; it is given the fragment's lifecycleScope, not the view's.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter() = LockerReadingNotesDetailAdapter(
        ::onItemClick,
        ::onItemMenuClick,
        ::onItemEditClick,
        lifecycleScope
    )

    /**
     * Falls back to 0 when no arguments were set, which happens only if the fragment was built
     * without newInstance.
     */
    private val contentsNo by lazy {
        arguments?.getInt(KEY_CONTENTS_NO) ?: 0
    }

    /**
     * Resolved once on first access, so every later tab comparison in this fragment sees the same
     * value.
     */
    private val tab: LockerReadingNotesDetailTab by lazy {
        parseTab()
    }

    private fun onItemClick(scrap: ViewerScrap) {
        // For location, the cfi is preferred; the plain location is used only when cfi is null,
        // and an empty string is used when both are null.
        starterViewModel.startNovelViewer(
            contentsNo = scrap.contentsNo,
            volumeNo = scrap.volumeNo,
            displayVolumeName = scrap.displayVolumeName.orEmpty(),
            location = scrap.cfi ?: scrap.location.orEmpty())
        
        // The event name comes from the scrap type, so a type of "MEMO" logs "memoListItem".
        NdsEventLogger.eventOnCurrentScreen(scrap.scrapType.lowercase() + "ListItem")   
    }

    private fun onItemMenuClick(scrap: ViewerScrap, view: View) {
        showMemoMenu(scrap, view)
    }

    private fun onItemEditClick(scrap: ViewerScrap) {
        // The editor receives the scrap as a parcelable under this fixed extra key; the same key
        // is used in showMemoMenu.
        val intent = navigator.getIntent(requireContext(), IntentProvider.UniqueName.MEMO_EDITOR)
        intent.putExtra("KEY_VIEWER_SCRAP_PARCELABLE", scrap.toViewerScrapParcelable())
        intent.startActivity(requireContext())

        NdsEventLogger.eventOnCurrentScreen("editMemo")   
    }


    /**
     * Returns HIGHLIGHT_AND_MEMO when the argument is missing or matches no enum name. valueOf is
     * case-sensitive, so "BOOKMARK" gives BOOKMARK while "bookmark" throws and falls back.
     */
    private fun parseTab(): LockerReadingNotesDetailTab {
        val tabString = arguments?.getString(KEY_TAB)

        return tabString?.let {
            try {
                LockerReadingNotesDetailTab.valueOf(it)
            } catch (e: Exception) {
                null
            }
        } ?: LockerReadingNotesDetailTab.HIGHLIGHT_AND_MEMO
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockerReadingNotesDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Logged on every resume, so returning from the editor or viewer counts as another tab view.
     */
    override fun onResume() {
        super.onResume()

        clientLogger.onPageTabView(
            pageName = "LIBRARY_SCRAP",
            tabName = if (tab == LockerReadingNotesDetailTab.HIGHLIGHT_AND_MEMO) {
                "SCRAP_HIGHLIGHT"
            } else {
                "SCRAP_BOOKMARK"
            },
            properties = mapOf("title_no" to contentsNo.toString())
        )
    }


    override fun onStart() {
        super.onStart()

        NdsEventLogger.site("libraryScrapDetail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grid layout is used only on tablets in the bookmark tab; every other case gets a
        // single column.
        val tabletApply = requireContext().isTablet() && tab == LockerReadingNotesDetailTab.BOOKMARK

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The max-width constraint is applied only to the single-column layout; the tablet grid
        // spans the full width instead.
        if (!tabletApply) {
            binding.rootLayout.applyConstraintMaxWidth(binding.headerContainer.id)
        }

        binding.recyclerView.adapter = adapter
        // With no item animator, replacing paging data or changing visibility does not animate
        // rows.
        binding.recyclerView.itemAnimator = null

        if (tabletApply) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.addItemDecoration(
                GridItemMarginDecoration(
                    requireContext(),
                    leftDimenId = R.dimen.locker_scrap_margin_side,
                    rightDimenId = R.dimen.locker_scrap_margin_side,
                    verticalBetweenDimenId = R.dimen.locker_scrap_margin_center,
                    horizontalBetweenDimenId = R.dimen.storage_list_between_offset,
                    spanCount = 2
                )
            )
        } else {
            // The single-column layout gets a side margin and a between-item offset, with top and
            // bottom margins set to zero.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.addMaxWidthDecoration()
            binding.recyclerView.addItemDecoration(
                ItemMarginDecoration(
                    requireContext(),
                    R.dimen.locker_scrap_margin_side,
                    0,
                    0,
                    R.dimen.storage_list_between_offset
                )
            )
        }


        // Params are seeded only on a fresh start. On recreation the fragment-scoped view model
        // keeps whatever filter and sort the user chose.
        if (savedInstanceState == null) {
            viewModel.updateParams(
                contentsNo = contentsNo,
                editMode = false,
                filterOptions = if (tab == LockerReadingNotesDetailTab.HIGHLIGHT_AND_MEMO) {
                    allScrapTypes
                } else {
                    bookmarkTypes
                }
            )
            // This is a provisional label; the paramsState collector below overwrites it once
            // params are emitted.
            binding.btnFilter.text = getString(ListOptions.HighlightAndMemoFilter.defaultSort.labelResId)
        }

        // Filtering only makes sense for highlights and memos, so the button is hidden in the
        // bookmark tab.
        binding.btnFilter.visibility =
            if (tab == LockerReadingNotesDetailTab.HIGHLIGHT_AND_MEMO) View.VISIBLE else View.GONE

        // flowWithLifecycle stops collection below the STARTED state and restarts it when the view
        // returns to STARTED.
        viewModel.pagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { adapter.submitData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The texts are reapplied on every emission, but they depend only on the tab.
        adapter.emptyListStateFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showEmpty ->
                binding.emptyView.textViewTitle.text = getString(
                    if (tab == LockerReadingNotesDetailTab.BOOKMARK) {
                        R.string.locker_scrap_bookmark_empty_view_text_1
                    } else {
                        R.string.locker_scrap_highlight_and_memo_empty_view_text_1
                    }
                )

                binding.emptyView.textViewDescription.text = getString(
                    if (tab == LockerReadingNotesDetailTab.BOOKMARK) {
                        R.string.locker_scrap_bookmark_empty_view_text_2
                    } else {
                        R.string.locker_scrap_highlight_and_memo_empty_view_text_2
                    }
                )

                // In the highlight and memo tab, the empty view is shown only when the filter
                // covers both types. For example, with the memo-only filter and no memos,
                // showEmpty is true but condition is false, so the empty view stays hidden.
                val hasAllScrapTypes = viewModel.paramsState.value?.filterOption?.containsAll(allScrapTypes) == true
                val condition = if ((tab == LockerReadingNotesDetailTab.HIGHLIGHT_AND_MEMO) && !hasAllScrapTypes) {
                    false
                } else {
                    showEmpty
                }
                binding.emptyView.root.isVisible = condition
                // The header follows the empty view. In the memo-only example it stays visible, so
                // the filter button can still be used to widen the filter.
                binding.headerContainer.isVisible = binding.emptyView.root.visibility != View.VISIBLE
                // The list and the edit link follow showEmpty directly, not condition. A filtered
                // empty result therefore shows only the header.
                binding.recyclerView.isVisible = showEmpty.not()
                binding.textviewNoteEdit.isVisible = showEmpty.not()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each refresh event waits for the adapter's next data refresh, and take(1) limits that
        // wait to one refresh. flatMapLatest drops a pending wait when a newer event arrives, so
        // the scroll happens once per latest refresh.
        viewModel.refreshEvents.flatMapLatest {
            adapter.dataRefreshEvent().take(1)
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.recyclerView.scrollToPosition(0)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.paramsState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                val filterOptions = it.filterOption
                // List equality depends on order. A filter of HIGHLIGHT then MEMO would match none
                // of these branches and leave the label unchanged, as the bookmark filter does.
                if (filterOptions == allScrapTypes) {
                    binding.btnFilter.text = getString(ListOptions.SortTypeUiState.ALL.labelResId)
                } else if (filterOptions == highlightTypes) {
                    binding.btnFilter.text = getString(ListOptions.SortTypeUiState.SCRAP_HIGHLIGHT.labelResId)
                } else if (filterOptions == memoTypes) {
                    binding.btnFilter.text = getString(ListOptions.SortTypeUiState.SCRAP_MEMO.labelResId)
                }

                // The sort label is always refreshed, whatever the filter.
                binding.btnSort.text = getString(it.sortOption.labelResId)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        bindListeners()
        initPopupDialog()
    }

    /**
     * Called from onViewCreated after every view creation, so the listeners are attached to the
     * current binding.
     */
    fun bindListeners() {
        binding.textviewNoteEdit.setOnClickListener {
            onEditButtonClick(it)
        }

        binding.btnSort.setOnClickListener {
            onSortButtonClick(it)
        }

        binding.btnFilter.setOnClickListener {
            onFilterButtonClick(it)
        }
    }

    /**
     * The editor receives the current sort name and filter names. Before params exist, the sort is
     * null and the filter is an empty array.
     */
    private fun onEditButtonClick(it: View?) {
        startActivity(
            LockerReadingNotesEditActivity.createIntent(
                context = requireContext(),
                contentsNo = contentsNo,
                sortOption = viewModel.paramsState.value?.sortOption?.name,
                filterOptions = viewModel.paramsState.value?.filterOption?.map { it.name }?.toTypedArray() ?: emptyArray()
            )
        )

        NdsEventLogger.eventOnCurrentScreen("edit")
    }

    /**
     * The menu result is cast to SortTypeUiState, so ScrapSort.list is expected to contain only
     * those values.
     */
    private fun onSortButtonClick(it: View) {
        it.showSortingMenu(ListOptions.ScrapSort.list, Gravity.START) { newSort ->
            onSortSelected(newSort as ListOptions.SortTypeUiState)
        }
    }

    /**
     * updateSortOption changes only the sort; the filter stays as it is. Only SCRAP_NEW and
     * SCRAP_VOLUME produce a log event.
     */
    private fun onSortSelected(newSort: ListOptions.SortTypeUiState) {
        viewModel.updateSortOption(newSort)

        when (newSort) {
            ListOptions.SortTypeUiState.SCRAP_NEW -> "sortRecent"
            ListOptions.SortTypeUiState.SCRAP_VOLUME -> "sortVolume"
            else -> null
        }?.let { event ->
            NdsEventLogger.eventOnCurrentScreen(event)
        }
    }

    private fun onFilterButtonClick(it: View) {
        it.showSortingMenu(ListOptions.HighlightAndMemoFilter.list, Gravity.START) { newFilter ->
            onFilterSelected(newFilter as ListOptions.SortTypeUiState)
        }
    }

    /**
     * Only ALL and SCRAP_HIGHLIGHT are matched explicitly; any other choice maps to memo-only and
     * logs "filterMemo".
     */
    private fun onFilterSelected(newFilter: ListOptions.SortTypeUiState) {
        val filterOptions = when (newFilter) {
            ListOptions.SortTypeUiState.ALL -> {
                NdsEventLogger.eventOnCurrentScreen("filterAll")
                allScrapTypes
            }

            ListOptions.SortTypeUiState.SCRAP_HIGHLIGHT -> {
                NdsEventLogger.eventOnCurrentScreen("filterHighlight")
                highlightTypes
            }

            else -> {
                NdsEventLogger.eventOnCurrentScreen("filterMemo")
                memoTypes
            }
        }

        // The sort option is not passed here. editMode stays false because this screen only lists
        // scraps.
        viewModel.updateParams(
            contentsNo = contentsNo,
            editMode = false,
            filterOptions = filterOptions
        )
    }

    /**
     * The popup has a single entry: "modify" for memos and "add" for other scraps. The callback
     * ignores the index because both entries open the same editor.
     */
    private fun showMemoMenu(viewerScrap: ViewerScrap, view: View) {
        val isMemo = viewerScrap.scrapType == ViewerScrapType.MEMO.name
        val menuItem = getString(if (isMemo) R.string.memo_modify else R.string.memo_add)
        PopupMenuHelper.show(view, listOf(menuItem), Gravity.END) { i ->
            val intent = navigator.getIntent(requireContext(), IntentProvider.UniqueName.MEMO_EDITOR)
            intent.putExtra("KEY_VIEWER_SCRAP_PARCELABLE", viewerScrap.toViewerScrapParcelable())
            intent.startActivity(requireContext())

            NdsEventLogger.eventOnCurrentScreen(if (isMemo) "listEditMemo" else "listAddMemo")
        }
    }

    /**
     * The rating properties are read before the coroutine starts. This runs once per view
     * creation, so showIfCan decides whether to show anything.
     */
    private fun initPopupDialog() {
        val induceRatingProperties = viewModel.getInduceRatingProperties()

        viewLifecycleOwner.lifecycleScope.launch {
            when (InduceRatingPopup.showIfCan(
                activity = requireActivity(),
                screenName = "libraryScrapDetail",
                category = "scrap",
                isFullVersion = induceRatingProperties.isFullVersion,
                lastRatingInducedTime = induceRatingProperties.lastRatingInducedTime,
            )) {
                // Both Cancel and Ok record the time of this prompt; CannotShow leaves the stored
                // time untouched.
                InduceRatingPopup.Result.Cancel,
                InduceRatingPopup.Result.Ok -> {
                    viewModel.updateLastInduceRatingTime()
                }

                InduceRatingPopup.Result.CannotShow -> {
                    // do nothing
                }
            }
        }
    }

    companion object {
        private const val KEY_CONTENTS_NO = "contentsNo"
        private const val KEY_TAB = "KEY_LOCKER_SCRAP_TAB"

        /**
         * lockerScrapTab should be a LockerReadingNotesDetailTab name; any other string falls back
         * to HIGHLIGHT_AND_MEMO in parseTab.
         */
        fun newInstance(contentsNo: Int, lockerScrapTab: String): LockerReadingNotesDetailFragment {
            return LockerReadingNotesDetailFragment().apply {
                arguments = bundleOf(
                    KEY_CONTENTS_NO to contentsNo,
                    KEY_TAB to lockerScrapTab
                )
            }
        }

        private val allScrapTypes = listOf(ViewerScrapType.MEMO, ViewerScrapType.HIGHLIGHT)
        private val memoTypes = listOf(ViewerScrapType.MEMO)
        private val highlightTypes = listOf(ViewerScrapType.HIGHLIGHT)
        private val bookmarkTypes = listOf(ViewerScrapType.BOOKMARK)
    }
}
