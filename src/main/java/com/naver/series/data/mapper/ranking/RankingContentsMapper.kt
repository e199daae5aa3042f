/*
 * Turns a ranking response into the domain RankingInfo. Service type, items, integration logs and
 * the mini banner go to injected mappers, while filters and sub menus are converted by private
 * helpers. Missing boolean flags become false and missing filter or item lists become empty, but
 * absent integration logs and sub menus stay null. A filter or sub menu that lacks a required
 * field is dropped on its own, but an item that fails its checks throws out of map.
 */
package com.naver.series.data.mapper.ranking

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.common.MiniBannerDataMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.home.RankingContentsResponse
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.ranking.RankingInfo
import com.naver.series.domain.model.ranking.RankingSubMenu
import com.naver.series.domain.model.recommend.RankingItem
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RankingContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val miniBannerDataMapper: MiniBannerDataMapper,
    private val rankingItemMapper: RankingItemMapper,
) : Mapper<RankingContentsMapper.Source, RankingInfo> {
    sealed interface Source {
        data class API(val response: RankingContentsResponse) : Source
    }

    override fun map(source: Source): RankingInfo =
        when (source) {
            is Source.API -> {
                with(source.response) {
                    // The mapped ServiceType shadows the response's raw string inside this block,
                    // and the same value is passed to every filter, so each PreferredFilter
                    // carries the page's service type.
                    val serviceType = stringToServiceTypeMapper.map(serviceType)
                    RankingInfo(
                        serviceType = serviceType,
                        selectedPreferredFilterType = selectedFilterType,
                        preferredFilterList = filterList?.mapNotNull { it.toPreferredFilter(serviceType) }
                            ?: emptyList<Any>(),
                        contentsList = rankingContentsList?.map { it.toRankingItem() }
                            ?: emptyList<Any>(),
                        integrationLog = integrationLogList?.map {
                            integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                        },
                        miniBanner = miniBanner?.let { miniBannerDataMapper.map(it) },
                        termination = termination ?: false,
                        periodNotice = periodNotice,
                        rankingSubMenuList = rankingSubMenuList?.mapNotNull { it.toRankingSubMenu() },
                        bridgeTitle = bridgeTitle,
                        includeAdultContents = adultFilterChecked ?: false,
                        adultFilterVisible = adultFilterVisible ?: false,
                    )
                }
            }
        }

    /**
     * Forwards to rankingItemMapper. Here this@toRankingItem names the Item receiver, because a
     * plain this inside the with block would be the mapper.
     */
    private fun RankingContentsResponse.Item.toRankingItem(): RankingItem = with(rankingItemMapper) {
        map(this@toRankingItem)
    }

    // Filters missing a required field are skipped.
    private fun RankingContentsResponse.Filter.toPreferredFilter(
        serviceType: ServiceType,
    ): PreferredFilter? = try {
        // checkNotNull throws IllegalStateException for a null filterType or filterName, and the
        // catch turns that into null so mapNotNull drops the filter. For example, three filters
        // with one unnamed give a list of two.
        PreferredFilter(
            serviceType = serviceType,
            type = checkNotNull(filterType),
            name = checkNotNull(filterName),
            integrationLogList = integrationLogList?.map {
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            },
        )
    } catch (e: Exception) {
        null
    }

    // Sub menus missing a required field are skipped.
    private fun RankingContentsResponse.SubMenu.toRankingSubMenu(): RankingSubMenu? = try {
        // A null in either field throws from checkNotNull, so that sub menu drops out of
        // rankingSubMenuList through mapNotNull.
        RankingSubMenu(
            rankingType = checkNotNull(homeRankingType),
            name = checkNotNull(name),
        )
    } catch (e: Exception) {
        null
    }
}
