/*
 * Turns the ordered list of end-of-viewer section responses into UI section states, choosing one
 * section type per response subtype and handing element conversion to the injected mappers. Output
 * keeps the input order. Undefined responses and Remind responses with no items produce no
 * section. The class keeps no mutable state between calls. The application context serves only to
 * read a string resource. A Meta response without contents throws and aborts the whole call rather
 * than dropping one section.
 */
package com.naver.series.feature.viewer.common.end.mapper

import android.content.Context

import com.naver.series.core.applicationproperty.PropertyByFlavor
import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.contents.RelatedInfoMapper
import com.naver.series.data.mapper.recommend.AirsItemToItemContentsMapper
import com.naver.series.data.mapper.recommend.AirsUserToItemContentsMapper
import com.naver.series.data.mapper.viewer.common.ViewerVolumeMapper
import com.naver.series.data.mapper.viewer.end.RelatedContentsItemMapper
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.data.model.network.viewer.end.EndViewItemResponse

import javax.inject.Singleton
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Injected as a singleton; the mappers it holds are only read, so repeated map calls on the same
 * input give the same sections.
 */
@Singleton
class EndViewItemResponseListToEndViewSectionUiStateListMapper @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val airsItemToItemContentsMapper: AirsItemToItemContentsMapper,
    private val airsUserToItemContentsMapper: AirsUserToItemContentsMapper,
    private val applicationInfo: ApplicationInfo,
    private val contentsMapper: ContentsMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val relatedInfoMapper: RelatedInfoMapper,
    private val viewerVolumeMapper: ViewerVolumeMapper,
    private val relatedContentsItemMapper: RelatedContentsItemMapper
) : Mapper<List<EndViewItemResponse>, List<EndViewSectionUiState>> {

    /**
     * An empty source yields an empty list. Exceptions raised for any single response (missing
     * Meta contents, valueOf rejecting a service type name, or a delegate mapper failing) are not
     * caught here, so one bad response fails the whole list.
     */
    override fun map(source: List<EndViewItemResponse>): List<EndViewSectionUiState> {
        // mapNotNull is what lets a branch drop its section by returning null; every other branch
        // always returns a section.
        return source.mapNotNull { response ->
            when (response) {
                is EndViewItemResponse.Ad -> {
                    // The ad model is paired with the app's platform type and the running app
                    // version taken from ApplicationInfo.
                    EndViewSectionUiState.AdSection(
                        data = response.data,
                        platformType = PropertyByFlavor.PLATFORM_TYPE,
                        versionName = applicationInfo.appVersion,
                    )
                }
                is EndViewItemResponse.AirsItemToContentsList -> {
                    // Each item goes through the item-to-item mapper one by one, and the title
                    // comes from the response itself, unlike the user-to-contents branch below.
                    EndViewSectionUiState.AirsItemToContentsSection(
                        data = response.data.map { dto ->
                            airsItemToItemContentsMapper.map(dto)
                        },
                        title = response.title,
                        description = response.description,
                        contentsNo = response.contentsNo,
                        information = response.information
                    )
                }
                is EndViewItemResponse.AirsUserToContentsList -> {
                    // The title here ignores the response and is always the localized resource
                    // string; orEmpty turns a null result from mapList into an empty section
                    // rather than a missing one.
                    EndViewSectionUiState.AirsUserToContentsSection(
                        data = airsUserToItemContentsMapper.mapList(response.data).orEmpty(),
                        title = applicationContext.getString(R.string.viewer_end_view_user_to_contents_title),
                        description = response.description,
                        information = response.information
                    )
                }
                is EndViewItemResponse.AuthorOtherContents -> {
                    // A null from mapList becomes an empty list, so the section is still emitted
                    // even with no contents.
                    EndViewSectionUiState.AuthorsOtherContentsSection(
                        data = contentsMapper.mapList(response.data).orEmpty(),
                        title = response.title,
                    )
                }
                is EndViewItemResponse.Meta -> {
                    // error throws IllegalStateException, so a Meta without contents fails the
                    // entire mapping instead of being skipped like Undefined.
                    val contents = response.data.contents ?: error("data.contents is required.")
                    // Missing volumes default the star fields to false and 0f, and each volume is
                    // mapped only when present. isLastVolume is derived from nextVolume alone: if
                    // volumes is null, or only nextVolume is null, it is true. The three comment
                    // fields are set to zero, null and false, and nothing in this mapper fills
                    // them. relatedInfo and integrationLogList stay null when the response has
                    // none.
                    EndViewSectionUiState.MetaSection(
                        contentsNo = contents.contentsNo,
                        genreName = contents.genreName,
                        genreNo = contents.genreNo,
                        joinStarScore = response.data.volumes?.curVolume?.joinStarScore ?: false,
                        pictureAuthorName = contents.pictureAuthorName,
                        starScoreAverage = response.data.volumes?.curVolume?.starScoreAverage ?: 0f,
                        title = contents.title,
                        titleThumbnailUrl = contents.titleThumbnailUrl,
                        writeAuthorName = contents.writeAuthorName,
                        squareThumbnailUrl = contents.squareThumbnailUrl,
                        serviceType = ServiceType.valueOf(contents.serviceType),
                        exclusive = contents.exclusive,
                        contentsType = contents.contentsType,
                        termination = contents.termination,
                        displayAuthorName = contents.displayAuthorName,
                        isConcern = response.data.concern ?: false,
                        isOnline = response.data.isOnline,
                        nextVolume = response.data.volumes?.nextVolume?.let { nextVolume ->
                            viewerVolumeMapper.map(nextVolume)
                        },
                        preVolume = response.data.volumes?.preVolume?.let { preVolume ->
                            viewerVolumeMapper.map(preVolume)
                        },
                        curVolume = response.data.volumes?.curVolume?.let { curVolume ->
                            viewerVolumeMapper.map(curVolume)
                        },
                        relatedInfo = response.data.relatedInfo?.let { relatedInfoMapper.invoke(it) },
                        commentCount = 0L,
                        previewCommentUiState = null,
                        showCommentPreview = false,
                        integrationLogList = response.data.integrationLogList?.map { log ->
                            integrationLogMapper.map(IntegrationLogMapper.Source.API(log))
                        },
                        isLastVolume = response.data.volumes?.nextVolume == null
                    )
                }
                is EndViewItemResponse.RelatedContents -> {
                    // Like the other list sections, a null mapList result becomes an empty section
                    // rather than being dropped.
                    EndViewSectionUiState.RelatedContentsSection(
                        data = relatedContentsItemMapper.mapList(response.data).orEmpty()
                    )
                }
                is EndViewItemResponse.Remind -> {
                    // Null or empty data makes this expression null, so mapNotNull drops the
                    // Remind section; for example, data = [] yields no section, while one item
                    // yields a section with one entry. A null title becomes an empty string. Badge
                    // names go through findByName one by one, and a null badge list stays null
                    // rather than empty.
                    response.data
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { data ->
                            EndViewSectionUiState.RemindSection(
                                itemList = data.map { item ->
                                    EndViewSectionUiState.RemindSection.Item(
                                        contentsNo = item.contentsNo,
                                        serviceType = ServiceType.valueOf(item.serviceType),
                                        title = item.title,
                                        thumbnail = item.thumbnail,
                                        unreadVolumeCount = item.unreadVolumeCount,
                                        propertyBadgeList = item.propertyBadgeList?.map { badge ->
                                            PropertyBadge.findByName(badge)
                                        },
                                        stateBadge = item.stateBadge,
                                        displayAuthorName = item.displayAuthorName,
                                        ageRestriction = ageRestrictionMapper.map(
                                            AgeRestrictionMapper.Source.API(item.ageRestrictionTypeV2)
                                        ),
                                        rightBottomBadgeList = item.rightBottomBadgeList?.map { badge ->
                                            RightBottomBadge.findByName(badge)
                                        },
                                        integrationLogList = item.integrationLogList?.map { log ->
                                            integrationLogMapper.map(IntegrationLogMapper.Source.API(log))
                                        }
                                    )
                                },
                                title = response.title ?: ""
                            )
                        }
                }
                is EndViewItemResponse.Undefined -> null
            }
        }
    }
}
