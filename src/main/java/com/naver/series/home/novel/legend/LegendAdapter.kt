/*
 * Shows a paged list of LegendItem in a RecyclerView, with one fixed header row placed before the
 * paged items. Position 0 always gets the header holder, and every later position maps to paged
 * index position - 1, so the reported count is the paged size plus one. Each content holder
 * receives the image loader passed in and a click callback that opens the item through
 * ItemClickHandler by its contentsNo.
 */
package com.naver.series.home.novel.legend

import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.LegendItemBinding
import com.naver.series.databinding.LegendItemHeaderBinding
import com.naver.series.extension.getLayoutInflater
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.LegendItem

class LegendAdapter(
    private val loadImage: (ImageView, ContentsVO) -> Unit,
    private val itemClickHandler: ItemClickHandler
) : PagedListAdapter<LegendItem, RecyclerView.ViewHolder>(LegendDiffCallback()) {

    // 첫 번째 자리는 헤더
    override fun getItemCount(): Int {
        // An empty paged list still gives a count of 1, so the header shows before any data
        // arrives.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_CONTENTS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LegendViewHolder) {
            // Shift by one to skip the header, so adapter position 3 binds paged item 2. A null
            // item, such as a placeholder that is not loaded yet, leaves the holder unbound, and
            // header holders are never bound.
            getItem(position - 1)?.data?.let(holder::bind)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getLayoutInflater()
        return when(viewType) {
            VIEW_TYPE_HEADER -> LegendItemHeaderBinding.inflate(layoutInflater, parent, false)
                .let(::LegendHeaderHolder)
            else -> LegendItemBinding.inflate(layoutInflater, parent, false)
                .let { LegendViewHolder(it, loadImage) { view, contents -> itemClickHandler.createClickEventFactory(view).createForContentsNo(contents.contentsNo).executeAll() } }
        }
    }
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CONTENTS = 1
    }
}
