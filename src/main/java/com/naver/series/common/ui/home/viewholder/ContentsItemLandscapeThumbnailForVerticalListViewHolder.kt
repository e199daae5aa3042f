/*
 * Binds one landscape-thumbnail row of a vertical list from its UI state, and every call refills
 * the image, badges, title, author line and lower info area. A click logs the state's ndsAppEvent
 * and then passes the view, count, serviceType and thumbnails to the supplied callback. The lower
 * area is either the synopsis text or a volume-info line, chosen by isDisplaySynopsis. Each branch
 * sets the visibility of all five volume-info views, so a recycled holder shows nothing from the
 * item it held before. The remain-time line and the admin-edited note are toggled last, from the
 * same isEditedByAdmin flag.
 */
package com.naver.series.common.ui.home.viewholder

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.applyExtraBadge
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.getAdultBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.ui.databinding.ContentsItemLandscapeThumbnailForVerticalListBinding
import com.naver.series.common.ui.home.uistate.LandscapeThumbnailForVerticalListUiState
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.home.bindAuthorName
import com.naver.series.core.ui.home.bindRemainTime

class ContentsItemLandscapeThumbnailForVerticalListViewHolder(
    private val binding: ContentsItemLandscapeThumbnailForVerticalListBinding,
    private val loadImage: ImageLoader,
    private val onClickItem: (View, Int, SeriesServiceType?, String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiState: LandscapeThumbnailForVerticalListUiState): Unit = with(uiState) {
        // A new listener is set on each bind and captures this bind's uiState, so a recycled
        // holder logs and reports the current item. Logging runs before the callback.
        binding.containerLayout.setOnClickListener { view ->
            NdsEventLogger.event(uiState.ndsAppEvent)
            onClickItem(view, count, serviceType, thumbnails)
        }

        loadImage(binding.imageviewHomeListItemThumbnail, title, isAppointedRestriction)

        binding.propertyBadge.applyThumbnailBadge(badges)
        binding.promotionBadge.applyThumbnailBadge(authors)
        binding.rightBottomBadge.applyThumbnailBadge(categories)
        binding.textFreeVolume.applyExtraBadge(extraItems)

        binding.titleTextView.setBadgeResources(
            text = subtitle,
            typeBadgeResId = getAdultBadgeResId(ageRestriction),
            stateBadgeResId = StateBadgeResource.forStateBadge(stateBadge).badgeResId
        )

        // When isDisplayContentsType is false, thumbnailUrl is shown as plain text and
        // bindAuthorName's formatting from serviceType, isCompleted and isSerialized is skipped.
        if (isDisplayContentsType) {
            binding.authorTextView.bindAuthorName(
                serviceType = serviceType,
                isCompleted = isCompleted,
                isSerialized = isSerialized,
                authorName = thumbnailUrl
            )
        } else {
            binding.authorTextView.text = thumbnailUrl
        }

        // The synopsis view's visibility follows the same flag that picks the helper below, so
        // exactly one of the two info layouts is filled.
        binding.synopsisTextView.isVisible = isDisplaySynopsis
        if (isDisplaySynopsis) {
            bindSynopsisState(uiState)
        } else {
            bindVolumeInfo(itemView.context, uiState)
        }

        // The remaining free time is not shown for items edited by an admin
        val isDisplay = isDisplayRemainTime && !isEditedByAdmin
        // For example, isDisplayRemainTime true with isEditedByAdmin true gives isDisplay false,
        // so the view is hidden and bindRemainTime is not called.
        binding.dailyFreeEndDateDescription.isVisible = isDisplay
        if (isDisplay) {
            binding.dailyFreeEndDateDescription.bindRemainTime(remainTimeMillis)
        }

        binding.editedByAdminDescription.isVisible = isEditedByAdmin
    }

    /**
     * Used for the synopsis layout. It puts dateLabel in the synopsis view and hides every
     * volume-info view and dot, so none of them keep content from an earlier bind.
     */
    private fun bindSynopsisState(uiState: LandscapeThumbnailForVerticalListUiState): Unit = with(binding) {
        synopsisTextView.text = uiState.dateLabel

        freeVolumeCountTextView.isVisible = false
        middleDot1.isVisible = false
        saleVolumeCountDescription.isVisible = false
        middleDot2.isVisible = false
        terminationDescription.isVisible = false
    }

    private fun bindVolumeInfo(
        context: Context,
        uiState: LandscapeThumbnailForVerticalListUiState
    ): Unit = with(binding) {
        freeVolumeCountTextView.isVisible = uiState.isHasEpisodes
        if (uiState.isHasEpisodes) {
            // If updateLabel is null, the unit falls back to the volume_unit_name_episode string,
            // and episodeCount and that unit fill the list_item_free_volume_count format.
            val updateUnitLabel = uiState.updateLabel ?: context.getString(R.string.volume_unit_name_episode)
            freeVolumeCountTextView.text = context.getString(
                R.string.list_item_free_volume_count,
                uiState.episodeCount,
                updateUnitLabel
            )
        }

        saleVolumeCountDescription.isVisible = uiState.isHasAgeLabel
        // The text is only written when the view is shown, so a hidden view may still hold an
        // older label.
        if (uiState.isHasAgeLabel) {
            saleVolumeCountDescription.text = uiState.ageLabel
        }

        terminationDescription.isVisible = uiState.isOnSale

        // Both dots come straight from the state's combined flags and are not recomputed here from
        // isHasEpisodes and isHasAgeLabel.
        middleDot1.isVisible = uiState.isHasEpisodeAndAgeLabel
        middleDot2.isVisible = uiState.isHasEpisodeOrAgeLabel
    }
}
