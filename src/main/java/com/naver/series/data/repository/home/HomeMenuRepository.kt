/*
 * Fetches the HomeMenu list for a ServiceType as a suspend call with a non-null result.
 */
package com.naver.series.data.repository.home

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu

interface HomeMenuRepository {

    suspend fun getHomeMenuList(serviceType: ServiceType): List<HomeMenu>
}
