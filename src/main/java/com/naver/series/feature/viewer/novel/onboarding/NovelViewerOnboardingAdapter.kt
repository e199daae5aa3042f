/*
 * Shows onboarding images in a RecyclerView, with one view holder per entry in itemList whose
 * image view is set from that entry's drawable resource. The list type is read-only and only its
 * setter notifies the adapter, so changes reach the screen only by assigning a new list.
 */
package com.naver.series.feature.viewer.novel.onboarding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.viewer.novel.databinding.NovelViewerOnboardingFragmentItemBinding
import com.naver.series.feature.viewer.novel.onboarding.model.NovelViewerOnboardingItem

class NovelViewerOnboardingAdapter : RecyclerView.Adapter<NovelViewerOnboardingAdapter.OnboardingItemViewHolder>() {
    var itemList: List<NovelViewerOnboardingItem> = emptyList()

        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Every assignment rebinds all rows with no diffing, even when the new list equals the
            // old one.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: OnboardingItemViewHolder, position: Int) {
        // Position comes from RecyclerView and stays below getItemCount, so the index is within
        // itemList.
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
        // attachToParent is false because RecyclerView adds the view itself; parent is passed so
        // its layout params apply.
        val binding = NovelViewerOnboardingFragmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingItemViewHolder(binding)
    }

    class OnboardingItemViewHolder(private val binding: NovelViewerOnboardingFragmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NovelViewerOnboardingItem) {
            binding.imageView.setImageResource(item.drawableResId)
        }
    }
}
