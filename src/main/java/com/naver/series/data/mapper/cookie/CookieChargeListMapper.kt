/*
 * Maps a page of charge history into CookieChargeList. Each entry is converted in order with
 * CookieChargeItemMapper, and the hasMore paging flag is copied.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.cookie.CookieListResponse
import com.naver.series.domain.model.cookie.CookieChargeList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CookieChargeListMapper @Inject constructor(
    private val cookieChargeItemMapper: CookieChargeItemMapper
) : Mapper<CookieListResponse, CookieChargeList> {
    /**
     * An empty contentsList yields an empty items list.
     */
    override fun map(source: CookieListResponse) =
        CookieChargeList(
            items = source.contentsList.map(cookieChargeItemMapper::map),
            hasMore = source.hasMore
        )
}
