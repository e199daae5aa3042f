/*
 * Shows the search intro screen as one RecyclerView fed by a ConcatAdapter that always holds the
 * recent-query section and gains a short-cut section once the state carries a non-empty section
 * list. State comes from a view model shared with the host activity. It is collected only while
 * the view lifecycle is active, and each emission refreshes the recent-query list. Every click
 * callback forwards the action to the view model or opens a URI, then logs a screen event through
 * NdsEventLogger.
 */
package com.naver.series.search.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.widget.extension.disableItemAnimation
import com.naver.series.databinding.SearchIntroFragmentBinding
import com.naver.series.domain.model.search.ShortCut
import com.naver.series.extension.autoCleared
import com.naver.series.extension.startUriActivity
import com.naver.series.repository.model.SearchHistoryData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class SearchIntroFragment : Hilt_SearchIntroFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same uiState and the
     * same search actions.
     */
    private val viewModel: SearchIntroViewModel by activityViewModels()
    private var binding by autoCleared<SearchIntroFragmentBinding>()

    /**
     * Created with the fragment rather than the view, so it and concatAdapter outlive
     * onDestroyView and are reattached when the view is recreated. The three callbacks are passed
     * in the order delete-one, delete-all, select.
     */
    private val recentSearchQueryAdapter = RecentSearchQuerySectionAdapter(
        ::onClickDeleteRecentQuery,
        ::onClickDeleteAllRecentQuery,
        ::onClickRecentSearchQuery
    )

    private val concatAdapter = ConcatAdapter(recentSearchQueryAdapter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchIntroFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeUiState()
    }

    private fun observeUiState() {
        // flowWithLifecycle stops collection below STARTED and restarts it after, and launchIn
        // ties the job to the view's scope so a destroyed view is never touched.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { uiState ->
            Timber.tag("SearchIntroTest").d("uiState collect uiState = $uiState")
            // Runs on every emission, even when only the section list changed.
            recentSearchQueryAdapter.setList(uiState.recentSearchQueryList)
            if (uiState.searchIntroSectionList.isNotEmpty()) {
                val shortCutSectionAdapter =
                    ShortCutSectionAdapter(uiState.searchIntroSectionList, ::onClickShortCut)
                // The short cut section is only added once
                val hasShortCutSectionAdapter =
                    concatAdapter.adapters.any { it is ShortCutSectionAdapter }
                if (!hasShortCutSectionAdapter) {
                    concatAdapter.addAdapter(shortCutSectionAdapter)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupRecyclerView() {
        binding.searchRecyclerview.disableItemAnimation()
        binding.searchRecyclerview.adapter = concatAdapter
    }

    private fun onClickDeleteAllRecentQuery() {
        // With no attached context, no dialog is shown and nothing is deleted.
        context?.let {
            AlertDialogHelper.showYesNoDialog(it, R.string.search_history_clear_dialog,
                { _ ->
                    viewModel.deleteAllRecentSearchQuery()
                    NdsEventLogger.eventOnCurrentScreen("historyDeleteAll")
                }, null)
        }
    }

    private fun onClickDeleteRecentQuery(searchHistoryData: SearchHistoryData) {
        viewModel.deleteRecentSearchQuery(searchHistoryData)
        NdsEventLogger.eventOnCurrentScreen("historyDelete")
    }

    private fun onClickRecentSearchQuery(query: String) {
        viewModel.searchWithQuery(query)
        NdsEventLogger.eventOnCurrentScreen("historyList")
    }

    private fun onClickShortCut(shortCut: ShortCut) {
        startUriActivity(shortCut.appSchemeUrl)
        NdsEventLogger.eventOnCurrentScreen(shortCut.ndsCode)
    }
}
