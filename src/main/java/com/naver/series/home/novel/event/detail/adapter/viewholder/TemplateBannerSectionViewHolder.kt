package com.naver.series.home.novel.event.detail.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.loadImageWithMedium
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.common.databinding.setAspectRatio
import com.naver.series.databinding.EventDetailTemplateBannerBinding
import com.naver.series.home.novel.event.detail.uistate.EventSectionUiState

class TemplateBannerSectionViewHolder(
    private val binding: EventDetailTemplateBannerBinding,
    private val onClickBanner: (EventSectionUiState.BannerSectionUiState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: EventSectionUiState.BannerSectionUiState) = with(binding) {
        root.setBackgroundColor(section.backgroundColor)

        imageEventBanner.setAspectRatio(
            section.eventDetailImageWidth,
            section.eventDetailImageHeight
        )
        imageEventBanner.loadImageWithMedium(section.eventDetailImageUrl)

        // All three texts are assigned on every bind, so a recycled row never keeps a previous
        // section's descriptions.
        textviewEventDetailItemMain.text = section.mainDescription
        textviewEventDetailItemSub.text = section.subDescription
        textviewEventDetailItemCopyright.text = section.copyright

        // A tap on the row passes the section bound most recently to onClickBanner.
        root.setOnClickListener { notifyBannerClick(section, it) }
    }

    private fun notifyBannerClick(
        section: EventSectionUiState.BannerSectionUiState,
        view: View
    ) {
        onClickBanner.invoke(section)
    }
}
