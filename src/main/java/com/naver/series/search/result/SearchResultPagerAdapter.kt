/*
 * Shows search results in three fixed tabs: all, novel and comic. Each tab is a
 * SearchResultTabFragment that reads its ServiceType from its arguments and keeps its own
 * SearchResultViewModel. When a query arrives on the inherited queryViewModel.submitQuery, the
 * fragment copies it into its view model's searchQuery. The view model then emits a PagedList on
 * dataList, which goes to the tab's adapter together with the current query. Tab titles are built
 * from the shared SearchCountViewModel's totals.
 */
package com.naver.series.search.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.toDecimalFormat
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.search.model.SearchResultCount
import com.naver.series.data.model.contents.ContentsVO
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

class SearchResultPagerAdapter(
    fm: FragmentManager,
    val context: Context,
    private val countViewModel: SearchCountViewModel
) : FragmentStatePagerAdapter(fm) {

    /**
     * The page count is fixed at three and must match the positions handled in getItem and
     * getPageTitle.
     */
    override fun getCount() = 3

    /**
     * The service type is passed through arguments, so a fragment recreated by
     * FragmentStatePagerAdapter gets its type back in onCreate without this adapter.
     */
    override fun getItem(position: Int) = SearchResultTabFragment().apply {
        val arguments = Bundle(3)
        when (position) {
            0 -> arguments.putString(SearchResultTabFragment.TYPE_KEY, ServiceType.ALL.name)
            1 -> arguments.putString(SearchResultTabFragment.TYPE_KEY, ServiceType.NOVEL.name)
            2 -> arguments.putString(SearchResultTabFragment.TYPE_KEY, ServiceType.COMIC.name)
            else -> arguments.putString(SearchResultTabFragment.TYPE_KEY, "ERROR")
        }
        setArguments(arguments)
    }

    override fun getPageTitle(position: Int) = when (position) {
        // The all tab shows comic plus novel totals. Until countList has a value, every tab title
        // shows 0.
        0 -> formatCountTitle(R.string.search_result_all, countViewModel.countList.value?.let { it.totalComicCount + it.totalNovelCount } ?: 0)
        1 -> formatCountTitle(R.string.search_result_novel, countViewModel.countList.value?.totalNovelCount ?: 0)
        2 -> formatCountTitle(R.string.search_result_comic, countViewModel.countList.value?.totalComicCount ?: 0)
        else -> ""
    }

    /**
     * 10000개 부터는 9999+ 라고 표시
     */
    private fun formatCountTitle(id: Int, count: Int): String {
        // The cap starts at 10000: 9999 is formatted as itself, while 10000 or more takes the
        // capped branch and shows the formatted 9999 followed by "+".
        return context.getString(id, if (count >= 10000) "${9999.toDecimalFormat() }+" else count.toDecimalFormat())
    }

    @AndroidEntryPoint
    class SearchResultTabFragment : BaseQueryFragment() {

        private lateinit var viewModel: SearchResultViewModel
        /**
         * This is null when the arguments or the type key are missing; the view model falls back
         * to ALL in that case.
         */
        private var serviceType: ServiceType? = null
        /**
         * This is set in onViewCreated and cleared in onDestroyView, so it exists only while the
         * view does. The callbacks below reach it through ?. for that reason.
         */
        private var adapter: SearchResultAdapter? = null
        @Inject
        lateinit var itemClickHandler: ItemClickHandler

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            serviceType = arguments?.getString(TYPE_KEY)?.let { ServiceType.getType(it) }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.search_list_fragment, container, false)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Clearing this drops the adapter along with the destroyed view, so the fragment keeps
            // no reference to the old RecyclerView's adapter.
            adapter = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

            super.onViewCreated(view, savedInstanceState)
            // The empty-result cover is shown whenever the adapter reports zero items and hidden
            // otherwise. The cast assumes the inflated layout root is a ViewGroup.
            adapter = SearchResultAdapter(serviceType, { _, itemCount->
                InstantCoverView.handleView(
                    view as ViewGroup,
                    R.layout.search_empty_result_layout,
                    R.id.empty_view,
                    itemCount == 0
                )
            }, itemClickHandler)
            requireView().findViewById<RecyclerView>(R.id.search_recyclerview).adapter = adapter

            // The ViewModel is scoped to this fragment, so each tab has its own. The Factory only
            // matters the first time, since later calls return the stored instance.
            viewModel = ViewModelProvider(
                this, SearchResultViewModel.Factory(serviceType ?: ServiceType.ALL)
            ).get(SearchResultViewModel::class.java)

            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are registered again when it is recreated.
            viewModel.dataList.observe(viewLifecycleOwner) {
                onDataListChanged(this, it)
            }
            queryViewModel.submitQuery.observe(viewLifecycleOwner) {
                onSearchQueryChanged(this, it)
            }
        }

        private fun onDataListChanged(fragment: SearchResultTabFragment, data: PagedList<ContentsVO>?) {
            // The query is set before submitList, so rows bound from the new list see the query
            // that produced them. It becomes an empty string when there is none.
            fragment.adapter?.inputQuery = fragment.viewModel.searchQuery.value ?: ""
            fragment.adapter?.submitList(data)
        }

        private fun onSearchQueryChanged(fragment: SearchResultTabFragment, query: String?) {
            // Null emissions are ignored, so the last query stays in effect.
            if (query != null)
                fragment.viewModel.searchQuery.value = query
        }

        companion object {
            /**
             * getItem writes with this key and onCreate reads with it.
             */
            internal const val TYPE_KEY = "type"
        }
    }
}
