/*
 * Holds one banner row. It rounds the corners of both the container and the image by clipping them
 * to a 30dp corner outline converted to pixels, then fills the row's name, image and new badge on
 * each bind.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.cookieoven.series.utils.CornerOutlineProvider
import co.vellezo.cookieoven.series.utils.dpToPx
import co.vellezo.databinding.CookieOvenSeriesBannerItemBinding
import co.vellezo.offerwall.entity.BannerEntity
import co.vellezo.offerwall.utils.ImageLoader

internal class CookieOvenBannerHolder(private val binding: CookieOvenSeriesBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once per holder, so recycled rows keep their rounded clipping without redoing it in
     * bind.
     */
    init {
        binding.bannerImageContainer.apply {
            clipToOutline = true
            outlineProvider = CornerOutlineProvider(30f.dpToPx())
        }
        binding.bannerImage.apply {
            clipToOutline = true
            outlineProvider = CornerOutlineProvider(30f.dpToPx())
        }
    }

    fun bind(item: BannerEntity) {
        binding.bannerName.text = item.name
        ImageLoader.loadImage(itemView.context, item.bannerImage, binding.bannerImage)
        // GONE rather than INVISIBLE, so the badge takes no space when the banner is not new.
        binding.bannerNewIcon.visibility = if (item.isNew) View.VISIBLE else View.GONE
    }
}
