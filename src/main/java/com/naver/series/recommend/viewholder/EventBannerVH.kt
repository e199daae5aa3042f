package com.naver.series.recommend.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.GfpBannerAdView
import com.naver.series.databinding.EventListItemBinding
import timber.log.Timber

/**
 * 이벤트 하단 배너 광고 뷰홀더
 */
class EventBannerVH(val binding: EventListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The slot is cleared first so that a recycled holder never shows a previous ad alongside the
     * new one.
     */
    fun bindAd(bannerAdView: GfpBannerAdView?) {
        val adLayout = binding.adEventBottom

        // 사용하지 않아도 다른 광고가 그려질 수 있도록 기존 뷰를 모두 삭제
        if (adLayout.childCount > 0) {
            binding.adEventBottom.removeAllViews()
        }

        // 광고뷰가 붙어있다면 삭제후 다시 붙여줌!
        val adParent = bannerAdView?.parent
        (adParent as? ViewGroup)?.removeView(bannerAdView)

        Timber.tag("AD").d("adTestZone(EventBottom) ${binding.adEventBottom}, banner $bannerAdView")

        // A view can have only one parent, so the banner is detached from its old parent above.
        // Otherwise addView would throw.
        bannerAdView?.let { binding.adEventBottom.addView(it) }
    }
}
