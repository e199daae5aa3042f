/*
 * Models the home screen's top menu tabs as a closed set of four variants. Each variant exposes a
 * display name, a tab code and an optional log list. The tab code is a fixed constant for
 * Recommendation and RankingGroup. For Story it is built from the id, and for Ranking it is taken
 * straight from tabSubType.
 */
package com.naver.series.domain.model.home

import com.naver.series.domain.model.analytics.IntegrationLog

sealed interface HomeLNBMenu {
    val tabName: String
    val tabCode: String
    val integrationLogList: List<IntegrationLog>?

    data class Story(
        val lnbType: String,
        override val tabName: String,
        val id: String,
        val iconImage: String?,
        override val integrationLogList: List<IntegrationLog>?,
    ) : HomeLNBMenu {
        // The code is computed once at construction: an id of "1" gives "STORY_TAB_1".
        override val tabCode: String = id.toStoryTabCode()
    }

    data class Recommendation(
        val lnbType: String,
        override val tabName: String,
        override val integrationLogList: List<IntegrationLog>?,
    ) : HomeLNBMenu {
        override val tabCode: String = "RECOMMENDATION"
    }

    data class RankingGroup(
        val lnbType: String,
        override val tabName: String,
        val tabSubTypeList: List<*>,
        override val integrationLogList: List<IntegrationLog>?,
    ) : HomeLNBMenu {
        override val tabCode: String = "RANKING_GROUP"
    }

    data class Ranking(
        val lnbType: String,
        override val tabName: String,
        val tabSubType: String,
        override val integrationLogList: List<IntegrationLog>?,
    ) : HomeLNBMenu {
        /**
         * Ranking codes are not prefixed, so any subtype string becomes the code as is.
         */
        override val tabCode: String = tabSubType
    }
}

private fun String.toStoryTabCode(): String = "STORY_TAB_$this"
