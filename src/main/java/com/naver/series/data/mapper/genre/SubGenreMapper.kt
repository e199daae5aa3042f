/*
 * Builds the domain SubGenre from a sub-genre response. The genre number, name and event category
 * are copied directly, the service type string goes through the injected string mapper, and each
 * analytics log entry goes through the integration log mapper.
 */
package com.naver.series.data.mapper.genre

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.genre.GetSubGenresResponse
import com.naver.series.domain.model.genre.SubGenre
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubGenreMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetSubGenresResponse, SubGenre> {

    override fun map(source: GetSubGenresResponse): SubGenre {
        return SubGenre(
            genreNo = source.genreNo,
            genreName = source.genreName,
            serviceType = stringToServiceTypeMapper.map(source.serviceType),
            ndsEventCategory = source.eventCategory,
            integrationLogList = source.integrationLogList?.map {
                // Each raw log entry is wrapped in the API source variant before mapping. A null
                // list in the response stays null instead of becoming empty.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            },
        )
    }
}
