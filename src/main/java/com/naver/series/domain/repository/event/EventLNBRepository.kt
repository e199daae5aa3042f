package com.naver.series.domain.repository.event

import com.naver.series.domain.model.common.ServiceType

/**
 * 이벤트 LNB 메뉴 정보를 관리하는 Repository 인터페이스입니다.
 * 서비스별 이벤트 LNB 메뉴를 조회하는 기능을 제공합니다.
 */
interface EventLNBRepository {
    /**
     * 이벤트 LNB 메뉴 정보를 조회합니다.
     * 
     * @param serviceType 서비스 타입
     */
    suspend fun getEventLnbMenu(serviceType: ServiceType): Any?

    /**
     * 장르별 이벤트 LNB 메뉴 정보를 조회합니다.
     * 
     * @param serviceType 서비스 타입
     * @param genreType 장르 타입
     * @param useCache 캐시 사용 여부
     */
    suspend fun getEventLnbMenuByGenre(
        serviceType: ServiceType,
        genreType: String,
        useCache: Boolean
    ): Any?
}
