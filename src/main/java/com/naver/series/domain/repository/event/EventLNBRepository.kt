package com.naver.series.domain.repository.event

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.event.EventBannerList
import com.naver.series.domain.model.event.EventLNBMenu

/**
 * 이벤트 LNB 메뉴 정보를 관리하는 Repository 인터페이스입니다.
 * 서비스별 이벤트 LNB 메뉴를 조회하는 기능을 제공합니다.
 */
interface EventLNBRepository {
    suspend fun getMenuList(serviceType: ServiceType): List<EventLNBMenu>

    suspend fun getBannerList(
        serviceType: ServiceType,
        genreType: String?,
        useCache: Boolean
    ): EventBannerList
}
