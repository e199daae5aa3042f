package com.naver.series.home.common.section

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.common.databinding.loadImageWithMedium
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.databinding.BannerItemBinding
import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.home.BannerType

class BannerItemViewHolder(
    private val binding: BannerItemBinding,
    private val onClickItem: (Banner) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun onBannerClicked(banner: Banner) {
        onClickItem(banner)
    }

    fun bind(banner: Banner) {

        // The listener is set again on every bind, so a recycled holder reports the banner it
        // currently shows.
        binding.layoutBanner.setOnClickListener { onBannerClicked(banner) }
        binding.backgroundView.loadImageWithDefault(banner.backgroundImageUrl, ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_empty, null))

        // Only BOOKCOVER uses the book-cover sub-layout; every other banner type uses the
        // character sub-layout.
        val isNormalBanner = banner.bannerType == BannerType.BOOKCOVER
        binding.layoutBookCover.root.isVisible = isNormalBanner
        binding.layoutCharacter.root.isVisible = !isNormalBanner

        if (isNormalBanner) {
            binding.layoutBookCover.bookCoverScaleView.loadImageWithSmall(banner.mainImageUrl)
            binding.layoutBookCover.bannerItemCopyright.text = banner.copyright
            // The target id always names the scale view inside whichever sub-layout is visible.
            binding.layoutBanner.setTargetViewId(R.id.book_cover_scale_view)
        } else {
            binding.layoutCharacter.characterScaleView.loadImageWithMedium(banner.mainImageUrl)
            binding.layoutCharacter.bannerItemCopyright.text = banner.copyright
            binding.layoutBanner.setTargetViewId(R.id.character_scale_view)
        }

        binding.topDescription.text = banner.upperBannerDescription
        binding.novelName.text = banner.mainDescription
        binding.novelSub.text = banner.subDescription
    }
}
