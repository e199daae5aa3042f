/*
 * Hosts the home banner carousel: an inner RecyclerView with a scaling layout manager, a page
 * indicator and a snapper, over two background views tinted with the banner's colour. When
 * scrolling settles, the page is saved in the adapter and painted fully opaque. While dragging,
 * the cover's alpha drops as the tracked page nears either edge. bindData fills the adapter once
 * and restores the saved page.
 */
package com.naver.series.home.common.section

import com.naver.series.core.ui.widget.viewpager.PageDirection

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.ScaleItemLayoutManager
import com.naver.series.common.widget.HomeBannerIndicator
import com.naver.series.common.widget.SnapScrollDraggingListener
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.SectionBannerRecyclerViewBinding
import com.naver.series.domain.model.contents.Banner
import com.naver.series.extension.disallowInterceptHorizontalTouchEvent
import com.naver.series.home.novel.common.HorizontalSnapper
import timber.log.Timber

class BannerListViewHolder(
    private val binding: SectionBannerRecyclerViewBinding,
    private val bannerAdapter: BannerAdapter,
    pageChangeAction : ((PageDirection) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One instance is shared by the RecyclerView, the snapper and the scroll listener, so the
     * positions they read agree.
     */
    private val layoutManager =
        ScaleItemLayoutManager(itemView.context)

    init {
        binding.bannerRecycler.run {
            this.layoutManager = this@BannerListViewHolder.layoutManager
            adapter = bannerAdapter
            this.isNestedScrollingEnabled = false
            disallowInterceptHorizontalTouchEvent()
            addItemDecoration(HomeBannerIndicator(this.context, R.drawable.pagination_on, R.drawable.pagination_off))
        }

        HorizontalSnapper().also {
            it.setLayout(this@BannerListViewHolder.layoutManager)
            it.attachToRecyclerView(binding.bannerRecycler)
            if(pageChangeAction != null) {
                binding.bannerRecycler.addOnScrollListener(SnapScrollDraggingListener(it, pageChangeAction))
            }
        }

        // 백그라운드 연동
        binding.bannerRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            // Tinting starts only once the tracked item's right edge is within 40% of the
            // reference width from either end.
            private val opacityThreshold = 0.4f  // 40%
            // Reference width, taken once from the first centred child's right edge. selectedItem
            // is the view tracked during one gesture and is cleared on idle.
            var itemWidth = 0.0f
            var selectedItemPosition = -1
            var selectedItem : View?= null

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState== RecyclerView.SCROLL_STATE_IDLE) {
                    // Prefers the first fully visible item. That lookup gives -1 when no item is
                    // fully visible, so the code then falls back to the first partly visible one.
                    bannerAdapter.firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0}  ?: layoutManager.findFirstVisibleItemPosition()
                    selectedItem= null
                    onChangedPage(bannerAdapter.firstVisibleItemPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 중심점
                val find = recyclerView.findChildViewUnder(recyclerView.width / 2f, 30f)
                if (find == null) return

                if (itemWidth == 0f) itemWidth = find.right.toFloat()
                if (selectedItem == null) {
                    selectedItemPosition = layoutManager.getPosition(find)
                    selectedItem = find
                }

                // Ratio of the right edge to the reference width, folded around 1. An edge at 1.3
                // × width gives 0.7, and one at 0.9 × width stays 0.9.
                var opacity = (selectedItem!!.right) / itemWidth
                if (opacity > 1) {
                    opacity = 2 - opacity
                }

                // Only ratios of 0.4 or below tint. Dividing rescales them to 0..1, so a ratio of
                // 0.2 gives an alpha of 0.5.
                if (opacity > opacityThreshold) return
                opacity /= opacityThreshold

                // 화살표를 기준으로 좌우에 따라 색상표시 계산이 다름
                 val isRtl = selectedItem!!.run { right < itemWidth }

                Timber.d("RTL($isRtl) 1st ${layoutManager.findFirstVisibleItemPosition()} ,last ${layoutManager.findLastVisibleItemPosition()} , position($selectedItemPosition) opacity($opacity) ")

                applyPageColor(selectedItemPosition, opacity)
            }

        })
    }

    private fun onChangedPage(position : Int) {
        // -1, or a position past the list after items are removed, leaves the background
        // unchanged.
        if(position == -1 || position >= bannerAdapter.itemCount) return  // if Deleted
        val banner = bannerAdapter.currentList[position]

        binding.bannerBackgroundCover.alpha = 1.0f
        try {
            // backgroundColor is expected without '#'. A value that parseColor rejects makes both
            // views transparent.
            val color =Color.parseColor("#" + banner.backgroundColor)
            binding.bannerBackgroundView.setBackgroundColor(color)
            binding.bannerBackgroundCover.setBackgroundColor(color)
        }catch(e:Exception){
            binding.bannerBackgroundView.setBackgroundColor(Color.TRANSPARENT)
            binding.bannerBackgroundCover.setBackgroundColor(Color.TRANSPARENT)
            Timber.w(e)
        }
    }

    private fun applyPageColor(position : Int, opacity : Float) {
        val banner = bannerAdapter.currentList[position]
        // Alpha is set before parsing, so with an unparsable colour only the alpha changes and the
        // previous colours stay.
        binding.bannerBackgroundCover.alpha = opacity

        // background view change
        try{
            val color = Color.parseColor("#" + banner.backgroundColor)

            // 현재와 다음 페이지 백그라운드
            binding.bannerBackgroundView.setBackgroundColor(color)
            // 현재와 다음 페이지 따라 opacity 조절하는 커버 백그라운드
            binding.bannerBackgroundCover.setBackgroundColor(color)

        }catch(e:Exception){
            Timber.w(e)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(bannerList: List<Banner>?) {

        // if api call, null check & initial data only
        bannerList?.takeIf { it.isNotEmpty() }?.let {
            // The list is submitted only while the adapter is empty, so later non-empty lists are
            // ignored and the current page is kept.
            if (bannerAdapter.currentList.isEmpty()) bannerAdapter.submitList(it)
        }

        binding.bannerRecycler.scrollToPosition(bannerAdapter.firstVisibleItemPosition)
        onChangedPage(bannerAdapter.firstVisibleItemPosition)

    }

}
