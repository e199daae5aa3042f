/*
 * Logs out one account on the server, then removes every locally stored account, with a "started"
 * and a "finished" local broadcast around the work, both limited to the app's own package. The
 * optional callback hears of the start first and of success last, after the IO work returns. The
 * server request and account removal run on the IO dispatcher. The broadcasts and the callback run
 * on the caller's context.
 */
package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 여러 개의 NaverId, NaverAccount 로그아웃 및 삭제
 */
internal suspend fun NidLoginManager.deleteAllIds(
    logoutEventCallback: LogoutEventCallback?,
    context: Context,
    fullId: String,
) {
    if (logoutEventCallback != null) {
        logoutEventCallback.onLogoutStart()
    }
    // A broadcast failure is only logged, so logout goes on even if the started notice cannot be
    // sent.
    try {
        val intent = Intent("com.nhn.android.nid.logout.started")
        intent.putExtra("id", NaverAccount.getEffectiveIdFromFullId(fullId))
        intent.putExtra("fid", NaverAccount.getRidOfNaverEmail(fullId))
        val encId = NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)
        intent.putExtra("cookie", encId)
        intent.setPackage(context.packageName)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    } catch (e: Exception) {
        NidLog.w("NidLoginManager", e)
    }

    withContext(Dispatchers.IO) {
        // requestLogout
        val cookieManager = NidCookieManager.getInstance()
        // Only fullId is logged out on the server, with all stored NID cookies attached; the other
        // accounts are removed locally without their own requests.
        NaverLoginConnection.requestLogout(
            context,
            cookieManager.allNidCookie,
            fullId,
            true,
            false,
            null,
            null
        )
        val idList = NidAccountManager.getAccountList()
        if (idList != null) {
            for (tmpFullId in idList) {
                // The cast requires context to be an Activity; a null list removes nothing.
                NidAccountManager.removeAccount(context as Activity, tmpFullId, true)
            }
        }
    }

    try {
        val intent = Intent("com.nhn.android.nid.logout.finished")
        intent.setPackage(context.packageName)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    } catch (e: Exception) {
        NidLog.w("NidLoginManager", e)
    }

    // With a null callback no toast is shown and no result is reported.
    if (logoutEventCallback != null) {
        NidAppContext.toast(R.string.nid_logout_message)
        logoutEventCallback.onLogoutResult(true)
    }
}
