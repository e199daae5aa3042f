package com.naver.series.domain.repository.home

import com.naver.series.domain.model.home.HomeLNBMenu
import com.naver.series.domain.model.common.ServiceType

/**
 * 홈 화면의 LNB 메뉴 정보를 관리하는 Repository 인터페이스입니다.
 */
interface HomeLNBMenuRepository {
    suspend fun getHomeLNBMenuList(serviceType: ServiceType): List<HomeLNBMenu>
}
