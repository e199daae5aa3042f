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

/**
 * Supplies device, app and login values for Nelo log reports for the given project.
 */
internal class NeloLocalDataSourceImpl(
    private val project: NeloProject,
    private val loginInfoService: LoginInfoService?,
) : NeloLocalDataSource {
    
    /**
     * Both flags come only from the project, so any other project reports neither mode.
     */
    override val isDebugMode get() = project == NeloProject.NID_SDK_ANDROID_DEV
    override val isReleaseMode get() = project == NeloProject.NID_SDK_ANDROID_REAL
    
    override fun getDeviceId() = NidAceClient.create()
    
    /**
     * Returns an empty string if reading the package name throws.
     */
    override fun getApplicationId(): String = runCatching { AppUtil.getPackageName(NidAppContext.ctx).orEmpty() }.getOrDefault("")
    
    override fun getApplicationVersion() = AppUtil.applicationVersion.orEmpty()
    
    override fun getDeviceModel() = Build.MODEL.refine()
    
    override fun getServiceCode() = NaverLoginSdk.serviceCode
    
    override fun getProjectToken() = project.txtToken
    
    override fun getProjectVersion() = project.toModuleVersion()
    
    /**
     * Empty when no login info service is given or it returns null.
     */
    override val idNo: String
        get() = loginInfoService?.idNo().orEmpty()
    
    override fun getPlatformInfo() = "Android ${AppUtil.release}"
    
    override fun getFontScale() = NidSystemInfo.getFontScale()
    
    override fun getNetworkType() = NidNetworkUtil.state()
    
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
    
    override val isAppNightMode: Boolean
        get() = runCatching { NidSystemInfo.isDarkMode(NidAppContext.ctx) }.getOrDefault(false)
    
    /**
     * No custom fields are ever added.
     */
    override fun getCustomField() = emptyMap<String, String>()
}
