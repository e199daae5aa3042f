/*
 * Turns a PaymentUrlInfoResult into a PaymentUrlInfo. It copies reservedNo and rurl as they are
 * and converts each Braze event through BrazeEventMapper.
 */
package com.naver.series.cookie.model

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.braze.BrazeEventMapper
import javax.inject.Inject

class PaymentMapper @Inject constructor(
    private val brazeEventMapper: BrazeEventMapper,
) : Mapper<PaymentUrlInfoResult, PaymentUrlInfo> {
    override fun map(source: PaymentUrlInfoResult): PaymentUrlInfo {
        val reservedNo = source.reservedNo
        val rurl = source.rurl
        // A null source list stays null instead of becoming an empty list.
        val brazeEventList = source.brazeEventList?.map { event ->
            brazeEventMapper.map(event)
        }

        return PaymentUrlInfo(reservedNo, rurl, brazeEventList)
    }
}
