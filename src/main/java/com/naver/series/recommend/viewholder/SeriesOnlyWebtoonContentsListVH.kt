/*
 * Shows the series-only webtoon row: a horizontal list of content items followed by a more cell
 * that opens SeriesOnlyWebtoonActivity. The init block configures the child RecyclerView once. It
 * hands onBindMore the item layout, the more layout, an item binder and the more action, and it
 * attaches flick logging. bind only swaps the data-binding feature and rewinds the scroll, so
 * everything shown comes through the layout's binding of that feature.
 */
package com.naver.series.recommend.viewholder

import com.naver.series.core.ui.widget.viewpager.PageDirection

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.ScrollDirectionDetector
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.RecommendSeriesOnlyWebtoonContentsItemBinding
import com.naver.series.databinding.RecommendSeriesOnlyWebtoonContentsListBinding
import com.naver.series.extension.startActivity
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity
import com.naver.series.recommend.ui.RecommendHomeSectionFeature
import com.naver.series.recommend.ui.onBindMore

class SeriesOnlyWebtoonContentsListVH(
    val binding: RecommendSeriesOnlyWebtoonContentsListBinding,
    private val itemClickHandler: ItemClickHandler
): RecyclerView.ViewHolder(binding.root) {
    init {
        binding.contentsRecyclerview.apply {
            // With no item animator, list updates appear without change animations.
            itemAnimator = null
            setItemOffset(R.dimen.recommend_recent_section_offset, R.dimen.recommend_recent_section_offset)
            onBindMore(
                layoutId = R.layout.recommend_series_only_webtoon_contents_item,
                bindingLayout = R.layout.recommend_horizontal_contents_list_item_more,
                itemBinder = {item, it ->
                    (it.binding as RecommendSeriesOnlyWebtoonContentsItemBinding).run {
                        contents = item
                        itemClickHandler = this@SeriesOnlyWebtoonContentsListVH.itemClickHandler
                        // Each item's event model carries its own contentsNo under the
                        // feed_only_comic and onlycomicViewpage keys.
                        eventLog = NdsEventModel("feed_only_comic", "onlycomicViewpage", null, item.contentsNo)
                    }
                },
                onClickMore = {
                    NdsEventLogger.event("feed","onlycomicView")
                    Intent(context, SeriesOnlyWebtoonActivity::class.java).startActivity(context)
                }
            )

            addOnScrollListener(object : ScrollDirectionDetector() {
                override fun onScrollSettling(direction: Int) {
                    // A positive direction logs NEXT, a negative one logs PREV, and zero logs
                    // nothing.
                    if(direction > 0) {
                        NdsEventLogger.flick("feed","onlycomicFl", PageDirection.NEXT)
                    } else if(direction < 0) {
                        NdsEventLogger.flick("feed","onlycomicFl", PageDirection.PREV)
                    }
                }
            })
        }
    }

    fun bind(
        seriesOnlyWebtoonListFeature: RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature
    ) {
        binding.feature = seriesOnlyWebtoonListFeature
        // Resets the recycled list to the first item on each rebind.
        binding.contentsRecyclerview.scrollToPosition(0)
    }
}
