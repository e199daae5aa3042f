/*
 * Copies a network push-settings response into the domain PushInfo field for field, with no
 * defaulting, filtering or conversion. The mapper keeps no state, so one injected singleton can
 * serve every call.
 */
package com.naver.series.data.mapper.push

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.push.PushInfoResponse
import com.naver.series.domain.model.push.PushInfo
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PushInfoMapper @Inject constructor() : Mapper<PushInfoResponse, PushInfo> {
    /**
     * Each PushInfo argument takes the response property of the same name, so a field added to the
     * response is not carried over unless it is listed here.
     */
    override fun map(source: PushInfoResponse): PushInfo =
        with(source) {
            PushInfo(
                deviceId = deviceId,
                isConcernEventPush = isConcernEventPush,
                isConcernPush = isConcernPush,
                isEventPush = isEventPush,
                isEventPushAtNight = isEventPushAtNight,
                isEventFreePassExtinction = isEventFreePassExtinction,
                isDailyFreePush = isDailyFreePush,
                isAutoPassPush = isAutoPassPush,
                isHourlyFreePush = isHourlyFreePush,
                pushPlatformType = pushPlatformType,
                pushToken = pushToken,
                pushAgreeDate = pushAgreeDate,
                eventPushAtNightAgreeDate = eventPushAtNightAgreeDate,
                isRewardCookiePieceBalancePush = isRewardCookiePieceBalancePush,
                isRewardCookiePieceMissionPush = isRewardCookiePieceMissionPush,
                isRewardCookiePieceStreakPush = isRewardCookiePieceStreakPush,
            )
        }
}
