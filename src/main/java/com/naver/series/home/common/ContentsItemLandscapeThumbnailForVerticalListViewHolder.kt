/*
 * Binds one landscape-thumbnail contents row of a vertical RecyclerView list from a
 * LandscapeThumbnailForVerticalListParams. bind() wires the row click, loads the thumbnail through
 * the injected loadImage callback, and fills the badges, title and author. It then shows either a
 * synopsis line or a volume-info line made of free count, sale description, termination note and
 * separator dots. A click logs the params' NDS event and opens ContentsHomeActivity with the
 * contentsNo extra.
 */
package com.naver.series.home.common

import android.content.Intent
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.setAuthorAndContentsType
import com.naver.series.common.databinding.setItemBadgeText
import com.naver.series.common.databinding.setRemainDate
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ContentsItemLandscapeThumbnailForVerticalListBinding
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.startActivity

class ContentsItemLandscapeThumbnailForVerticalListViewHolder(
    private val binding: ContentsItemLandscapeThumbnailForVerticalListBinding,
    private val loadImage: (imageView: ImageView, url: String?, appointedRestriction: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(params: LandscapeThumbnailForVerticalListParams) {
        // The listener is set again on every bind, so a recycled holder opens the contents of the
        // params it was last bound with.
        binding.layoutContentsItem.setOnClickListener {
            onContentsClick(params, it)
        }

        // The adapter supplies loadImage. The holder only forwards the URL and the
        // appointed-restriction flag.
        loadImage(
            binding.imageviewHomeListItemThumbnail,
            params.thumbnail,
            params.isAppointedRestriction
        )

        binding.propertyBadge.setThumbnailBadgeList(params.propertyBadgeList)
        binding.promotionBadge.setThumbnailBadgeList(params.promotionBadgeList)
        binding.rightBottomBadge.setThumbnailBadgeList(params.rightBottomBadgeList)
        binding.extraBadge.setExtrabadges(params.extraBadgeList)

        binding.titleTextView.setItemBadgeText(
            params.title,
            params.ageRestrictionTypeV2,
            params.stateBadge,
            null,
            null
        )

        // With displayContentsType true, the author text is built from the service type and the
        // web-novel and webtoon flags. Otherwise it is just authorName.
        if (params.displayContentsType) {
            binding.authorTextView.setAuthorAndContentsType(
                params.serviceType,
                params.isWebNovel,
                params.isWebtoon,
                params.authorName
            )
        } else {
            binding.authorTextView.text = params.authorName
        }

        // Synopsis and volume info never show together. bindSynopsis hides every volume view,
        // while the volume path leaves the synopsis view hidden.
        binding.synopsisTextView.isVisible = params.displaySynopsis
        if (params.displaySynopsis) {
            bindSynopsis(params)
        } else {
            bindVolumeInfo(itemView.context, params)
        }

        // Example: displayRemainTime true and displayEditedByAdmin true give false, so only the
        // admin description is visible.
        val shouldDisplayRemainTime =
            params.displayRemainTime && !params.displayEditedByAdmin // 무료분끝 일시 설명이 AdminIssueDescription 과 동시에 표시되지 않음.
        // Visibility is set on every bind so a recycled row drops a previous remain date.
        // setRemainDate runs only when the view is shown.
        binding.dailyFreeEndDateDescription.isVisible = shouldDisplayRemainTime
        if (shouldDisplayRemainTime) {
            binding.dailyFreeEndDateDescription.setRemainDate(params.dailyFreeEndDate)
        }

        binding.editedByAdminDescription.isVisible = params.displayEditedByAdmin
    }

    /**
     * All five volume views are hidden explicitly, because a recycled holder may have shown them
     * for an earlier volume-info row.
     */
    private fun bindSynopsis(params: LandscapeThumbnailForVerticalListParams) {
        binding.synopsisTextView.text = params.synopsis
        binding.freeVolumeCountTextView.isGone = true
        binding.middleDot1.isGone = true
        binding.saleVolumeCountDescription.isGone = true
        binding.middleDot2.isGone = true
        binding.terminationDescription.isGone = true
    }

    /**
     * Each view's visibility comes from its own params flag on every bind. Text is written only
     * when the view is visible.
     */
    private fun bindVolumeInfo(context: Context, params: LandscapeThumbnailForVerticalListParams) {
        binding.freeVolumeCountTextView.isVisible = params.hasFreeVolume
        if (params.hasFreeVolume) {
            // A null volumeUnitName falls back to the episode unit string. That unit is formatted
            // together with freeVolumeCount into list_item_free_volume_count.
            val volumeUnitName = params.volumeUnitName
                ?: context.getString(R.string.volume_unit_name_episode)
            binding.freeVolumeCountTextView.text = context.getString(
                R.string.list_item_free_volume_count,
                params.freeVolumeCount,
                volumeUnitName
            )
        }

        binding.saleVolumeCountDescription.isVisible = params.hasVolumeCountDescription
        if (params.hasVolumeCountDescription) {
            binding.saleVolumeCountDescription.text = params.saleVolumeCountDescription
        }

        binding.terminationDescription.isVisible = params.displayTerminationDescription

        // The separator dots follow flags precomputed in params instead of being derived here from
        // the neighbouring views.
        binding.middleDot1.isVisible = params.isMiddleDot1Visible
        binding.middleDot2.isVisible = params.isMiddleDot2Visible
    }

    /**
     * Because the click handler sits in the companion, it cannot reach the holder's binding. It
     * reads everything it needs from params and the clicked view.
     */
    companion object {
        /**
         * The NDS event is logged before the contents home is opened for params.contentsNo.
         */
        private fun onContentsClick(params: LandscapeThumbnailForVerticalListParams, view: View) {
            NdsEventLogger.event(params.ndsAppEvent)
            with(view.context) {
                // Inside with(view.context) the receiver is the view's Context, which both builds
                // the Intent and starts it through the startActivity extension.
                Intent(this, ContentsHomeActivity::class.java).putExtra("contentsNo", params.contentsNo).startActivity(this)
            }
        }
    }
}
