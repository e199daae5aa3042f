/*
 * Maps each entry of the menu list, in order, to a domain HomeMenu. Most fields are copied, and
 * two are derived: the badge is parsed from its name, and the menu type is resolved by
 * resolveMenuType.
 */
package com.naver.series.data.mapper.home

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.home.HomeMenuListVO
import com.naver.series.data.model.home.HomeMenuVO
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuBadge
import com.naver.series.domain.model.home.HomeMenuType
import javax.inject.Inject

/**
 * Data layer model to domain layer model: [HomeMenuListVO] to [HomeMenu]
 */
class HomeMenuMapper @Inject constructor() : Mapper<HomeMenuListVO, List<HomeMenu>> {

    override fun map(source: HomeMenuListVO): List<HomeMenu> {
        return source.menuList.map { homeMenu ->
            HomeMenu(
                menuTitle = homeMenu.menuTitle,
                menuType = resolveMenuType(homeMenu),
                menuValue = homeMenu.menuValue,
                sectionType = homeMenu.sectionType,
                ndsAppEventCategory = homeMenu.ndsAppEventCategory,
                ndsAppEventScreenName = homeMenu.ndsAppEventScreenName,
                badgeType = runCatching {
                    // A null badgeType gives null from let, and a name that valueOf rejects
                    // throws, so runCatching yields null; both cases end in NONE.
                    homeMenu.badgeType?.let(HomeMenuBadge::valueOf)
                }.getOrNull() ?: HomeMenuBadge.NONE,
                defaultMenu = homeMenu.defaultMenu
            )
        }
    }

    /**
     * A GENRE menu whose menuValue parses as an Int, such as "12", becomes GENRE_CONTENT, while a
     * non-numeric value such as "all" stays GENRE. Every other type from menuOf is returned
     * unchanged.
     */
    private fun resolveMenuType(homeMenu: HomeMenuVO): HomeMenuType {
        val defaultMenuType = HomeMenuType.menuOf(homeMenu.menuType)
        return defaultMenuType
            .takeUnless { defaultMenuType == HomeMenuType.GENRE }
            ?: run {
                val menuValue = homeMenu.menuValue.toIntOrNull()
                return if (menuValue != null) {
                    HomeMenuType.GENRE_CONTENT
                } else {
                    HomeMenuType.GENRE
                }
            }
    }
}
