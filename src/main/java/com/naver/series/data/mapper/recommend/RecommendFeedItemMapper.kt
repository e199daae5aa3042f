/*
 * Turns each recommendation-feed response from the network into the matching domain feed item. The
 * entry point branches on the response subtype in a single `when`. Every branch asks the caller's
 * id generator for exactly one id, so each item gets its id from the caller and not from the
 * response. Nested payloads go to the injected per-type mappers (contents, integration logs,
 * banners, rankings and so on), while this class only picks the mapper and copies plain fields
 * across. An undefined response, or a deep-exploration response with no payload, becomes an
 * Undefined item instead of raising an error.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.benefit.BenefitPanelItemMapper
import com.naver.series.data.mapper.common.EventBannerContentMapper
import com.naver.series.data.mapper.common.StyledTextSpanMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper
import com.naver.series.data.mapper.contentshome.VolumeModelMapper
import com.naver.series.data.mapper.home.AirsNewToItemContentsMapper
import com.naver.series.data.mapper.ranking.RankingItemMapper
import com.naver.series.data.mapper.recentread.RecentReadDataMapper
import com.naver.series.data.mapper.recentread.UnreadVolumeMapper
import com.naver.series.data.model.network.recommend.RecommendFeedItemResponse
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.recommend.AirsItemToItem
import com.naver.series.domain.model.recommend.ContentsListForAgeGroup
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.model.recommend.ranking.RankingContentsByServiceType
import com.naver.series.domain.model.recommend.ranking.RankingContentsMore
import com.naver.series.domain.model.recommend.ranking.RankingContentsTab

import javax.inject.Singleton

import kotlinx.collections.immutable.toImmutableList
import javax.inject.Inject

/**
 * Holds no state beyond the injected mappers, so the one shared instance can map any number of
 * responses in any order. A few collaborators serve many branches: contentsMapper handles plain
 * contents lists, moreInfoMapper handles the common more-info block, and integrationLogMapper
 * handles every logging list. A change to one of these affects every item type that uses it.
 */
