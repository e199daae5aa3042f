/*
 * Tells DiffUtil how to match saved notifications across paged lists: the same item shares an id,
 * and it is rebound only when a compared field differs.
 */
package com.naver.series.my.notification

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.repository.model.SavedNotificationData

class SavedNotificationDiffCallback : DiffUtil.ItemCallback<SavedNotificationData>() {
    override fun areContentsTheSame(
        oldItem: SavedNotificationData,
        newItem: SavedNotificationData
    ): Boolean {

        // Nine fields are compared; isNew is not among them, so an item that differs only in isNew
        // counts as unchanged and is not rebound.
        return oldItem.id == newItem.id &&
                oldItem.title == newItem.title &&
                oldItem.message == newItem.message &&
                oldItem.iconUrl == newItem.iconUrl &&
                oldItem.serviceType == newItem.serviceType &&
                oldItem.targetKey == newItem.targetKey &&
                oldItem.targetType == newItem.targetType &&
                oldItem.userId == newItem.userId &&
                oldItem.receivedTime == newItem.receivedTime
    }


    override fun areItemsTheSame(
        oldItem: SavedNotificationData,
        newItem: SavedNotificationData
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
