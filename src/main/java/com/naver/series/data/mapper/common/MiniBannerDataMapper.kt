/*
 * Maps a mini banner response into MiniBannerData, copying titles, deeplink, subtitle color and
 * thumbnail and converting integration logs through IntegrationLogMapper.
 */
package com.naver.series.data.mapper.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.shared.minibanner.MiniBannerResponse
import com.naver.series.domain.model.common.MiniBannerData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MiniBannerDataMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<MiniBannerResponse, MiniBannerData> {
    override fun map(source: MiniBannerResponse): MiniBannerData {
        return with(source) {
            MiniBannerData(
                mainTitle = mainTitle,
                subTitle = subTitle,
                deeplink = deeplink,
                subTitleColor = subTitleColor,
                thumbnailUrl = thumbnailUrl,
                integrationLogList = integrationLogList?.map {
                    // A null integrationLogList stays null rather than becoming an empty list.
                    // Otherwise each entry is wrapped as an API source and mapped in order.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(response = it))
                },
            )
        }
    }
}
