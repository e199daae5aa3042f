/*
 * Binds one my-page row with the ad title, a thumbnail loaded through ImageLoader, a progress line
 * whose completed count is colored, and an optional days-left label. Outline clipping is set once
 * per holder in init.
 */
package co.vellezo.cookieoven.series.ui.mypage

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.R
import co.vellezo.databinding.CookieOvenMyPageItemBinding
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.utils.ImageLoader

internal class CookieOvenMyPageViewHolder(
    private val binding: CookieOvenMyPageItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // This runs once per holder, and the holder is then reused across items. It makes the
        // container's children clip to its background outline.
        binding.rootContainer.clipToOutline = true
    }

    fun bind(item: AOGPubAd) {
        binding.titleText.text = item.viewAssets.title
        ImageLoader.loadImage(itemView.context, item.viewAssets.thumbnailIcon, binding.icon)

        bindProgress(item)
        bindDaysLeft(item)
    }

    private fun bindProgress(item: AOGPubAd) {
        val completedEventCount = item.completedEventCount
        val totalEventCount = item.totalEventCount

        val content = itemView.context.getString(
            R.string.cookie_oven_my_page_progress_status,
            completedEventCount,
            totalEventCount,
        )

        // Highlight the completed count at the start of the text
        val prefixCount = completedEventCount.toString().length
        // With 12 completed events, prefixCount is 2 and the color covers characters 0 and 1. This
        // only lines up if the format string puts the completed count first.
        binding.progressText.text = SpannableString(content).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.cookie_oven_series_p03)),
                0,
                prefixCount,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun bindDaysLeft(item: AOGPubAd) {
        // When daysLeft is null, daysText is left empty.
        binding.daysText.text = null
        // Clearing the text first removes a label left over from the previous item this reused
        // holder displayed.
        item.daysLeft?.let { daysLeft ->
            val context = itemView.context
            // A value of zero uses the separate "today" string instead of the count format.
            binding.daysText.text = if (daysLeft == 0) {
                context.getString(R.string.cookie_oven_my_page_days_today)
            } else {
                context.getString(R.string.cookie_oven_my_page_days, daysLeft)
            }
        }
    }
}
