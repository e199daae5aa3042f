/*
 * Gathers device details into a ReserveMarketInfo: a fixed market name, the advertising ID, the
 * SIM operator code and the installer package name. getMarketInfo builds it on the IO dispatcher
 * because the ad ID lookup and the telephony and package manager queries can block. The SIM and
 * installer properties are read again on every call rather than cached.
 */
package com.naver.series.data.common.repository

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.naver.series.core.preference.developer.DeveloperMenuConfiguration
import com.naver.series.domain.model.common.ReserveMarketInfo
import com.naver.series.domain.repository.common.DeviceInfoRepository
import com.naver.series.extension.kotlin.withIO
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
internal class DeviceInfoRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val telephonyManager: TelephonyManager,
    private val packageManager: PackageManager,
    private val developerMenuConfiguration: DeveloperMenuConfiguration,
) : DeviceInfoRepository {

    override suspend fun getMarketInfo(): ReserveMarketInfo = withContext(Dispatchers.IO) {
        ReserveMarketInfo(
            "ONESTORE",
            getAdID(),
            simOperator,
            installerPackageName,
        )
    }

    private val simOperator: String?
        get() = if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            telephonyManager.simOperator
        } else {
            null
        }

    suspend fun getAdID(): String? = withIO {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    private val installerPackageName: String?
        get() = readInstallerPackageName()

    /**
     * Null when the system has no installer recorded for this package, as for an app that was not
     * installed from a store.
     */
    fun readInstallerPackageName(): String? = packageManager.getInstallerPackageName(context.packageName)
}
