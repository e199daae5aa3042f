/*
 * Holds the latest home menu list for each service type in memory, with one nullable slot for
 * novels and one for comics. Callers put a list, read it back later and get null if nothing was
 * stored or after clear. Any other service type throws IllegalArgumentException on both read and
 * write.
 */
package com.naver.series.data.home

import com.naver.series.data.repository.home.HomeMenuCacheRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu
import javax.inject.Inject

class HomeMenuCacheRepositoryImpl @Inject constructor() : HomeMenuCacheRepository {

    private var novelMenuList: List<HomeMenu>? = null

    private var comicMenuList: List<HomeMenu>? = null

    override fun getHomeMenuList(serviceType: ServiceType): List<HomeMenu>? =
        when (serviceType) {
            ServiceType.NOVEL -> novelMenuList
            ServiceType.COMIC -> comicMenuList
            else -> throw IllegalArgumentException("invalid service type.(${serviceType})")
        }

    override fun put(serviceType: ServiceType, menuList: List<HomeMenu>) {
        when (serviceType) {
            ServiceType.NOVEL -> novelMenuList = menuList
            ServiceType.COMIC -> comicMenuList = menuList
            else -> throw IllegalArgumentException("invalid service type.(${serviceType})")
        }
    }

    /**
     * Empties both slots, so the next read for either type returns null until a new put.
     */
    override fun clear() {
        novelMenuList = null
        comicMenuList = null
    }
}
