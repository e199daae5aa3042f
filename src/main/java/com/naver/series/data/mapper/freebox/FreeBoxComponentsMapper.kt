/*
 * Turns one free-box LNB component response into the matching FreeBoxComponents subtype by
 * dispatching on the response type in a when. Each branch carries id, paging and title across and
 * hands its payload to an injected mapper for the content list, the hourly free ticket state or
 * the mini banner, or builds the genre, sort and filter lists inline. Any exception thrown while
 * mapping is swallowed, and the whole component becomes FreeBoxComponents.Undefined.
 */
package com.naver.series.data.mapper.freebox

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.common.MiniBannerDataMapper
import com.naver.series.data.mapper.common.RemoteSortTypeMapper
import com.naver.series.data.mapper.freebox.hourlyfree.HourlyFreeStateMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsComponentsResponse
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.freebox.FreeBoxComponents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class FreeBoxComponentsMapper @Inject constructor(
    private val freeBoxContentsMapper: FreeBoxContentsMapper,
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val hourlyFreeStateMapper: HourlyFreeStateMapper,
    private val miniBannerDataMapper: MiniBannerDataMapper,
    private val sortTypeMapper: RemoteSortTypeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<GetGnbsFreeBoxLnbsComponentsResponse, FreeBoxComponents> {
    override fun map(source: GetGnbsFreeBoxLnbsComponentsResponse): FreeBoxComponents {
        // runCatching wraps every branch, so a failure in one nested mapper, such as one bad item
        // in a Curation's data list, discards the entire component rather than only the failing
        // item, and the caller gets Undefined instead of an exception.
        return kotlin.runCatching {
            when (source) {
                is GetGnbsFreeBoxLnbsComponentsResponse.Curation -> FreeBoxComponents.Curation(
                    id = source.id,
                    paging = source.paging,
                    data = source.data.map(freeBoxContentsMapper::map),
                    title = source.title
                )
                is GetGnbsFreeBoxLnbsComponentsResponse.Contents -> FreeBoxComponents.Contents(
                    id = source.id,
                    paging = source.paging,
                    genreList = source.data.genreList
                        ?.map {
                            // Genre objects are built inline here rather than through a dedicated
                            // mapper. A null genreList, sortTypeList or filterTypeList becomes an
                            // empty list, but a null integration log list inside a genre stays
                            // null. Filter types are converted with the same sortTypeMapper as
                            // sort types.
                            Genre(
                                genreNo = it.genreNo,
                                genreName = it.genreName,
                                serviceType = stringToServiceTypeMapper.map(it.serviceType),
                                integrationLogList = it.integrationLogList
                                    ?.map { integrationLog ->
                                        integrationLogMapper.map(
                                            IntegrationLogMapper.Source.API(integrationLog)
                                        )
                                    }
                            )
                        }
                        ?: emptyList(),
                    sortTypeList = source.data.sortTypeList
                        ?.map(sortTypeMapper::map)
                        ?: emptyList(),
                    filterTypeList = source.data.filterTypeList
                        ?.map(sortTypeMapper::map)
                        ?: emptyList(),
                    title = source.title,
                    boldTitle = source.boldTitle
                )
                is GetGnbsFreeBoxLnbsComponentsResponse.HourlyFreeTicket -> FreeBoxComponents.HourlyFreeTicket(
                    id = source.id,
                    paging = source.paging,
                    data = hourlyFreeStateMapper.map(source.data),
                    title = source.title
                )
                is GetGnbsFreeBoxLnbsComponentsResponse.MiniBanner -> FreeBoxComponents.MiniBanner(
                    id = source.id,
                    paging = source.paging,
                    data = miniBannerDataMapper.map(source.data),
                    title = source.title
                )
                // This branch has no is check, so the response value is matched by equality
                // against the Undefined object, and it maps straight to the domain Undefined.
                GetGnbsFreeBoxLnbsComponentsResponse.Undefined -> FreeBoxComponents.Undefined
            }
        }.getOrDefault(FreeBoxComponents.Undefined)
    }
}
