/*
 * Gathers diagnostic details as non-null strings: the push token kept in preferences and the name
 * of the package that installed this app.
 */
package com.naver.series.data.developersetting

import android.content.Context
import android.content.pm.PackageManager
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.model.developer.EnvironmentInfo
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class EnvironmentInfoRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val packageManager: PackageManager,
    private val seriesPreferences: DefaultSharedPreference
) {
    private fun getInstallerPackageName(): String? {
        // PackageManager returns null when no installer is recorded for the package;
        // getEnvironmentInfo turns that null into an empty string.
        return packageManager.getInstallerPackageName(context.packageName)
    }

    fun getEnvironmentInfo(): EnvironmentInfo {
        return EnvironmentInfo(
            fcmToken = seriesPreferences.pushToken.orEmpty(),
            installerPackageOrigin = getInstallerPackageName().orEmpty()
        )
    }
}
