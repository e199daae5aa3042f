/*
 * Turns the domain ReserveMarketInfo into the network request body by copying market, adId,
 * simOperator and installerPackageName one to one. No value is transformed or checked, so whatever
 * the source holds is sent as is.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.cookie.ReserveMarketInfoRequest
import com.naver.series.domain.model.common.ReserveMarketInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReserveMarketInfoRequestMapper @Inject constructor() :
    Mapper<ReserveMarketInfo, ReserveMarketInfoRequest> {
    override fun map(source: ReserveMarketInfo): ReserveMarketInfoRequest {
        return ReserveMarketInfoRequest(
            market = source.market,
            adId = source.adId,
            simOperator = source.simOperator,
            installerPackageName = source.installerPackageName
        )
    }
}
