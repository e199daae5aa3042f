/*
 * Copies a stored push settings entity into the domain PushInfo field for field, with no value
 * conversion.
 */
package com.naver.series.data.mapper.alarm

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.notification.PushInfoEntity
import com.naver.series.domain.model.alarm.PushInfo
import javax.inject.Inject

class PushInfoMapper @Inject constructor() : Mapper<PushInfoEntity, PushInfo> {

    /**
     * The arguments are positional, so their order must match the order of PushInfo's constructor
     * parameters, and adding or reordering a field in either class means updating this list.
     */
    override fun map(source: PushInfoEntity): PushInfo =
        PushInfo(
            source.deviceId,
            source.isConcernEventPush,
            source.isConcernPush,
            source.isEventPush,
            source.isEventPushAtNight,
            source.isEventFreePassExtinction,
            source.isDailyFreePush,
            source.isAutoPassPush,
            source.isHourlyFreePush,
            source.pushPlatformType,
            source.pushToken,
            source.pushAgreeDate
        )
}
