/*
 * Shows onboarding images as RecyclerView pages, one image per item, each page inflated from its
 * own binding and wrapped in a BindingViewHolder.
 */
package com.naver.series.viewer.ui.novel.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.databinding.NovelViewerOnboardingFragmentItemBinding

class NovelViewerOnboardingAdapter(val itemList: List<NovelViewerOnboardingItem>) :
    RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always wraps this binding type, so both
        // methods must change together if the layout changes.
        val binding = holder.binding as NovelViewerOnboardingFragmentItemBinding
        binding.imageView.setImageResource(itemList[position].drawableResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            NovelViewerOnboardingFragmentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
