/*
 * Carries one saved notification; id defaults to 0, isNew is mutable, and all fields except id,
 * receivedTime and isNew accept null.
 */
package com.naver.series.data.model

import androidx.annotation.Keep
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.ServiceType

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
    var isNew: Boolean,
)
