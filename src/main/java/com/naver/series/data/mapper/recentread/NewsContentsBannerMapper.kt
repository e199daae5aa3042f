/*
 * Turns one banner from the news-contents banner response into a domain NewsContentsBanner, or
 * returns null when its type string matches no NewsContentsBanner.Type constant. The type is
 * resolved first, and any exception from valueOf becomes null. Only after that are the contents
 * passed to ContentsMapper and each integration log wrapped as an API source for
 * IntegrationLogMapper.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.network.recentread.GetBannersNewsContentsResponse
import com.naver.series.domain.model.recentread.NewsContentsBanner
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class NewsContentsBannerMapper @Inject constructor(
    private val contentsMapper: ContentsMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetBannersNewsContentsResponse.NewsContentsBanner, NewsContentsBanner?> {
    override fun map(source: GetBannersNewsContentsResponse.NewsContentsBanner): NewsContentsBanner? {
        // A null type skips valueOf. valueOf needs the exact constant name, so a different case or
        // an unknown name throws, becomes null, and is logged below.
        val bannerType = source.type?.let {
            try {
                NewsContentsBanner.Type.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        if (bannerType == null) {
            Timber.w("Unsupported NewsContentsBanner.Type: ${source.type}")
            return null
        }

        return NewsContentsBanner(
            type = bannerType,
            contents = contentsMapper.map(source.contents),
            description = source.description,
            subDescription = source.subDescription,
            integrationLogList = source.integrationLogList?.map { log ->
                integrationLogMapper.map(IntegrationLogMapper.Source.API(log))
            },
            shortDescription = source.shortDescription,
            shortSubDescription = source.shortSubDescription
        )
    }
}
