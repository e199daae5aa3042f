package co.vellezo.cookieoven.series.ui.ads.list

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.entity.BannerEntity

/** Tags are the same item when their slugs match. */
internal object SeriesOvenTagDiffUtils : DiffUtil.ItemCallback<Tag>() {
    override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem.slug == newItem.slug

    override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean =
        oldItem.slug == newItem.slug && oldItem.name == newItem.name && oldItem.id == newItem.id
}

/** Banners are the same item when their ids match. */
internal object CookieOvenBannerDiffUtils : DiffUtil.ItemCallback<BannerEntity>() {
    override fun areItemsTheSame(oldItem: BannerEntity, newItem: BannerEntity): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BannerEntity, newItem: BannerEntity): Boolean = oldItem == newItem
}
