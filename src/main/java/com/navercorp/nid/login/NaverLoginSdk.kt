/*
 * Holds process-wide SDK settings as mutable singleton state: version and service-code strings,
 * on/off flags for autofill, social login and its terms popup, and the current theme mode.
 */
package com.navercorp.nid.login

import androidx.annotation.Keep
import com.navercorp.nid.idp.NidIDPInjector
import com.navercorp.nid.login.domain.vo.NidThemeMode

@Keep
object NaverLoginSdk {

    const val TAG = "NaverLoginSdk"

    var version: String = "8.9.0"

    @Deprecated("This property is deprecated.")
    val fidoVersion: String = "1.1.0"

    var serviceCode: String = "defaultsvc"

    @JvmStatic
    var isEnableAutofill = false

    @JvmStatic
    var isEnableModalViewAutofill = false

    @JvmStatic
    var isEnableSocialLoginTermsPopup = false

    @JvmStatic
    var isNotInitialized = false

    @JvmStatic
    var isEnableSocialLogin = false

    @JvmStatic
    var themeMode = NidThemeMode.DEFAULT

    @JvmStatic
    fun enableDarkMode() {
        themeMode = NidThemeMode.DARK
    }

    @JvmStatic
    fun enableLightMode() {
        themeMode = NidThemeMode.LIGHT
    }

    /**
     * Reads NidIDPInjector live, so this turns true only once idpViewProvider has been assigned
     * and can change after startup.
     */
    fun isIDPInitialized() = NidIDPInjector.idpViewProvider != null

    @Keep
    interface MigrationCallback {
        fun onFinish()
    }
}
