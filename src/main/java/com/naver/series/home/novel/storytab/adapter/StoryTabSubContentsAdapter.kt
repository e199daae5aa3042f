/*
 * Lists sub-content rows for a story sub-tab, building one StoryTabSubContentsViewHolder per row
 * and handing it the tab font color, click callback and image loader this adapter was given.
 */
package com.naver.series.home.novel.storytab.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.naver.series.common.widget.recyclerview.BaseListAdapter
import com.naver.series.databinding.StoryTabSubContentsItemBinding
import com.naver.series.extension.getLayoutInflater
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

class StoryTabSubContentsAdapter(
    private val subTabFontColor: String,

    private val onClickItem: ((Int) -> (Unit)),

    private val loadImage: (ImageView, String, Boolean) -> Unit,
) : BaseListAdapter<SubTabSectionUiState.SubContentsUiState, StoryTabSubContentsViewHolder>() {

    /**
     * Rows with a visible title report type 0 and others type 1; onCreateViewHolder ignores the
     * type and builds the same holder, so the split only keeps header and plain rows in separate
     * recycled pools.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).titleVisible) {
            true -> ITEM_TYPE_HEADER_CONTENTS
            else -> ITEM_TYPE_CONTENTS
        }
    }

    override fun onBindViewHolder(holder: StoryTabSubContentsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryTabSubContentsViewHolder {
        return StoryTabSubContentsViewHolder(
            binding = StoryTabSubContentsItemBinding.inflate(parent.context.getLayoutInflater(), parent, false),
            subTabFontColor = subTabFontColor,
            onClickItem = onClickItem,
            loadImage = loadImage
        )
    }


    companion object {
        const val ITEM_TYPE_HEADER_CONTENTS = 0
        const val ITEM_TYPE_CONTENTS = 1
    }
}
