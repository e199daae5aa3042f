/*
 * Supplies favorite locker rows to a paged list, inflating one item binding per holder and passing
 * the alarm toggle and item click callbacks to each holder. The adult flag callback is called
 * again on every bind, so rebound rows pick up its current value.
 */
package com.naver.series.feature.locker.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.naver.series.domain.model.locker.FavoriteContents
import com.naver.series.domain.model.locker.FavoriteItem
import com.naver.series.feature.locker.databinding.ContentsItemLockerFavoriteBinding

class FavoritePagingDataAdapter(
    private val agreeAdultAppointed: () -> Boolean,
    private val alarmToggleAction: (FavoriteContents, ContentsItemLockerFavoriteBinding) -> Unit,
    private val onClickItem: (FavoriteContents) -> Unit
) : PagingDataAdapter<FavoriteItem, FavoriteItemViewHolder>(FavoriteItemDiffCallback()) {

    override fun onBindViewHolder(holder: FavoriteItemViewHolder, position: Int) {
        // A null item (a paging placeholder) or an item with null data is left unbound, so the
        // recycled holder keeps whatever it showed before.
        getItem(position)?.data?.let {
            holder.bind(it, agreeAdultAppointed())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteItemViewHolder {
        val binding = ContentsItemLockerFavoriteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavoriteItemViewHolder(
            dataBinding = binding,
            alarmToggleAction = alarmToggleAction,
            onClickItem = onClickItem
        )
    }
}
