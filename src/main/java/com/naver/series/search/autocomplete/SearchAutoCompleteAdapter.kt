/*
 * Shows autocomplete suggestions in a list with two row layouts: the plain layout, and a layout
 * with a header for the first row of each section. setDataList stores the list, marks where
 * sections begin through each item's headerType, and redraws the list. getItemViewType reads that
 * headerType, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the
 * item to the matching holder.
 */
package com.naver.series.search.autocomplete

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SearchItemAutoBinding
import com.naver.series.databinding.SearchItemAutoWithHeaderBinding
import com.naver.series.search.SearchQueryViewModel
import com.naver.series.search.model.SearchAutoHeaderType
import com.naver.series.search.model.SearchAutoItem

class SearchAutoCompleteAdapter(val context: Context, private val queryViewModel: SearchQueryViewModel?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    private var dataList: List<SearchAutoItem> = listOf()

    override fun getItemCount(): Int = dataList.count()
    /**
     * Type 0 means no header (NONE) and type 1 means any header; onCreateViewHolder must use the
     * same two codes.
     */
    override fun getItemViewType(position: Int): Int = if(dataList[position].headerType == SearchAutoHeaderType.NONE) 0 else 1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SearchAutoItemViewHolder) {
            holder.bind(dataList[position])
        }else if(holder is SearchAutoItemWithHeaderViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == 1)
            SearchAutoItemWithHeaderViewHolder(context, SearchItemAutoWithHeaderBinding.inflate(layoutInflater, parent, false), queryViewModel)
        else
            SearchAutoItemViewHolder(context, SearchItemAutoBinding.inflate(layoutInflater, parent, false), queryViewModel)
    }

    /**
     * The items are changed in place: only the first item of each matched section gets a header
     * type, and items that no check reaches keep whatever headerType they already had. For
     * example, [Contents A, Contents B, Authors C, Publisher D] gives A the CONTENTS header, C
     * AUTHORS and D PUBLISHER, and B is left as it was.
     */
    fun setDataList(inputDataList: List<SearchAutoItem>) {
        dataList = inputDataList
        var startType = SearchAutoHeaderType.CONTENTS
        for(item in inputDataList) {
            // Each item is only one subtype, so at most one of the three checks can match it. Each
            // match moves startType on to the next section.
            if(startType.ordinal <= SearchAutoHeaderType.CONTENTS.ordinal && item is SearchAutoItem.SearchAutoContents) {
                item.headerType = startType
                startType = SearchAutoHeaderType.AUTHORS
            }
            if(startType.ordinal <= SearchAutoHeaderType.AUTHORS.ordinal && item is SearchAutoItem.SearchAutoAuthors) {
                item.headerType = startType
                startType = SearchAutoHeaderType.PUBLISHER
            }
            if(startType.ordinal <= SearchAutoHeaderType.PUBLISHER.ordinal && item is SearchAutoItem.SearchAutoPublisher) {
                item.headerType = startType
                // Publisher is the last section, so after its first item is marked the rest of the
                // list is not scanned.
                break
            }
        }
        // Every row is rebound, so each row's view type is read again from the new header types.
        notifyDataSetChanged()
    }
}
