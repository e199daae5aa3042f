/*
 * Fetches three paged pass-charge histories (expiring, all and free) from the suspend API. Each
 * response goes through the same mapper, so all three lists come back as one output type.
 */
package com.naver.series.data.cookie

import com.naver.series.core.network.retrofit.bodyOrNull
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.cookie.CookieChargeListMapper
import com.naver.series.domain.repository.cookie.CookieRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CookieRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val cookieChargeListMapper: CookieChargeListMapper
) : CookieRepository {

    /**
     * passType is passed through unchanged and may be null. When bodyOrNull yields null, the
     * mapper is skipped and the method returns null.
     */
    override suspend fun getCookieExpireChargeList(
        position: Int,
        pageSize: Int,
        passType: String?
    ) = seriesApiService.getPassChargeExpire(position, pageSize, passType).bodyOrNull()?.let {
        cookieChargeListMapper.map(it)
    }

    override suspend fun getCookieChargeList(
        position: Int,
        pageSize: Int
    ) = seriesApiService.getPassCharges(position, pageSize).bodyOrNull()?.let {
        cookieChargeListMapper.map(it)
    }

    override suspend fun getCookieFreeChargeList(
        position: Int,
        pageSize: Int
    ) = seriesApiService.getPassFreeCharges(position, pageSize).bodyOrNull()?.let {
        cookieChargeListMapper.map(it)
    }
}
