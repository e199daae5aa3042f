/*
 * Tells the paged adapter how to diff saved notifications. Two rows are the same item when their
 * ids match, and unchanged only when every field compared below also matches, so a change in any
 * of them rebinds the row.
 */
package com.naver.series.feature.savednotification

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity

class SavedNotificationDiffCallback : DiffUtil.ItemCallback<SavedNotificationDataEntity>() {
    override fun areContentsTheSame(
        oldItem: SavedNotificationDataEntity,
        newItem: SavedNotificationDataEntity
    ): Boolean {
        // Nine fields are compared here; a field added to the entity but not listed here will not
        // cause a rebind when only that field changes.
        return oldItem.id == newItem.id
                && oldItem.title == newItem.title
                && oldItem.message == newItem.message
                && oldItem.iconUrl == newItem.iconUrl
                && oldItem.serviceType == newItem.serviceType
                && oldItem.targetKey == newItem.targetKey
                && oldItem.targetType == newItem.targetType
                && oldItem.userId == newItem.userId
                && oldItem.receivedTime == newItem.receivedTime
    }

    override fun areItemsTheSame(
        oldItem: SavedNotificationDataEntity,
        newItem: SavedNotificationDataEntity
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
