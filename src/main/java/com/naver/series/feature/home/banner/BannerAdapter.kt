/*
 * Feeds banners to a RecyclerView through ListAdapter, which diffs each submitted list with
 * BANNER_DIFF_CALLBACK. Every holder it creates gets the same click listener, and binding hands
 * the banner at that position to BannerItemViewHolder.bind.
 */
package com.naver.series.feature.home.banner

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.domain.model.contents.Banner
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.home.databinding.BannerItemBinding

class BannerAdapter protected constructor() : ListAdapter<Banner, BannerItemViewHolder>(BANNER_DIFF_CALLBACK) {

    /**
     * Must be assigned before the first onCreateViewHolder call, or reading this lateinit property
     * throws.
     */
    private lateinit var clickListener: (View, Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
        val inflater = parent.context.getLayoutInflater()
        val binding = BannerItemBinding.inflate(inflater, parent, false)
        return BannerItemViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
        getItem(position)?.run {
            holder.bind(this)
        }
    }

}
