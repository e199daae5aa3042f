/*
 * Shows search results for one query as a tabbed pager whose tab titles carry result counts.
 * onViewCreated binds the view, subscribes to SearchResultViewModel's state and then builds the
 * pager. Each Success state refreshes the adapter, and the titles are then re-read through
 * getTabTitle from the latest state. Selecting a tab bolds it and reports its index to the
 * SearchViewModel shared with the parent fragment. The current page is saved with the instance
 * state and restored on recreation, falling back to the index given in the arguments.
 */
package com.naver.series.feature.search.result

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.domain.model.search.SearchResultCount
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.setTabTypefaceAt
import com.naver.series.extension.kotlin.formatNumber
import com.naver.series.feature.search.R
import com.naver.series.feature.search.SearchViewModel
import com.naver.series.feature.search.databinding.SearchTabbarFragmentBinding
import com.naver.series.feature.search.result.SearchResultPagerAdapter.SearchResultPage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment() {

    companion object {

        private const val EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY"
        private const val EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX"
    }

    /**
     * Scoped to the parent fragment so the parent and this fragment share one instance;
     * requireParentFragment throws when there is no parent.
     */
    private val searchViewModel by viewModels<SearchViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val resultViewModel by viewModels<SearchResultViewModel>()

    private var binding: SearchTabbarFragmentBinding by autoCleared()

    /**
     * A missing argument becomes an empty string, which onViewCreated rejects.
     */
    private val searchQuery: String by lazy { arguments?.getString(EXTRA_SEARCH_QUERY) ?: "" }

    @Inject
    lateinit var clientLogger: ClientLogger

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.search_tabbar_fragment, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the page from the live view rather than the binding field; when the view is null,
        // no index is saved.
        view?.let { outState.putInt(EXTRA_TAB_INDEX, SearchTabbarFragmentBinding.bind(it).searchFragmentPager.currentItem) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a query the fragment removes itself from the parent's child fragment manager and
        // returns before binding, so no subscription or pager is set up; with no parent, nothing
        // is removed.
        if (searchQuery.isEmpty()) {
            Timber.e("SearchResultFragment is created without search query.")
            parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commit()
            return
        }

        binding = SearchTabbarFragmentBinding.bind(view)

        // Both calls use the binding field, so they must run after it is set above.
        subscribeUiState(searchQuery)
        initUi(savedInstanceState)
    }

    private fun getTabTitle(position: Int): CharSequence {
        // Until a Success state arrives, titles use a default SearchResultCount.
        val searchResultCount = (resultViewModel.uiState.value as? SearchResultUiState.Success)?.searchResultCount ?: SearchResultCount()

        // The position indexes the enum directly, so a position past its last entry throws.
        return when (SearchResultPage.values()[position]) {
            SearchResultPage.ALL -> {
                // Sums all four counts; for example, novels 3, novel tags 2, comics 4 and comic
                // tags 1 give 10.
                val count = searchResultCount.totalNovelCount + searchResultCount.totalNovelTagGenreCount + searchResultCount.totalComicCount + searchResultCount.totalComicTagGenreCount
                formatTabTitle(R.string.search_result_all, count)
            }
            SearchResultPage.NOVEL -> {
                val count = searchResultCount.totalNovelCount + searchResultCount.totalNovelTagGenreCount
                formatTabTitle(R.string.search_result_novel, count)
            }
            SearchResultPage.COMIC -> {
                val count = searchResultCount.totalComicCount + searchResultCount.totalComicTagGenreCount
                formatTabTitle(R.string.search_result_comic, count)
            }
        }
    }

    // Counts of 10000 or more are shown as "9999+".
    private fun formatTabTitle(stringResId: Int, count: Int): String {
        // The result fills the placeholder in the string resource; for example, 10000 and 12000
        // both become the formatted 9999 plus "+", while 9999 shows as itself.
        val countText = if (count >= 10000) 9999.formatNumber() + "+" else count.formatNumber()
        return requireContext().getString(stringResId, countText)
    }

    private fun initUi(savedInstanceState: Bundle?) {
        var initialTabIndex: Int? = null
        binding.searchFragmentPager.apply {
            adapter = SearchResultPagerAdapter(childFragmentManager, searchQuery, ::getTabTitle)
            binding.searchTabs.setupWithViewPager(this)
            // A saved bundle wins; since its getInt yields 0 when the key is absent, the arguments
            // are consulted only when there is no saved state.
            initialTabIndex = savedInstanceState?.getInt(EXTRA_TAB_INDEX) ?: arguments?.getInt(EXTRA_TAB_INDEX)
            initialTabIndex?.let {
                setCurrentItem(it)
            }

            // Logs each click with the tab's name, or with null extras when the index has no
            // matching entry; only tabs present at this point get a listener.
            repeat(binding.searchTabs.tabCount) { index ->
                binding.searchTabs.getTabAt(index)?.view?.setOnClickListener {
                    clientLogger.onClick(
                        "SEARCH_RESULT",
                        "LNB",
                        "ITEM",
                        SearchResultPage.entries.getOrNull(index)?.tabName?.let { mapOf("click_name" to it) }
                    )
                }
            }

            binding.searchTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Bolds only the selected tab and resets every other tab to normal.
                    repeat(binding.searchTabs.tabCount) {
                        binding.searchTabs.setTabTypefaceAt(it, if (it == tab.position) Typeface.BOLD else Typeface.NORMAL)
                    }
                    searchViewModel.setResultTabIndex(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun subscribeUiState(query: String) {
        // Collects only while the view is at least STARTED, and stops when the view's lifecycle
        // scope ends.
        resultViewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            if (it is SearchResultUiState.Success) {
                // Refreshing the adapter makes the linked TabLayout re-read its titles, so the new
                // counts appear.
                binding.searchFragmentPager.adapter?.notifyDataSetChanged()
                binding.searchTabs.isVisible = it.tabLayoutVisibility
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Requested after the collector is attached, so the resulting state reaches this
        // subscription.
        resultViewModel.fetchCount(query)
    }
}
