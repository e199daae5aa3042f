/*
 * Logs out the given account on the server and removes only that account locally, using the same
 * started/finished broadcasts and callback order as deleteAllIds. Broadcast failures are logged
 * without stopping logout. The server call and the removal run on the IO dispatcher and must
 * finish before the finished broadcast and the success callback.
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
 * 현재 NaverId, NaverAccount 로그아웃 및 삭제
 */
internal suspend fun NidLoginManager.deleteCurrentId
            (logoutEventCallback: LogoutEventCallback?, context: Context, fullId: String) {
    if (logoutEventCallback != null) {
        logoutEventCallback.onLogoutStart()
    }
    try {
        val i = Intent("com.nhn.android.nid.logout.started")
        i.putExtra("id", NaverAccount.getEffectiveIdFromFullId(fullId))
        i.putExtra("fid", NaverAccount.getRidOfNaverEmail(fullId))
        val encId = NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)
        i.putExtra("cookie", encId)
        i.setPackage(context.packageName)
        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
    } catch (e: Exception) {
        NidLog.w("NidLoginManager", e)
    }

    withContext(Dispatchers.IO) {
        // requestLogout
        val cookieManager = NidCookieManager.getInstance()
        // All stored NID cookies go with the request, though only fullId is logged out.
        NaverLoginConnection.requestLogout(
            context,
            cookieManager.allNidCookie,
            fullId,
            true,
            false,
            null,
            null
        )
        // The cast requires context to be an Activity; an exception here or in the request
        // propagates and skips the finished broadcast and the callback.
        NidAccountManager.removeAccount(context as Activity, fullId, true)
    }

    try {
        val i = Intent("com.nhn.android.nid.logout.finished")
        i.setPackage(context.packageName)
        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
    } catch (e: Exception) {
        NidLog.w("NidLoginManager", e)
    }

    // Without a callback there is no toast and no result.
    if (logoutEventCallback != null) {
        NidAppContext.toast(R.string.nid_logout_message)
        logoutEventCallback.onLogoutResult(true)

    }
}
