/*
 * Gathers the device details for a market-reservation record: the advertising id, the SIM operator
 * and the package that installed the app. getMarketInfo combines these with a fixed market name.
 * The advertising id is fetched inside withIO, and its failures are absorbed into null.
 */
package com.naver.series.common.device

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.SIM_STATE_READY
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.naver.series.domain.model.common.ReserveMarketInfo
import com.naver.series.core.preference.developer.DeveloperMenuConfiguration
import com.naver.series.extension.withIO
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class DeviceInfoRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val telephonyManager: TelephonyManager,
    private val packageManager: PackageManager,
    private val developerMenuConfiguration: DeveloperMenuConfiguration,
) {
    /**
     * Queried from the package manager on every read, with nothing cached.
     */
    private val installerPackageName: String?
        get() = getInstallerPackageNameFromPM()

    fun getInstallerPackageNameFromPM(): String? =
        packageManager.getInstallerPackageName(context.packageName)

    /**
     * The operator code is read only when the SIM state is ready; in any other state it is null.
     */
    private fun getSimOperator(): String? =
        if (telephonyManager.simState == SIM_STATE_READY) telephonyManager.simOperator else null

    suspend fun getAdID(): String? = withIO {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * The market name is always ONESTORE, whatever installer package is found.
     */
    suspend fun getMarketInfo(): ReserveMarketInfo = ReserveMarketInfo(
        Market.ONESTORE.name,
        adId = getAdID(),
        simOperator = getSimOperator(),
        installerPackageName = installerPackageName,
    )
}
