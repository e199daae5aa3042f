package com.navercorp.nid

import com.navercorp.nid.login.NaverLoginSdk

/** SDK-wide switches the app sets, and values the SDK's pages are opened with. */
object NidSdk {

    /** Passkey login is offered only when the app turns it on. */
    @get:JvmName("isPasskeyEnabledValue")
    @set:JvmName("setPasskeyEnabledValue")
    var isPasskeyEnabled: Boolean = false

    @JvmStatic
    fun isPasskeyEnabled(): Boolean = isPasskeyEnabled

    /** Whether the page that suggests passkeys may be shown after a login. */
    @JvmStatic
    var isPasskeyBridgeAllowed: Boolean = false

    @JvmStatic
    fun getPrivacyPageServiceCode(): String = NaverLoginSdk.serviceCode

    /** The environment the privacy pages are opened in: this SDK inside an app. */
    @JvmStatic
    fun getPrivatePageEnvironment(): String = "app_android"
}
