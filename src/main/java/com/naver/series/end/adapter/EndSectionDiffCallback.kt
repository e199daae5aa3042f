package com.naver.series.end.adapter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.end.model.EndVolumeSection

/**
 * Each section decides for itself which rows are the same and when their contents match.
 */
class EndSectionDiffCallback : DiffUtil.ItemCallback<EndVolumeSection>() {
    override fun areItemsTheSame(oldItem: EndVolumeSection, newItem: EndVolumeSection): Boolean =
        oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: EndVolumeSection, newItem: EndVolumeSection): Boolean =
        oldItem.areContentsTheSame(newItem)
}
