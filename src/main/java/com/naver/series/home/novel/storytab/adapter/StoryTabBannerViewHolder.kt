/*
 * Binds one story-tab banner row. A tap opens the item's deeplink and logs the click. The section
 * title, background color and thumbnail are taken from the item. Impression reporting comes from
 * ImpressionTrackerViewHolder, which gets the adapter's onImpression callback.
 */
package com.naver.series.home.novel.storytab.adapter

import androidx.core.view.isVisible
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.databinding.ImpressionTrackerViewHolder
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.common.databinding.setTextColorByString
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.StoryTabBannerItemBinding
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

class StoryTabBannerViewHolder(
    binding: StoryTabBannerItemBinding,
    private val subTabFontColor: String,
    onImpression: (holder: ImpressionTrackerViewHolder<StoryTabBannerItemBinding>) -> Unit,
    private val startUriActivity: (String) -> Unit
) : ImpressionTrackerViewHolder<StoryTabBannerItemBinding>(binding, onImpression) {

    fun bind(item: SubTabSectionUiState.BannerUiState) {
        with(binding) {
            // The listener is set again on every bind, so it always captures the item that is
            // bound now. A null deeplinkUrl is passed on as an empty string rather than skipping
            // the launch.
            bannerContainer.setOnClickListener {
                startUriActivity.invoke(item.deeplinkUrl.orEmpty())
                NdsEventLogger.eventOnCurrentScreen("banner")
                AdjustEventHelper.storyEventBannerClick(item.trackingInfo)
            }
            // Visibility is set on every bind because a recycled holder keeps the state of its
            // previous item. A hidden title still gets its text and color.
            itemTitle.apply {
                text = item.sectionTitle
                setTextColorByString(subTabFontColor)
                isVisible = item.titleVisible
            }
            itemBannerBg.setBackgroundColor(item.backgroundColor)
            itemBanner.loadImageWithSmall(item.thumbnailUrl)
        }
    }

}
