/*
 * Converts one section of the search intro screen from network form to domain form, choosing the
 * domain section by the response subtype. Mini banners are rebuilt field by field. Shortcut
 * sections resolve a preferred service type and hand their data to ShortCutDataMapper. The two
 * recommendation sections map each item through their own contents mapper, and integration logs
 * are wrapped as API sources for IntegrationLogMapper.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.recommend.AirsUserToItemContentsMapper
import com.naver.series.data.mapper.recommend.ReadingToItemContentsMapper
import com.naver.series.data.model.network.search.SearchIntroSectionResponse
import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchIntroSection
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchIntroSectionMapper @Inject constructor(
    private val shortCutDataMapper: ShortCutDataMapper,
    private val readingToItemContentsMapper: ReadingToItemContentsMapper,
    private val airsUserToItemContentsMapper: AirsUserToItemContentsMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<SearchIntroSectionResponse, SearchIntroSection> {
    /**
     * The when covers four response subtypes, and each produces exactly one domain section.
     */
    override fun map(source: SearchIntroSectionResponse): SearchIntroSection {
        return when (source) {
            is SearchIntroSectionResponse.MiniBannerSectionResponse -> {
                SearchIntroSection.MiniBannerSection(
                    data = MiniBannerData(
                        mainTitle = source.data.mainTitle,
                        subTitle = source.data.subTitle,
                        deeplink = source.data.deeplink,
                        subTitleColor = source.data.subTitleColor,
                        thumbnailUrl = source.data.thumbnailUrl,
                        integrationLogList = source.data.integrationLogList?.map {
                            // A null log list stays null rather than becoming empty, while a
                            // present list is converted entry by entry.
                            integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                        }

                    )
                )
            }
            is SearchIntroSectionResponse.ShortCutSectionResponse -> {
                SearchIntroSection.ShortCutSection(
                    title = source.title,
                    preferenceServiceType = runCatching {
                        ServiceType.valueOf(
                            source.preferenceServiceType.orEmpty()
                        )
                    }.getOrDefault(ServiceType.NOVEL),
                    data = shortCutDataMapper.map(source.data)
                )
            }
            is SearchIntroSectionResponse.AirsReadingToItemResponse -> {
                // Reading-based recommendations keep list order and are the only section that also
                // carries information.
                SearchIntroSection.AirsReadingToItemSection(
                    data = source.data.map { readingToItemContentsMapper.map(it) },
                    title = source.title,
                    description = source.description,
                    information = source.information
                )
            }
            is SearchIntroSectionResponse.AirsUserToItemResponse -> {
                // User-based recommendations map each item through AirsUserToItemContentsMapper,
                // keeping order, and carry a title and description but no information field.
                SearchIntroSection.AirsUserToItemSection(
                    data = source.data.map { airsUserToItemContentsMapper.map(it) },
                    title = source.title,
                    description = source.description
                )
            }
        }
    }
}
