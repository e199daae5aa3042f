/*
 * Deletes device registrations and fetches the registered-device list for this device's ID. Each
 * request runs blocking on Dispatchers.IO. A non-successful response throws SeriesApiException
 * parsed from the response, while a successful response without a body yields null.
 */
package com.naver.series.my.setting.device

import com.naver.series.common.device.model.DeviceListResult
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.repository.remote.LegacySeriesApiService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceManagementRepository @Inject constructor(
        private val deviceIDProvider: DeviceIDProvider,
        private val seriesApiService: LegacySeriesApiService
) {

    suspend fun deleteDevice(targetRegistrationNumbers: ArrayList<Int>)
            : DeviceListResult? = withContext(Dispatchers.IO) {
        seriesApiService.deleteDevice(deviceIDProvider.getDeviceID(), targetRegistrationNumbers).execute().run {
            if (!isSuccessful) {
                throw SeriesApiException(ErrorUtils.parseApiError(this))
            }
            // Returned as sent, without the sorting that getDeviceList applies.
            body()
        }
    }

    suspend fun getDeviceList(): DeviceListResult? = withContext(Dispatchers.IO) {
        seriesApiService.getDevicesAndCheck(deviceIDProvider.getDeviceID()).execute().run {
            if (!isSuccessful) throw SeriesApiException(ErrorUtils.parseApiError(this))

            // Copies the response field by field and replaces only deviceList with a sorted copy.
            body()?.run {
                DeviceListResult(
                        addible = addible,
                        changeable = changeable,
                        changeableDeviceCount = changeableDeviceCount,
                        deviceList = deviceList.sortedWith(DeviceRegistrationDateComparator(com.naver.series.my.setting.device.MineFirstComparator())),
                        registeredDevice = registeredDevice
                )
            }
        }
    }
}
