/*
 * Reads the device's market info and copies it into a ReserveMarketInfo for the cookie layer.
 * Dispatchers.IO is passed to the UseCase base.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.device.DeviceInfoRepository
import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.model.ReserveMarketInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetMarketInfoUseCase @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository
) : UseCase<Unit, ReserveMarketInfo>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit): ReserveMarketInfo {
        // The device repository answers with the domain copy of the same four fields.
        return deviceInfoRepository.getMarketInfo().let {
            // The arguments are positional, so their order must match the ReserveMarketInfo
            // constructor: market, adId, simOperator, then installer package name.
            ReserveMarketInfo(it.market, it.adId, it.simOperator, it.installerPackageName)
        }
    }
}
