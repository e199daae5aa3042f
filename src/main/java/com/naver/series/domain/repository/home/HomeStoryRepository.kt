package com.naver.series.domain.repository.home

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.home.StoryTab

/**
 * 홈 스토리 탭의 컨텐츠 정보를 관리하는 Repository 인터페이스입니다.
 */
interface HomeStoryRepository {
    suspend fun getStoryTabList(serviceType: ServiceType, tabId: String?): List<StoryTab>
}
