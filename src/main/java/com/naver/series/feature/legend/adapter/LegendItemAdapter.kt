/*
 * Pages legend items into view holders and reports two events upward as Contents: a click on an
 * item and an item's impression by adapter position. A single highlight flag, set through
 * setHighlightEnabled, is handed to every holder on bind.
 */
package com.naver.series.feature.legend.adapter

import android.view.ViewGroup
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.legend.LegendItem
import com.naver.series.paging.BasePagingAdapter
import com.naver.series.paging.PagingItemDiffCallback
import com.naver.series.paging.getItemData

internal class LegendItemAdapter(
    private val onImpressionItem: (Contents) -> Unit,
    private val onClickItem: (Contents) -> Unit
) : BasePagingAdapter<LegendItem, LegendItemViewHolder>(
    itemCallback = PagingItemDiffCallback(
        areItemsTheSameCallback = Companion::areItemsTheSame,
        areContentsTheSameCallback = Companion::areContentsTheSame
    )
) {
    private var highlightEnabled = false

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): LegendItemViewHolder {
        // Impressions arrive as positions, so the item is looked up at report time; a position
        // with no loaded data reports nothing.
        return LegendItemViewHolder(
            context = parent.context,
            onClick = { legendItem ->
                onClickItem(legendItem.contents)
            },
            onImpressionItem = { position ->
                val item = getItem(position).getItemData()

                item?.contents?.let(onImpressionItem)
            }
        )
    }

    /**
     * Positions without loaded data are left unbound, so the holder keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: LegendItemViewHolder, position: Int) {
        getItem(position).getItemData()?.let {
            holder.bind(item = it, agreeAdultAppointed = highlightEnabled)
        }
    }

    /**
     * The flag affects every row, so the whole list is rebound; setting the same value again does
     * nothing.
     */
    fun setHighlightEnabled(value: Boolean) {
        if (highlightEnabled != value) {
            highlightEnabled = value
            notifyDataSetChanged()
        }
    }

    private companion object {
        fun areItemsTheSame(oldItem: LegendItem, newItem: LegendItem) =
            oldItem.contents.totalCount == newItem.contents.totalCount

        fun areContentsTheSame(oldItem: LegendItem, newItem: LegendItem) = oldItem == newItem
    }
}
