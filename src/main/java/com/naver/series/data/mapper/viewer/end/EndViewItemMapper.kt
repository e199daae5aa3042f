/*
 * Converts each network end-view item response into its domain EndViewItem by switching on the
 * response subtype and handing nested parts to injected mappers. Each response variant maps to the
 * domain variant of the same name. Nested contents, volumes, related info, recommendations, remind
 * items and logs go to their own mappers. Titles, descriptions, flags and ad data pass through
 * unchanged.
 */
package com.naver.series.data.mapper.viewer.end

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.contents.RelatedInfoMapper
import com.naver.series.data.mapper.recommend.AirsItemToItemContentsMapper
import com.naver.series.data.mapper.recommend.AirsUserToItemContentsMapper
import com.naver.series.data.mapper.recommend.RemindItemMapper
import com.naver.series.data.mapper.viewer.common.ViewerVolumesMapper
import com.naver.series.data.model.network.viewer.end.EndViewItemResponse
import com.naver.series.domain.model.viewer.end.EndViewItem
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance is used; map reads only its argument and the injected mappers, so calls need
 * no particular order.
 */
@Singleton
class EndViewItemMapper @Inject constructor(
    private val viewerContentsResponseToViewerContentsMapper: ViewerContentsResponseToViewerContentsMapper,
    private val viewerVolumesMapper: ViewerVolumesMapper,
    private val relatedInfoMapper: RelatedInfoMapper,
    private val contentsMapper: ContentsMapper,
    private val relatedContentsItemMapper: RelatedContentsItemMapper,
    private val airsItemToItemContentsMapper: AirsItemToItemContentsMapper,
    private val airsUserToItemContentsMapper: AirsUserToItemContentsMapper,
    private val remindItemMapper: RemindItemMapper,
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<EndViewItemResponse, EndViewItem> {

    /**
     * The when has no else branch, so it compiles only while every response subtype has a branch,
     * and a new subtype needs one here. Ad passes its data through unmapped, and Undefined becomes
     * the EndViewItem.Undefined object with nothing carried over. Remind data may be null and then
     * stays null, while the other list variants map their data element by element.
     */
    override fun map(source: EndViewItemResponse): EndViewItem = when (source) {
        is EndViewItemResponse.Meta -> EndViewItem.Meta(
            EndViewItem.Meta.Data(
                source.data.contents?.let {
                    // Each of contents, volumes and relatedInfo is mapped only when present; a
                    // missing one is passed on as null rather than failing the whole Meta item.
                    viewerContentsResponseToViewerContentsMapper.map(it)
                },
                source.data.volumes?.let {
                    // Volumes go through the same ViewerVolumesMapper that ViewerContextMapper
                    // uses for the meta volumes.
                    viewerVolumesMapper.map(it)
                },
                source.data.relatedInfo?.let {
                    relatedInfoMapper.map(it)
                },
                source.data.isOnline,
                source.data.concern,
                source.data.integrationLogList?.map {
                    // Each log entry is wrapped as an API source before mapping. A null list stays
                    // null, and an empty list gives an empty list.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
            )
        )
        is EndViewItemResponse.Ad -> EndViewItem.Ad(source.data)
        is EndViewItemResponse.AuthorOtherContents -> EndViewItem.AuthorOtherContents(
            source.data.map { contentsMapper.map(it) },
            source.title,
        )
        is EndViewItemResponse.RelatedContents -> EndViewItem.RelatedContents(
            source.data.map {
                // Each related entry keeps its relation description alongside its mapped contents,
                // in the order the response lists them.
                relatedContentsItemMapper.map(it)
            }
        )
        is EndViewItemResponse.AirsItemToContentsList -> EndViewItem.AirsItemToContentsList(
            source.data.map { airsItemToItemContentsMapper.map(it) },
            source.title,
            source.description,
            source.contentsNo,
            source.information,
        )
        is EndViewItemResponse.AirsUserToContentsList -> EndViewItem.AirsUserToContentsList(
            source.data.map { airsUserToItemContentsMapper.map(it) },
            source.description,
            source.information,
        )
        is EndViewItemResponse.Remind -> EndViewItem.Remind(
            source.data?.map { remindItemMapper.map(it) },
            source.title,
        )
        is EndViewItemResponse.Undefined -> EndViewItem.Undefined
    }
}
