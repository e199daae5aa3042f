package com.naver.series.feature.viewer.novel.adapter.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.scrap.ViewerScrap

/**
 * A scrap is the same item while its primary key (user, contents, volume, type, location) is.
 */
class ViewerScrapDiffCallback : DiffUtil.ItemCallback<ViewerScrap>() {
    override fun areItemsTheSame(oldItem: ViewerScrap, newItem: ViewerScrap): Boolean =
        oldItem.primaryKey == newItem.primaryKey

    override fun areContentsTheSame(oldItem: ViewerScrap, newItem: ViewerScrap): Boolean =
        oldItem == newItem
}
