/*
 * Sets up NaverLoginSdk and hooks state callbacks to it. initialize must run first: it stores the
 * service code, key and version, then initializes the cookie manager. It stops early with
 * isNotInitialized set when the cookie manager is webkit-based and no WebView package exists.
 * Otherwise it initializes global status, accounts, networking and the NNB cookie, then starts the
 * preference migration check on a new thread. registerStateCallback throws while isNotInitialized
 * is set.
 */
package com.navercorp.nid.login.ext

import android.content.Context

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.broadcast.NidBroadcastReceiver
import com.navercorp.nid.login.broadcast.NidStateCallback
import com.navercorp.nid.login.cookie.CustomCookieManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.exception.NidLoginException
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.NetworkUtil
import com.navercorp.nid.webkit.NidWebkitUtil

private fun runMigrationCheck(callback: NaverLoginSdk.MigrationCallback) {
    NidLoginPreferenceManager.checkNeedMigration(callback)
}

fun NaverLoginSdk.enableAutofill() {
    NaverLoginSdk.isEnableAutofill = true
}

fun NaverLoginSdk.createBroadcastReceiver() = NidBroadcastReceiver()

fun NaverLoginSdk.initialize(
    ctx: Context,
    svc: String,
    ckey: String,
    setNNBCookie: Boolean,
    callback: NaverLoginSdk.MigrationCallback
) {
    NidAppContext.init(ctx.applicationContext)
    serviceCode = svc
    version = "8.9.0"
    // The service reads the effective id and idNo from NidLoginManager on every call, so it
    // reports whoever is logged in at that moment.
    NidCoreFeatureModule.init(object : LoginInfoService {
        override fun id(): String? = NidLoginManager.getEffectiveId()
        override fun idNo(): String? = NidLoginManager.getIdNo()
    })

    val context = ctx.applicationContext
    LoginDefine.SVC = svc
    LoginDefine.LINK_URL_CKEY = ckey
    LoginDefine.VERSION = version

    NidCookieManager.getInstance().init()

    var initSuccess = true
    if (NidCookieManager.getInstance().isWebkit()) {
        initSuccess = NidWebkitUtil.hasWebViewPackage(context)
    }

    if (!initSuccess) {
        // The early return skips every step below. That includes NidLog setup and the migration
        // check, so the callback is never called from here.
        NaverLoginSdk.isNotInitialized = true
        return
    }

    NLoginGlobalStatus.init(context)

    NidAccountManager.init()
    NetworkUtil.setContext(context)

    LoginDefine.MANAGING_NNB = setNNBCookie
    // The NNB cookie is created only when managing is requested and none exists yet, so calling
    // initialize again keeps the existing cookie.
    if (setNNBCookie && !NidCookieManager.getInstance().isExistNNBCookie()) {
        NidCookieManager.getInstance().setNNBCookie(context, svc)
    }
    CustomCookieManager.setDefaultCookieManager()

    // Preference migration check runs off the calling thread
    Thread {
        runMigrationCheck(callback)
    }.start()
    NidLog.init()
    NidLog.setPrefix("NID_LOG")
}

fun NaverLoginSdk.registerStateCallback(context: Context, callback: NidStateCallback) {
    if (NaverLoginSdk.isNotInitialized) {
        throw NidLoginException("Login Sdk is not initialized.")
    }

    // Each call builds a new receiver, so registering twice yields two separate receivers.
    createBroadcastReceiver()
        .register(context, callback)
}
