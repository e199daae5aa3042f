/*
 * Loads the home LNB menus for a service type as a cold flow that emits once per collection. A
 * successful load keeps only the novel or comic LNB menu types and stores that filtered list in
 * the cache repository. On failure, the cached list for the same service type is emitted instead,
 * so the error reaches the collector only when nothing is cached.
 */
package com.naver.series.home.common.lnb.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.home.HomeMenuCacheRepository
import com.naver.series.data.repository.home.HomeMenuRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//홈 LNB 메뉴 가져오는 UseCase
class ListenLNBMenuUseCase @Inject constructor(
    private val homeMenuRepo: HomeMenuRepository,
    private val fallbackCacheRepo: HomeMenuCacheRepository
) : UseCase<ServiceType, Flow<List<HomeMenu>>>() {

    private suspend fun getHomeMenuList(serviceType: ServiceType): List<HomeMenu> {
        // The repository is queried before the service type is checked.
        val menuList = homeMenuRepo.getHomeMenuList(serviceType)
        val lnbMenus = when(serviceType) {
            ServiceType.NOVEL -> HomeMenuType.novelLNBMenus
            ServiceType.COMIC -> HomeMenuType.comicLNBMenus
            else -> return emptyList()
        }

        return menuList.filter { it.menuType in lnbMenus }.also {
            // Only successful loads are cached, so the fallback replays the last filtered list for
            // this service type.
            fallbackCacheRepo.put(serviceType, it)
        }
    }

    // Falls back to the cached menu list when loading fails
    override fun execute(parameters: ServiceType): Flow<List<HomeMenu>> = flow {
        val menuList = try {
            getHomeMenuList(parameters)
        } catch (exception: Exception) {
            // Rethrown so that coroutine cancellation is not turned into a cache fallback.
            if (exception is CancellationException) throw exception
            val cachedMenuList = fallbackCacheRepo.getHomeMenuList(parameters)
            if (cachedMenuList == null) {
                throw exception
            } else {
                cachedMenuList
            }
        }
        emit(menuList)
    }
}
