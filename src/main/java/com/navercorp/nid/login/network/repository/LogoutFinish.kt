package com.navercorp.nid.login.network.repository

import android.content.Context

import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult

/**
 * 로그아웃 완료 처리
 */
internal inline fun logoutFinish(
    loginResult: LoginResult,
    mContext: Context,
    logoutAll: Boolean,
    tag: String,
    logoutCallBack: NaverLoginConnectionCallBack?
) {
    // Post-logout processing finishes before the callback, so the listener sees the updated
    // loginResult.
    loginResult.processAfterLogout(mContext, true, logoutAll, tag, null)
    logoutCallBack?.onResult(null, tag, loginResult)
}
