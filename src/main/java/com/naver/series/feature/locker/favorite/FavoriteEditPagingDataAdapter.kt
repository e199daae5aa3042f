/*
 * Paging adapter for the favorites edit list. It inflates the edit-row binding, binds each loaded
 * item with the current adult-consent flag, and reports row clicks to the caller by position.
 * Items are compared by FavoriteItemDiffCallback.
 */
package com.naver.series.feature.locker.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.locker.FavoriteItem
import com.naver.series.feature.locker.databinding.ContentsItemLockerFavoriteEditBinding

class FavoriteEditPagingDataAdapter(
    private val agreeAdultAppointed: () -> Boolean,
    private val onClickItem: (position: Int) -> Unit
) : PagingDataAdapter<FavoriteItem, FavoriteEditItemViewHolder>(diffCallback = FavoriteItemDiffCallback()) {

    override fun onBindViewHolder(holder: FavoriteEditItemViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, and those rows are left
        // unbound.
        val favoriteItem = getItem(position) ?: return
        // agreeAdultAppointed is a function read on every bind, so each rebind uses the latest
        // consent value.
        holder.bind(favoriteItem, agreeAdultAppointed())

        // Reports the holder's current position at the time of the click.
        holder.binding.root.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            // A click is dropped when the holder currently has no adapter position.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onClickItem(currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteEditItemViewHolder {
        val binding = ContentsItemLockerFavoriteEditBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FavoriteEditItemViewHolder(binding)
    }

}
