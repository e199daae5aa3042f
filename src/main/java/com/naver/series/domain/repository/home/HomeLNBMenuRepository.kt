package com.naver.series.domain.repository.home

import com.naver.series.domain.model.common.ServiceType

/**
 * 홈 화면의 LNB 메뉴 정보를 관리하는 Repository 인터페이스입니다.
 */
interface HomeLNBMenuRepository {

    /**
     * 홈 화면의 LNB 메뉴 정보를 가져옵니다.
     * 
     * @param serviceType 서비스 타입
     */
    suspend fun getHomeLnbMenu(serviceType: ServiceType): Any?
}
