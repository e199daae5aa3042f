/*
 * Hosts the search result tabs: a ViewPager of result pages tied to a TabLayout, plus per-type
 * result counts. Each submitted query from queryViewModel starts a count fetch and refreshes the
 * pager. When counts arrive, they are copied into resultCount and the pager adapter is refreshed
 * again. The selected tab index survives recreation through the saved state bundle and is applied
 * after the pager is set up.
 */
package com.naver.series.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.databinding.SearchTabbarFragmentBinding
import com.naver.series.extension.selected
import com.naver.series.search.SearchFragment
import com.naver.series.search.model.SearchResultCount
import com.naver.series.search.model.SearchType

class SearchResultFragment : SearchFragment() {

    var fragmentAdapter: SearchResultPagerAdapter? = null
    lateinit var countViewModel: SearchCountViewModel

    private var tabSelection = 0

    var resultCount = MutableLiveData<SearchResultCount>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so every fragment that asks the activity's provider for this
        // class gets the same instance; the factory argument only matters on first creation.
        countViewModel =
            ViewModelProvider(
                requireActivity(),
                SearchCountViewModel.Factory(SearchType.TITLE_AUTHOR_PUBLISHER_SEARCH)
            )[SearchCountViewModel::class.java]
        // Without saved state the index stays 0.
        tabSelection = savedInstanceState?.getInt(STATE_TAB_SELECTION) ?: tabSelection
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        SearchTabbarFragmentBinding.inflate(inflater, container, false).root

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB_SELECTION, tabSelection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new count result is stored before the pager adapter is told its data changed.
        countViewModel.countResult.observe(viewLifecycleOwner) {
            resultCount.value = it
            fragmentAdapter?.notifyDataSetChanged()
        }
        // Reads submitQuery's current value rather than the emitted one; a null query is sent as
        // an empty string.
        queryViewModel.submitQuery.observe(viewLifecycleOwner) {
            countViewModel.fetchCounts(queryViewModel.submitQuery.value ?: "")
            // Refreshes through the pager's current adapter, which is fragmentAdapter once it has
            // been set below.
            requireView().findViewById<ViewPager>(R.id.search_fragmentPager).adapter?.notifyDataSetChanged()
        }

        val pager = requireView().findViewById<ViewPager>(R.id.search_fragmentPager)

        fragmentAdapter = SearchResultPagerAdapter(
            childFragmentManager,
            requireContext(),
            countViewModel
        )
        pager.adapter = fragmentAdapter
        requireView().findViewById<TabLayout>(R.id.search_tabs).setupWithViewPager(pager)
        // Set after setupWithViewPager so the restored index selects both the page and its tab.
        pager.currentItem = tabSelection

        // The selected extension is called with the tab's position and 1 for selected or
        // reselected tabs, and 0 for the tab being unselected.
        requireView().findViewById<TabLayout>(R.id.search_tabs)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    requireView().findViewById<TabLayout>(R.id.search_tabs).selected(
                        requireView().findViewById<TabLayout>(R.id.search_tabs),
                        tab.position,
                        1
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    requireView().findViewById<TabLayout>(R.id.search_tabs).selected(
                        requireView().findViewById<TabLayout>(R.id.search_tabs),
                        tab.position,
                        0
                    )
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    requireView().findViewById<TabLayout>(R.id.search_tabs).selected(
                        requireView().findViewById<TabLayout>(R.id.search_tabs),
                        tab.position,
                        1
                    )
                }
            })
    }

    /**
     * Stores the index so it is written on state save, and moves the pager at once; requireView
     * throws if this runs while the fragment has no view.
     */
    fun setTabSelection(tabIndex: Int) {
        tabSelection = tabIndex
        requireView().findViewById<ViewPager>(R.id.search_fragmentPager)?.currentItem = tabIndex
    }

    companion object {
        const val STATE_TAB_SELECTION = "tabSelection"
    }
}
