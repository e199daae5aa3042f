/*
 * Builds a parcelable record of the host app's label, version name, package name and installer
 * package name from a Context. The companion's create reads each value through the PackageManager,
 * and any value it cannot read stays null.
 */
package com.naver.gfpsdk.internal.properties

import android.content.Context
import android.os.Build
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmStatic

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ApplicationProperties(
    val name: String? = null,
    val version: String? = null,
    val packageName: String? = null,
    val installerPackageName: String? = null,
) : Parcelable {

    companion object {
        @JvmStatic
        internal fun create(context: Context): ApplicationProperties {
            var applicationName: String? = null
            var applicationVersion: String? = null
            var applicationPackageName: String? = null
            var applicationInstallerPackageName: String? = null

            // With no PackageManager every lookup is skipped, so all four values stay null.
            context.packageManager?.let { pm ->
                context.applicationInfo?.let { applicationInfo ->
                    applicationName = applicationInfo.loadLabel(pm).toString()
                    if (applicationName.isNullOrBlank()) {
                    }
                }
                context.packageName?.let {
                    val info = pm.getPackageInfo(it, 0)
                    info?.let {
                        // The version and package name both come from one PackageInfo lookup on
                        // the context's own package name.
                        applicationVersion = info.versionName
                        applicationPackageName = info.packageName
                    }

                    // From API 30 (R) the installer comes from getInstallSourceInfo, and older
                    // releases use getInstallerPackageName; either path can leave the value null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        applicationInstallerPackageName = pm.getInstallSourceInfo(it)?.installingPackageName
                    } else {
                        applicationInstallerPackageName = pm.getInstallerPackageName(it)
                    }
                }
            }

            return ApplicationProperties(
                applicationName,
                applicationVersion,
                applicationPackageName,
                applicationInstallerPackageName
            )
        }
    }
}
