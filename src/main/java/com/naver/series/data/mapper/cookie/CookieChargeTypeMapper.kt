/*
 * Translates the network cookie type enum into the domain CookieChargeType one-to-one: COST, FREE
 * and REFUND keep their names.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.cookie.CookieTypeResponse
import com.naver.series.domain.model.cookie.CookieChargeType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CookieChargeTypeMapper @Inject constructor() : Mapper<CookieTypeResponse, CookieChargeType> {
    /**
     * The when is an expression with no else branch. A new CookieTypeResponse constant therefore
     * stops compilation until a case is added here.
     */
    override fun map(source: CookieTypeResponse): CookieChargeType =
        when (source) {
            CookieTypeResponse.COST -> CookieChargeType.COST
            CookieTypeResponse.FREE -> CookieChargeType.FREE
            CookieTypeResponse.REFUND -> CookieChargeType.REFUND
        }
}
