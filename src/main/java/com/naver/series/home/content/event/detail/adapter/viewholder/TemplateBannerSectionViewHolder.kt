/*
 * Binds a template banner section: its background color, image aspect ratio and thumbnail URL,
 * three text fields, and a throttled click that passes the whole section to onClickBanner. Unlike
 * the image banner, the thumbnail is set directly during binding through the common data-binding
 * helper.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.setAspectRatio
import com.naver.series.common.databinding.setThumbnailUrl
import com.naver.series.databinding.EventDetailTemplateBannerBinding
import com.naver.series.extension.android.ui.toColorIntOrNull
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState.BannerSectionUiState

class TemplateBannerSectionViewHolder(
    private val binding: EventDetailTemplateBannerBinding,
    private val onClickBanner: (BannerSectionUiState) -> Unit,
    private val lifecycleScope: LifecycleCoroutineScope,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindSection(section: BannerSectionUiState) {
        // The background changes only when the color string is present and parses as a color.
        section.backgroundColor?.toColorIntOrNull()?.let { color ->
            binding.root.setBackgroundColor(color)
        }

        // The ratio is set from the section's width and height before the thumbnail URL is
        // applied.
        binding.imageEventBanner.setAspectRatio(
            width = section.eventDetailImageWidth,
            height = section.eventDetailImageHeight,
        )
        binding.imageEventBanner.setThumbnailUrl(
            url = section.eventDetailImageUrl,
        )
        binding.textviewEventDetailItemMain.text = section.mainDescription
        binding.textviewEventDetailItemSub.text = section.subDescription
        binding.textviewEventDetailItemCopyright.text = section.copyright

        // The listener is set again on each bind, so a click carries the latest section; the
        // throttling is tied to lifecycleScope.
        binding.root.setThrottledClickListener(lifecycleScope) { onBannerClick(this, section, it) }
    }

    companion object {
        private fun onBannerClick(
            holder: TemplateBannerSectionViewHolder,
            section: BannerSectionUiState,
            view: View,
        ) {
            holder.onClickBanner(section)
        }
    }
}
