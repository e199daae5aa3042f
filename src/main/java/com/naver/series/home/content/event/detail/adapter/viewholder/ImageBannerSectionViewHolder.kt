/*
 * Binds an image banner section: its background color, an aspect ratio taken from the section's
 * width and height, a deferred Glide load of the banner URL, and a throttled click that reports
 * the section. The companion helpers take the holder as an argument, so the posted task and the
 * click listener reach its binding and callbacks through that holder.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.naver.series.common.databinding.setAspectRatio
import com.naver.series.core.ui.image.loadImage
import com.naver.series.databinding.EventDetailImageBannerBinding
import com.naver.series.extension.android.ui.toColorIntOrNull
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState.BannerSectionUiState

class ImageBannerSectionViewHolder(
    private val binding: EventDetailImageBannerBinding,
    private val onClickBanner: (BannerSectionUiState) -> Unit,
    private val glideRequestManager: RequestManager,
    private val lifecycleScope: LifecycleCoroutineScope,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindSection(section: BannerSectionUiState) {
        // The color is applied only when the string is present and parses; otherwise the root
        // keeps the background it already had.
        section.backgroundColor?.toColorIntOrNull()?.let { color ->
            binding.root.setBackgroundColor(color)
        }

        // The view is sized here, before the image load is posted, so its proportions are set when
        // loading starts.
        binding.imageTypeBanner.setAspectRatio(
            width = section.eventDetailImageWidth,
            height = section.eventDetailImageHeight
        )

        // The banner image is loaded in a posted task rather than directly during binding.
        itemView.post { loadBannerImage(this@ImageBannerSectionViewHolder, section) }

        // The listener is set again on every bind, so a click reports the section from the most
        // recent bind; the throttling runs on lifecycleScope.
        binding.root.setThrottledClickListener(lifecycleScope) { onBannerClick(this, section, it) }
    }

    companion object {
        private fun loadBannerImage(holder: ImageBannerSectionViewHolder, section: BannerSectionUiState) {
            holder.binding.imageTypeBanner.loadImage(
                holder.glideRequestManager,
                section.eventDetailImageUrl,
                null
            )
        }

        private fun onBannerClick(
            holder: ImageBannerSectionViewHolder,
            section: BannerSectionUiState,
            view: View
        ) {
            holder.onClickBanner(section)
        }
    }
}
