/*
 * Binds a banner section to a tappable image row. The row background comes from the section, and
 * the image is sized to the section's width and height and then loaded from its URL. Clicks hand
 * the bound section to the callback supplied when the holder is created.
 */
package com.naver.series.home.novel.event.detail.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.loadImageWithMedium
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.common.databinding.setAspectRatio
import com.naver.series.databinding.EventDetailImageBannerBinding
import com.naver.series.home.novel.event.detail.uistate.EventSectionUiState

class ImageBannerSectionViewHolder(
    private val binding: EventDetailImageBannerBinding,
    private val onClickBanner: (EventSectionUiState.BannerSectionUiState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: EventSectionUiState.BannerSectionUiState) = with(binding) {
        root.setBackgroundColor(section.backgroundColor)

        imageTypeBanner.setAspectRatio(
            section.eventDetailImageWidth,
            section.eventDetailImageHeight
        )
        imageTypeBanner.loadImageWithMedium(section.eventDetailImageUrl)

        // Each bind sets a new listener, so after recycling the callback receives the section now
        // shown, not an earlier one.
        root.setOnClickListener { notifyBannerClick(section, it) }
    }

    private fun notifyBannerClick(
        section: EventSectionUiState.BannerSectionUiState,
        view: View
    ) {
        onClickBanner.invoke(section)
    }
}
