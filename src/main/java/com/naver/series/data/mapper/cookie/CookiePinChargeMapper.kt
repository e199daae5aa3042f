package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.model.network.cookie.CookiePinChargeResultResponse
import com.naver.series.domain.model.cookie.CookiePinCharge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CookiePinChargeMapper @Inject constructor(
    private val appsFlyerEventMapper: AppsFlyerEventMapper
) : MapperPair<CookiePinChargeResultResponse?, String?, CookiePinCharge> {
    /**
     * A null source1 gives a null appsFlyerEventList, not an empty one. The message (source2) is
     * kept even when source1 is null.
     */
    override fun map(source1: CookiePinChargeResultResponse?, source2: String?): CookiePinCharge =
        CookiePinCharge(
            appsFlyerEventList = source1?.appsFlyerEventList?.map(appsFlyerEventMapper::map),
            message = source2
        )
}
