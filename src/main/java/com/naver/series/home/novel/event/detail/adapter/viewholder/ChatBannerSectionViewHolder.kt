/*
 * Binds a banner section to a clickable image row. The row takes the section's background colour,
 * and the image is given the section's width-to-height ratio before its URL is loaded. A tap
 * anywhere on the row hands the bound section to the callback passed in at construction.
 */
package com.naver.series.home.novel.event.detail.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.loadImageWithMedium
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.common.databinding.setAspectRatio
import com.naver.series.databinding.EventDetailChatBannerBinding
import com.naver.series.home.novel.event.detail.uistate.EventSectionUiState

class ChatBannerSectionViewHolder(
    private val binding: EventDetailChatBannerBinding,
    private val onClickBanner: (EventSectionUiState.BannerSectionUiState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: EventSectionUiState.BannerSectionUiState) = with(binding) {
        root.setBackgroundColor(section.backgroundColor)

        imgEventBanner.setAspectRatio(
            section.eventDetailImageWidth,
            section.eventDetailImageHeight
        )
        imgEventBanner.loadImageWithMedium(section.eventDetailImageUrl)

        // The listener is replaced on every bind, so a recycled row reports the section it shows
        // now rather than one it showed before.
        root.setOnClickListener { notifyBannerClick(section, it) }
    }

    private fun notifyBannerClick(
        section: EventSectionUiState.BannerSectionUiState,
        view: View
    ) {
        onClickBanner.invoke(section)
    }
}
