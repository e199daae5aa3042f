/*
 * Two ads are treated as the same row when their adId matches, and as unchanged when they are
 * equal. An edited ad with the same adId is therefore rebound in place rather than removed and
 * reinserted.
 */
package co.vellezo.cookieoven.series.ui.mypage

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal object PubAdDiffCallback : DiffUtil.ItemCallback<AOGPubAd>() {
    override fun areItemsTheSame(oldItem: AOGPubAd, newItem: AOGPubAd): Boolean =
        oldItem.adId == newItem.adId

    override fun areContentsTheSame(oldItem: AOGPubAd, newItem: AOGPubAd): Boolean =
        oldItem == newItem
}
