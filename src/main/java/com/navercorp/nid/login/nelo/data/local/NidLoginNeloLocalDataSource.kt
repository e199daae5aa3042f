/*
 * Supplies the device, app and project attributes that a NELO log payload carries, implementing
 * NeloLocalDataSource. Every property is a getter without a backing field, so each read queries
 * its source again, and two reads can differ. The injected NeloProject is the only constructor
 * state. It decides the token, the module version and the debug and release flags.
 */
package com.navercorp.nid.login.nelo.data.local

import android.os.Build
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.ext.refine
import com.navercorp.nid.core.nelo.domain.datasource.NeloLocalDataSource
import com.navercorp.nid.core.nelo.domain.usecase.NeloProject
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidSystemInfo

internal class NidLoginNeloLocalDataSource(
    private val project: NeloProject
) : NeloLocalDataSource {

    /**
     * A failure while reading the context or the package name yields an empty string instead of
     * propagating.
     */
    override val applicationId: String
        get() = runCatching { AppUtil.getPackageName(NidAppContext.getCtx()) }.getOrDefault("").orEmpty()

    override val applicationVersion: String
        get() = AppUtil.getApplicationVersion().orEmpty()

    override val customField: Map<String, String>
        get() = mapOf(
            "Module" to "Nid-Login"
        )

    /**
     * A new client is created on every read, and nothing here caches the identifier.
     */
    override val deviceId: String
        get() = NidAceClient.create()

    override val deviceModel: String
        get() = Build.MODEL.refine()

    override val fontScale: Float
        get() = NidSystemInfo.getFontScale()

    override val idNo: String
        get() = NidLoginManager.getIdNo().orEmpty()

    override val networkType: String
        get() = NidNetworkUtil.state()

    override val platformInfo: String
        get() = "Android ${AppUtil.getRelease()}"

    override val projectToken: String
        get() = project.txtToken

    override val projectVersion: String
        get() = project.toModuleVersion()

    override val serviceCode: String
        get() = NaverLoginSdk.serviceCode

    /**
     * Any exception from the context lookup or the dark-mode check reports false.
     */
    override val isAppNightMode: Boolean
        get() = runCatching { NidSystemInfo.isDarkMode(NidAppContext.getCtx()) }.getOrDefault(false)

    override val isBiometricEnrolled: Boolean
        get() = NidSystemInfo.isBiometricEnrolled()

    /**
     * This and isReleaseMode compare against different constants, so at most one is true. Both are
     * false for any other project.
     */
    override val isDebugMode: Boolean
        get() = project == NeloProject.NID_SDK_ANDROID_DEV

    override val isDeviceLocked: Boolean
        get() = NidSystemInfo.isDeviceLocked()

    override val isDozeMode: Boolean
        get() = NidSystemInfo.isDozeMode()

    override val isPowerSaveMode: Boolean
        get() = NidSystemInfo.isPowerSaveMode()

    override val isReleaseMode: Boolean
        get() = project == NeloProject.NID_SDK_ANDROID_REAL

    override val isSystemDarkMode: Boolean
        get() = NidSystemInfo.isSystemDarkMode()
}
