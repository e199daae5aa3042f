package com.naver.series.locker.recentread.ui

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.recentread.RecentRead

/**
 * A row of the recent lists stands for one work: same work = same row; the row is redrawn when anything shown
 * (volume, date, badges ...) changed.
 */
class RecentReadContentDiffCallback : DiffUtil.ItemCallback<RecentRead>() {
    override fun areItemsTheSame(oldItem: RecentRead, newItem: RecentRead) =
        oldItem.contentsNo == newItem.contentsNo && oldItem.serviceType == newItem.serviceType

    override fun areContentsTheSame(oldItem: RecentRead, newItem: RecentRead) = oldItem == newItem
}

/** The recently opened lists use the same identity. */
class RecentOpenContentDiffCallback : DiffUtil.ItemCallback<RecentRead>() {
    private val delegate = RecentReadContentDiffCallback()

    override fun areItemsTheSame(oldItem: RecentRead, newItem: RecentRead) = delegate.areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: RecentRead, newItem: RecentRead) = delegate.areContentsTheSame(oldItem, newItem)
}
