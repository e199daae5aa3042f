/*
 * Converts a payment URL network response into the domain PaymentUrlInfo. The reservation fields
 * are copied as they are, and each analytics event goes through its injected mapper. Event lists
 * missing from the response stay null rather than becoming empty.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.network.cookie.PaymentUrlInfoResponse
import com.naver.series.domain.model.cookie.PaymentUrlInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentMapper @Inject constructor(
    private val moshiBrazeEventMapper: BrazeEventMapper,
    private val appsFlyerEventMapper: AppsFlyerEventMapper
): Mapper<PaymentUrlInfoResponse, PaymentUrlInfo> {
    override fun map(source: PaymentUrlInfoResponse): PaymentUrlInfo = source.run {
        return PaymentUrlInfo(
            reservedNo = reservedNo,
            rurl = rurl,
            brazeEventList = brazeEventList?.map {
                // Each API event is wrapped in Source.API so the shared Braze mapper knows which
                // input form it is converting.
                moshiBrazeEventMapper.map(BrazeEventMapper.Source.API(it))
            },
            appsFlyerEventList = appsFlyerEventList?.map {
                appsFlyerEventMapper.map(it)
            })
    }
}