@Singleton
class RecommendFeedItemMapper @Inject constructor(
    private val contentsMapper: ContentsMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val airsItemToItemContentsMapper : AirsItemToItemContentsMapper,
    private val airsLegendToItemMapper: AirsLegendToItemMapper,
    private val airsNewToItemContentsMapper: AirsNewToItemContentsMapper,
    private val airsUserToItemContentsMapper: AirsUserToItemContentsMapper,
    private val benefitPanelItemMapper: BenefitPanelItemMapper,
    private val shortCutBannerItemMapper: ShortCutBannerItemMapper,
    private val rankedContentsMapper: RankedContentsMapper,
    private val moreInfoMapper: MoreInfoMapper,
    private val curationBannerMapper: CurationBannerMapper,
    private val eventBannerContentMapper: EventBannerContentMapper,
    private val recentReadDataMapper: RecentReadDataMapper,
    private val volumeModelMapper: VolumeModelMapper,
    private val unreadVolumeMapper: UnreadVolumeMapper,
    private val airsNewToItemMoreInfoMapper: AirsNewToItemMoreInfoMapper,
    private val airsCrmMapper: AirsCrmMapper,
    private val rankingItemMapper: RankingItemMapper,
    private val styledTextSpanMapper: StyledTextSpanMapper,
    private val legendMoreInfoMapper: LegendMoreInfoMapper,
) : MapperPair<RecommendFeedItemResponse, () -> String, RecommendFeedItem> {

    /**
     * MapperPair entry point. The second source is the id generator, and this delegates to
     * toFeedItem with no extra work, so callers may use either method.
     */
    override fun map(source1: RecommendFeedItemResponse, source2: () -> String): RecommendFeedItem =
        toFeedItem(source1, source2)

    /**
     * Nothing here checks that ids are unique. A generator that returns distinct strings gives
     * distinct ids even for identical responses, and a generator that repeats values gives
     * repeated ids.
     */
    fun toFeedItem(
        source: RecommendFeedItemResponse,
        generateId: () -> String
    ): RecommendFeedItem {
        // The `when` is used as an expression with no else branch, so it compiles only while every
        // response subtype is covered; adding a subtype means adding a branch here. Log lists are
        // mapped with ?.map throughout, so a missing list stays null in the domain item rather
        // than becoming empty. In the CRM branch, a null data list stays null, and mapNotNull
        // drops each entry for which airsCrmMapper returns null.
        return when (source) {
            is RecommendFeedItemResponse.AgeGroupListResponse -> RecommendFeedItem.AirsItemToContentsListGroup(
                id = generateId(),
                title = source.title.orEmpty(),
                data = source.data?.map { ageGroupResponse ->
                    ContentsListForAgeGroup(
                        title = ageGroupResponse.title.orEmpty(),
                        contentsList = ageGroupResponse.data?.map(contentsMapper::map)
                            ?: emptyList(),
                        moreInfo = ContentsListForAgeGroup.MoreInfo(
                            userGeneration = ageGroupResponse.moreInfo.userGeneration,
                            deepLink = ageGroupResponse.moreInfo.deepLink,
                        ),
                        integrationLogList = ageGroupResponse.integrationLogList?.map {
                            // Each raw log is wrapped in the API source variant before mapping. A
                            // null log list leaves that age group's list null, while a null
                            // contents list for the group becomes an empty list, and a null list
                            // of groups becomes an empty data list.
                            integrationLogMapper.map(
                                IntegrationLogMapper.Source.API(it)
                            )
                        },
                    )
                } ?: emptyList(),
            )

            is RecommendFeedItemResponse.AirsCrmListResponse -> RecommendFeedItem.AirsCrmList(
                id = generateId(),
                data = source.data
                    ?.mapNotNull(airsCrmMapper::map)
            )

            is RecommendFeedItemResponse.AirsItemToContentsListResponse -> RecommendFeedItem.AirsItemToContentsList(
                id = generateId(),
                data = source.data.map(contentsMapper::map),
                title = source.title,
                description = source.description,
                contentsNo = source.contentsNo,
            )

            is RecommendFeedItemResponse.AirsItemToItemListResponse -> RecommendFeedItem.AirsItemToItemList(
                id = generateId(),
                data = source.data.map {
                    // Item-to-item blocks map their contents with the item-to-item contents mapper
                    // instead of contentsMapper. For example, a response with two blocks of three
                    // contents each yields two AirsItemToItem entries, each holding three mapped
                    // contents.
                    AirsItemToItem(
                        title = it.title,
                        description = it.description,
                        contentsList = it.contentsList.map(airsItemToItemContentsMapper::map),
                        integrationLogList = it.integrationLogList?.map { integrationLog ->
                            integrationLogMapper.map(IntegrationLogMapper.Source.API(integrationLog))
                        },
                    )
                }
            )

            is RecommendFeedItemResponse.AirsLegendToItemListResponse ->
                RecommendFeedItem.AirsLegendToItemList(
                    id = generateId(),
                    data = source.data.map(airsLegendToItemMapper::map),
                    title = source.title,
                    moreInfo = legendMoreInfoMapper.map(source.moreInfo),
                    integrationLogList = source.integrationLogList?.map {
                        // Legend lists use their own more-info mapper, legendMoreInfoMapper,
                        // rather than the shared moreInfoMapper.
                        integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                    }
                )

            is RecommendFeedItemResponse.AirsNewToItemListResponse -> RecommendFeedItem.AirsNewToItemList(
                id = generateId(),
                data = source.data.map(airsNewToItemContentsMapper::map),
                title = source.title,
                information = source.information,
                integrationLogList = source.integrationLogList?.map {
                    // New-to-item lists also have a dedicated more-info mapper, and information is
                    // copied through unchanged.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
                moreInfo = airsNewToItemMoreInfoMapper.map(source.moreInfo)
            )

            is RecommendFeedItemResponse.AirsUserToItemListResponse -> RecommendFeedItem.AirsUserToItemList(
                id = generateId(),
                data = source.data.map(airsUserToItemContentsMapper::map),
                title = source.title,
                description = source.description,
                integrationLogList = source.integrationLogList?.map {
                    // The same user-to-item contents mapper is reused by the V4 branch further
                    // down, so a change to it alters both item types.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
                moreInfo = moreInfoMapper.map(source.moreInfo)
            )

            is RecommendFeedItemResponse.BenefitPanelResultResponse -> RecommendFeedItem.BenefitPanelList(
                id = generateId(),
                dataType = source.dataType,
                panelImageType = source.panelImageType,
                data = source.data.map(benefitPanelItemMapper::map),
            )

            is RecommendFeedItemResponse.CurationBannerListResponse -> RecommendFeedItem.CurationBannerList(
                id = generateId(),
                data = source.data.map(curationBannerMapper::map),
                title = source.title,
            )

            is RecommendFeedItemResponse.CurationContentsListResponse -> RecommendFeedItem.CurationContents(
                id = generateId(),
                data = source.data.map(contentsMapper::map),
                title = source.title,
                moreInfo = moreInfoMapper.map(source.moreInfo)
            )

            is RecommendFeedItemResponse.DailyFreeContentsListResponse -> RecommendFeedItem.DailyFree(
                id = generateId(),
                data = source.data.map(contentsMapper::map),
                title = source.title,
                moreInfo = moreInfoMapper.map(source.moreInfo),
                integrationLogList = source.integrationLogList?.map {
                    // Daily free, hourly free, free serial, series-only and non-serial lists share
                    // one shape. Contents go through contentsMapper, more info through
                    // moreInfoMapper, and the log list is optional; only the domain item type
                    // differs.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                }
            )

            is RecommendFeedItemResponse.DeepExplorationRemindResponse ->
                RecommendFeedItem.DeepExplorationRemind(
                    id = generateId(),
                    contents = contentsMapper.map(source.data.contents),
                    lastReadLandingVolume = source.data.lastReadLandingVolume?.let { volumeResponse ->
                        volumeModelMapper.map(VolumeModelMapper.Source.API(volumeResponse))
                    },
                    unreadVolume = source.data.unreadVolume?.let { unreadVolumeMapper.map(it) },
                    integrationLogList = source.integrationLogList?.map {
                        // Both volumes are mapped only when present and stay null otherwise. The
                        // last-read volume goes through the API source variant of
                        // VolumeModelMapper, and the unread volume goes through its own mapper.
                        integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                    },
                )

            is RecommendFeedItemResponse.PromotionBannerResponse -> RecommendFeedItem.PromotionBanner(
                id = generateId(),
                bannerNo = source.data.bannerNo,
                imageUrl = source.data.imageUrl,
                backgroundColor = source.data.backgroundColor,
                targetType = source.data.targetType,
                targetValue = source.data.targetValue,
                trackingInfo = source.data.trackingInfo,
                deeplink = source.data.deeplink,
                integrationLogList = source.data.integrationLogList?.map {
                    // Unlike the other branches, the promotion banner reads its log list from
                    // inside data rather than from the response itself. Every banner field is
                    // copied without change.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
            )

            is RecommendFeedItemResponse.EventBannerListResponse -> RecommendFeedItem.EventBannerList(
                id = generateId(),
                data = source.data.map(eventBannerContentMapper::map)
            )

            is RecommendFeedItemResponse.FreeSerialContentsListResponse -> RecommendFeedItem.FreeSerial(
                id = generateId(),
                data = source.data.map(contentsMapper::map),
                title = source.title,
                moreInfo = moreInfoMapper.map(source.moreInfo),
                integrationLogList = source.integrationLogList?.map {
                    // Follows the shared free-list shape and yields a FreeSerial item.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                }
            )

            is RecommendFeedItemResponse.HotTrendRankingResponse -> RecommendFeedItem.HotTrendRanking(
                id = generateId(),
                styledTitleList = source.styledTitleList.map(styledTextSpanMapper::map),
                deepLink = source.data.moreInfo.deepLink,
                data = source.data.rankingContentsList?.map(rankingItemMapper::map)
                    ?: emptyList()
            )

            is RecommendFeedItemResponse.HourlyFreeContentsListResponse -> RecommendFeedItem.HourlyFree(
                id = generateId(),
                data = source.data.map(contentsMapper::map),
                title = source.title,
                moreInfo = moreInfoMapper.map(source.moreInfo),
                integrationLogList = source.integrationLogList?.map {
                    // Hourly free follows the shared free-list shape. The hot trend branch just
                    // above takes its deep link from the nested data's more info. A null ranking
                    // list there becomes an empty list, so the item always has a non-null data
                    // list.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                }
            )

            is RecommendFeedItemResponse.NonSerialContentListResponse -> RecommendFeedItem.NonSerial(
                id = generateId(),
                data = source.data.map(contentsMapper::map),
                moreInfo = moreInfoMapper.map(source.moreInfo),
                integrationLogList = source.integrationLogList?.map {
                    // Non-serial follows the shared free-list shape. Named arguments are evaluated
                    // in the order written, so generateId still runs before any nested mapping in
                    // this branch.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
                title = source.title,
            )

            is RecommendFeedItemResponse.RankingContentsListResponse ->
                RecommendFeedItem.RankingContentsList(
                    id = generateId(),
                    dataType = source.dataType,
                    data = RankingContentsByServiceType(
                        data = source.data.data.mapValues { (_, value) ->
                            RankingContentsTab(
                                contentsList = value.contentsList.map(rankedContentsMapper::map)
                            )
                        },
                        moreInfo = RankingContentsMore(
                            deepLink = source.data.moreInfo.deepLink
                        ),
                        integrationLogList = source.data.integrationLogList?.map {
                            // mapValues keeps every service-type key and replaces each tab with
                            // its contents run through rankedContentsMapper. For example, two keys
                            // holding 10 and 5 entries become the same two keys holding 10 and 5
                            // ranked contents. The deep link and log list come from the nested
                            // data, not from the response.
                            integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                        }
                    ),
                    title = source.title
                )

            is RecommendFeedItemResponse.RecentReadContentsListResponse -> RecommendFeedItem.RecentReadContentsList(
                id = generateId(),
                data = recentReadDataMapper.map(source),
            )

            is RecommendFeedItemResponse.SeriesOnlyWebtoonContentsListResponse -> RecommendFeedItem.SeriesOnly(
                id = generateId(),
                data = source.data.map(contentsMapper::map),
                title = source.title,
                integrationLogList = source.integrationLogList?.map {
                    // Series-only follows the shared free-list shape. The recent-read branch just
                    // above passes the whole response, not only its data, to recentReadDataMapper.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
                moreInfo = moreInfoMapper.map(source.moreInfo)
            )

            is RecommendFeedItemResponse.ShortCutBannerListResponse -> RecommendFeedItem.ShortCutBannerList(
                id = generateId(),
                data = source.data.map(shortCutBannerItemMapper::map)
            )

            is RecommendFeedItemResponse.AirsUserToItemListV4Response -> RecommendFeedItem.AirsUserToItemListV4(
                id = generateId(),
                data = source.data.map(airsUserToItemContentsMapper::map),
                nickName = source.description,
                title = source.title,
                moreInfo = moreInfoMapper.map(source.moreInfo),
                integrationLogList = source.integrationLogList?.map {
                    // The V4 item takes nickName from the response's description field. Its
                    // contents use the same mapper as the earlier user-to-item branch.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
            )

            is RecommendFeedItemResponse.DeepExplorationNewResponse -> {
                // Copied into a local so the null check below smart-casts it for the rest of the
                // branch.
                val deepExplorationNew = source.data
                if (deepExplorationNew != null) {
                    // Mapped once and used twice: the same Contents value becomes the item's
                    // contents and also feeds the landing-volume info. It is therefore computed
                    // before the item is built and before generateId is called.
                    val contents = contentsMapper.map(deepExplorationNew.contents)
                    // Sub copies and the log list become immutable lists. A null log list stays
                    // null because toImmutableList is reached through ?. Button text is null when
                    // buttonInfo is null, and the landing info is null when either buttonInfo or
                    // its firstVolume is null.
                    RecommendFeedItem.DeepExplorationNew(
                        id = generateId(),
                        title = deepExplorationNew.title,
                        cardImageUrl = deepExplorationNew.cardImageUrl,
                        headCopy = mapDeepExplorationCopy(deepExplorationNew.headCopy),
                        subCopies = deepExplorationNew
                            .subCopies
                            .map { mapDeepExplorationCopy(it) }
                            .toImmutableList(),
                        additionalInfo = deepExplorationNew.additionalInfo,
                        contents = contents,
                        concern = deepExplorationNew.concern,
                        buttonText = deepExplorationNew.buttonInfo?.text,
                        buttonLandingVolumeInfo = deepExplorationNew.buttonInfo?.firstVolume
                            ?.let { volumeResponse ->
                                mapLandingVolumeInfo(volumeResponse, contents)
                            },
                        integrationLogList = source.integrationLogList?.map { integrationLog ->
                            integrationLogMapper.map(
                                IntegrationLogMapper.Source.API(integrationLog)
                            )
                        }?.toImmutableList(),
                    )
                } else {
                    // A missing payload yields an Undefined item with a fresh id rather than
                    // throwing here.
                    RecommendFeedItem.Undefined(generateId())
                }
            }

            // UndefinedResponse is matched by equality, without is, because it is a single object.
            // It carries no data, so only an id is produced.
            RecommendFeedItemResponse.UndefinedResponse -> RecommendFeedItem.Undefined(generateId())
        }
    }

    /**
     * Copies title, content and the aiGenerated flag one to one. The head copy and every sub copy
     * go through here, so they share one domain type.
     */
    private fun mapDeepExplorationCopy(
        deepExplorationCopy: RecommendFeedItemResponse.DeepExplorationCopyResponse
    ): RecommendFeedItem.DeepExplorationNew.DeepExplorationCopy =
        RecommendFeedItem.DeepExplorationNew.DeepExplorationCopy(
            title = deepExplorationCopy.title,
            content = deepExplorationCopy.content,
            aiGenerated = deepExplorationCopy.aiGenerated,
        )

    /**
     * Builds the button's landing target from the volume response and the contents already mapped.
     * The landing type name is resolved through LastReadLandingType.findByName, and the service
     * type comes from the contents. Volume number, display name and free flag come straight from
     * the response.
     */
    private fun mapLandingVolumeInfo(
        volumeResponse: RecommendFeedItemResponse.DeepExplorationVolumeResponse,
        contents: Contents
    ): RecentRead.LandingVolumeInfo =
        RecentRead.LandingVolumeInfo(
            landingType = LastReadLandingType.findByName(volumeResponse.landingType),
            contentsNo = contents.totalCount,
            volumeNo = volumeResponse.volumeNo,
            serviceType = contents.serviceType,
            displayVolumeName = volumeResponse.displayVolumeName,
            free = volumeResponse.free,
        )
}
