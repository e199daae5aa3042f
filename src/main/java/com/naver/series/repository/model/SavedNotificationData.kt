/*
 * Record of a saved notification: nullable text, icon, service and target fields, a non-null
 * received time, an id defaulting to 0, and a mutable isNew flag.
 */
package com.naver.series.repository.model

import androidx.annotation.Keep

import com.naver.series.domain.model.badge.ServiceType

import com.naver.series.domain.model.contents.TargetType

@Keep
data class SavedNotificationData(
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
