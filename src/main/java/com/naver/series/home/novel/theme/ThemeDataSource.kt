/*
 * Loads one theme's contents page by page for the paging base class. request fetches a slice
 * synchronously, and map converts each item to domain Contents through the shared mapper.
 */
package com.naver.series.home.novel.theme

import com.naver.series.home.common.toContentsResponse
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.contents.ContentsListVO
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.repository.remote.SeriesApiRepository
import retrofit2.Response

class ThemeDataSource(
    private val contentsMapper: ContentsMapper,
    private val themeNo: Int,
    private val termination: Boolean,
    private val sortType: ListOptions.SortTypeUiState,
) : SeriesApiDataSource<ContentsListVO, Contents>() {

    override fun map(result: ContentsListVO): List<Contents> {
        return result.contentsList.map {
            contentsMapper.map(it.data.toContentsResponse())
        }
    }

    override fun request(start: Int, size: Int): Response<ContentsListVO> {
        // Runs on the calling thread. start and size become offset and limit, and when termination
        // is false, completion is sent as null rather than false.
        return SeriesApiRepository.service.getThemeContentsList(
            themeNo = themeNo,
            completion = if (termination) true else null,
            sortType = sortType,
            offset = start,
            limit = size
        ).execute()
    }
}
