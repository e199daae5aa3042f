/*
 * Fetches the free-box side menu from SeriesApiService and maps the returned DTO into a
 * FreeBoxLNBMenuList domain model through FreeBoxLNBMenuMapper.
 */
package com.naver.series.data.freebox

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.freebox.FreeBoxLNBMenuMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxLNBMenuList
import com.naver.series.domain.repository.freebox.FreeBoxLNBMenuRepository
import javax.inject.Inject

internal class FreeBoxLNBMenuRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val freeBoxLNBMenuMapper: FreeBoxLNBMenuMapper
) : FreeBoxLNBMenuRepository {
    override suspend fun getFreeBoxLnbMenu(serviceType: ServiceType?): FreeBoxLNBMenuList {
        // A null serviceType sends null in place of a name, and any failure raised by bodyOrThrow
        // reaches the caller before any mapping happens.
        val dto = seriesApiService.getGnbsFreeBoxLnbs(serviceType?.name).bodyOrThrow()
        return freeBoxLNBMenuMapper.map(dto)
    }
}
