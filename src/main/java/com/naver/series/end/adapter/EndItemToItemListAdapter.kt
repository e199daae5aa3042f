/*
 * Exposes an optional recommendation block as zero or one RecyclerView row. submit replaces the
 * held EndRecommendContents and redraws the row. Each bind hands the value to the list binding,
 * whose view holder shows the individual items and reports their impressions back to the view
 * model.
 */
package com.naver.series.end.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.EndContentsItemToItemListBinding
import com.naver.series.end.EndViewModel
import com.naver.series.end.model.EndRecommendContents
import com.naver.series.home.common.ItemClickHandler

class EndItemToItemListAdapter(
    val viewModel: EndViewModel,
    val itemClickHandler: ItemClickHandler
) : RecyclerView.Adapter<EndItemToItemListViewHolder>() {
    /**
     * Null means there is nothing to show and no row.
     */
    private var recommendContents: EndRecommendContents? = null

    /**
     * Any non-null value yields exactly one row.
     */
    override fun getItemCount() = if (recommendContents == null) 0 else 1

    fun submit(item: EndRecommendContents?) {
        recommendContents = item
        // A full refresh is used because the item count can switch between 0 and 1.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EndItemToItemListViewHolder, position: Int) {
        (holder.binding as? EndContentsItemToItemListBinding)?.setItem(recommendContents)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = EndItemToItemListViewHolder(
        EndContentsItemToItemListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onImpressionListener = {
            viewModel.sendAirsImpLog(it.contentsNo, it.recommendInfo)
        },
        itemClickHandler = itemClickHandler
    )
}
