/*
 * Fills one search result row from a contents item and its query: thumbnail and badges, a
 * highlighted title, a composed author line, and a status line made of the free-volume count, the
 * author name and a completion flag, with separators between them. Every input may be null; each
 * part then falls back to empty text, a hidden view or a null badge. Image loading is left to the
 * caller through the thumbnail loader, which is also told whether the item has an appointed age
 * restriction.
 */
package com.naver.series.feature.search.result

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.applyExtraBadge
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.getAdultBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.core.ui.widget.RoundImageView
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.extension.kotlin.toNonBreakingText
import com.naver.series.feature.search.R
import com.naver.series.feature.search.databinding.ContentsItemSearchResultBinding

internal typealias LoadThumbnail = (thumbnailView: RoundImageView, thumbnailUrl: String?, isAdultRestrictedContents: Boolean) -> Unit

internal class SearchResultContentsViewHolder(val binding: ContentsItemSearchResultBinding, private val currentServiceType: ServiceType?, private val loadThumbnail: LoadThumbnail) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(uiState: SearchResultContentsUiState?) {
        val contents = uiState?.contents
        val context = binding.root.context
        loadThumbnail(binding.imageviewThumbnail, contents?.thumbnailUrl, contents?.ageRestriction is AgeRestriction.AppointedRestriction)
        binding.imageviewPropertyBadge.applyThumbnailBadge(contents?.propertyBadgeList)
        binding.textviewBottomBadge.applyExtraBadge(contents?.extraBadgeList)
        binding.imageviewRightBottomBadge.applyThumbnailBadge(
            when {
                // Extra badges take precedence: when even one extra badge is present, null is
                // passed, which clears the right-bottom badge.
                contents?.extraBadgeList?.isNotEmpty() == true -> null
                else -> contents?.rightBottomBadgeList
            }
        )
        // The query goes through the same non-breaking conversion as the title, while the author
        // line below receives it unconverted.
        binding.textviewTitle.setOnlyHighlightTextSet(uiState?.query?.toNonBreakingText())
        binding.textviewTitle.setBadgeResources(
            contents?.title?.toNonBreakingText(),
            null,
            null,
            getAdultBadgeResId(contents?.ageRestriction),
            StateBadgeResource.fromBadge(contents?.stateBadge).badgeResId
        )
        binding.textviewAuthor.setOnlyHighlightTextSet(uiState?.query)

        StringBuilder().run {
            // With no current service type, the prefix names the item's own service type; when one
            // is set, only the web-novel or webtoon flag adds a prefix, so a novel without the
            // web-novel flag gets none.
            if (currentServiceType == null) {
                when (contents?.serviceType) {
                    ServiceType.NOVEL -> context.getString(R.string.service_type_novel)
                    ServiceType.COMIC -> context.getString(R.string.service_type_comic)
                    else -> null
                }?.let {
                    append(it)
                }
            } else {
                if (contents?.serviceType == ServiceType.NOVEL && contents.webNovel) {
                    append(context.getString(R.string.webnovel))
                } else if (contents?.serviceType == ServiceType.COMIC && contents.webtoon) {
                    append(context.getString(R.string.webtoon))
                }
            }
            // The middle dot follows only a prefix, so a row without one starts directly with the
            // author. With every part present the order is prefix, dot, author, dot, publisher.
            if (isNotEmpty()) {
                append(context.getString(R.string.middle_dot))
            }
            contents?.let {
                append(it.displayAuthorName)
                // The publisher and its separator are added only for a non-empty name, so a
                // missing publisher leaves no trailing dot.
                if(it.displayPublishCompanyName.isNullOrEmpty().not()){
                    append(context.getString(R.string.middle_dot))
                    append(it.displayPublishCompanyName)
                }

            }
            binding.textviewAuthor.text = this
        }

        // A null count is treated as zero, which hides the free-volume text in the same way as an
        // explicit zero.
        val freeVolumeCount = contents?.freeVolumeCount ?: 0
        if (contents != null && freeVolumeCount != 0) {
            binding.textviewFreeVolumeCount.visibility = View.VISIBLE
            binding.textviewFreeVolumeCount.text = context.getString(
                R.string.list_item_free_volume_count,
                freeVolumeCount,
                contents.volumeUnitName ?: context.getString(R.string.volume_unit_name_episode)
            )
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike the GONE used for the other
            // status parts.
            binding.textviewFreeVolumeCount.visibility = View.INVISIBLE
            binding.textviewFreeVolumeCount.text = ""
        }

        // The first separator appears only when the free count is shown and something follows it,
        // either the author name or the completion label.
        binding.middleDot1.visibility = if (contents != null && freeVolumeCount != 0 && (contents.authorName != null || contents.termination)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        contents?.authorName?.let {
            binding.textviewSaleVolumeCount.visibility = View.VISIBLE
            binding.textviewSaleVolumeCount.text = it
        } ?: run {
            binding.textviewSaleVolumeCount.visibility = View.GONE
        }

        // The second separator sits between the author name and the completion label, so it needs
        // both.
        binding.middleDot2.visibility = if (contents != null && contents.authorName != null && contents.termination) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.textviewTermination.visibility = if (contents != null && contents.termination) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
