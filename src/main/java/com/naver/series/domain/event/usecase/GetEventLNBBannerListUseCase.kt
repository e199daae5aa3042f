/*
 * Loads the LNB banner list, writes the server's per-event participation status into the
 * participation store, then reads one snapshot of that store and overlays it on both banner lists.
 * When eventFiltered is set, only banners whose event is PARTICIPATED are kept. The only-you block
 * and the content list go through the same steps, and a null list passes through as null.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.domain.model.common.EventInfo
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.event.EventBannerList
import com.naver.series.domain.repository.common.EventParticipationRepository
import com.naver.series.domain.repository.event.EventLNBRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * 이벤트 LNB 배너 목록 조회
 */
class GetEventLNBBannerListUseCase @Inject constructor(
    private val eventLNBRepository: EventLNBRepository,
    private val eventParticipationRepository: EventParticipationRepository
) : CoroutineUseCase<GetEventLNBBannerListUseCase.Parameter, EventBannerList>() {

    /**
     * genreType is optional; useCache goes straight to the repository, and eventFiltered only
     * controls the final filtering.
     */
    data class Parameter(
        val serviceType: ServiceType,
        val genreType: String? = null,
        val useCache: Boolean,
        val eventFiltered: Boolean
    )

    override suspend fun execute(parameters: Parameter): EventBannerList {
        val eventBannerList = eventLNBRepository.getBannerList(parameters.serviceType, parameters.genreType, parameters.useCache)
        /**
         * Persisting runs before the snapshot is read below, so that read happens after these
         * writes.
         */
        eventBannerList.onlyYouEventBanner?.list.persistParticipationStatus()
        eventBannerList.eventBannerContentList.persistParticipationStatus()

        /**
         * first() takes a single emission of the participation map, keyed by event number; later
         * changes are not observed here.
         */
        val eventLocalParticipation = eventParticipationRepository.observeEventParticipation().first()
        val onlyYouEventBanner = eventBannerList.onlyYouEventBanner?.copy(list = eventBannerList.onlyYouEventBanner?.list.applyParticipationStatus(eventLocalParticipation))
        val eventBannerContentList = eventBannerList.eventBannerContentList.applyParticipationStatus(eventLocalParticipation)
        /**
         * With eventFiltered false, the overlaid lists are returned without filtering.
         */
        return eventBannerList.copy(
            onlyYouEventBanner = if (parameters.eventFiltered) onlyYouEventBanner?.copy(list = onlyYouEventBanner.list?.filterParticipated()) else onlyYouEventBanner,
            eventBannerContentList = if (parameters.eventFiltered) eventBannerContentList?.filterParticipated() else eventBannerContentList
        )
    }

    /** eventBannerList 와 eventLocalParticipation 간의 이벤트 참여여부가 다른 경우 변경된 값으로 업데이트 */
    private fun List<EventBannerContent>?.applyParticipationStatus(eventParticipationStatus: Map<Long, ParticipationStatus>): List<EventBannerContent>? {
        // Example: a banner for event 5 whose status differs from map entry 5 → PARTICIPATED is
        // copied with PARTICIPATED; a banner with no eventInfo, or whose event number has no
        // entry, is returned unchanged.
        return this?.map { eventBannerContent ->
            eventBannerContent.eventInfo?.let { eventInfo ->
                eventParticipationStatus.get(eventInfo.eventNo)?.let { status ->
                    if (status != eventInfo.participationStatus) {
                        eventBannerContent.copy(eventInfo = eventInfo.copy(participationStatus = status))
                    } else {
                        eventBannerContent
                    }
                } ?: eventBannerContent
            } ?: eventBannerContent
        }
    }

    /** 이벤트 참여 완료된 배너만 필터링 */
    private fun List<EventBannerContent>?.filterParticipated(): List<EventBannerContent>? {
        // Banners without eventInfo are dropped, since their status reads as null, which never
        // equals PARTICIPATED.
        return this?.filter { it.eventInfo?.participationStatus == ParticipationStatus.PARTICIPATED }
    }

    /** DB API에서 전달 받은 이벤트 참여여부 업데이트 */
    private fun List<EventBannerContent>?.persistParticipationStatus() {
        // Entries without eventInfo are skipped; one repository update is then made per remaining
        // event, in list order.
        val list = this?.mapNotNull { it.eventInfo }
        list?.forEach {
            eventParticipationRepository.updateEventParticipation(eventNo = it.eventNo, status = it.participationStatus)
        }
    }
}
