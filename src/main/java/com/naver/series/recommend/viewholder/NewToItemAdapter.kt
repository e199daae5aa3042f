/*
 * Fills recommended contents cards for a new-to-item section, on top of DataBindingBaseAdapter,
 * which receives the layout and impression callback. The binder set in init writes each card's
 * score, thumbnail, author line and title. It also shows or hides four badge groups according to
 * flags fixed when the adapter is built. A card tap reports the contents number, its
 * recommendation info and currentSeed, which the caller may change after cards are bound.
 */
package com.naver.series.recommend.viewholder

import android.content.Context
import android.view.View
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingBaseAdapter
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.common.databinding.setExtraBadgeList
import com.naver.series.common.databinding.setItemBadgeText
import com.naver.series.common.databinding.setServiceTypeAndAuthor
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.databinding.RecommendAirsNewToItemBinding
import com.naver.series.domain.model.home.AirsNewToItemContents
import com.naver.series.domain.model.home.RecommendInfo

class NewToItemAdapter(
    context: Context,
    bindingLayout: Int,
    onImpressionItem: (item: AirsNewToItemContents) -> Unit,
    private val displayPropertyBadge: Boolean,
    private val displayPromotionBadge: Boolean,
    private val displayRightBottomBadge: Boolean,
    private val displayExtraBadge: Boolean,
    private val onClickItem: (contentsNo: Int, recommendInfo: RecommendInfo?, seed: Int?) -> Unit
) : DataBindingBaseAdapter<RecommendAirsNewToItemBinding, AirsNewToItemContents>(
    context,
    bindingLayout,
    onImpressionItem
) {

    init {
        binder = { item, viewHolder ->
            viewHolder.binding.run {
                // currentSeed is read when the card is tapped, not when it is bound, so a seed set
                // later is the one reported.
                root.setOnClickListener {
                    onClickItem(item.contentsNo, item.recommendInfo, currentSeed)
                }
                // Formats starScoreAverage through the star_score_contents_item string resource.
                textviewScore.text = root.context.getString(
                    R.string.star_score_contents_item,
                    item.starScoreAverage
                )
                thumbnail.setThumbnail(
                    item.thumbnail,
                    ThumbnailType.MEDIUM,
                    item.isAppointedRestriction,
                    false
                )
                authorText.setServiceTypeAndAuthor(
                    item.serviceType,
                    item.displayAuthorName
                )
                titleText.setItemBadgeText(
                    item.title,
                    item.ageRestrictionTypeV2,
                    item.stateBadge
                )
                // Visibility is set on every bind because holders are reused. When a flag is off,
                // the badge list is not set and the view stays hidden. The next three badge groups
                // follow the same pattern with their own flags.
                propertyBadge.visibility = (if (displayPropertyBadge) View.VISIBLE else View.GONE)
                if (displayPropertyBadge) {
                    setThumbnailBadgeList(
                        propertyBadge,
                        item.propertyBadgeList
                    )
                }
                propertyBadgePrize.visibility =
                    (if (displayPromotionBadge) View.VISIBLE else View.GONE)
                if (displayPromotionBadge) {
                    setThumbnailBadgeList(
                        propertyBadgePrize,
                        item.promotionBadgeList
                    )
                }
                rightBottomBadge.visibility =
                    (if (displayRightBottomBadge) View.VISIBLE else View.GONE)
                if (displayRightBottomBadge) {
                    setThumbnailBadgeList(
                        rightBottomBadge,
                        item.rightBottomBadgeList
                    )
                }
                textFreeVolume.visibility = (if (displayExtraBadge) View.VISIBLE else View.GONE)
                if (displayExtraBadge) {
                    setExtraBadgeList(textFreeVolume, item.extraBadgeList, null)
                }
            }
        }
    }

    /**
     * Starts at 0. Declaring it after init still works, because the click lambda reads it only at
     * tap time.
     */
    var currentSeed = 0

}
