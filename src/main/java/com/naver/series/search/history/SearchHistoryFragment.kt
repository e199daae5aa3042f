/*
 * Shows the search history list: it builds the adapter and divider decoration once the view
 * exists, then observes the view model's list and shows either the rows or an empty-history cover.
 * The binding lives only while the view does, so observation uses viewLifecycleOwner rather than
 * the fragment itself.
 */
package com.naver.series.search.history

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.databinding.SearchListFragmentBinding
import com.naver.series.extension.autoCleared
import com.naver.series.search.SearchFragment

class SearchHistoryFragment : SearchFragment() {
    private val viewModelDelegate = viewModels<SearchHistoryViewModel>()
    private var binding: SearchListFragmentBinding by autoCleared()
    private var adapter: SearchHistoryAdapter? = null

    private val viewModel: SearchHistoryViewModel
        get() = viewModelDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The adapter gets the same view model so that its footer can clear the history.
        adapter = SearchHistoryAdapter(context, viewModel)
        binding.searchRecyclerview.adapter = adapter
        // The divider is added only if the drawable resolves.
        ContextCompat.getDrawable(requireContext(), R.drawable.common_divider_shape)?.run {
            binding.searchRecyclerview.addItemDecoration(HistoryItemDecoration(requireContext(), this))
        }

        observeDataList()
    }

    private fun observeDataList() {
        viewModel.dataList.observe(viewLifecycleOwner, Observer {
            // A null emission leaves the current screen untouched.
            if (it == null) return@Observer

            // A non-empty list hides the empty cover and replaces the adapter's whole list,
            // redrawing every row; an empty list only shows the cover.
            if (it.isNotEmpty()) {
                InstantCoverView.handleView(this.view as ViewGroup, R.layout.search_empty_history_layout, R.id.empty_view, false)
                adapter?.itemList = it
                adapter?.notifyDataSetChanged()
            } else {
                InstantCoverView.handleView(this.view as ViewGroup, R.layout.search_empty_history_layout, R.id.empty_view, true)
            }
        })
    }

    /**
     * Vertical divider that uses the given drawable instead of the platform default.
     */
    inner class HistoryItemDecoration(context: Context, drawable: Drawable) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
        init {
            this.setDrawable(drawable)
        }

        // No divider below the last row (the footer)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            val parentAdapter = parent.adapter ?: return
            val lastItemNum = parentAdapter.itemCount - 1

            // Offsets apply only to rows before the last adapter slot; for example, 3 history rows
            // plus the footer give itemCount 4, so positions 0–2 get a divider gap and the footer
            // at position 3 gets none.
            if (childAdapterPosition < lastItemNum) {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
