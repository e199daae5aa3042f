/*
 * Converts the home LNB tab list response into domain menu entries, one per supported tab. Each
 * tab's analytics logs are mapped first. The tab type string then selects which HomeLNBMenu
 * variant is built.
 */
package com.naver.series.data.mapper.home

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.home.HomeLNBMenuListResponse
import com.naver.series.domain.model.home.HomeLNBMenu
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeLNBMenuMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<HomeLNBMenuListResponse, List<HomeLNBMenu>> {

    override fun map(source: HomeLNBMenuListResponse): List<HomeLNBMenu> {
        // mapNotNull drops every tab that maps to null and keeps the rest in response order. For
        // example, if the third of five tabs is of an unknown type, the result has four entries.
        return source.tabList.mapNotNull { response ->
            val integrationLogList = response.integrationLogList?.map {
                // These logs are mapped even for tabs that end up skipped. A missing list stays
                // null.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            }

            // Tab types are compared as exact strings, so different casing lands in the else
            // branch and the tab is dropped.
            when (response.tabType) {
                "RECOMMENDATION" -> {
                    HomeLNBMenu.Recommendation(
                        lnbType = response.lnbType,
                        tabName = response.tabName,
                        integrationLogList = integrationLogList
                    )
                }

                "RANKING" -> {
                    // A ranking tab without tabSubType produces null and is dropped from the menu.
                    response.tabSubType?.let {
                        HomeLNBMenu.Ranking(
                            lnbType = response.lnbType,
                            tabName = response.tabName,
                            tabSubType = it,
                            integrationLogList = integrationLogList
                        )
                    }
                }

                "STORY_TAB" -> {
                    // A story tab needs an id to be kept. Its icon image is optional and is passed
                    // through as it is.
                    response.id?.let {
                        HomeLNBMenu.Story(
                            lnbType = response.lnbType,
                            tabName = response.tabName,
                            id = it,
                            iconImage = response.tabIconImage,
                            integrationLogList = integrationLogList
                        )
                    }
                }

                "RANKING_GROUP" -> {
                    // A ranking group tab without its subtype list produces null and is removed.
                    response.tabSubTypeList?.let {
                        HomeLNBMenu.RankingGroup(
                            lnbType = response.lnbType,
                            tabName = response.tabName,
                            tabSubTypeList = it,
                            integrationLogList = integrationLogList
                        )
                    }
                }

                else -> {
                    // unsupported tab types are skipped
                    null
                }
            }
        }
    }
}
