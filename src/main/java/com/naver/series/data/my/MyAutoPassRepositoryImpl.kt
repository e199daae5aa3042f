package com.naver.series.data.my

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.my.AutoPassBannerMapper
import com.naver.series.domain.repository.my.MyAutoPassRepository
import javax.inject.Singleton
import javax.inject.Inject

/**
 * 정기 구독(Auto-pass) 관련 데이터 요청을 담당하는 Repository
 */
@Singleton
class MyAutoPassRepositoryImpl @Inject constructor(
    private val seriesApi: SeriesApiService,
    private val autoPassBannerMapper: AutoPassBannerMapper
) : MyAutoPassRepository{

    // 정기구독 배너 데이터 요청
    override suspend fun getAutoPassBanner() = autoPassBannerMapper.map(
            seriesApi.getBannersPromotion("MY").bodyOrThrow()
    )
}
