/*
 * Wraps two Retrofit calls for auto pass data. Each one calls execute(), which blocks the calling
 * thread, and then unwraps the response through getApiResultOrThrow.
 */
package com.naver.series.my

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.home.model.AutoPassBannerData
import com.naver.series.home.model.PromotionBannerModel
import com.naver.series.my.model.AutoPassStatusModel
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class MyAutoPassRepository
@Inject
constructor(val apiService: LegacySeriesApiService) {

    fun getAutoPassBanner() : PromotionBannerModel? {
        // Returns only the data field of the parsed AutoPassBannerData, and the return type allows
        // null.
        return apiService.getAutoPassBanner().execute().getApiResultOrThrow<AutoPassBannerData>().data
    }

    fun getAutoPassStatus() : AutoPassStatusModel {
        return apiService.getAutoPassStatus().execute().getApiResultOrThrow()
    }

}
