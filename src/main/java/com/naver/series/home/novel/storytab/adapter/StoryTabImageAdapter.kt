/*
 * Shows story-tab image items, one StoryTabImageViewHolder per row, and binds each holder with the
 * item at its position.
 */
package com.naver.series.home.novel.storytab.adapter

import android.view.ViewGroup
import com.naver.series.common.widget.recyclerview.BaseListAdapter
import com.naver.series.databinding.StoryTabImageItemBinding
import com.naver.series.extension.getLayoutInflater
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

class StoryTabImageAdapter: BaseListAdapter<SubTabSectionUiState.ImageUiState, StoryTabImageViewHolder>()
{

    override fun onBindViewHolder(holder: StoryTabImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * viewType is ignored, so every row inflates the same StoryTabImageItemBinding. It is inflated
     * with attachToParent false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryTabImageViewHolder {
        return StoryTabImageViewHolder(
            binding = StoryTabImageItemBinding.inflate(parent.context.getLayoutInflater(), parent, false)
        )
    }
}
