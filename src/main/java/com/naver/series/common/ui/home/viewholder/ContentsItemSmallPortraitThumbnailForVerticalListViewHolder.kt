package com.naver.series.common.ui.home.viewholder

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.applyExtraBadge
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.getAdultBadgeResId
import com.naver.series.common.ui.badge.selectBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.common.ui.home.parameter.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.home.bindAuthorName
import com.naver.series.core.ui.home.bindRankBadge
import com.naver.series.core.ui.home.bindRemainTime
import com.naver.series.core.ui.widget.RoundImageView
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

internal class ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
    private val binding: ContentsItemSmallPortraitThumbnailForVerticalListBinding,
    private val loadImage: (RoundImageView, String, Boolean) -> Unit,
    private val onClickItem: (view: View, contentsNo: Int, serviceType: ServiceType, thumbnailView: ImageView?) -> Unit,
    private val onImpressionItem: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Impressions are tracked on the whole item view, and each one is reported with the
        // adapter position current at that moment.
        ImpressionTracker(binding.root) {
            handleImpression { onImpressionItem(it) }
        }
    }

    fun bind(params: SmallPortraitThumbnailForVerticalListParams) {
        // The listener is replaced on every bind, so a click always logs and reports the params
        // from the latest bind.
        binding.container.setOnClickListener {
            it.onItemClick(params) { view, count, serviceType, _ ->
                onClickItem(view, count, serviceType, binding.thumbnailImageView)
            }
        }

        loadImage(binding.thumbnailImageView, params.title, params.isAppointedRestriction)

        binding.propertyBadge.applyThumbnailBadge(params.labels)

        // A text extra badge with a data type takes the place of the right-bottom badge.
        val extraBadges = params.authors?.firstOrNull { param -> param.dataType != null }

        // Each branch hides the other badge view; recycled holders would otherwise keep a badge
        // from an earlier item.
        if (extraBadges == null) {
            binding.textExtraBadge.isVisible = false
            binding.rightBottomBadge.applyThumbnailBadge(params.categories)
        } else {
            binding.rightBottomBadge.isVisible = false
            binding.textExtraBadge.applyExtraBadge(params.authors)
        }

        // Variant-specific binding runs after the shared image and badges are set.
        when (params) {
            is SmallPortraitThumbnailForVerticalListParams.RankedContentsItem -> binding.bindRankedContentsItem(params)
            is SmallPortraitThumbnailForVerticalListParams.ContentsItem -> binding.bindContentsItem(params)
        }
    }

    private fun ContentsItemSmallPortraitThumbnailForVerticalListBinding.bindContentsItem(
        params: SmallPortraitThumbnailForVerticalListParams.ContentsItem
    ) {

        titleName.setBadgeResources(
            params.subtitle,
            null,
            null,
            selectBadgeResId(params.isAppointedRestriction, params.isPaid),
            StateBadgeResource.fromBadge(params.stateBadge).badgeResId
        )

        val context = root.context

        authorName.bindAuthorName(
            serviceType = params.serviceType,
            publishingCompleted = params.isFinished,
            bestCount = params.isSerialized,
            writerNames = params.getContentInformation()
        )

        // Text is only written when the view is shown, so a hidden description may still hold text
        // from an earlier item.
        mainDescription.isVisible = params.hasFreeVolume
        if (params.hasFreeVolume) {
            // When no unit name is given, the episode unit is used.
            val volumeUnitName = params.volumeUnitName ?: context.getString(R.string.volume_unit_name_episode)
            mainDescription.text =
                context.getString(R.string.list_item_free_volume_count, params.freeVolumeCount, volumeUnitName)
        }

        saleVolumeCountDescription.isVisible = params.hasSaleVolume
        if (params.hasSaleVolume) {
            saleVolumeCountDescription.text = params.saleVolumeCountText
        }

        terminationDescription.isVisible = params.isDisplayTermination

        middleDot1.isVisible = params.isMiddleDot1Visible
        middleDot2.isVisible = params.isMiddleDot2Visible

        timeDealEndDateDescription.isVisible = params.hasTimeDealEndDate
        if (params.hasTimeDealEndDate) {
            timeDealEndDateDescription.bindRemainTime(params.timeDealEndDate)
        }
    }

    private fun ContentsItemSmallPortraitThumbnailForVerticalListBinding.bindRankedContentsItem(
        params: SmallPortraitThumbnailForVerticalListParams.RankedContentsItem
    ) {
        // Ranked items always show the rank block and the age label line.
        layoutRank.isVisible = true
        rankText.text = params.bindRank().toString()
        diffRankText.bindRankBadge(params.rank, params.ageRestriction)
        titleName.setBadgeResources(
            params.subtitle,
            null,
            null,
            params.rankBadge.getAdultBadgeResId(),
            StateBadgeResource.fromBadge(params.stateBadge).badgeResId
        )
        authorName.text = params.getContentInformation()
        mainDescription.isVisible = true
        mainDescription.text = params.ageLabel

    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun ContentsItemSmallPortraitThumbnailForVerticalListViewHolder.handleImpression(
            handleImpression: ContentsItemSmallPortraitThumbnailForVerticalListViewHolder.(position: Int) -> Unit
        ) {
            // Without a binding adapter position, for example after the item was removed, the
            // impression is dropped.
            getBindingAdapterPositionOrNull()?.also { position ->
                handleImpression(position)
            }
        }


        private fun View.onItemClick(
            params: SmallPortraitThumbnailForVerticalListParams,
            onClickItem: (view: View, contentsNo: Int, serviceType: ServiceType, thumbnailView: ImageView?) -> Unit
        ) {
            // The event is logged before the click callback runs.
            NdsEventLogger.event(params.ndsAppEvent)
            onClickItem(this, params.count, params.serviceType, null)
        }
    }
}
