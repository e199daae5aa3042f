/*
 * Binds paged contents items into small portrait thumbnail rows for a vertical list. The view
 * holder reports clicks by contents number and impressions by position. The adapter maps each
 * report back to the loaded item and hands that item's integration logs to the callbacks given at
 * construction, while thumbnail loading is passed straight through.
 */
package com.naver.series.feature.collection.genre.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.naver.series.common.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.common.ui.home.parameter.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.common.ui.home.viewholder.ContentsItemSmallPortraitThumbnailForVerticalListViewHolder
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.paging.BasePagingAdapter
import com.naver.series.paging.PagingItemDiffCallback
import com.naver.series.paging.getItemData

/**
 * Both diff checks compare items with full equality, so two items count as the same only when all
 * their fields are equal.
 */
internal class GenreCollectionItemAdapter(
    private val loadThumbnail: (ImageView, String, Boolean) -> Unit,
    private val onClickItem: (View, Int, ServiceType, List<IntegrationLog>?) -> Unit,
    private val onImpressionItem: (List<IntegrationLog>?) -> Unit
) : BasePagingAdapter<SmallPortraitThumbnailForVerticalListParams.ContentsItem, ContentsItemSmallPortraitThumbnailForVerticalListViewHolder>(
    PagingItemDiffCallback(
        areItemsTheSameCallback = { old, new -> old == new },
        areContentsTheSameCallback = { old, new -> old == new }
    )
) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ContentsItemSmallPortraitThumbnailForVerticalListViewHolder {
        // Clicks search currentList for the first item whose contentsNo matches, so with duplicate
        // numbers the first one wins and an unmatched number passes null logs; the holder's own
        // fourth click argument is ignored. Impressions read the item at the reported position
        // when they fire, and do nothing when that position has no item data.
        return ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
            binding = ContentsItemSmallPortraitThumbnailForVerticalListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            loadImage = loadThumbnail,
            onClickItem = { view, contentsNo, serviceType, _ ->
                // The row reports only contentsNo; its integration logs are read from the loaded
                // list.
                val integrationLogList = currentList.firstNotNullOfOrNull { pagingItem ->
                    pagingItem.getItemData()?.takeIf { it.contentsNo == contentsNo }
                }?.integrationLogList
                onClickItem(view, contentsNo, serviceType, integrationLogList)
            },
            onImpressionItem = { position ->
                getItem(position).getItemData()?.let { item ->
                    onImpressionItem(item.integrationLogList)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: ContentsItemSmallPortraitThumbnailForVerticalListViewHolder, position: Int) {
        // Positions whose paging item carries no data are left unbound.
        getItem(position).getItemData()?.let { holder.bind(it) }
    }
}
