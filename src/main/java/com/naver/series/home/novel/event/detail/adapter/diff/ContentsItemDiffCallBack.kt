/*
 * Compares event contents entries for list diffing, so a row is matched by its contentsNo alone
 * and redrawn only when the whole entry no longer compares equal.
 */
package com.naver.series.home.novel.event.detail.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.event.EventDetailContents

class ContentsItemDiffCallBack: DiffUtil.ItemCallback<EventDetailContents>(){
    /**
     * Two entries with the same contentsNo count as the same row, so its view is kept and rebound
     * rather than removed and inserted.
     */
    override fun areItemsTheSame(
        oldItem: EventDetailContents,
        newItem: EventDetailContents
    ): Boolean = oldItem.contentsNo == newItem.contentsNo

    override fun areContentsTheSame(
        oldItem: EventDetailContents,
        newItem: EventDetailContents
    ): Boolean = oldItem == newItem
}
