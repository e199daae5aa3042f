/*
 * Loads one page of favorites with a synchronous API call, passing a start offset and a page size.
 * The shared paging base class receives the page's item list and the total count from the result.
 */
package com.naver.series.locker.favorite

import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.FavoriteItem
import com.naver.series.home.model.FavoriteResult
import com.naver.series.repository.remote.SeriesApiRepository

import retrofit2.Response

class FavoriteDataSource(
    val serviceType: ServiceType?,
    val sortType: ListOptions.SortTypeUiState
) : SeriesApiDataSource<FavoriteResult, FavoriteItem>() {
    override fun request(start: Int, size: Int): Response<FavoriteResult> =
        SeriesApiRepository.service.getFavoriteList(
            (serviceType?.takeIf { it != ServiceType.ALL }?.name),
            sortType.name,
            start,
            size
        ).execute()

    override fun map(result: FavoriteResult): List<FavoriteItem>? = result.contentsList

    override fun totalCount(result: FavoriteResult): Int? = result.totalCount
}
