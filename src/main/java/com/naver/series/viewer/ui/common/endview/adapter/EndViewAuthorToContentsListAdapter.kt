/*
 * Supplies the single end-view section that lists the author's other contents, shown only when
 * that list is non-empty. Each created holder gets the shared click handler. Each bind passes the
 * section item straight to the holder, which derives its list and titles from it.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.common.ui.RecyclerViewSingleItemAdapter
import com.naver.series.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.viewer.model.EndViewItem

class EndViewAuthorToContentsListAdapter(private val itemClickHandler: ItemClickHandler) :
    RecyclerViewSingleItemAdapter<EndViewItem.AuthorOtherContents, EndViewAuthorToContentsListVH>() {
    override fun isVisible(item: EndViewItem.AuthorOtherContents): Boolean {
        return item.data.isNotEmpty()
    }

    override fun onBindItemViewHolder(
        holder: EndViewAuthorToContentsListVH,
        item: EndViewItem.AuthorOtherContents
    ) {
        // No wrapper object is built here, unlike in the recommendation section.
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndViewAuthorToContentsListVH {
        val binding = EndViewHorizontalContentsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EndViewAuthorToContentsListVH(binding, itemClickHandler)
    }
}
