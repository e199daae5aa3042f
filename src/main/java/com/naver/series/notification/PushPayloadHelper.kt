/*
 * createLocalPushPayload maps six optional inputs onto PushPayload's positional constructor.
 */
package com.naver.series.notification

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.notification.model.PushPayload

object PushPayloadHelper {

    fun createLocalPushPayload(
        serviceType: ServiceType?,
        title: String?,
        message: String?,
        iconUrl: String?,
        targetType: TargetType?,
        targetKey: String?
    ): PushPayload {
        // A null title or message becomes an empty string, and the other fields are fixed to null
        // or false, in constructor order.
        return PushPayload(
            serviceType,
            null,
            targetType,
            iconUrl,
            title ?: "",
            message ?: "",
            targetKey,
            false,
            null,
            null,
            null,
            null,
            null,
            false,
            null
        )
    }
}
