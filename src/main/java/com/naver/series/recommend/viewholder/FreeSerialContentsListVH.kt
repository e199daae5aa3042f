/*
 * Sets up a horizontal list of free serial contents inside one recommend-feed row and logs feed
 * events for it. The init block configures the inner RecyclerView once per holder: item spacing, a
 * per-item bind callback, a callback for the trailing more entry, and a scroll listener. bind only
 * swaps in the section feature. The layout binding reads that feature, and the more-entry callback
 * looks it up at tap time, so bind must run before a tap can open anything.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.widget.ScrollDirectionDetector
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.ContentsItemRecommendFreeSerialBinding
import com.naver.series.databinding.RecommendFreeSerialContentsListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.startActivity
import com.naver.series.extension.toFormattedString
import com.naver.series.home.collection.ContentsCollectionActivity
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.recommend.ui.RecommendHomeSectionFeature
import com.naver.series.recommend.ui.onBindMore

import timber.log.Timber

class FreeSerialContentsListVH(
    val binding: RecommendFreeSerialContentsListBinding,
    private val itemClickHandler: ItemClickHandler
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind runs and replaced on every bind, so the more action on a recycled holder
     * reads the section most recently bound, not the one present at init.
     */
    private var feature: RecommendHomeSectionFeature.FreeSerialContentsListFeature? = null

    init {
        binding.contentsRecyclerview.run {
            // With no animator, changes in the inner list are applied without animation.
            itemAnimator = null
            setItemOffset(
                R.dimen.recommend_recent_section_offset,
                R.dimen.recommend_recent_section_offset
            )
            onBindMore(
                R.layout.contents_item_recommend_free_serial,
                R.layout.recommend_horizontal_contents_list_item_more,
                { item: ContentsVO, holder: DataBindingViewHolder<ContentsItemRecommendFreeSerialBinding> ->
                    holder.binding.let {
                        it.contents = item
                        it.itemClickHandler = itemClickHandler
                        // The label is the 1-based adapter position passed through
                        // toFormattedString(2); adapter position 4 gives 5 before formatting.
                        it.eventLog = NdsEventModel(
                            "feed",
                            "onlyNovelView",
                            null,
                            (holder.bindingAdapterPosition + 1).toFormattedString(2)
                        )
                    }
                },
                {
                    // The event is logged on every tap, even when the service type below is
                    // missing and no screen opens.
                    NdsEventLogger.event("feed", "onlyNovelMore")
                    Timber.d("feed_log_1 onlyNovelMore")
                    // A null feature or a null moreServiceType skips the navigation without any
                    // notice.
                    feature?.moreServiceType?.let { serviceType: ServiceType ->
                        ContentsCollectionActivity.newFreeSerialCollectionIntent(
                            context, serviceType
                        ).startActivity(context)
                    }
                }
            )

            addOnScrollListener(object : ScrollDirectionDetector() {
                override fun onScrollSettling(direction: Int) {
                    // A direction of 0 matches neither branch, so nothing is logged.
                    when {
                        direction > 0 -> NdsEventLogger.event("feed", "onlyNovelFlickNext", "flick")
                        direction < 0 -> NdsEventLogger.event("feed", "onlyNovelFlickPrev", "flick")
                    }
                }
            })
        }
    }

    fun bind(freeSerialContentsListFeature: RecommendHomeSectionFeature.FreeSerialContentsListFeature) {
        this.feature = freeSerialContentsListFeature
        binding.feature = freeSerialContentsListFeature
    }
}
