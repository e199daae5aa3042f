package com.naver.series.domain.repository.home

import com.naver.series.domain.model.common.ServiceType

/**
 * 홈 스토리 탭의 컨텐츠 정보를 관리하는 Repository 인터페이스입니다.
 */
interface HomeStoryRepository {

    /**
     * 홈 스토리 탭의 컨텐츠 정보를 가져옵니다.
     * 
     * @param serviceType 서비스 타입
     * @param tabId 탭 식별자
     */
    suspend fun getHomeStoryTab(serviceType: ServiceType, tabId: String): Any?

}
