/*
 * Feeds Banner items to a RecyclerView through ListAdapter, with diffing delegated to
 * BannerItemCallback. Each view holder gets a freshly inflated BannerItemBinding and the same
 * click callback.
 */
package com.naver.series.home.common.section

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.databinding.BannerItemBinding
import com.naver.series.domain.model.contents.Banner
import com.naver.series.extension.getLayoutInflater

class BannerAdapter(
    private val onClickBanner: (Banner) -> Unit
) :
    ListAdapter<Banner, BannerItemViewHolder>(
        BannerItemCallback()
    ) {

    /**
     * Page the carousel last settled on. BannerListViewHolder writes it when scrolling goes idle
     * and reads it back in bindData to restore the page after a rebind.
     */
    var firstVisibleItemPosition = 0

    override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
        val layoutInflater = parent.context.getLayoutInflater()
        val binding = BannerItemBinding.inflate(layoutInflater, parent, false)
        return BannerItemViewHolder(binding, onClickBanner)
    }

}
