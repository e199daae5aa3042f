/*
 * Builds the domain Destiny from the inner data of a Destiny network response. Styled text lines
 * are delegated to StyledTextSpanMapper and integration logs to IntegrationLogMapper. The
 * participation status string becomes an AirsCrm enum constant, and the preferred genre lists are
 * rebuilt as immutable lists.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.common.StyledTextSpanMapper
import com.naver.series.data.model.network.recommend.MlCrmResponse
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.recommend.AirsCrm
import com.naver.series.domain.model.recommend.Destiny
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.toImmutableList

@Singleton
class DestinyMapper @Inject constructor(
    private val styledTextMapper: StyledTextSpanMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<MlCrmResponse.DestinyResponse, Destiny> {
    /**
     * Each nullable field keeps its null: the description, the title, the preferred genre lists
     * and the log list are converted only when present.
     */
    override fun map(source: MlCrmResponse.DestinyResponse): Destiny = with(source) {
        Destiny(
            nickname = data.nickname,
            description = data.description?.map { text -> styledTextMapper.map(text) },
            participationStatus = data.participationStatus?.runCatching {
                // Unlike the curation banner mapping, the text is not upper-cased, so it must
                // match a constant name exactly. A null status, or a string whose valueOf call
                // throws, ends up as BEFORE.
                AirsCrm.ParticipationStatus.valueOf(this)
            }?.getOrNull() ?: AirsCrm.ParticipationStatus.BEFORE,
            title = data.title?.map { text -> styledTextMapper.map(text) },
            preferGenreTypeList = data.preferGenreTypeList?.let { data ->
                DestinyPreferGenreTypeList(
                    novel = data.novel.map { type -> PreferGenreType(type.type, type.description) }
                        .toImmutableList(),
                    comic = data.comic.map { type -> PreferGenreType(type.type, type.description) }
                        .toImmutableList()
                )
            },
            integrationLogList = data.integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) }
        )
    }
}
