/*
 * Models which home menu is selected. Each variant reports a menuType, and matchesMenu decides
 * whether a given HomeMenu is the selected one. Only GenreMenuSelection also compares menuValue.
 * The daily free, story and ranking variants carry extra sub-selection data that matching ignores.
 * UnknownMenuSelection and NoneSelection both report UNKNOWN and never match any menu, so they
 * differ only by identity.
 */
package com.naver.series.home.common.lnb.uistate

import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.home.common.ranking.RankingType

sealed interface LNBMenuSelection {
    val menuType: HomeMenuType

    fun matchesMenu(homeMenu: HomeMenu): Boolean

    data class MenuTypeSelection(override val menuType: HomeMenuType) : LNBMenuSelection {
        override fun matchesMenu(homeMenu: HomeMenu) = (homeMenu.menuType == menuType)
    }

    /**
     * A match needs both the GENRE type and an equal value; for example, genreId "10" matches only
     * a GENRE menu whose menuValue is "10".
     */
    data class GenreMenuSelection(val genreId: String) : LNBMenuSelection {
        override val menuType = HomeMenuType.GENRE
        override fun matchesMenu(homeMenu: HomeMenu) =
            (homeMenu.menuType == HomeMenuType.GENRE && homeMenu.menuValue == genreId)
    }

    /**
     * subGenreNo takes no part in matching, so any DAILY_FREE menu matches whatever its value.
     */
    data class DailyFreeMenuSelection(val subGenreNo: Int? = null) : LNBMenuSelection {
        override val menuType = HomeMenuType.DAILY_FREE
        override fun matchesMenu(homeMenu: HomeMenu) = (homeMenu.menuType == HomeMenuType.DAILY_FREE)
    }

    /**
     * subTabId is ignored by matchesMenu, so any STORY menu matches.
     */
    data class StoryMenuSelection(val subTabId: String? = null) : LNBMenuSelection {
        override val menuType = HomeMenuType.STORY
        override fun matchesMenu(homeMenu: HomeMenu) = (homeMenu.menuType == HomeMenuType.STORY)
    }

    data class RankingMenuSelection(val rankingTabState: RankingTabState) : LNBMenuSelection {

        /**
         * Every argument defaults to null, so RankingMenuSelection() holds RankingTabState(null,
         * null, null, null).
         */
        constructor(
            genreNo: Int? = null,
            period: RankingType? = null,
            nonSerialOnly: Boolean? = null,
            terminated: Boolean? = null
        ) : this(RankingTabState(genreNo, period, nonSerialOnly, terminated))

        override val menuType = HomeMenuType.RANKING
        override fun matchesMenu(homeMenu: HomeMenu) = (homeMenu.menuType == HomeMenuType.RANKING)
    }

    /**
     * It reports UNKNOWN but returns false even for a menu whose type is UNKNOWN.
     */
    object UnknownMenuSelection : LNBMenuSelection {
        override val menuType = HomeMenuType.UNKNOWN
        override fun matchesMenu(homeMenu: HomeMenu) = false
    }

    /**
     * It is identical in behaviour to UnknownMenuSelection; callers can tell them apart only by
     * identity.
     */
    object NoneSelection : LNBMenuSelection {
        override val menuType = HomeMenuType.UNKNOWN
        override fun matchesMenu(homeMenu: HomeMenu) = false
    }
}
