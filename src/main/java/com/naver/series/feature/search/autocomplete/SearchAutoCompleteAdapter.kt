/*
 * Shows autocomplete results in a RecyclerView and gives the first item of each section a header
 * row. updateItems stores the list and the query, tags section-starting items by writing their
 * headerType in place, then redraws everything. getItemViewType maps that tag to view type 0
 * (plain) or 1 (with header), and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder passes the item and the stored query to that holder, and both holder kinds
 * report clicks to onClickItem.
 */
package com.naver.series.feature.search.autocomplete

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.search.SearchAutoHeaderType
import com.naver.series.domain.model.search.SearchAutoItem
import com.naver.series.feature.search.databinding.SearchItemAutoBinding
import com.naver.series.feature.search.databinding.SearchItemAutoWithHeaderBinding

class SearchAutoCompleteAdapter(
    private val onClickItem: (SearchAutoItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept by reference, so the headerType values written in updateItems live on these same item
     * objects.
     */
    private var searchItems: List<SearchAutoItem> = listOf()
    private var searchQuery: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(inputDataList: List<SearchAutoItem>, searchQuery: String) {
        this.searchItems = inputDataList
        // Tracks the section tagged last; an item gets a header only when its kind differs from
        // this.
        var headerType = SearchAutoHeaderType.NONE
        this.searchQuery = searchQuery

        // Marks the first item of each section so it is shown with a header
        for (item in inputDataList) {
            // E.g. [contents A, contents B, author C, publisher D] gives A CONTENTS, C AUTHORS and
            // D PUBLISHER, while B keeps whatever headerType it already had.
            if (headerType != SearchAutoHeaderType.CONTENTS && item is SearchAutoItem.SearchAutoContents) {
                item.headerType = SearchAutoHeaderType.CONTENTS
                headerType = SearchAutoHeaderType.CONTENTS
            }

            if (headerType != SearchAutoHeaderType.AUTHORS && item is SearchAutoItem.SearchAutoAuthors) {
                item.headerType = SearchAutoHeaderType.AUTHORS
                headerType = SearchAutoHeaderType.AUTHORS
            }

            if (headerType != SearchAutoHeaderType.PUBLISHER && item is SearchAutoItem.SearchAutoPublisher) {
                item.headerType = SearchAutoHeaderType.PUBLISHER
                // Publisher is the last section checked, so the scan stops after tagging its first
                // item.
                break
            }
        }

        // Any row's view type may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return searchItems.count()
    }

    /**
     * Any headerType other than NONE, e.g. AUTHORS, gives type 1, which onCreateViewHolder turns
     * into the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (searchItems[position].headerType) {
            SearchAutoHeaderType.NONE -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchAutoItemViewHolder -> holder.bind(searchItems[position], searchQuery)
            is SearchAutoItemWithHeaderViewHolder -> holder.bind(searchItems[position], searchQuery)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding =
                    SearchItemAutoWithHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SearchAutoItemWithHeaderViewHolder(binding, onClickItem)
            }

            else -> {
                val binding =
                    SearchItemAutoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SearchAutoItemViewHolder(binding, onClickItem)
            }
        }
    }
}
