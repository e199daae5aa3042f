/*
 * Binds one small portrait-thumbnail row of a vertical list, used both for plain items and for
 * ranked items. bind sets the parts both kinds share: the click handler, thumbnail, property badge
 * and one of two bottom badges. It then dispatches on the params subtype to bindContentsItem or
 * bindRankedContentsItem. Each branch sets the rank area's visibility itself: plain items hide it
 * and ranked items show it. A row click logs params.ndsAppEvent before passing contentsNo to
 * onClickItem.
 */
package com.naver.series.core.ui.home

import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.R
import com.naver.series.core.ui.badge.StateBadgeResource
import com.naver.series.core.ui.badge.getAdultBadgeResourceId
import com.naver.series.core.ui.badge.setSupportedExtraBadge
import com.naver.series.core.ui.badge.setSupportedThumbnailBadge
import com.naver.series.core.ui.badge.setTitleBadge
import com.naver.series.core.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding

class ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
    private val binding: ContentsItemSmallPortraitThumbnailForVerticalListBinding,
    private val loadImage: (ImageView, String, Boolean) -> Unit,
    private val onClickItem: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(params: SmallPortraitThumbnailForVerticalListParams) =
        with(binding) {
            container.setOnClickListener {
                NdsEventLogger.event(params.ndsAppEvent)
                onClickItem(params.contentsNo)
            }

            // The third argument passes the appointed-restriction flag to the injected loader
            // along with the image URL.
            loadImage(
                thumbnailImageView,
                params.thumbnail,
                params.isAppointedRestriction
            )

            propertyBadge.setSupportedThumbnailBadge(params.propertyBadgeList)

            // Used only to choose a branch: the first entry with a non-null dataType. The whole
            // list, not this entry, is passed on below.
            val extraBadge = params.extraBadgeList?.find { it.dataType != null }

            // The two bottom badges exclude each other. For example, a null list, an empty list or
            // a list whose entries all have a null dataType hides textExtraBadge and shows the
            // right-bottom badges. Otherwise rightBottomBadge is hidden.
            if (extraBadge == null) {
                textExtraBadge.visibility = View.GONE
                rightBottomBadge.setSupportedThumbnailBadge(params.rightBottomBadgeList)
            } else {
                rightBottomBadge.visibility = View.GONE
                textExtraBadge.setSupportedExtraBadge(params.extraBadgeList)
            }
            when (params) {
                is SmallPortraitThumbnailForVerticalListParams.RankedContentsItem -> bindRankedContentsItem(
                    params
                )
                is SmallPortraitThumbnailForVerticalListParams.ContentsItem -> bindContentsItem(
                    params
                )
            }
        }

    /**
     * Plain items build the adult badge from the two restriction booleans in params.
     */
    private fun bindContentsItem(params: SmallPortraitThumbnailForVerticalListParams.ContentsItem) {
        binding.layoutRank.visibility = View.GONE
        binding.titleName.apply {
            text = params.title
            setTitleBadge(
                null,
                null,
                getAdultBadgeResourceId(params.isAppointedRestriction, params.isSelfRestriction),
                StateBadgeResource.fromBadge(params.stateBadge).badgeResId
            )
        }

        // Author text depends on the service type and the web-novel and webtoon flags, not only on
        // displayAuthorName.
        binding.authorName.bindAuthorName(
            params.serviceType,
            params.isWebNovel,
            params.isWebtoon,
            params.displayAuthorName
        )

        val context = binding.root.context

        // The unit name falls back to the episode unit string when volumeUnitName is null. Text is
        // set only when the view is shown, so a hidden view keeps its earlier text.
        binding.mainDescription.run {
            visibility = if (params.hasFreeVolume) View.VISIBLE else View.GONE
            if (params.hasFreeVolume) {
                text = context.getString(
                    R.string.list_item_free_volume_count,
                    params.freeVolumeCount,
                    (params.volumeUnitName ?: context.getString(R.string.volume_unit_name_episode))
                )
            }
        }

        binding.saleVolumeCountDescription.run {
            visibility = if (params.hasVolumeCountDescription) View.VISIBLE else View.GONE
            if (params.hasVolumeCountDescription) {
                text = params.saleVolumeCountDescription
            }
        }

        binding.terminationDescription.run {
            visibility = if (params.displayTermination) View.VISIBLE else View.GONE
        }

        // Dot visibility comes straight from params flags and is not derived from the neighbouring
        // descriptions here.
        binding.middleDot1.run {
            visibility = if (params.isMiddleDot1Visible) View.VISIBLE else View.GONE
        }

        binding.middleDot2.run {
            visibility = if (params.isMiddleDot2Visible) View.VISIBLE else View.GONE
        }

        // Remaining time is bound only when the time-deal description is shown.
        binding.timeDealEndDateDescription.run {
            visibility = if (params.displayTimeDealRemainDate) View.VISIBLE else View.GONE
            if (params.displayTimeDealRemainDate)
                bindRemainTime(params.timeDealRemain)
        }
    }

    /**
     * Ranked items take the adult badge from the ageRestrictionTypeV2 subtype instead of booleans,
     * set the author text directly, and always show mainDescription.
     */
    private fun bindRankedContentsItem(params: SmallPortraitThumbnailForVerticalListParams.RankedContentsItem) {
        with(binding) {
            layoutRank.visibility = View.VISIBLE
            // Rank is shown as a plain number; for example, totalRank 3 shows "3".
            rankText.text = params.totalRank.toString()
            diffRankText.bindRankBadge(params.rankBadge, params.totalRankDiff)
            titleName.apply {
                text = params.title
                setTitleBadge(
                    null,
                    null,
                    getAdultBadgeResourceId(
                        params.ageRestrictionTypeV2 is AgeRestriction.AppointedRestriction,
                        params.ageRestrictionTypeV2 is AgeRestriction.SelfRestriction
                    ),
                    StateBadgeResource.fromBadge(params.stateBadge).badgeResId
                )
            }
            authorName.text = params.displayAuthorName
            mainDescription.visibility = View.VISIBLE
            // Ranked rows reuse mainDescription, which plain rows use for the free-volume count,
            // to show the sale volume count description.
            mainDescription.text = params.saleVolumeCountDescription
        }


    }

}
