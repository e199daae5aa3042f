/*
 * Pages for the onboarding dialog. The item count is the size of a fixed list of two drawable
 * resources, and each position inflates its own item binding and shows the drawable at that index.
 */
package com.naver.series.feature.viewer.comic.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.viewer.comic.R
import com.naver.series.feature.viewer.comic.databinding.ComicViewerOnboardingItemBinding

class ComicViewerOnboardingAdapter : RecyclerView.Adapter<ComicViewerOnboardingAdapter.OnboardingItemViewHolder>() {

    override fun onBindViewHolder(holder: OnboardingItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
        val binding = ComicViewerOnboardingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingItemViewHolder(binding)
    }

    override fun getItemCount(): Int = POPUP_IMAGES.size

    class OnboardingItemViewHolder(private val binding: ComicViewerOnboardingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * getOrNull leaves the image unchanged instead of throwing for an out-of-range position.
         * Because getItemCount equals the list size, every position RecyclerView binds is in
         * range.
         */
        fun bind(position: Int) {
            POPUP_IMAGES.getOrNull(position)?.let { imageResId ->
                binding.imageView.setImageResource(imageResId)
            }
        }
    }

    companion object {
        /**
         * List order is page order. Adding a drawable here adds a page and changes which page
         * counts as last in the dialog.
         */
        private val POPUP_IMAGES = listOf(
            R.drawable.comic_viewer_onboarding_popup01,
            R.drawable.comic_viewer_onboarding_popup02,
        )
    }
}
