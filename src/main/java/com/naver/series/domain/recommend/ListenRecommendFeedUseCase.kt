/*
 * Builds a stream of the recommend feed that re-runs whenever the login state or the event
 * participation map emits. For a logged-in user, a feed cached under the user and snapshot id is
 * reused. Otherwise the feed is fetched by service type, its event statuses are written to the
 * participation repository, a footer is appended, undefined items are dropped, and the result is
 * cached for logged-in users. Every emitted feed then has the latest participation statuses
 * overlaid on its event info.
 */
package com.naver.series.domain.recommend

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.recommend.RecommendFeed
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.repository.common.EventParticipationRepository
import com.naver.series.domain.repository.recommend.RecommendFeedCacheRepository
import com.naver.series.domain.repository.recommend.RecommendFeedRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 추천 피드 데이터 조회 UseCase.
 */
class ListenRecommendFeedUseCase @Inject constructor(
    private val recommendFeedRepository: RecommendFeedRepository,
    private val cacheRepository: RecommendFeedCacheRepository,
    private val eventParticipationRepository: EventParticipationRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : UseCase<ListenRecommendFeedUseCase.Parameters, Flow<RecommendFeed>>() {

    /**
     * Each emission runs the whole cache-or-fetch path again, so a change in participation alone
     * can trigger a new fetch when there is no cache entry or the user is logged out.
     */
    override fun execute(parameters: Parameters): Flow<RecommendFeed> {
        // combine emits only after both sources have emitted once, then pairs each new value with
        // the latest value of the other source.
        return combine(
            loginRepository.state,
            eventParticipationRepository.observeEventParticipation()
        ) { loginState, participationStatuses ->
            val userId = loginState.userId

            // 로그인한 경우 캐시된 데이터를 우선 사용
            if (userId != null) {
                // The cache is keyed by user id and snapshot id, so a new snapshot id misses the
                // cache even for the same user.
                val cachedFeed = cacheRepository.getRecommendFeed(userId, parameters.snapshotId)
                // A cache hit already has the footer and has no undefined items, because only the
                // processed feed is saved below.
                if (cachedFeed != null) {
                    // 캐시된 피드에도 최신 참여 정보 적용
                    return@combine applyParticipationStatus(cachedFeed, participationStatuses)
                }
            }

            // 캐시 데이터가 없거나 비로그인인 경우 새로 조회
            val recommendFeed = recommendFeedRepository.getRecommendFeed(parameters.serviceType)

            // 조회한 피드의 이벤트 참여 정보를 저장
            saveEventParticipation(recommendFeed)

            // The footer gets a random UUID, so each fresh fetch produces a footer with a
            // different id.
            val feedListWithFooter: MutableList<RecommendFeedItem> = mutableListOf<RecommendFeedItem>().apply {
                addAll(recommendFeed.list)
                add(RecommendFeedItem.Footer(UUID.randomUUID().toString()))
            }

            // The footer survives this filter; for example, [A, Undefined, B] plus the footer
            // becomes [A, B, Footer].
            val validatedItems: MutableList<RecommendFeedItem> = mutableListOf()
            feedListWithFooter.forEach { item ->
                if (item !is RecommendFeedItem.Undefined) {
                    validatedItems.add(item)
                }
            }

            // Only the list is replaced; every other field of the fetched feed is kept.
            val updatedFeed = recommendFeed.copy(list = validatedItems)

            // 로그인한 경우에만 캐싱
            if (userId != null) {
                // The cache stores the feed before participation statuses are overlaid, so reads
                // re-apply the current map instead.
                cacheRepository.saveRecommendFeed(userId, parameters.snapshotId, updatedFeed)
            }

            // 응답 데이터에도 최신 참여 정보 적용
            applyParticipationStatus(updatedFeed, participationStatuses)
        }
    }

    /**
     * RecommendFeed 내부의 eventInfo에 최신 참여 상태 적용
     */
    private fun applyParticipationStatus(
        feed: RecommendFeed,
        participationStatuses: Map<Long, ParticipationStatus>
    ): RecommendFeed {
        // Only the three event-carrying list types are rebuilt; all other items pass through
        // unchanged.
        val updatedList = feed.list.map { item ->
            when (item) {
                is RecommendFeedItem.BenefitPanelList -> {
                    val updatedData = item.data.map { benefitItem ->
                        val eventInfo = benefitItem.eventInfo
                        if (eventInfo != null) {
                            val newStatus = participationStatuses[eventInfo.eventNo]
                            // A status is replaced only when the map has an entry for this eventNo
                            // and it differs; for example, eventNo 7 holding a different status in
                            // the map gets a copied eventInfo, while a missing key keeps the
                            // feed's own value.
                            if (newStatus != null && newStatus != eventInfo.participationStatus) {
                                benefitItem.copy(eventInfo = eventInfo.copy(participationStatus = newStatus))
                            } else benefitItem
                        } else benefitItem
                    }
                    // The list item is copied even when no entry inside it changed.
                    item.copy(data = updatedData)
                }
                is RecommendFeedItem.CurationBannerList -> {
                    val updatedData = item.data.map { banner ->
                        val eventInfo = banner.eventInfo
                        if (eventInfo != null) {
                            val newStatus = participationStatuses[eventInfo.eventNo]
                            if (newStatus != null && newStatus != eventInfo.participationStatus) {
                                banner.copy(eventInfo = eventInfo.copy(participationStatus = newStatus))
                            } else banner
                        } else banner
                    }
                    item.copy(data = updatedData)
                }
                is RecommendFeedItem.EventBannerList -> {
                    val updatedData = item.data.map { event ->
                        val eventInfo = event.eventInfo
                        if (eventInfo != null) {
                            val newStatus = participationStatuses[eventInfo.eventNo]
                            if (newStatus != null && newStatus != eventInfo.participationStatus) {
                                event.copy(eventInfo = eventInfo.copy(participationStatus = newStatus))
                            } else event
                        } else event
                    }
                    item.copy(data = updatedData)
                }
                else -> item
            }
        }
        return feed.copy(list = updatedList)
    }

    /**
     * 피드에서 이벤트 참여 정보를 추출하여 저장
     */
    private fun saveEventParticipation(feed: RecommendFeed) {
        // One repository update is made for every non-null eventInfo in the three event-carrying
        // list types, in list order, including repeats of the same eventNo.
        feed.list.forEach { item ->
            when (item) {
                is RecommendFeedItem.BenefitPanelList -> {
                    item.data.mapNotNull { it.eventInfo }.forEach { eventInfo ->
                        eventParticipationRepository.updateEventParticipation(
                            eventInfo.eventNo,
                            eventInfo.participationStatus
                        )
                    }
                }
                is RecommendFeedItem.CurationBannerList -> {
                    item.data.mapNotNull { it.eventInfo }.forEach { eventInfo ->
                        eventParticipationRepository.updateEventParticipation(
                            eventInfo.eventNo,
                            eventInfo.participationStatus
                        )
                    }
                }
                is RecommendFeedItem.EventBannerList -> {
                    item.data.mapNotNull { it.eventInfo }.forEach { eventInfo ->
                        eventParticipationRepository.updateEventParticipation(
                            eventInfo.eventNo,
                            eventInfo.participationStatus
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * snapshotId is used only as part of the cache key, and serviceType only selects which feed to
     * fetch.
     */
    data class Parameters(
        val snapshotId: Long,
        val serviceType: String
    )
}
