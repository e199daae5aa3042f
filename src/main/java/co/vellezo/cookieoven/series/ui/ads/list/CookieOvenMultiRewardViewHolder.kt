/*
 * Fills one list row from an Ad's pubAd: the title and subtitle, the call to action, the new
 * badge, the step progress and the thumbnail. An ad without pubAd is skipped.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.databinding.CookieOvenSeriesViewListMultiRewardItemBinding
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.utils.ImageLoader

/**
 * List row of a multi-reward campaign: its texts, and how many of its steps are done once the
 * user has joined.
 */
internal class CookieOvenMultiRewardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = CookieOvenSeriesViewListMultiRewardItemBinding.bind(view)

    fun bind2(ad: Ad) {
        // Without a pubAd it returns before touching any view, so the row keeps whatever it showed
        // last.
        val pubAd = ad.pubAd ?: return
        binding.title.text = pubAd.viewAssets.title
        binding.subTitle.text = pubAd.viewAssets.subtitle
        binding.callToAction.text = ad.callToAction
        binding.newBadge.visibility = if (ad.isNew) View.VISIBLE else View.GONE
        // isInProgress requires that the user joined and that the campaign is neither completed
        // nor expired.
        binding.progressLayout.visibility = if (pubAd.isInProgress) View.VISIBLE else View.GONE
        // For example, 2 of 5 steps done reads "2/5". The text is set even when the progress
        // layout is hidden.
        binding.eventCount.text = "${pubAd.completedEventCount}/${pubAd.totalEventCount}"
        ImageLoader.loadImage(itemView.context, pubAd.viewAssets.thumbnailIcon, binding.thumbnail)
    }
}
