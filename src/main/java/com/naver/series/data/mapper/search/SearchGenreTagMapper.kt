/*
 * Converts the search genre-and-tag response into SearchGenreTag by mapping the genre list and the
 * tag list independently, each in its original order. Service type strings in both lists go
 * through StringToServiceTypeMapper, and the genre level string goes through
 * StringToGenreLevelMapper, while numbers, names and dates are copied. Every entry's integration
 * logs are wrapped as API sources and converted by IntegrationLogMapper, so all entries share the
 * three injected mappers.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.string.StringToGenreLevelMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.domain.model.search.SearchGenre
import com.naver.series.domain.model.search.SearchGenreItem
import com.naver.series.domain.model.search.SearchGenreMeta
import com.naver.series.domain.model.search.SearchGenreTag
import com.naver.series.domain.model.search.SearchTag
import com.naver.series.domain.model.search.SearchTagItem
import com.naver.series.data.model.network.search.SearchGenreTagResponse
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchGenreTagMapper @Inject constructor(
    private val serviceTypeMapper: StringToServiceTypeMapper,
    private val genreLevelMapper: StringToGenreLevelMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<SearchGenreTagResponse, SearchGenreTag> {
    /**
     * Each genre yields its genre item, its metadata with the parent number and name, and its own
     * logs. An empty genre list gives an empty list.
     */
    override fun map(source: SearchGenreTagResponse): SearchGenreTag = SearchGenreTag(
        genreList = source.genreList.map { response ->
            SearchGenre(
                genre = SearchGenreItem(
                    genreNo = response.genre.genreNo,
                    genreName = response.genre.genreName,
                    serviceType = serviceTypeMapper.map(response.genre.serviceType)
                ),
                genreMeta = SearchGenreMeta(
                    genreLevel = genreLevelMapper.map(response.genreMetaData.genreLevel),
                    parentGenreNo = response.genreMetaData.parentGenreNo,
                    parentGenreName = response.genreMetaData.parentGenreName
                ),
                integrationLogList = response.integrationLogList.map {
                    // Each raw log is wrapped in the API case of IntegrationLogMapper.Source
                    // before mapping, the same wrapping used for tags below.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                }
            )
        },
        tagList = source.tagList.map { response ->
            SearchTag(
                tag = SearchTagItem(
                    tagSeq = response.tag.tagSeq,
                    serviceType = serviceTypeMapper.map(response.tag.serviceType),
                    hashTagName = response.tag.hashTagName,
                    editDate = response.tag.editDate,
                    registrationDate = response.tag.registrationDate,
                    appNoExposureYn = response.tag.appNoExposureYn
                ),
                integrationLogList = response.integrationLogList.map {
                    // Tag fields, including appNoExposureYn, are copied as received, and only
                    // serviceType is converted.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                }
            )
        }
    )
}
