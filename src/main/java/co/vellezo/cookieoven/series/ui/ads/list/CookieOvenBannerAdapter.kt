/*
 * Shows banner entities in a RecyclerView through a ListAdapter, which uses
 * CookieOvenBannerDiffUtils to compute list changes. Each holder gets its click listener once, at
 * creation, and bind only fills in its content.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.vellezo.cookieoven.series.ext.setOnItemViewDebounceClickListener
import co.vellezo.databinding.CookieOvenSeriesBannerItemBinding
import co.vellezo.offerwall.entity.BannerEntity

internal class CookieOvenBannerAdapter(
    private val onBannerClick: (BannerEntity, Int) -> Unit
) : ListAdapter<BannerEntity, CookieOvenBannerHolder>(CookieOvenBannerDiffUtils) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookieOvenBannerHolder {
        val binding = CookieOvenSeriesBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CookieOvenBannerHolder(binding)
            .apply {
                // The item is looked up by the position reported at click time rather than
                // captured at bind, so a recycled holder reports its current banner.
                setOnItemViewDebounceClickListener { position ->
                    onBannerClick(getItem(position), position)
                }
            }
    }

    override fun onBindViewHolder(holder: CookieOvenBannerHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
