/*
 * Shows the web novel banner section, made up of a background color, a title and a horizontal list
 * of portrait thumbnail banners. init sets up the inner list once, attaching an adapter built with
 * the loadImage function and a scroll listener that reports swipe direction. bind then updates the
 * color, title and items for each ui state.
 */
package com.naver.series.home.novel.section

import com.naver.series.core.ui.widget.viewpager.PageDirection

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.ScrollDirectionDetector
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.SectionWebnovelBannerBinding
import com.naver.series.extension.disallowInterceptHorizontalTouchEvent
import com.naver.series.home.common.HorizontalListWithPortraitThumbnailAdapter
import com.naver.series.home.content.uistate.ContentsHomeItemUiState

class WebNovelBannerViewHolder(
    private val binding: SectionWebnovelBannerBinding,
    private val swipeAction: (PageDirection) -> Unit,
    loadImage: (ImageView, String, Boolean) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapter = HorizontalListWithPortraitThumbnailAdapter(loadImage)

    init {
        binding.recyclerviewBanners.disallowInterceptHorizontalTouchEvent()
        binding.recyclerviewBanners.adapter = adapter
        binding.recyclerviewBanners.setItemOffset(
            R.dimen.webnovel_banner_recyclerview_margin,
            R.dimen.webnovel_banner_recyclerview_margin
        )
        // FOCUS_BEFORE_DESCENDANTS lets the list itself take focus before any of its children do.
        binding.recyclerviewBanners.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

        binding.recyclerviewBanners.addOnScrollListener(object : ScrollDirectionDetector() {
            // A positive direction while settling maps to NEXT, and zero or a negative value maps
            // to PREV, so a direction of -1 sends PREV to swipeAction.
            override fun onScrollSettling(direction: Int) {
                val scrollDirection =
                    if (direction > 0) PageDirection.NEXT
                    else PageDirection.PREV

                swipeAction(scrollDirection)
            }
        })
    }

    fun bind(uiState: ContentsHomeItemUiState.WebNovelHomeBannerList) {
        binding.bannerBackgroundView.setBackgroundColor(uiState.backgroundColor)
        binding.bannerTitleTextView.text = uiState.title
        adapter.submitList(uiState.itemList)
    }
}
