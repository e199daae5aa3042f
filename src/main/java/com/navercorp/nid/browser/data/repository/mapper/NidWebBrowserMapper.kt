/*
 * Turns the join response into a LoginResult. A null response gives a result with an
 * EXCEPTION_FAIL status, and a response whose login code is not exactly "Success" gives null. Any
 * other response has its login info, user info, OAuth token pair and RSA key copied into one
 * result through four setLoginResultData calls.
 */
package com.navercorp.nid.browser.data.repository.mapper

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.AdditionalUserInfo
import com.navercorp.nid.login.network.model.LoginInfo
import com.navercorp.nid.login.network.model.OAuth
import com.navercorp.nid.login.network.model.RSAKey

internal object NidWebBrowserMapper {
    fun toLoginResult(response: NidWebBrowserOAuthResponse?): LoginResult? {
        val result = LoginResult()
        NidLog.d("NidWebBrowserMapper", "toLoginResult() | reponse : $response")
        if (response == null) {
            result.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "response is null")
        } else {
            // The comparison is case-sensitive, so "success" also returns null. Callers must
            // handle both a null result and a failure-status result.
            if ("Success" != response.loginInfo.code) {
                NidLog.d("NidWebBrowserMapper", "toLoginResult() | reponse.loginInfo.code is NOT \"Success\"")
                return null
            }
            result.setLoginResultData(
                LoginInfo(
                    response.loginInfo.issueDateType,
                    response.loginInfo.code,
                    response.loginInfo.text,
                    response.loginInfo.title,
                    response.loginInfo.inappView,
                    response.loginInfo.redirectUrl,
                    response.loginInfo.timestamp,
                )
            )
            // The last AdditionalUserInfo argument is always null here.
            result.setLoginResultData(
                AdditionalUserInfo(
                    response.userInfo.id,
                    response.userInfo.idNo,
                    response.userInfo.idType,
                    response.userInfo.junior,
                    response.userInfo.nbpterms,
                    response.userInfo.privateSign,
                    response.userInfo.birthday,
                    response.userInfo.adult,
                    response.userInfo.confidentialId,
                    response.userInfo.realName,
                    response.userInfo.isGroup,
                    null,
                )
            )
            // oauth and rsaKey may be absent, and then OAuth and RSAKey are still set, with null
            // fields. loginInfo and userInfo, by contrast, are read without null checks.
            result.setLoginResultData(
                OAuth(
                    response.oauth?.token,
                    response.oauth?.tokenSecret
                )
            )
            result.setLoginResultData(
                RSAKey(
                    response.rsaKey?.keyName,
                    response.rsaKey?.nvalue,
                    response.rsaKey?.evalue
                )
            )
        }

        return result
    }
}
