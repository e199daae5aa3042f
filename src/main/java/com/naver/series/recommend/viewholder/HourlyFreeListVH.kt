/*
 * Renders the hourly free-pass row, which has a title image chosen by service type, a horizontal
 * contents list with a trailing more entry, and a more button, each wired to feed event logging.
 * The adapter returned by onBindMore is kept in moreListAdapter, and bind later fills it with the
 * section's list and hasMore flag. The more entry and the more button both open FreeBoxActivity
 * but log different event names.
 */
package com.naver.series.recommend.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.widget.ScrollDirectionDetector
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.ContentsItemRecommendHourlyFreeBinding
import com.naver.series.databinding.RecommendHorizontalContentsListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.startActivity
import com.naver.series.extension.toFormattedString
import com.naver.series.freebox.FreeBoxActivity
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.recommend.ui.MoreListAdapter
import com.naver.series.recommend.ui.RecommendHomeSectionFeature
import com.naver.series.recommend.ui.onBindMore

class HourlyFreeListVH(
    val binding: RecommendHorizontalContentsListBinding,
    private val itemClickHandler: ItemClickHandler
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Property initializers and init blocks run in declaration order, so the inner RecyclerView is
     * configured and its adapter created before the init block below wires the more button.
     */
    private val moreListAdapter: MoreListAdapter<ContentsItemRecommendHourlyFreeBinding, ContentsVO> = binding.recyclerView.run {
        itemAnimator = null

        setItemOffset(
            R.dimen.recommend_recent_section_offset,
            R.dimen.recommend_recent_section_offset
        )

        onBindMore(
            R.layout.contents_item_recommend_hourly_free,
            R.layout.recommend_horizontal_contents_list_item_more,
            { item: ContentsVO, holder: DataBindingViewHolder<ContentsItemRecommendHourlyFreeBinding> ->
                holder.binding.run {
                    contents = item
                    // The right side is qualified with the holder label because, inside run, the
                    // bare name would resolve to the binding's own itemClickHandler property.
                    this.itemClickHandler = this@HourlyFreeListVH.itemClickHandler
                    eventLog = NdsEventModel(
                        "feed",
                        "freePass",
                        null,
                        (holder.bindingAdapterPosition + 1).toFormattedString(2)
                    )
                    textDescription.text = item.displayAuthorName
                    // Reset to visible on every item bind, so the badge's visibility does not
                    // depend on what the reused view showed before.
                    propertyBadge.visibility = View.VISIBLE
                }
            },
            {
                // Tapping the trailing more entry opens the free box and logs freePassMoreItem,
                // which differs from the freePassMore event logged by the header button.
                FreeBoxActivity.createActivityIntent(context).startActivity(context)
                NdsEventLogger.event("feed", "freePassMoreItem")
            }
        ).also {
            addOnScrollListener(object : ScrollDirectionDetector() {
                override fun onScrollSettling(direction: Int) {
                    when {
                        direction > 0 -> NdsEventLogger.event("feed", "freePassFlickNext", "scrollstartend")
                        direction < 0 -> NdsEventLogger.event("feed", "freePassFlickPrev", "scrollstartend")
                    }
                }
            })
        }
    }

    init {
        binding.buttonMore.setOnClickListener(::openFreeBox)
    }

    fun bind(hourlyFreeListFeature: RecommendHomeSectionFeature.HourlyFreeContentsListFeature) {
        // serviceType is a string compared with enum names. Any other value yields null and leaves
        // the current image in place, which on a recycled holder is the previous section's image.
        when (hourlyFreeListFeature.moreInfo.serviceType) {
            ServiceType.NOVEL.name -> R.drawable.img_comptitle_novelfreepass
            ServiceType.COMIC.name -> R.drawable.img_comptitle_comixfreepass
            else -> null
        }?.let { binding.imageTitle.setImageResource(it) }

        moreListAdapter.run {
            // hasMore is assigned before setData, so the adapter already holds the new flag when
            // the list data changes.
            hasMore = hourlyFreeListFeature.moreInfo.hasMore
            setData(hourlyFreeListFeature.listData)
        }
    }

    private fun openFreeBox(view: View) {
        FreeBoxActivity.createActivityIntent(view.context).startActivity(view.context)

        NdsEventLogger.event("feed", "freePassMore")
    }
}
