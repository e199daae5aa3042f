/*
 * Shows a user-based recommendation section as one row. The holder is built with the shared
 * UserToItemParams. updateData replaces the stored state and redraws row 0, and binding passes
 * that state to the holder.
 */
package com.naver.series.feature.search.intro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.search.databinding.SearchUserToItemSectionBinding
import com.naver.series.feature.search.intro.SearchIntroSectionUiState
import com.naver.series.feature.search.intro.adapter.model.UserToItemParams
import com.naver.series.feature.search.intro.adapter.viewholder.UserToItemSectionViewHolder

class UserToItemSectionAdapter(
    private val userToItemParams: UserToItemParams,
) : RecyclerView.Adapter<UserToItemSectionViewHolder>() {

    /**
     * Null before updateData runs; onBindViewHolder then does nothing, leaving the holder unbound.
     */
    private var userToItemState: SearchIntroSectionUiState.AirsUserToItemUiState? = null

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: UserToItemSectionViewHolder, position: Int) {
        userToItemState?.let { uiData ->
            holder.bind(uiData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserToItemSectionViewHolder {
        return UserToItemSectionViewHolder(
            SearchUserToItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            userToItemParams,
        )
    }

    /**
     * Every call sends a notification, even for equal state, because no comparison is made before
     * notifyItemChanged.
     */
    fun updateData(data: SearchIntroSectionUiState.AirsUserToItemUiState) {
        userToItemState = data
        notifyItemChanged(0)
    }
}
