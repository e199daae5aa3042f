/*
 * Binds each Contents of one age-group page into a ranked row: a thumbnail gated by adult
 * certification, badges, title, author label and a divider. The view holder's tracker reports a
 * position, which is mapped to a Contents here for onImpression. A click calls onClickItem and
 * logs an NDS event tagged with the age-group string.
 */
package com.naver.series.feature.home.recommend.agegroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.getAdultBadgeResId
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.home.bindServiceLabel
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.kotlin.padWithZeros
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.ContentsItemRecommendAgeGroupBinding

internal class AgeGroupRecyclerViewAdapter(
    private val model: List<Contents>,
    private val isAdultCertified: Boolean,
    private val onClickItem: (contents: Contents) -> Unit,
    private val onImpression: (contents: Contents) -> Unit,
    private val ageGroup: String
) : RecyclerView.Adapter<GenToItemVH>() {

    /**
     * The holder reports only positions; getOrNull turns a stale or out-of-range position into no
     * impression rather than an exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenToItemVH =
        GenToItemVH(
            ContentsItemRecommendAgeGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { bindingAdapterPosition ->
            model.getOrNull(bindingAdapterPosition)?.let { onImpression(it) }
        }

    override fun onBindViewHolder(holder: GenToItemVH, position: Int) {
        val item = model[position]

        with(holder) {
            binding.thumbnail
                .setThumbnail(
                    thumbnailUrl = item.thumbnailUrl,
                    defaultThumbnailType = ThumbnailType.SMALL,
                    isAppointedRestrictionContents = item.isAppointedRestriction,
                    agreeAdultAppointed = isAdultCertified
                )

            binding.propertyBadge
                .applyThumbnailBadge(
                    item.propertyBadgeList,
                )
            // Rank is 1-based, so position 0 shows "1".
            binding.textRanking.text = (position + 1).toString()
            binding.textTitle.setBadgeResources(
                item.title,
                null,
                null,
                getAdultBadgeResId(item.ageRestriction),
                StateBadgeResource.fromBadge(item.stateBadge).badgeResId
            )
            binding.textAuthor.bindServiceLabel(
                item.serviceType,
                item.displayAuthorName,
                binding.root.context.getString(R.string.middle_dot)
            )
            // Hidden only on the last row: with three items, only position 2 hides its divider.
            binding.divider.isInvisible = (position == model.size - 1)
            binding.root.setOnClickListener {
                onClickItem(model[position])
                // The event name is "airsGen" plus the tag, for example "airsGen20" on the second
                // page. The label joins the 1-based rank, formatted by padWithZeros(2), and the
                // item's totalCount with a comma.
                NdsEventLogger.event(
                    NdsEventModel(
                        "feed",
                        "airsGen${ageGroup}",
                        null,
                        (position + 1).padWithZeros(2) + "," + model[position].totalCount
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = model.size
}
