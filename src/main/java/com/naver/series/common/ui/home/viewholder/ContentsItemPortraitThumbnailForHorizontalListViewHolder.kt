/*
 * Binds a portrait thumbnail card of a horizontal list. A click calls the callback with
 * subtitleMaxLines, serviceType and genres first, then logs only when eventCategory is set. The
 * title, description, bottom-right badge and property badge each pick their content from a state
 * flag or enum. Each badge's visibility is set on every bind, but its image is only replaced when
 * it is shown.
 */
package com.naver.series.common.ui.home.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.applyExtraBadge
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.getAdultBadgeResId
import com.naver.series.common.ui.badge.setAdultBadge
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.ui.databinding.ContentsItemPortraitThumbnailForHorizontalListBinding
import com.naver.series.common.ui.home.uistate.DisplayPropertyBadge
import com.naver.series.common.ui.home.uistate.PortraitThumbnailForHorizontalListUiState
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.home.bindRemainTime

class ContentsItemPortraitThumbnailForHorizontalListViewHolder(
    private val binding: ContentsItemPortraitThumbnailForHorizontalListBinding,
    private val loadImage: ImageLoader,
    private val onClickItem: (View, Int, SeriesServiceType?, String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiState: PortraitThumbnailForHorizontalListUiState): Unit = binding.run {
        // The callback runs before logging. A null eventCategory skips logging and still invokes
        // the callback.
        container.setOnClickListener { view ->
            onClickItem(view, uiState.subtitleMaxLines, uiState.serviceType, uiState.genres)
            uiState.eventCategory?.let { NdsEventLogger.eventOnCurrentScreen(it) }
        }

        loadImage(
            thumbnailImageView,
            uiState.thumbnailUrl,
            uiState.isShowSynopsis
        )

        textFreeVolume.applyExtraBadge(uiState.thumbnails)

        titleTextView.apply {
            // The line limit is reapplied on every bind, so a recycled view does not keep the
            // previous item's maxLines.
            maxLines = uiState.titleMaxLines
            // True adds both the adult type badge and the state badge. False shows only the adult
            // badge through setAdultBadge.
            if (uiState.isDisplayTitleBadge) {
                setBadgeResources(
                    text = uiState.title,
                    typeBadgeResId = getAdultBadgeResId(uiState.ageRestriction),
                    stateBadgeResId = StateBadgeResource.forStateBadge(uiState.stateBadge).badgeResId
                )
            } else {
                setAdultBadge(uiState.ageRestriction, uiState.title)
            }
        }

        // The same view shows either the remain time from timestamp or the subtitle text. Its
        // visibility is not changed here.
        if (uiState.isDisplayRemainDate) {
            descriptionTextView.bindRemainTime(uiState.timestamp)
        } else {
            descriptionTextView.text = uiState.subtitle
        }

        rightBottomBadge.isVisible = uiState.isDisplayRightBottomBadge
        if (uiState.isDisplayRightBottomBadge) {
            rightBottomBadge.applyThumbnailBadge(uiState.categories)
        }

        // Visibility comes from the enum's own isVisible. GONE leaves the badge content untouched,
        // VISIBLE applies the authors badges, and ONLY_TIMEDEAL sets a fixed timedeal drawable.
        propertyBadge.isVisible = uiState.displayPropertyBadge.isVisible
        when (uiState.displayPropertyBadge) {
            DisplayPropertyBadge.GONE -> { /* do nothing */ }
            DisplayPropertyBadge.VISIBLE -> propertyBadge.applyThumbnailBadge(uiState.authors)
            DisplayPropertyBadge.ONLY_TIMEDEAL -> propertyBadge.setImageResource(R.drawable.ic_thumb_property_timedeal)
        }
    }
}
