/*
 * create reads each value through PackageManager inside its own runCatching, so a failing lookup
 * leaves only that field null instead of throwing. The installer package goes into appId.
 */
package com.naver.ads.internal

import android.content.Context
import android.os.Build
import com.naver.ads.properties.ApplicationProperties

/**
 * The app's label, version name, installer package and package name.
 */
internal data class ApplicationPropertiesImpl(
    override val name: String? = null,
    override val version: String? = null,
    override val appId: String? = null,
    override val packageName: String? = null,
) : ApplicationProperties {

    companion object {
        fun create(context: Context): ApplicationPropertiesImpl {
            val packageManager = context.packageManager
            // Taken from the context itself, so it is the one field create never leaves null.
            val packageName = context.packageName
            val name = runCatching { context.applicationInfo.loadLabel(packageManager).toString() }.getOrNull()
            val version = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
            // On API 30 (R) and later the installer comes from the install source info; older
            // releases use the deprecated direct call.
            val installer = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    packageManager.getInstallSourceInfo(packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getInstallerPackageName(packageName)
                }
            }.getOrNull()
            return ApplicationPropertiesImpl(name, version, installer, packageName)
        }
    }
}
