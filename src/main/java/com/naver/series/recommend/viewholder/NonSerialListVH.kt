/*
 * Shows a horizontal list of non-serial contents with a trailing "more" cell and a separate more
 * button, and logs NDS events for clicks and flings. init configures the inner recycler once
 * through onBindMore. Its item binder fills the thumbnail, badges, title and author, and opens
 * EndActivity for the item's contents number. The more cell and btnMore both pass the stored
 * feature's nonSerialContentsList to onClickMore, but they log different event names. Until bind
 * runs, feature is null and both more actions do nothing.
 */
package com.naver.series.recommend.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.databinding.setItemBadgeText
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.common.widget.ScrollDirectionDetector
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.feature.home.databinding.RecommendNonSerialItemBinding
import com.naver.series.feature.home.databinding.RecommendNonSerialListBinding
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.end.EndActivity
import com.naver.series.extension.startActivity
import com.naver.series.extension.toFormattedString
import com.naver.series.recommend.model.RecommendHomeItem
import com.naver.series.recommend.ui.RecommendHomeSectionFeature
import com.naver.series.recommend.ui.onBindMore

class NonSerialListVH(
    private val binding: RecommendNonSerialListBinding,
    private val loadImage: (imageView: ImageView, url: String?, loadBlurImage: Boolean) -> Unit,
    private val onClickMore: (RecommendHomeItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var feature: RecommendHomeSectionFeature.NonSerialListFeature? = null

    init {
        binding.contentsRecyclerview.apply {
            // With no item animator, rebinding items causes no change animations.
            itemAnimator = null
            setItemOffset(
                R.dimen.home_margin_side,
                R.dimen.width_8dp,
                R.dimen.home_margin_side
            )
            onBindMore(
                R.layout.recommend_non_serial_item,
                R.layout.recommend_horizontal_contents_list_item_more,
                { item: ContentsVO, holder: DataBindingViewHolder<RecommendNonSerialItemBinding> ->
                    holder.binding.apply {
                        // The last field is the 1-based position passed through
                        // toFormattedString(2), so position 0 is sent as 1. It is computed when
                        // the item is bound, not when it is clicked, so an item that moves without
                        // being rebound keeps its old number.
                        val ndsEventModel = NdsEventModel(
                            "feed",
                            "nonSerialItem",
                            null,
                            (holder.bindingAdapterPosition + 1).toFormattedString(2)
                        )
                        // Logs the event first, then starts EndActivity with the contentsNo
                        // captured when this item was bound.
                        layoutContainer.setOnClickListener { view ->
                            NdsEventLogger.event(ndsEventModel)
                            val context = view.context
                            EndActivity.createActivityIntent(context, item.contentsNo)
                                .startActivity(context)
                        }
                        // isAppointedRestriction is passed as loadBlurImage, so restricted items
                        // are loaded through the blur path of the supplied loader.
                        loadImage.invoke(thumbnail, item.thumbnail, item.isAppointedRestriction)
                        bottomBadge.setExtrabadgesEntity(item.extraBadgeList)
                        propertyBadgePrize.setThumbnailBadgeList(item.propertyBadgeModelList)
                        titleText.setItemBadgeText(
                            item.title,
                            item.ageRestrictionTypeV2,
                            StateBadge.getBadge(item.stateBadge)
                        )
                        authorText.setText(item.displayAuthorName)
                    }
                },
                {
                    feature?.let {
                        // "nonSerialMoreItem" marks the trailing cell, which keeps it apart from
                        // the header button's "nonSerialMore".
                        NdsEventLogger.eventOnCurrentScreen("nonSerialMoreItem")
                        onClickMore(it.nonSerialContentsList)
                    }
                }
            )
            addOnScrollListener(object : ScrollDirectionDetector() {
                override fun onScrollSettling(direction: Int) {
                    // Only the sign of the settling direction is used; a direction of zero logs
                    // nothing.
                    when {
                        direction > 0 -> NdsEventLogger.event("feed", "nonSerialFlickNext", "flick")
                        direction < 0 -> NdsEventLogger.event("feed", "nonSerialFlickPrev", "flick")
                    }
                }
            })
        }

        binding.btnMore.setOnClickListener(this::onMoreClick)
    }

    private fun onMoreClick(view: View) {
        feature?.let {
            NdsEventLogger.eventOnCurrentScreen("nonSerialMore")
            onClickMore(it.nonSerialContentsList)
        }
    }

    fun bind(nonSerialListFeature: RecommendHomeSectionFeature.NonSerialListFeature) {
        // The data-binding feature is set before the field, which the more actions read later.
        binding.setFeature(nonSerialListFeature)
        this.feature = nonSerialListFeature
    }
}
