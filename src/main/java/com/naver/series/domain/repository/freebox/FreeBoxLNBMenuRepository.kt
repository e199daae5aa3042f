package com.naver.series.domain.repository.freebox

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxLNBMenuList

/**
 * FreeBox LNB 메뉴 정보를 제공하는 Repository 인터페이스입니다.
 */
interface FreeBoxLNBMenuRepository {
    /**
     * FreeBox LNB 메뉴 정보를 가져옵니다.
     * 
     * @param serviceType 서비스 타입
     */
    suspend fun getFreeBoxLnbMenu(serviceType: ServiceType?): FreeBoxLNBMenuList
}
