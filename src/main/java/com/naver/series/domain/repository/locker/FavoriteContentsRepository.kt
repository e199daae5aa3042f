/*
 * Toggles favorite push alerts for one contents item and builds a paging source of favorite items
 * for a service type, sort type and page size.
 */
package com.naver.series.domain.repository.locker

import androidx.paging.PagingSource
import com.naver.series.domain.model.locker.FavoriteItem

/**
 * 관심 콘텐츠 관리를 위한 Repository 인터페이스입니다.
 */
interface FavoriteContentsRepository {
    suspend fun changeFavoritePush(
        contentsNo: Int,
        enableFavoritePush: Boolean
    ): String

    fun pagedFavoriteContents(
        serviceType: String,
        sortType: String,
        pageSize: Int,
    ): PagingSource<Int, FavoriteItem>
}
