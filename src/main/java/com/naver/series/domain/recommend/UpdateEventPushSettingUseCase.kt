/*
 * Turns event push on or off for the current device while carrying every other push flag over from
 * the server's current settings. The push token is read first and used to fetch the current
 * PushInfo. Its flags are copied into a new PushSettings, with only the event and night-event
 * entries taken from the parameters, and that object is sent back. The PushInfo returned by the
 * update is the result. If either repository call yields null, the call fails with
 * IllegalStateException.
 */
package com.naver.series.domain.recommend

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.repository.push.PushSettingRepository
import com.naver.series.domain.repository.push.PushTokenRepository
import javax.inject.Inject

class UpdateEventPushSettingUseCase @Inject constructor(
    private val pushSettingRepository: PushSettingRepository,
    private val pushTokenRepository: PushTokenRepository
) : CoroutineUseCase<UpdateEventPushSettingUseCase.Parameters, PushInfo>() {

    override suspend fun execute(parameters: Parameters): PushInfo {

        // A null token is replaced with an empty string, so the lookup below still runs.
        val pushToken = pushTokenRepository.getPushToken() ?: ""
        val current =
            pushSettingRepository.getPushInfo(pushToken) ?: throw IllegalStateException()

        // Disallow has no night choice, so the stored night flag is kept. For example,
        // Allow(false) gives eventPush true and nightEventPush false, while Disallow gives
        // eventPush false and leaves nightEventPush as it was.
        val newSettings = PushSettings(
            concernPush = current.isConcernPush,
            concernEventPush = current.isConcernEventPush,
            eventPush = parameters.isAllowed,
            nightEventPush = if (parameters is Parameters.Allow) parameters.allowEventPushAtNight else current.isEventPushAtNight,
            extinctionFreeCookiePush = current.isEventFreePassExtinction,
            dailyFreePush = current.isDailyFreePush,
            autoPassPush = current.isAutoPassPush,
            hourlyFreePush = current.isHourlyFreePush,
            rewardCookiePieceBalancePush = current.isRewardCookiePieceBalancePush,
            rewardCookiePieceMissionPush = current.isRewardCookiePieceMissionPush,
            rewardCookiePieceStreakPush = current.isRewardCookiePieceStreakPush
        )

        return pushSettingRepository.updatePushSettings(newSettings)
            ?: throw IllegalStateException()
    }

    /**
     * isAllowed feeds eventPush directly, and only Allow carries a night preference.
     */
    sealed interface Parameters {
        val isAllowed: Boolean

        data class Allow(val allowEventPushAtNight: Boolean) : Parameters {
            override val isAllowed: Boolean
                get() = true
        }

        data object Disallow : Parameters {
            override val isAllowed: Boolean
                get() = false
        }
    }
}
