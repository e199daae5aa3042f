/*
 * Shows the viewer's scrap list as a grid, with a notice header in the first row and scrap items
 * below it, driven by the bookmark note state of the activity-scoped NovelViewerViewModel.
 * onCreateView builds the item adapter, binding, grid and divider. onViewCreated then starts
 * observing, and each state change toggles the syncing, empty and list views and submits items.
 * Tapping an item logs a click and passes the scrap to the view model, while deletes are refused
 * with a snackbar until notes finish loading. The header's action opens the library scrap screen
 * and finishes the hosting activity.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.setFullSpanAt
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.adapter.ReadingNotesNoticeAdapter
import com.naver.series.feature.viewer.novel.adapter.ScrapListAdapter
import com.naver.series.feature.viewer.novel.adapter.decoration.ScrapDividerItemDecoration
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerScrapListBinding
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerReadingNoteUiState
import com.naver.series.extension.createUriIntent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ViewerSettingsScrapListFragment : Hilt_ViewerSettingsScrapListFragment() {
    companion object {
        fun newInstance(): ViewerSettingsScrapListFragment {
            return ViewerSettingsScrapListFragment()
        }
    }

    /**
     * Scoped to the hosting activity, so this fragment shares that activity's view model instance
     * instead of owning one.
     */
    private val viewModel by activityViewModels<NovelViewerViewModel>()
    private var binding by autoCleared<LayoutViewerScrapListBinding>()

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Built in onCreateView for each new view, after the view lifecycle owner exists; the
     * adapter's work runs in that owner's scope.
     */
    private var listAdapter by autoCleared<ScrapListAdapter>()

    /**
     * Only the Loading state blocks removal, showing a snackbar instead. Any other state forwards
     * the scrap to requestRemoveScrapFromList.
     */
    private fun deleteScrap(scrapItem: ViewerScrap) {
        when (viewModel.uiState.value.bookmarkNoteState) {
            NovelViewerReadingNoteUiState.Loading -> {
                activity?.showSnackbarRes(R.string.viewer_reading_notes_uncompleted_sync)
            }
            else -> {
                viewModel.requestRemoveScrapFromList(scrapItem)
            }
        }
    }

    /**
     * Collects only the bookmark note slice while the view lifecycle is at least STARTED, the
     * default for flowWithLifecycle. It runs in the view's lifecycleScope, so collection stops
     * with the view rather than the fragment.
     */
    private fun observeViewModel() {
        viewModel.uiState
            .map { it.bookmarkNoteState }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { viewerScrapListUiState ->
                val scrapListEmptyVisibility : Int
                val recyclerViewVisibility : Int

                // Loading hides both the list and the empty view. Loaded shows exactly one of
                // them: for example, 3 items gives list VISIBLE and empty GONE, while 0 items
                // gives the reverse.
                when (viewerScrapListUiState) {
                    is NovelViewerReadingNoteUiState.Loading -> {
                        recyclerViewVisibility = View.GONE
                        scrapListEmptyVisibility = View.GONE
                    }
                    is NovelViewerReadingNoteUiState.Loaded -> {
                        recyclerViewVisibility = if (viewerScrapListUiState.items.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        scrapListEmptyVisibility = if (viewerScrapListUiState.items.isNotEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        binding.apply {
                            scrapOnSyncing.visibility = View.GONE
                        }

                        listAdapter.submitList(viewerScrapListUiState.items)
                    }
                }

                // Both states reach this block, so all three visibilities are written together
                // after the when. The syncing indicator is visible only for Loading.
                binding.apply {
                    scrapEmpty.visibility = scrapListEmptyVisibility
                    recyclerScrapList.visibility = recyclerViewVisibility
                    scrapOnSyncing.visibility = when (viewerScrapListUiState) {
                        is NovelViewerReadingNoteUiState.Loading -> View.VISIBLE
                        else -> View.GONE
                    }
                }

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Builds a deep link from the scheme string resource plus library/scrap. CLEAR_TOP with
     * SINGLE_TOP reuses a matching activity already in the task and clears those above it. After
     * starting it, the method logs the click and finishes the current activity, closing the
     * viewer.
     */
    private fun openScrapLibrary(view: RecyclerView) {
        view.context.createUriIntent(
            "${view.context.getString(R.string.scheme_naverbooks)}://library/scrap"
        ).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }.also { intent ->
            requireContext().startActivity(intent)
            clientLogger.onClick("VIEWER", "BOOKMARK_LIST", "LIBRARY_SCRAP", emptyList())
            requireActivity().finish()
        }
    }

    /**
     * Logs an ITEM click for the bookmark list, then hands the scrap to the view model's
     * emitScrap.
     */
    private fun selectScrap(scrapItem: ViewerScrap) {
        clientLogger.onClick("VIEWER", "BOOKMARK_LIST", "ITEM", emptyList())
        viewModel.emitScrap(scrapItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The span count comes from a resource, so it can differ by configuration. It is passed to
        // both the layout manager and the divider decoration so they agree on the column count.
        val spanCount = resources.getInteger(R.integer.viewer_setting_scrap_list_span_count)
        listAdapter = ScrapListAdapter(
            viewLifecycleOwner.lifecycleScope,
            ::selectScrap,
            ::deleteScrap
        )
        binding = LayoutViewerScrapListBinding.inflate(inflater, container, false)
            .apply {
                val readingNotesHeaderAdapter: ReadingNotesNoticeAdapter = ReadingNotesNoticeAdapter(onClickMoveToScrap = {
                    openScrapLibrary(recyclerScrapList)})
                // The header adapter is listed first, so it holds position 0. The full-span
                // setting below relies on this order.
                recyclerScrapList.adapter = ConcatAdapter(readingNotesHeaderAdapter, listAdapter)
                // The header's item count is read once here and passed as a fixed value, not a
                // live count.
                recyclerScrapList.addItemDecoration(
                    ScrapDividerItemDecoration(requireContext(), spanCount, readingNotesHeaderAdapter.itemCount)
                )
                val layoutManager = GridLayoutManager(recyclerScrapList.context, spanCount)
                // The notice header takes the whole row
                layoutManager.setFullSpanAt(0)

                recyclerScrapList.layoutManager = layoutManager

                // The same scrap list label fills the format argument of both empty-state strings.
                val scrapList = getString(R.string.viewer_scrap_list)
                scrapEmptyTitle.text = getString(R.string.viewer_reading_notes_empty_title, scrapList)
                scrapEmptyDescription.text = getString(R.string.viewer_reading_notes_empty_description, scrapList)
            }

        return binding.root
    }

    /**
     * Observation starts here, after onCreateView has assigned the binding and adapter, so the
     * first state emission can safely update views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

}
