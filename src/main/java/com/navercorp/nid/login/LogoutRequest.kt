package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

/**
 * 모든 NID 쿠키를 담아 로그아웃을 요청
 */
internal fun NidLoginManager.logoutWithAllCookies(context: Context, fullId: String?) =
    NaverLoginConnection.requestLogout(
        context,
        NidCookieManager.getInstance().allNidCookie,
        fullId,
        true,
        true,
        null,
        null
    )
