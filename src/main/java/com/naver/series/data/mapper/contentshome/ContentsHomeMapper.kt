/*
 * Builds the ContentsHome domain model from one of two inputs: a network response (Source.API) or
 * locally stored entities (Source.Database). The API branch hands nested parts such as contents,
 * event, first volume, last read, offers, related info and logs to the injected sub-mappers and
 * copies the flat fields as they are. The Database branch fills only contents, lastRead, userId
 * and adultCertified and sets the rest to null or false. The caller chooses the branch by the
 * Source variant it wraps its inputs in.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.RelatedInfoMapper
import com.naver.series.data.model.database.contentshome.EndContentsEntity
import com.naver.series.data.model.database.recentread.RecentOpenContentsEntity
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsHome
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Its only fields are other mappers, so one shared instance can map any number of sources.
 */
@Singleton
class ContentsHomeMapper @Inject constructor(
    private val appsFlyerEventMapper: AppsFlyerEventMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val contentsHomeOfferContentsMapper: ContentsHomeOfferContentsMapper,
    private val contentsHomeContentsMapper: ContentsHomeContentsMapper,
    private val contentsHomeEventMapper: ContentsHomeEventMapper,
    private val contentsHomeLastReadMapper: ContentsHomeLastReadMapper,
    private val volumeModelMapper: VolumeModelMapper,
    private val relatedInfoMapper: RelatedInfoMapper,
) : Mapper<ContentsHomeMapper.Source, ContentsHome> {

    /**
     * Because Source is sealed, the when in map must cover every variant, so a new variant will
     * not compile until map gets a branch for it.
     */
    sealed interface Source {
        /**
         * userId and adultCertified travel next to the response and are copied straight into the
         * result.
         */
        data class API(
            val adultCertified: Boolean,
            val response: GetContentsHomeResponse,
            val userId: String
        ) : Source
        /**
         * recentOpenContentsEntity is nullable because the content may never have been opened;
         * userId is read from endContentsEntity instead.
         */
        data class Database(
            val adultCertified: Boolean,
            val endContentsEntity: EndContentsEntity,
            val recentOpenContentsEntity: RecentOpenContentsEntity?
        ) : Source
    }

    override fun map(source: Source): ContentsHome {
        return when (source) {
            is Source.API -> {
                val response = source.response
                val userId = source.userId
                val adultCertified = source.adultCertified

                // firstNotice and quickView are null in both branches, so this mapper
                // never fills them.
                ContentsHome(
                    advertisement = response.advertisement,
                    appsFlyerEventList = appsFlyerEventMapper.mapListAll(
                        response.appsFlyerEventList
                    ),
                    concern = response.concern,
                    concernSuggestion = response.concernSuggestion,
                    contents = contentsHomeContentsMapper.map(ContentsHomeContentsMapper.Source.API(response.contents)),
                    contentsStateBadgeType = response.contentsStateBadgeType,
                    event = response.event.let(contentsHomeEventMapper::mapOrNull),
                    firstNotice = null,
                    firstVolume = response.firstVolume?.let {
                        // firstVolume is mapped only when the response has one and is null
                        // otherwise.
                        volumeModelMapper.map(VolumeModelMapper.Source.API(it))
                    },
                    lastRead = response.lastRead?.let {
                        // With no last-read record in the response, lastRead stays null.
                        contentsHomeLastReadMapper.map(ContentsHomeLastReadMapper.Source.API(it))
                    },
                    maxDiscountPassCount = response.maxDiscountPassCount,
                    offerContents = response.offerContents.let(contentsHomeOfferContentsMapper::mapOrNull),
                    push = response.push,
                    quickView = null,
                    relatedInfoList = relatedInfoMapper.mapList(
                        response.relatedInfoList
                    ),
                    deepInsight = response.deepInsight?.map {
                        // Each insight is copied field by field, so a null list stays null and an
                        // empty list gives an empty list.
                        ContentsHome.DeepInsight(
                            title = it.title,
                            content = it.content,
                            keywords = it.keywords,
                        )
                    },
                    integrationLogList = integrationLogMapper.mapListAll(
                        response.integrationLogList?.map {
                            // Each raw log is wrapped in the API source before the list goes to
                            // mapListAll, and a missing list is passed on as null.
                            IntegrationLogMapper.Source.API(it)
                        }
                    ),
                    userId = userId,
                    adultCertified = adultCertified,
                )
            }
            is Source.Database -> {
                val endContentsEntity = source.endContentsEntity
                val recentOpenContentsEntity = source.recentOpenContentsEntity
                val adultCertified = source.adultCertified

                // concern, concernSuggestion and push are set to false rather than null, and the
                // other server-only fields are null, so a cached home shows no advertisement,
                // events, offers or related info.
                ContentsHome(
                    advertisement = null,
                    appsFlyerEventList = null,
                    concern = false,
                    concernSuggestion = false,
                    contents = contentsHomeContentsMapper.map(ContentsHomeContentsMapper.Source.Database(endContentsEntity)),
                    contentsStateBadgeType = null,
                    event = null,
                    firstNotice = null,
                    firstVolume = null,
                    lastRead = recentOpenContentsEntity?.let {
                        // lastRead is built only when a recent-open record exists; otherwise it is
                        // null.
                        contentsHomeLastReadMapper.map(ContentsHomeLastReadMapper.Source.DatabaseRecentOpenContents(it))
                    },
                    maxDiscountPassCount = null,
                    offerContents = null,
                    push = false,
                    quickView = null,
                    relatedInfoList = null,
                    deepInsight = null,
                    integrationLogList = null,
                    userId = endContentsEntity.userId,
                    adultCertified = adultCertified,
                )
            }
        }
    }
}
