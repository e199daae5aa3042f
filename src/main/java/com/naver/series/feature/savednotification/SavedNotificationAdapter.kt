/*
 * Paged RecyclerView adapter that inflates one item binding per holder and binds each row from the
 * paged list, where an item can be null. Holders report clicks as an adapter position, and this
 * adapter turns that position back into an entity before calling the click callback.
 */
package com.naver.series.feature.savednotification

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagedListAdapter
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.savednotification.databinding.ItemSavedNotificationBinding

class SavedNotificationAdapter(
    private val onClickItem: (SavedNotificationDataEntity?) -> Unit,
    private val lifecycleScope: LifecycleCoroutineScope,
) : PagedListAdapter<SavedNotificationDataEntity, SavedNotificationViewHolder>(
    SavedNotificationDiffCallback()
) {
    override fun onBindViewHolder(holder: SavedNotificationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedNotificationViewHolder {
        val binding = ItemSavedNotificationBinding.inflate(parent.context.getLayoutInflater(), parent, false)
        return SavedNotificationViewHolder(
            binding = binding,
            onClickItem = { position -> onClickItem.invoke(getItem(position)) },
            lifecycleScope = lifecycleScope,
        )
    }
}
