/*
 * Binds one legend novel into its list card: the injected loader fills the thumbnail, and badge
 * helpers decorate the thumbnail and the title. It also sets the author and the sale-count line,
 * and sends clicks on the whole card to the injected callback together with the bound contents.
 */
package com.naver.series.home.novel.legend

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.LegendItemBinding
import com.naver.series.domain.model.badge.RightBottomBadge

class LegendViewHolder(
    private val binding: LegendItemBinding,
    private val loadImage: (ImageView, ContentsVO) -> Unit,
    private val onClickItem: (View, ContentsVO) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private fun onItemClick(view: View, contents: ContentsVO) {
        onClickItem.invoke(view, contents)
    }

    fun bind(contents: ContentsVO) {
        with(binding) {
            // The listener is replaced on every bind, so a recycled holder always reports the
            // contents it currently shows rather than an earlier item.
            root.setOnClickListener {
                onItemClick(it, contents)
            }

            loadImage.invoke(imageviewLegendNovelsThumbnail, contents)
            bottomBadge.setExtrabadgesEntity(contents.extraBadgeList)
            rightBottomBadge.setThumbnailBadgeList(
                contents.rightBottomBadgeList?.map { RightBottomBadge.findByName(it) }
            )
            // The fourth argument picks the age badge: APPOINTED_RESTRICTION gives the 19 text
            // badge, SELF_RESTRICTION gives the adults badge, and any other type gives none. The
            // fifth argument adds the "in" badge only when newLegend is exactly true, so a null
            // newLegend counts as not new.
            textviewLegendNovelsTitle.setBadgeResources(
                contents.title,
                null,
                null,
                when {
                    contents.ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION -> R.drawable.ic_textbadge_19
                    contents.ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.SELF_RESTRICTION -> R.drawable.ic_textbadge_adults
                    else -> null
                },
                if (contents.newLegend == true) R.drawable.ic_textbadge_in else null
            )
            textviewLegendNovelsAuthor.text = contents.displayAuthorName
            // The text below is formatted even when the description is null, but in that case the
            // view is GONE, so that string is never shown.
            textviewLegendNovelsViewcount.visibility =
                if (contents.saleVolumeCountDescription != null) View.VISIBLE else View.GONE
            textviewLegendNovelsViewcount.text = itemView.context.getString(
                R.string.legend_view_count,
                contents.saleVolumeCountDescription
            )
        }
    }
}
