/*
 * Stores and reads HomeMenu lists per ServiceType; the getter returns a nullable list, and clear
 * takes no key.
 */
package com.naver.series.data.repository.home

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu

interface HomeMenuCacheRepository {

    fun getHomeMenuList(serviceType: ServiceType): List<HomeMenu>?

    fun put(serviceType: ServiceType, menuList: List<HomeMenu>)

    fun clear()
}
