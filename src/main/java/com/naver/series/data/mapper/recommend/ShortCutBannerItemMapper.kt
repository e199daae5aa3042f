/*
 * Converts a shortcut banner network response into the domain ShortCutBannerItem. The text and
 * scheme URL are copied as they are, and each integration log entry is turned into its domain form
 * by the injected IntegrationLogMapper.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.recommend.ShortCutBannerItemResponse
import com.naver.series.domain.model.recommend.ShortCutBannerItem
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ShortCutBannerItemMapper @Inject constructor(
        private val integrationLogMapper: IntegrationLogMapper
) : Mapper<ShortCutBannerItemResponse, ShortCutBannerItem> {

    override fun map(source: ShortCutBannerItemResponse): ShortCutBannerItem {
        return source.run {
            // A null integrationLogList stays null rather than becoming an empty list. Each
            // present entry is wrapped as IntegrationLogMapper.Source.API before it is mapped.
            ShortCutBannerItem(
                    shortcutText = shortcutText,
                    appSchemeUrl = appSchemeUrl,
                    integrationLogList = integrationLogList?.map { serverIntegrationLogResponse ->
                        IntegrationLogMapper.Source.API(serverIntegrationLogResponse).let(integrationLogMapper::map)
                    }
            )
        }
    }
}
