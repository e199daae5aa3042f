/*
 * Shows onboarding pages, with one image row per NovelViewerOnboardingItem. The whole list is
 * replaced through the items setter, which calls notifyDataSetChanged. No diffing is done, so
 * every visible row rebinds after each assignment.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.viewer.novel.databinding.NovelViewerOnboardingFragmentItemBinding
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerOnboardingItem

internal class NovelViewerOnboardingAdapter :
    RecyclerView.Adapter<NovelViewerOnboardingAdapter.OnboardingItemViewHolder>() {

    var items: List<NovelViewerOnboardingItem> = emptyList()
        set(value) {
            field = value
            // Each assignment counts as a full change, even when the new list matches the old one.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: OnboardingItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
        return OnboardingItemViewHolder(
            NovelViewerOnboardingFragmentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The count follows items, so the default empty list shows no rows.
     */
    override fun getItemCount() = items.size

    class OnboardingItemViewHolder(private val binding: NovelViewerOnboardingFragmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NovelViewerOnboardingItem) {
            // Each row shows only the item's drawable resource.
            binding.imageView.setImageResource(item.drawableResId)
        }
    }
}
