/*
 * Shows one sub-genre's contents as a paged list on a single pager page. It reads the genre
 * number, sub-genre number and service type name from its arguments and builds a
 * SubGenreContentsViewModel keyed by them. It then passes that view model's paged list and
 * end-of-list flag to a BasicContentsAdapter. The binding and adapter exist only between
 * onCreateView and onDestroyView, so every use of them goes through a safe call.
 */
package com.naver.series.home.comic.genres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.naver.series.R
import com.naver.series.databinding.CommonListAndHeaderFragmentBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.footer.FooterViewModel
import com.naver.series.home.common.BasicContentsAdapter
import com.naver.series.home.common.ListOptionEventHandler
import com.naver.series.home.common.ListOptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubGenreContentsListFragment : Fragment() {

    /**
     * Read lazily on first access in onViewCreated; getInt gives 0 for a missing key, so the value
     * is null only when arguments itself is null.
     */
    private val genreNo by lazy { arguments?.getInt("comic_genre") }
    private val subGenreNo by lazy { arguments?.getInt("comic_sub_genre") }
    private val serviceTypeName by lazy { arguments?.getString("service_type") }

    private var contentsAdapter: BasicContentsAdapter? = null
    private var binding: CommonListAndHeaderFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = DataBindingUtil.inflate<CommonListAndHeaderFragmentBinding>(
        inflater,
        R.layout.common_list_and_header_fragment,
        container,
        false
    ).also {
        // Kept so onViewCreated can reach the recycler view and set the layout variables.
        binding = it
    }?.root

    override fun onDestroyView() {
        super.onDestroyView()

        // The observers are bound to viewLifecycleOwner and stop with the view; clearing these
        // references releases the old view and adapter.
        contentsAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without arguments; SubGenreTabAdapter supplies all
        // three keys through putArgs.
        val genreNo = this.genreNo!!
        val subGenreNo = this.subGenreNo!!
        val serviceType = ServiceType.getType(this.serviceTypeName)

        // ViewModel
        val subContentsViewModel: SubGenreContentsViewModel =
            ViewModelProvider(this, SubGenreContentsViewModel.Factory(genreNo, subGenreNo, serviceType)).get()

        // Values are delivered only once the view lifecycle is started, which is after this method
        // has created the adapter below.
        subContentsViewModel.newContentsList.observe(viewLifecycleOwner) {
            contentsAdapter?.submitList(it)
        }
        // endOfList can hold null before a data source has reported, so setEndOfList only receives
        // a real value.
        subContentsViewModel.endOfList.observe(viewLifecycleOwner) { isEnd ->
            if (isEnd != null) {
                contentsAdapter?.setEndOfList(isEnd)
            }
        }

        binding?.apply {
            filterViewModel = subContentsViewModel
            listOptionHandler = ListOptionEventHandler(ListOptions.ComicSubGenreContents)

            // The generated binding exposes this view as nullable; without it, no adapter is
            // created and list updates are dropped.
            contentsRecyclerView?.let {
                contentsAdapter = BasicContentsAdapter(
                    requireActivity(),
                    ViewModelProvider(requireActivity()).get<FooterViewModel>()
                ).apply {
                    it.adapter = this
                }
            }
        }
    }
}
