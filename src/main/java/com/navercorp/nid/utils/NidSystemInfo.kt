package com.navercorp.nid.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatDelegate
import android.hardware.biometrics.BiometricManager
import com.navercorp.nid.NidAppContext

/** System state that login screens and error reports read. */
object NidSystemInfo {

    private val ctx: Context get() = NidAppContext.ctx

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isSystemDarkMode(): Boolean = runCatching {
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES || isDarkMode(ctx)
    }.getOrDefault(false)

    @JvmStatic
    fun isAccessibilityEnabled(): Boolean = runCatching {
        (ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled
    }.getOrDefault(false)

    @JvmStatic
    fun isDeviceLocked(): Boolean = runCatching {
        (ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
    }.getOrDefault(false)

    @JvmStatic
    fun getFontScale(): Float = runCatching { ctx.resources.configuration.fontScale }.getOrDefault(1f)

    @JvmStatic
    fun isBiometricEnrolled(): Boolean = runCatching {
        (ctx.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }.getOrDefault(false)

    @JvmStatic
    fun isDozeMode(): Boolean = runCatching {
        (ctx.getSystemService(Context.POWER_SERVICE) as PowerManager).isDeviceIdleMode
    }.getOrDefault(false)

    @get:JvmName("isPowerSaveModeValue")
    val isPowerSaveMode: Boolean
        get() = isPowerSaveMode()

    @JvmStatic
    fun isPowerSaveMode(): Boolean = runCatching {
        (ctx.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
    }.getOrDefault(false)

    @JvmStatic
    fun isBatteryOptimization(): Boolean = runCatching {
        !(ctx.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(ctx.packageName)
    }.getOrDefault(false)

    @JvmStatic
    fun hasSim(): Boolean = runCatching {
        (ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY
    }.getOrDefault(false)
}
