/*
 * Describes a Room table row for a received notification, holding its text, icon, target, owning
 * user and receipt time, plus an isNew flag that is the only field that can change after creation.
 */
package com.naver.series.data.model.database.notification

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType

/**
 * Leaving id at its default 0 lets Room assign the next key on insert, because an autoGenerate key
 * treats 0 as unset.
 */
@Keep
@Entity(tableName = "SavedNotificationData")
data class SavedNotificationDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String?,
    val message: String?,
    val iconUrl: String?,
    val serviceType: ServiceType?,
    val targetKey: String?,
    val targetType: TargetType?,
    val userId: String?,
    val receivedTime: Long,
    var isNew: Boolean
)
