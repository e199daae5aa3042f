/*
 * Paged RecyclerView adapter for saved notifications: it inflates one row layout per holder, gives
 * every holder the same click callback, and diffs successive paged lists with
 * SavedNotificationDiffCallback.
 */
package com.naver.series.my.notification

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.naver.series.databinding.ItemSavedNotificationBinding
import com.naver.series.extension.android.layoutInflater
import com.naver.series.repository.model.SavedNotificationData

class SavedNotificationAdapter(
    private val onClickItem: (SavedNotificationData?) -> Unit
) : PagedListAdapter<SavedNotificationData, SavedNotificationViewHolder>(
        SavedNotificationDiffCallback()
    ) {

    override fun onBindViewHolder(holder: SavedNotificationViewHolder, position: Int) {
        // getItem also prompts the paged list to load around this position and may return null,
        // which bind accepts.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SavedNotificationViewHolder {
        val binding = ItemSavedNotificationBinding.inflate(parent.context.layoutInflater, parent, false)
        return SavedNotificationViewHolder(binding, onClickItem)
    }
}
