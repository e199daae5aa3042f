/*
 * Maps a responsive item-to-item CRM response into its domain type. Title and description come
 * from the payload, and only the first entry of contentsList is mapped with
 * AirsItemToItemContentsMapper; any later entries are dropped.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.recommend.AirsCrmResponse
import com.naver.series.domain.model.recommend.AirsCrm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResponsiveItemToItemMapper @Inject constructor(
    private val airsItemToItemContentsMapper: AirsItemToItemContentsMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<AirsCrmResponse.ResponsiveItemToItemResponse, AirsCrm.ResponsiveItemToItem> {

    override fun map(source: AirsCrmResponse.ResponsiveItemToItemResponse) = source.run {
        // contentsList.first() throws NoSuchElementException on an empty list, so this mapping
        // requires at least one content entry.
        AirsCrm.ResponsiveItemToItem(
            title = data.title,
            description = data.description,
            contents = airsItemToItemContentsMapper.map(data.contentsList.first()),
            integrationLogList = data.integrationLogList?.map {
                // The safe call leaves a null log list as null and maps each present entry through
                // the API source variant.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            }
        )
    }
}
