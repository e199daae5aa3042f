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
    /**
     * The two failures come back differently. A null response gives a LoginResult set to
     * EXCEPTION_FAIL, but a response whose loginInfo.code is not exactly "Success" gives null.
     */
    fun toLoginResult(response: NidWebBrowserOAuthResponse?): LoginResult? {
        val result = LoginResult()
        NidLog.d("NidWebBrowserMapper", "toLoginResult() | reponse : $response")
        if (response == null) {
            result.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "response is null")
        } else {
            if ("Success" != response.loginInfo.code) {
                NidLog.d("NidWebBrowserMapper", "toLoginResult() | reponse.loginInfo.code is NOT \"Success\"")
                return null
            }
            // Each setLoginResultData call passes a different model type: login info, user info,
            // OAuth and RSA key.
            result.setLoginResultData(
                LoginInfo(
                    response.loginInfo.checkSum,
                    response.loginInfo.code,
                    response.loginInfo.cookie,
                    response.loginInfo.message,
                    response.loginInfo.needEncPasswd,
                    response.loginInfo.status,
                    response.loginInfo.userIndex,
                )
            )
            // userInfo is read without null checks. The last AdditionalUserInfo argument is always
            // null here.
            result.setLoginResultData(
                AdditionalUserInfo(
                    response.userInfo.country,
                    response.userInfo.email,
                    response.userInfo.emailCheck,
                    response.userInfo.gender,
                    response.userInfo.image,
                    response.userInfo.languageId,
                    response.userInfo.birthday,
                    response.userInfo.age,
                    response.userInfo.birthdayType,
                    response.userInfo.name,
                    response.userInfo.userId,
                    null,
                )
            )
            // oauth and rsaKey may be absent. In that case the OAuth and RSAKey objects are still
            // set, with null fields.
            result.setLoginResultData(
                OAuth(
                    response.oauth?.oAuthKey,
                    response.oauth?.oAuthSecret
                )
            )
            result.setLoginResultData(
                RSAKey(
                    response.rsaKey?.keyName,
                    response.rsaKey?.modulus,
                    response.rsaKey?.exponent
                )
            )
        }

        return result
    }
}
