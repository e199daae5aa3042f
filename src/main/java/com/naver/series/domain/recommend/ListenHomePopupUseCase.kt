package com.naver.series.domain.recommend

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.common.model.BuildProperties
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.recommend.FrontBanner
import com.naver.series.domain.model.recommend.HomePopup
import com.naver.series.domain.repository.push.PushSettingRepository
import com.naver.series.domain.repository.recommend.EventPushPopupRepository
import com.naver.series.domain.repository.recommend.FrontPopupRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.ApplicationPropertiesRepository

/**
 * 홈 시리즈 팝업 (FRONT 팝업, 기기별 팝업, 이벤트 팝업)의 데이터를 청취한다.
 *
 * @property frontPopupRepository observeFrontPopups, fetchFrontPopup
 * @property pushSettingRepository observePushSettings
 * @property eventPushPopupRepository observePopupState
 * @property appInfoRepository 현재 빌드타입이 DEBUG 여부를 확인할 때 사용함
 *
 * @see FrontPopupRepository
 * @see PushSettingRepository
 * @see EventPushPopupRepository
 * @see SingleStateRepository
 */
class ListenHomePopupUseCase @Inject constructor(
    private val frontPopupRepository: FrontPopupRepository,
    private val pushSettingRepository: PushSettingRepository,
    private val eventPushPopupRepository: EventPushPopupRepository,
    @ApplicationPropertiesRepository private val appInfoRepository: SingleStateRepository<Any, BuildProperties>
) : UseCase<ListenHomePopupUseCase.Parameters, Flow<HomePopup>>() {

    data class Parameters(val osNotificationSetting: Boolean)

    override fun execute(parameters: Parameters): Flow<HomePopup> {
        //FrontPopup
        val frontPopupFlow: Flow<List<FrontBanner>> = flow {
            // Fetches again on every collection of the combined flow; banners whose targetType
            // maps to UNDEFINED are dropped.
            emit(frontPopupRepository.fetchFrontPopup().filter {
                TargetType.fromString(it.targetType) != TargetType.UNDEFINED
            })
        }

        //푸시 알림 팝업 30일 체크
        val popupDateFlow: Flow<Long> = eventPushPopupRepository.observePopupState().map { date ->
            val isDebug = appInfoRepository.state.first().debug
            // Hide-until time is the stored date plus 30 days (2,592,000,000 ms), or plus 30
            // minutes (1,800,000 ms) in a debug build.
            date + if (isDebug) TimeUnit.MINUTES.toMillis(30L) else TimeUnit.DAYS.toMillis(30L)
        }

        /**
         * Emits nothing until all four flows have emitted once; later changes to closed popups or
         * push settings refilter the same fetched banners.
         */
        return combine(
            frontPopupFlow,
            frontPopupRepository.observeFrontPopups(),
            pushSettingRepository.observePushSettings(),
            popupDateFlow
        ) { frontPopups, closedFrontPopups, pushSetting, doNotShowUntil ->
            HomePopup(filterFrontPopup(frontPopups, closedFrontPopups).toMutableList(), parameters.osNotificationSetting, pushSetting.eventPush == true, doNotShowUntil)
        }
    }

    private fun filterFrontPopup(
        frontPopups: List<FrontBanner>,
        closedFrontPopup: Set<String>
    ): List<FrontBanner> {
        return frontPopups.mapNotNull {
            // 삭제된것은 제외
            if (closedFrontPopup.contains(it.bannerSequence.toString())) return@mapNotNull null

            it
        }
    }
}
