/*
 * Binds one saved notification row, forwards row clicks with the bound item to the adapter's
 * callback, and on each bind marks a new item as read by clearing isNew and writing it back
 * through savedNotificationDataDao on an IO thread.
 */
package com.naver.series.my.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ItemSavedNotificationBinding
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.SavedNotificationData
import io.reactivex.Single

class SavedNotificationViewHolder(
    private val binding: ItemSavedNotificationBinding,
    private val onClickItem: (SavedNotificationData?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(data: SavedNotificationData?, view: View) {
        onClickItem(data)
    }

    private fun updateItemChecked(item: SavedNotificationData?) {
        // The result is ignored; the Single only moves the DAO update off the main thread.
        Single.fromCallable { markNewAsRead(item) }
            .subscribeOnIO()
            .subscribeSingle { }
    }


    private fun markNewAsRead(data: SavedNotificationData?) {
        // Null or already-read items skip the write, so rebinding a row does no extra database
        // work.
        if (data?.isNew == true) {
            data.isNew = false
            SeriesDatabase.getInstance().savedNotificationDataDao.update(data)
        }
    }


    fun bind(item: SavedNotificationData?) {
        binding.item = item
        updateItemChecked(item)
        // The listener is set again on every bind so that it captures the item now shown in this
        // recycled holder.
        binding.itemSavedNotificationLayout.setOnClickListener { view ->
            onItemClick(item, view)
        }
    }
}
