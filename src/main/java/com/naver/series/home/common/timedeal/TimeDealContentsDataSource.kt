/*
 * Loads time-deal contents one page at a time for the paging base class. request fetches a page by
 * offset and size, filtered by service type, optional genre and sort order. map then turns each
 * returned item into a domain Contents.
 */
package com.naver.series.home.common.timedeal

import com.naver.series.home.common.toContentsResponse
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.contents.ContentsListVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.repository.remote.SeriesApiRepository
import retrofit2.Response

class TimeDealContentsDataSource(
    private val mapper: ContentsMapper,
    private val serviceType: ServiceType,
    private val genreNo: Int?,
    private val sortType: ListOptions.SortTypeUiState
) : SeriesApiDataSource<ContentsListVO, Contents>() {

    override fun request(start: Int, size: Int): Response<ContentsListVO> {
        // execute() runs the call synchronously, blocking the calling thread until the response
        // arrives.
        return SeriesApiRepository.service.getTimeDealContentsList(
            serviceType,
            genreNo,
            sortType,
            start,
            size
        ).execute()
    }

    /**
     * Each item's data is converted to a contents response first, then mapped; an empty
     * contentsList gives an empty page.
     */
    override fun map(result: ContentsListVO): List<Contents> =
        result.contentsList.map { mapper.map(it.data.toContentsResponse()) }
}
