/*
 * Builds an EnvironmentInfo snapshot from the stored push token and the installer package name
 * reported by the device repository.
 */
package com.naver.series.my.setting.developer.repository

import com.naver.series.common.device.DeviceInfoRepository
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.my.setting.developer.model.EnvironmentInfo

import javax.inject.Inject

class EnvironmentInfoRepository @Inject constructor(private val deviceInfoRepo: DeviceInfoRepository,
                                                    private val seriesPreferences: SeriesPreference) {
    /**
     * Missing values become empty strings, so EnvironmentInfo never holds null, and each call
     * queries both sources again.
     */
    fun getEnvironmentInfo() = EnvironmentInfo(
            seriesPreferences.pushToken ?: "",
            deviceInfoRepo.getInstallerPackageNameFromPM() ?: "")
}
