/*
 * Feeds search history rows to a RecyclerView, followed by one footer row that opens the
 * clear-history dialog through the shared view model; the fragment replaces itemList and then
 * notifies the adapter.
 */
package com.naver.series.search.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.databinding.SearchItemHistoryBinding
import com.naver.series.repository.model.SearchHistoryData

class SearchHistoryAdapter(val context: Context, val viewModel: SearchHistoryViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var itemList: List<SearchHistoryData> = emptyList()

    /**
     * One extra slot is added for the footer, but an empty list shows no footer at all, so nothing
     * is drawn.
     */
    override fun getItemCount(): Int {
        return if (itemList.isNotEmpty()) {
            itemList.size + 1
        } else {
            0
        }
    }

    /**
     * Type 1 marks the footer in the slot just past the items; for example, 3 items give positions
     * 0–2 type 0 and position 3 type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemList.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer binds nothing here, because its click handler is set when it is created.
        when (holder.itemViewType) {
            0 -> {
                val viewHolder = (holder as SearchHistoryViewHolder)
                viewHolder.bind(itemList[position])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = SearchItemHistoryBinding.inflate(layoutInflater, parent, false)
                SearchHistoryViewHolder(context, binding)
            }
            1 -> {
                val view = layoutInflater.inflate(R.layout.search_item_footer, parent, false)
                SearchHistoryFooterViewHolder(context, view,viewModel)
            }
            else -> {
                val binding = SearchItemHistoryBinding.inflate(layoutInflater, parent, false)
                SearchHistoryViewHolder(context, binding)
            }
        }
    }
}
