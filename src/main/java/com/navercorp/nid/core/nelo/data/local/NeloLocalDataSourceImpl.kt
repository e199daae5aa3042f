/*
 * Supplies device, app and login context for log reports, with every value read fresh through a
 * getter on each access. The project picks the debug and release flags, token and module version,
 * while most other values come from static utility objects. Two lookups that need the app context
 * are wrapped in runCatching and fall back to an empty string or false instead of throwing.
 */
package com.navercorp.nid.core.nelo.data.local

import android.os.Build
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.ext.refine
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.core.nelo.domain.datasource.NeloLocalDataSource
import com.navercorp.nid.core.nelo.domain.usecase.NeloProject
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidSystemInfo

internal class NeloLocalDataSourceImpl(
    private val project: NeloProject,
    private val loginInfoService: LoginInfoService?,
) : NeloLocalDataSource {
    
    /**
     * A project other than these two leaves both flags false.
     */
    override val isDebugMode get() = project == NeloProject.NID_SDK_ANDROID_DEV
    override val isReleaseMode get() = project == NeloProject.NID_SDK_ANDROID_REAL
    
    /**
     * A new client is created on every read; nothing is cached.
     */
    override val deviceId get() = NidAceClient.create()
    
    /**
     * Any exception from the context or package lookup yields an empty string.
     */
    override val applicationId: String get() = runCatching { AppUtil.getPackageName(NidAppContext.ctx).orEmpty() }.getOrDefault("")
    
    override val applicationVersion get() = AppUtil.applicationVersion.orEmpty()
    
    override val deviceModel get() = Build.MODEL.refine()
    
    override val serviceCode get() = NaverLoginSdk.serviceCode
    
    override val projectToken get() = project.txtToken
    
    override val projectVersion get() = project.toModuleVersion()
    
    /**
     * Empty when no login service was given or it returns null.
     */
    override val idNo: String
        get() = loginInfoService?.idNo().orEmpty()
    
    override val platformInfo get() = "Android ${AppUtil.release}"
    
    override val fontScale get() = NidSystemInfo.getFontScale()
    
    override val networkType get() = NidNetworkUtil.state()
    
    override val isDozeMode: Boolean
        get() = NidSystemInfo.isDozeMode()
    
    override val isPowerSaveMode: Boolean
        get() = NidSystemInfo.isPowerSaveMode
    
    override val isDeviceLocked: Boolean
        get() = NidSystemInfo.isDeviceLocked()
    
    override val isBiometricEnrolled: Boolean
        get() = NidSystemInfo.isBiometricEnrolled()
    
    override val isSystemDarkMode: Boolean
        get() = NidSystemInfo.isSystemDarkMode()
    
    /**
     * Any exception while checking night mode reports false.
     */
    override val isAppNightMode: Boolean
        get() = runCatching { NidSystemInfo.isDarkMode(NidAppContext.ctx) }.getOrDefault(false)
    
    /**
     * Always empty, built anew on each read.
     */
    override val customField get() = emptyMap<String, String>()
}
