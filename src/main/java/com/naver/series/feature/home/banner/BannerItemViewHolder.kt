/*
 * Renders one banner: a background image, then either the book-cover group or the character group
 * depending on bannerType, then the shared text fields. Clicks on the scalable layout pass the
 * clicked view and the holder's current adapter position to the callback given at construction.
 */
package com.naver.series.feature.home.banner

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.core.ui.image.loadImageWithResId
import com.naver.series.domain.model.home.BannerType
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.BannerItemBinding
import com.naver.series.domain.model.contents.Banner

class BannerItemViewHolder(
    private val binding: BannerItemBinding,
    private val onClickItem: (View, Int) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at click time, so it follows moves in the list; RecyclerView
        // reports NO_POSITION (-1) for a holder no longer in the adapter.
        binding.scalableLayout.setOnClickListener { onClickItem(it, absoluteAdapterPosition) }
    }
    fun bind(banner: Banner) {
        binding.backgroundView.loadImageWithDefault(banner.backgroundImageUrl, ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_empty, null))
        // Exactly one group ends up visible: BOOKCOVER shows the book-cover group, and any other
        // type shows the character group. targetViewId points the scalable layout at the scale
        // view of the visible group.
        binding.groupBookCover.visibility = banner.bannerType.let {
            if (it == BannerType.BOOKCOVER) {
                binding.bookCoverScaleView.loadImageWithResId(banner.mainImageUrl, R.drawable.placeholder_thumbnail)
                binding.bookCopyright.text = banner.copyright
                binding.scalableLayout.targetViewId = R.id.book_cover_scale_view
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.groupCharacterCover.visibility = banner.bannerType.let {
            if (it != BannerType.BOOKCOVER) {
                binding.characterScaleView.loadImageWithResId(banner.mainImageUrl, R.drawable.placeholder_thumbnail)
                binding.characterCopyright.text = banner.copyright
                binding.scalableLayout.targetViewId = R.id.character_scale_view
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // All text fields are set on every bind, so a recycled holder never keeps the previous
        // banner's text.
        binding.topDescription.text = banner.upperBannerDescription
        binding.novelName.text = banner.mainDescription
        binding.novelSub.text = banner.subDescription
    }

}
