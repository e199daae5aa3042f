/*
 * Binds one feed section of curation banners: a Compose header with the section title and a
 * horizontal list whose adapter renders each banner. The layout manager and adapter are set once
 * in init and reused for every bind, so bind only replaces the header and submits the new banner
 * list, leaving the diff callback to decide which banners rebind. Banner clicks and impressions go
 * back through the params callbacks, with an empty log list when a banner has none.
 */
package com.naver.series.feature.home.recommend.curationbanner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.core.ui.widget.recyclerview.ViewBindingListAdapter
import com.naver.series.domain.model.recommend.CurationBanner
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.RecommendCurationBannerItemBinding
import com.naver.series.feature.home.databinding.RecommendCurationBannerListBinding
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Horizontal row of curation banners under a Compose header. A banner click opens its deep link;
 * both clicks and impressions report the banner's own log list.
 */
class CurationBannerVH(
    private val binding: RecommendCurationBannerListBinding,
    private val params: CurationBannerVHParams,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Arguments are the item inflater, the diff callback, the binder (null items are skipped), and
     * the impression callback, which reports the banner's logs or an empty list.
     */
    private val adapter = ViewBindingListAdapter(
        RecommendCurationBannerItemBinding::inflate,
        CurationBannerDiffCallback(),
        { item, holder -> item?.let { bindItem(it, holder.binding) } },
        { params.logImpression(it.integrationLogList.orEmpty()) },
    )

    /**
     * Set once per holder, so rebinding a recycled row reuses the same layout manager and adapter.
     */
    init {
        binding.recyclerview.layoutManager = CurationBannerLayoutManager(
            context = itemView.context,
            itemMarginResId = R.dimen.recommend_curation_banner_item_margin,
        )
        binding.recyclerview.adapter = adapter
    }

    fun bind(uiState: RecommendFeedItemUiState.CurationBannerList) {
        // The header is replaced on every bind, so a recycled row never keeps an old title.
        binding.headerComposeView.setContent {
            SeriesTheme {
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(uiState.title),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // The list is diffed against the previous one, so banners that keep their deep link and
        // data are not rebound.
        adapter.submitList(uiState.data)
    }

    private fun bindItem(item: CurationBanner, itemBinding: RecommendCurationBannerItemBinding) {
        itemBinding.thumbnail.loadImageWithDefault(item.imageUrl)
        itemBinding.title.text = item.mainDescription
        itemBinding.description.text = item.subDescription
        itemBinding.copyright.text = item.copyright
        // The listener is set on every bind, so a recycled banner view reports the item it shows
        // now.
        itemBinding.root.setOnClickListener {
            params.onItemClick(item.deepLink, item.integrationLogList.orEmpty())
        }
    }

    /**
     * A banner is the same item while its deep link is; any other change rebinds it.
     */
    private class CurationBannerDiffCallback : DiffUtil.ItemCallback<CurationBanner>() {
        /**
         * Two banners with the same deep link count as one item, even if their images or texts
         * differ.
         */
        override fun areItemsTheSame(oldItem: CurationBanner, newItem: CurationBanner): Boolean =
            oldItem.deepLink == newItem.deepLink

        /**
         * Uses the banner's equals, so any field change rebinds the view.
         */
        override fun areContentsTheSame(oldItem: CurationBanner, newItem: CurationBanner): Boolean =
            oldItem == newItem
    }
}
